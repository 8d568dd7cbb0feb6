package com.cyvofen.platform.base.login;

/**
 * A failed third-party sign-in step: the SDK's or the web API's error code and message.
 */
public class AuthException extends Exception {
    public final int code;

    public AuthException(int code) {
        this(code, null);
    }

    public AuthException(int code, String message) {
        super(message);
        this.code = code;
    }
}
