package app.image.request;

import app.image.ImageLoadCallback;

/**
 * Holds an optional ImageLoadCallback; PicassoRequest.into passes null.
 */
public final class CallbackHolder {
    public final ImageLoadCallback callback;

    public CallbackHolder(ImageLoadCallback callback) {
        this.callback = callback;
    }
}
