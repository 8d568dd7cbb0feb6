/*
 * Glide listener that logs failed loads under the GlideRequest tag and passes the exception to an
 * optional ImageLoadCallback. Successful loads are not reported. Both handlers return false, so
 * Glide still applies its own result and error handling to the target.
 */
package app.image.request;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.bootstrap.log.Logger;
import app.image.ImageLoadCallback;

public final class GlideFailureListener implements RequestListener<Object> {

    public final ImageLoadCallback callback;

    public GlideFailureListener(ImageLoadCallback callback) {
        this.callback = callback;
    }

    /**
     * Appends kotlin.Unit when root causes were logged and null when e is null, so the log line
     * shows which happened; the exception, even null, then goes to the callback.
     */
    public boolean logFailure(GlideException e) {
        StringBuilder builder = new StringBuilder().append("into").append(": ").append(e).append('\n');
        kotlin.Unit rootCausesLogged;
        if (e != null) {
            e.logRootCauses("onLoadFailed");
            rootCausesLogged = kotlin.Unit.INSTANCE;
        } else {
            rootCausesLogged = null;
        }
        builder.append(rootCausesLogged);
        Logger.error(GlideRequest.TAG, builder.toString());
        if (callback != null) {
            callback.onError(e);
        }
        // False leaves the failure to Glide, which goes on to show the error drawable.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        return logFailure(e);
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource,
            boolean isFirstResource) {
        return false;
    }
}
