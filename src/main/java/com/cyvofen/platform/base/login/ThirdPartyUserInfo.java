package com.cyvofen.platform.base.login;

/**
 * The user a third-party sign-in hands to LoginCallback.onSuccess; LoginActivity sends these fields
 * to the backend.
 */
public class ThirdPartyUserInfo {
    public String provider;
    public String nickName;
    public String imageUrl;
    public String gender;
    public String unionid;
    public String openid;
    public int loginType;
    public String atoken;
    public long expireAt;
    public String refreshToken;
    public String province;
    public String city;
    public String country;
    public String uid;
}
