/*
 * Debounced click handler for the web fragment's retry control. It hides the fragment's error view
 * and starts loading the fragment's initial address again.
 */
package app.webcontainer.handlers;

import android.view.View;

import app.view.DebouncedClickListener;
import com.cyvofen.platform.service.webcontainer.BczWebFragment;

public final class RetryClickListener extends DebouncedClickListener {
    public final BczWebFragment fragment;

    @Override
    public void onClick(View view) {
        super.onClick(view);
        this.fragment.showError(false);
        this.fragment.loadInitialUrl();
    }

    public RetryClickListener(BczWebFragment bczWebFragment) {
        this.fragment = bczWebFragment;
    }
}
