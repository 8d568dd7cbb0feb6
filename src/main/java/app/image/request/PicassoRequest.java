/*
 * Wraps a Picasso RequestCreator behind ImageRequest. Error and placeholder go straight to the
 * creator, which keeps them. into starts the load with a callback holder that has no callback, so
 * results are not reported.
 */
package app.image.request;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

/**
 * 对 Picasso 的 RequestCreator 的封装。
 * */
public final class PicassoRequest implements ImageRequest {

    public static final String TAG = ImageRequest.class.getSimpleName();
    public final RequestCreator requestCreator;

    public PicassoRequest(RequestCreator requestCreator, boolean defaultHolder, int flags) {
        super();
        this.requestCreator = requestCreator;
    }

    @Override
    public ImageRequest error(int resourceId) {
        requestCreator.error(resourceId);
        return this;
    }

    @Override
    public ImageRequest placeholder(int resourceId) {
        requestCreator.placeholder(resourceId);
        return this;
    }

    @Override
    public void into(ImageView v) {
        this.requestCreator.into(v, new CallbackHolder(null));
    }
}
