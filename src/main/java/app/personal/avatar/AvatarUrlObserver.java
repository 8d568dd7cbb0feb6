/*
 * Observes the avatar URL and loads it into the avatar ImageView. The default avatar drawable is
 * shown while the image loads and if it fails.
 */
package app.personal.avatar;


import androidx.lifecycle.Observer;

import com.cyvofen.magicacademy.personal.avatar.AvatarSettingActivity;
import com.cyvofen.magictutor.personal.R;

import app.image.ImageLoader;
import app.image.request.ImageRequest;

public final class AvatarUrlObserver implements Observer<String> {
    public final AvatarSettingActivity activity;

    public AvatarUrlObserver(AvatarSettingActivity avatarSettingActivity) {
        this.activity = avatarSettingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(String url) {
        ImageRequest load = ImageLoader.load(url);
        int defaultAvatar = R.drawable.ic_avatar_default;
        // The same drawable is used for the placeholder and the error image, so a null or broken
        // URL still shows the default avatar.
        ImageRequest placeholder = load.placeholder(defaultAvatar).error(defaultAvatar);
        placeholder.into(this.activity.getBinding().avatar);
    }
}
