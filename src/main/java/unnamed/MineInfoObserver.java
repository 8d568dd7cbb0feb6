/*
 * Updates the mine page of a MineFragment from observed profile values, with type picking the
 * view: 0 writes the nickname, 1 the formatted user id, 2 loads the avatar image. Each instance
 * handles the one kind of value fixed at construction, and any type above 2 throws
 * NullPointerException.
 */
package unnamed;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.cyvofen.magicacademy.home.ui.mine.MineFragment;
import com.cyvofen.magicacademy.homepage.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.image.ImageLoader;
import app.image.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

public final class MineInfoObserver<T> implements Observer {
        /**
         * The MineFragment whose binding is updated; it is cast again on every change.
         */
        public final Object target;
        // Selects which view of the mine page is updated
        public final int type;

        @Override
        public final void onChanged(Object value) {
                int i = this.type;
                CharSequence charSequence = null;
                if (i == 0) {
                        String nickname = (String) value;
                        TextView textView = MineFragment.requireBinding((MineFragment) this.target).nickname;
                        Intrinsics.checkNotNullExpressionValue(textView, "binding.nickname");
                        // Null or empty nicknames leave charSequence null so the default resource
                        // string is used: "" shows mine_nickname_default, while "abc" is shown as
                        // is.
                        if (!(nickname == null || nickname.length() == 0)) {
                                charSequence = nickname;
                        }
                        if (charSequence == null) {
                                charSequence = ((MineFragment) this.target).getResources().getString(R.string.mine_nickname_default);
                        }
                        textView.setText(charSequence);
                } else if (i == 1) {
                        String userId = (String) value;
                        // The id is the single format argument of mine_info_id, and the text is
                        // rebuilt on every change.
                        MineFragment.requireBinding((MineFragment) this.target).userId.setText(((MineFragment) this.target).getResources().getString(R.string.mine_info_id, new Object[]{userId}));
                } else if (i == 2) {
                        String avatar = (String) value;
                        // A null avatar throws here, before any image load starts, rather than
                        // falling back to the default.
                        Intrinsics.checkNotNullExpressionValue(avatar, "it");
                        ImageRequest request = ImageLoader.load(avatar);
                        int avatarDefault = R.drawable.ic_avatar_default;
                        // The same default drawable is given as both placeholder and error image
                        // before the request targets the avatar view.
                        ImageRequest avatarRequest = request.placeholder(avatarDefault).error(avatarDefault);
                        RoundedImageView roundedImageView = MineFragment.requireBinding((MineFragment) this.target).avatar;
                        Intrinsics.checkNotNullExpressionValue(roundedImageView, "binding.avatar");
                        avatarRequest.into(roundedImageView);
                } else {
                        throw null;
                }
        }

        public MineInfoObserver(int type, Object target) {
                this.type = type;
                this.target = target;
        }
}
