package app.image.request;

import android.widget.ImageView;

import e1.o.a.q0;

import f1.k.b.h;

import java.util.Objects;

/**
 * 对 Picasso 的 RequestCreator 的封装。
 * */
public final class PicassoRequest implements ImageRequest {

    public static final String TAG = ImageRequest.class.getSimpleName();
    public final q0 requestCreator;

    public PicassoRequest(q0 requestCreator, boolean defaultHolder, int flags) {
        super();
        h.e(requestCreator, "requestCreator");
        this.requestCreator = requestCreator;
    }

    @Override
    public ImageRequest error(int resourceId) {
        q0 creator = this.requestCreator;
        Objects.requireNonNull(creator);
        // A zero id throws IllegalArgumentException; any non-zero id is stored without checking it
        // exists.
        if (resourceId != 0) {
            creator.d = resourceId;
            return this;
        } else {
            throw new IllegalArgumentException("Error image resource invalid.");
        }
    }

    @Override
    public ImageRequest placeholder(int resourceId) {
        q0 creator = this.requestCreator;
        Objects.requireNonNull(creator);
        // Placeholder follows the same rule: zero throws, anything else is stored.
        if (resourceId != 0) {
            creator.c = resourceId;
            return this;
        } else {
            throw new IllegalArgumentException("Placeholder image resource invalid.");
        }
    }

    @Override
    public void into(ImageView v) {
        h.e(v, "v");
        h.e(v, "v");
        h.e(v, "v");
        // Passes a holder with a null callback, so no ImageLoadCallback is notified from here.
        this.requestCreator.b(v, new CallbackHolder(null));
    }
}
