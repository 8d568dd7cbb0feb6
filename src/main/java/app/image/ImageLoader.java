package app.image;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.image.request.GlideRequest;
import app.image.request.ImageRequest;
import app.image.request.PicassoRequest;

import com.cyvofen.core.picparser.ParserType;
import com.squareup.picasso.Picasso;

import e1.h.a.l;
import e1.h.a.n;
import e1.o.a.q0;
import e1.p.b.n.f;

import f1.k.b.h;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

/**
 * 项目的 ImageLoader, 按 parserType 选用 Glide 或 Picasso 加载图片.
 **/
public final class ImageLoader {

    public final static ImageLoader INSTANCE = new ImageLoader();

    public static Application application;

    public static boolean initialized = false;

    /**
     * load switches on this value's ordinal: 0 selects Glide, 1 selects Picasso.
     */
    public static ParserType parserType = ParserType.GLIDE;

    public static final f1.b picassoLazy = f.a2(PicassoProvider.INSTANCE);

    public static final f1.b glideLazy = f.a2(GlideProvider.INSTANCE);

    public static final ImageRequest load(Uri uri) {
        h.e(uri, "uri");
        switch (parserType.ordinal()) {
            case 0:
                n requestManager = (n) glideLazy.getValue();
                Objects.requireNonNull(requestManager);
                l<Drawable> drawableRequestBuilder = new l<Drawable>(requestManager.a, requestManager, Drawable.class, requestManager.b).z(uri);
                h.d(drawableRequestBuilder, "glide.load(uri)");
                // The Drawable type matters: GlideRequest.into throws unless the type is Bitmap or
                // a Drawable.
                return new GlideRequest<Drawable>(drawableRequestBuilder);

            case 1:
                Picasso picasso = (Picasso) picassoLazy.getValue();
                Objects.requireNonNull(picasso);
                q0 r = new q0(picasso, uri, 0);
                h.d(r, "picasso.load(uri)");
                return new PicassoRequest(r, false, 2);
        }
        // Any other ordinal has no branch and ends here.
        throw new NoWhenBranchMatchedException();
    }

    public static final ImageRequest load(String url) {
        h.e(url, "url");
        // Uri.parse does not validate, so a malformed url is not rejected here.
        Uri uri = Uri.parse(url);
        h.d(uri, "Uri.parse(url)");
        return load(uri);
    }
}
