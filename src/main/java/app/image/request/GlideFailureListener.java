package app.image.request;

import com.bumptech.glide.load.engine.GlideException;

import app.bootstrap.log.Logger;
import app.image.ImageLoadCallback;

/**
 * Logs a failed Glide load, then notifies the callback if one was given.
 */
public final class GlideFailureListener {

    public final ImageLoadCallback callback;

    public GlideFailureListener(ImageLoadCallback callback) {
        this.callback = callback;
    }

    public boolean logFailure(GlideException e) {
        String tag = GlideRequest.TAG;
        StringBuilder builder = new StringBuilder().append("into").append(": ").append(e).append('\n');
        f1.f rootCausesLogged;
        // A null exception skips logRootCauses, and "null" is appended in its place.
        if (e != null) {
            e.logRootCauses("onLoadFailed");
            rootCausesLogged = f1.f.a;
        } else {
            rootCausesLogged = null;
        }
        builder.append(rootCausesLogged);
        Logger.error(tag, builder.toString());
        final ImageLoadCallback callback = this.callback;
        if (callback != null) {
            callback.onError(e);
        }
        return false;
    }
}
