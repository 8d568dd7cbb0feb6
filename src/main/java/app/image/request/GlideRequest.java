/*
 * Wraps a Glide RequestBuilder behind ImageRequest. Error and placeholder ids collect on a
 * RequestOptions made on first use. into applies those options, attaches a failure-logging
 * listener and starts the load, so error and placeholder must be called before into.
 */
package app.image.request;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * 对 Glide 的 RequestBuilder 的封装。
 * error() 和 placeholder() 都只接受 @DrawableRes，并返回 this。
 **/
@SuppressLint("CheckResult")
public final class GlideRequest<T> implements ImageRequest {

    /**
     * Tag that GlideFailureListener uses for its log lines.
     */
    public static final String TAG;
    public final RequestBuilder<T> requestBuilder;
    /**
     * Each request gets its own lazy holder, so options set on one request never reach another.
     */
    public final Lazy<RequestOptions> options;

    static {

        TAG = "c";
    }

    public GlideRequest(RequestBuilder<T> requestBuilder) {
        super();
        this.requestBuilder = requestBuilder;

        this.options = LazyKt.lazy(OptionsProvider.INSTANCE);
    }

    @SuppressLint("CheckResult")
    static final class OptionsProvider implements Function0<RequestOptions> {
        public static final OptionsProvider INSTANCE = new OptionsProvider();

        private OptionsProvider() {
        }

        public final RequestOptions invoke() {
            return new RequestOptions();
        }
    }

    @Override
    public ImageRequest error(int resourceId) {
        // The returned options are ignored because the stored instance is changed in place, which
        // the CheckResult suppression permits.
        options().error(resourceId);
        return this;
    }

    @Override
    public ImageRequest placeholder(int resourceId) {
        options().placeholder(resourceId);
        return this;
    }

    /**
     * The double cast in into lets the Object-typed listener be attached to a builder of any
     * resource type T.
     */
    @Override
    public void into(ImageView v) {
        // Failures go to a listener with no callback, so they are logged but reported nowhere
        // else. Glide picks the scale-type options from the view.
        requestBuilder.apply(options()).listener((RequestListener<T>) (RequestListener<?>) new GlideFailureListener(null))
                .into(v);
    }

    public final RequestOptions options() {
        // The first call runs OptionsProvider; later calls return that same instance.
        return options.getValue();
    }
}
