/*
 * Handles page loading events for the web fragment's WebView. A page start cancels any pending
 * task and schedules a new WebViewPostRunnable 20 seconds ahead on the shared executor. A page
 * finish or a load error cancels that task, and an error also shows the error view. SSL errors
 * open a warning dialog whose buttons cancel the load. URL overrides send non-web schemes to
 * external apps, tel links to the dialer, and mall links back into the WebView with the fragment's
 * extra headers.
 */
package app.webcontainer.handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.bootstrap.log.Logger;
import app.dialog.AlertDialog;
import com.cyvofen.magicacademy.platform.service.R;
import com.cyvofen.platform.base.dialog.ButtonType;
import com.cyvofen.platform.service.webcontainer.BczWebFragment;
import unnamed.WebDismissListener;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.koin.java.KoinJavaComponent;

public final class WebViewHandler extends WebViewClient {
    public final BczWebFragment fragment;

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        BczWebFragment bczWebFragment = this.fragment;
        Objects.requireNonNull(bczWebFragment);
        Logger.info("bczfragment", "");
        // Cancelling here stops the scheduled task from running once the page has finished.
        bczWebFragment.cancelPendingTask();
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        BczWebFragment bczWebFragment = this.fragment;
        Objects.requireNonNull(bczWebFragment);
        Logger.info("bczfragment", "");
        // The earlier task is cancelled first, so a restarted load does not leave the previous
        // task scheduled; the new one runs after 20000 ms, that is 20 seconds.
        bczWebFragment.cancelPendingTask();
        bczWebFragment.pendingTask = KoinJavaComponent.get(ScheduledExecutorService.class).schedule(new WebViewPostRunnable(bczWebFragment), 20000, TimeUnit.MILLISECONDS);
        // Same title rule as the chrome client: skipped while the error state is set or when
        // isCustomScheme rejects the title.
        if (!bczWebFragment.isError && bczWebFragment.isCustomScheme(webView.getTitle())) {
            BczWebFragment.FragmentCallback fragmentCallback = bczWebFragment.listener;
            if (fragmentCallback != null) {
                fragmentCallback.setPageTitle(webView.getTitle());
            }
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        BczWebFragment bczWebFragment = this.fragment;
        Objects.requireNonNull(bczWebFragment);
        Logger.info("bczfragment", "%d, %s, %s", errorCode, description, failingUrl);
        // The pending task is cancelled so it cannot run for a load that has already failed, then
        // the error view is shown.
        bczWebFragment.cancelPendingTask();
        bczWebFragment.showError(true);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The user is told about the certificate error and the page is not loaded
        BczWebFragment.UiVisibilityRestorer uiVisibilityRestorer = new BczWebFragment.UiVisibilityRestorer(this.fragment);
        Context context = this.fragment.getContext();
        Objects.requireNonNull(context);
        AlertDialog.AlertDialogBuilder alertDialogBuilder = new AlertDialog.AlertDialogBuilder(context);
        alertDialogBuilder.setTitle(this.fragment.getString(R.string.app_name));
        alertDialogBuilder.setMessage(this.fragment.getString(R.string.web_container_https_warning));
        alertDialogBuilder.setButtonType(ButtonType.DOUBLE);
        alertDialogBuilder.setPositiveButton(this.fragment.getString(R.string.web_container_https_warning_ok));
        alertDialogBuilder.setNegativeButton(this.fragment.getString(R.string.web_container_https_warning_cancel));
        AlertDialog dialog = (AlertDialog) alertDialogBuilder.build();
        dialog.setListener(new SslErrorListener(sslErrorHandler));
        // The dialog's listener holds the SSL handler, and the dismiss listener gets the restorer.
        dialog.setOnDismissListener(new WebDismissListener(1, uiVisibilityRestorer));
        dialog.show(this.fragment.getChildFragmentManager(), "onReceivedSslError");
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // No request is intercepted; the default returns null, so the WebView fetches every
        // resource itself.
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        BczWebFragment bczWebFragment = this.fragment;
        Objects.requireNonNull(bczWebFragment);
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        boolean isHttp = TextUtils.equals(scheme, "http");
        // Only the plain web branch for non-mall addresses sets this to false and lets the WebView
        // load the URL itself; every other path consumes the navigation.
        boolean handled = true;
        if (!isHttp && !TextUtils.equals(scheme, "https") && !TextUtils.equals(scheme, "tel")) {
            // Other schemes go to an external app; if none exists, retry the address over https
            try {
                Logger.info("bczfragment", "open Action view %s", uri);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                Context context = bczWebFragment.getContext();
                // A detached fragment has no context; then nothing opens, but the navigation still
                // counts as handled.
                if (context != null) {
                    context.startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
                try {
                    Objects.requireNonNull(scheme);
                    String rest = url.substring(scheme.length());
                    String httpsUrl = "https" + rest;
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(httpsUrl));
                    Context context = bczWebFragment.getContext();
                    if (context != null) {
                        context.startActivity(intent);
                    }
                } catch (ActivityNotFoundException retryException) {
                    Logger.error("bczfragment", "No activity can handle this url: " + url);
                }
            }
        } else if (url.startsWith("tel:")) {
            // ACTION_DIAL opens the dialer with the number filled in; a failure is logged, and the
            // page is reloaded either way.
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(url));
            try {
                bczWebFragment.startActivity(intent);
            } catch (Exception e) {
                Logger.errorWithStack("bczfragment", "", e);
            }
            webView.reload();
        } else {
            // Mall addresses are loaded with the fragment's extraHeaders, which hold the
            // Pay-Support and Cookie values set elsewhere, and the navigation is consumed.
            if (url.startsWith("http://mall.company.example")
                    || url.startsWith("https://mall.company.example")) {
                webView.loadUrl(url, bczWebFragment.extraHeaders);
                return true;
            }
            handled = false;
        }
        return handled;
    }

    public WebViewHandler(BczWebFragment bczWebFragment) {
        this.fragment = bczWebFragment;
    }
}
