package app.personal.avatar;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.cyvofen.magicacademy.personal.avatar.AvatarSettingActivity;
import com.cyvofen.magictutor.personal.R;

import app.image.ImageLoader;
import app.image.request.ImageRequest;

/**
 * Shows each avatar URL the view model publishes in the bound avatar image.
 */
public final class AvatarUrlObserver implements Observer<String> {
    public final AvatarSettingActivity activity;

    public AvatarUrlObserver(AvatarSettingActivity avatarSettingActivity) {
        this.activity = avatarSettingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(String str) {
        String str2 = str;
        ImageRequest load = ImageLoader.load(str2);
        // The default avatar drawable is used as both placeholder and error image, so a slow or
        // failed load still shows an avatar.
        int i = R.drawable.ic_avatar_default;
        ImageRequest placeholder = load.placeholder(i).error(i);
        AvatarSettingActivity avatarSettingActivity = this.activity;
        int i2 = AvatarSettingActivity.DEFAULT_CODE;
        ImageView imageView = avatarSettingActivity.getBinding().avatar;
        placeholder.into(imageView);
    }
}
