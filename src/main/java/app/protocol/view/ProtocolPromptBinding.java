/*
 * View binding for the protocol prompt layout. bind casts the given root to ConstraintLayout,
 * looks up eight child views by id and passes them all to the constructor. The constructor keeps
 * only the root, both buttons and the content text, so those four fields are all a caller can
 * reach. Unlike the inflate-based bindings, this class takes an existing view hierarchy, so the
 * caller must inflate the layout first.
 */
package app.protocol.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cyvofen.magicacademy.protocol.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ProtocolPromptBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button agreeButton;

    @NonNull
    public final Button disagreeButton;

    @NonNull
    public final TextView contentText;

    /**
     * The icon, logo, scroll container, title and footer are accepted but not stored.
     */
    public ProtocolPromptBinding(@NonNull ConstraintLayout root,
            @NonNull Button agreeButton,
            @NonNull Button disagreeButton,
            @NonNull View iconView,
            @NonNull RoundedImageView profileIcon,
            @NonNull TextView contentText,
            @NonNull NestedScrollView contentLayout,
            @NonNull TextView titleText,
            @NonNull TextView footerText) {
        this.root = root;
        this.agreeButton = agreeButton;
        this.disagreeButton = disagreeButton;
        this.contentText = contentText;
    }

    @NonNull
    public static ProtocolPromptBinding bind(@NonNull View rootView) {
        // rootView must itself be a ConstraintLayout, or the cast throws ClassCastException. The
        // lookups do not check for null before passing their results on.
        return new ProtocolPromptBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.agree),
                rootView.findViewById(R.id.disagree),
                rootView.findViewById(R.id.protocol_icon),
                rootView.findViewById(R.id.protocol_logo),
                rootView.findViewById(R.id.protocol_content),
                rootView.findViewById(R.id.protocol_scroll),
                rootView.findViewById(R.id.protocol_title),
                rootView.findViewById(R.id.protocol_footer));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same ConstraintLayout passed to bind, which is the top of the inflated
        // prompt.
        return root;
    }
}
