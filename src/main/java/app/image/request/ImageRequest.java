/*
 * Fluent interface shared by the Glide and Picasso wrappers: set error and placeholder drawables,
 * then load into an ImageView.
 */
package app.image.request;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

public interface ImageRequest {
    ImageRequest error(@DrawableRes int resourceId);

    ImageRequest placeholder(@DrawableRes int resourceId);

    void into(ImageView v);
}
