/*
 * Pushes observed profile values into the PersonalInfoActivity binding, choosing the view by type.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.cyvofen.magicacademy.personal.PersonalInfoActivity;
import com.cyvofen.magictutor.personal.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.image.ImageLoader;
import app.image.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the personal info page. Type 0 loads the avatar, while 1 and 2 set the descriptions
 * of position and name. Any other type throws a NullPointerException.
 */
public final class PersonalInfoObserver implements Observer {
        /**
         * The PersonalInfoActivity whose binding receives the values; it is cast on each change.
         */
        public final Object target;
        // Selects which view of the personal info page is updated
        public final int type;

        /**
         * Each call rereads the binding from the activity rather than keeping a view reference.
         */
        @Override
        public final void onChanged(Object value) {
                // Types 1 and 2 pass the value straight to setDescription, null included, without
                // the null check that type 0 applies.
                int i = this.type;
                if (i == 0) {
                        String avatar = (String) value;
                        // A null avatar throws here, before any image load starts.
                        Intrinsics.checkNotNullExpressionValue(avatar, "it");
                        ImageRequest request = ImageLoader.load(avatar);
                        int avatarDefault = R.drawable.ic_avatar_default;
                        // One default drawable is given as both placeholder and error image, then
                        // the request targets avatarImg.
                        ImageRequest avatarRequest = request.placeholder(avatarDefault).error(avatarDefault);
                        RoundedImageView roundedImageView = ((PersonalInfoActivity) this.target).getBinding().avatarImg;
                        Intrinsics.checkNotNullExpressionValue(roundedImageView, "binding.avatarImg");
                        avatarRequest.into(roundedImageView);
                } else if (i == 1) {
                        ((PersonalInfoActivity) this.target).getBinding().position.setDescription((String) value);
                } else if (i == 2) {
                        ((PersonalInfoActivity) this.target).getBinding().name.setDescription((String) value);
                } else {
                        throw null;
                }
        }

        public PersonalInfoObserver(int type, Object target) {
                this.type = type;
                this.target = target;
        }
}
