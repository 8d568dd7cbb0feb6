/*
 * Static entry point that turns a Uri or string into an ImageRequest backed by Glide or Picasso,
 * chosen by parserType on each call. application must be set before any Glide load.
 */
package app.image;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.image.request.GlideRequest;
import app.image.request.ImageRequest;
import app.image.request.PicassoRequest;

import com.bumptech.glide.Glide;
import com.cyvofen.core.picparser.ParserType;
import com.squareup.picasso.Picasso;

import kotlin.NoWhenBranchMatchedException;

/**
 * 项目的 ImageLoader, 按 parserType 选用 Glide 或 Picasso 加载图片.
 **/
public final class ImageLoader {

    public final static ImageLoader INSTANCE = new ImageLoader();

    public static Application application;

    public static boolean initialized = false;

    public static ParserType parserType = ParserType.GLIDE;

    public static final ImageRequest load(Uri uri) {
        // Branches follow the enum's declaration order: ordinal 0 builds a Glide request on the
        // application context, ordinal 1 wraps a request from Picasso's global instance, and any
        // other ordinal throws.
        switch (parserType.ordinal()) {
            case 0:
                return new GlideRequest<Drawable>(Glide.with(application).load(uri));

            case 1:
                return new PicassoRequest(Picasso.get().load(uri), false, 2);
        }
        throw new NoWhenBranchMatchedException();
    }

    public static final ImageRequest load(String url) {
        return load(Uri.parse(url));
    }
}
