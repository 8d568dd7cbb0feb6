/*
 * Sends a page's download elsewhere. The URL goes out in an ACTION_VIEW intent started from the
 * fragment, and when no installed app accepts it, the failure is logged and nothing else happens.
 */
package app.webcontainer.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import app.bootstrap.log.Logger;
import com.cyvofen.platform.service.webcontainer.BczWebFragment;

/**
 * A page's download opens in the browser (or whatever app takes the file's URL).
 */
public final class DownloadHandler implements DownloadListener {
    public final BczWebFragment fragment;

    public DownloadHandler(BczWebFragment bczWebFragment) {
        this.fragment = bczWebFragment;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // The log carries the full URL so the rejected download can be traced.
            Logger.error("bczfragment", "No activity can handle this download: " + url);
        }
    }
}
