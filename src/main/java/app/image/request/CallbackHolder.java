/*
 * Adapts Picasso's completion callback to ImageLoadCallback. It forwards success and errors when a
 * callback was given and does nothing when it is null, as in PicassoRequest.into.
 */
package app.image.request;

import app.image.ImageLoadCallback;

import com.squareup.picasso.Callback;

public final class CallbackHolder implements Callback {
    public final ImageLoadCallback callback;

    public CallbackHolder(ImageLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onError(Exception e) {
        if (callback != null) {
            callback.onError(e);
        }
    }
}
