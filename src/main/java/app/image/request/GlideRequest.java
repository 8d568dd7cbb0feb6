package app.image.request;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import e1.h.a.k;
import e1.h.a.l;
import e1.h.a.q.t.d.i;
import e1.h.a.q.t.d.j;
import e1.h.a.q.t.d.y;
import e1.h.a.u.d;
import e1.h.a.w.p;

import e1.p.b.n.f;

import f1.k.b.h;

import java.util.Objects;

/**
 * 对 Glide 的 RequestBuilder 的封装。
 * error() 和 placeholder() 都只接受 @DrawableRes，并返回 this。
 **/
@SuppressLint("CheckResult")
public final class GlideRequest<T> implements ImageRequest {

    public static final String TAG;
    public final l<T> requestBuilder;
    /**
     * Holds the error and placeholder settings; they reach the builder only when into runs, so set
     * them first.
     */
    public final f1.b options;

    static {

        TAG = "c";
    }

    public GlideRequest(l<T> requestBuilder) {
        super();
        h.e(requestBuilder, "requestBuilder");
        this.requestBuilder = requestBuilder;

        this.options = f.a2(OptionsProvider.INSTANCE);
    }

    @SuppressLint("CheckResult")
    static final class OptionsProvider implements f1.k.a.a<d> {
        public static final OptionsProvider INSTANCE = new OptionsProvider();

        private OptionsProvider() {
        }

        /**
         * Builds a new options object on every call.
         */
        public final d invoke() {
            d options = new d();
            return options;
        }
    }

    @Override
    public ImageRequest error(int resourceId) {
        // Only records the resource; nothing loads until into.
        options().e(resourceId);
        return this;
    }

    @Override
    public ImageRequest placeholder(int resourceId) {
        options().i(resourceId);
        return this;
    }

    @Override
    public void into(ImageView v) {
        h.e(v, "v");
        h.e(v, "v");
        h.e(v, "v");
        // Failures go to a listener with no callback, so they are logged but reported nowhere
        // else.
        l builder = requestBuilder.a(options()).y(new GlideFailureListener(null));
        Objects.requireNonNull(builder);
        p.a();

        e1.h.a.u.a requestOptions;
        // Scale-type options are chosen only when bit 2048 of a_4 is clear, n is set and the view
        // has a scale type.
        if (!e1.h.a.u.a.f(builder.a_4, 2048) && builder.n && v.getScaleType() != null) {
            switch (k.$SwitchMap$android$widget$ImageView$ScaleType[v.getScaleType().ordinal()]) {
                case 1:
                    requestOptions = builder.clone().g(DownsampleStrategy.c, new i());
                    break;
                case 2:
                    requestOptions = builder.clone().g(DownsampleStrategy.b, new j());
                    requestOptions.y = true;
                    break;
                case 3:
                case 4:
                case 5:
                    requestOptions = builder.clone().g(DownsampleStrategy.a, new y());
                    requestOptions.y = true;
                    break;
                case 6:
                    requestOptions = builder.clone().g(DownsampleStrategy.b, new j());
                    requestOptions.y = true;
                    break;
                // Other scale types keep the builder's options as they are.
                default:
                    requestOptions = builder;
            }
        } else {
            requestOptions = builder;
        }

        e1.h.a.h transitionOptions = builder.D;
        Class<T> clz = builder.C;
        Objects.requireNonNull(transitionOptions.c);
        e1.h.a.u.i.d target;
        // Bitmap needs an exact match, while Drawable accepts any subclass; any other type throws
        // before loading starts.
        if (Bitmap.class.equals(clz)) {
            target = new e1.h.a.u.i.b(v);
        } else if (Drawable.class.isAssignableFrom(clz)) {
            target = new e1.h.a.u.i.c(v);
        } else {
            throw new IllegalArgumentException("Unhandled class: " + clz + ", try .as*(Class).transcode(ResourceTranscoder)");
        }

        // Loads into the target with either the builder's own options or the scale-specific ones
        // picked above.
        builder.x(target, null, requestOptions, e1.h.a.w.i.a);
    }

    public final d options() {
        return (d) options.getValue();
    }
}
