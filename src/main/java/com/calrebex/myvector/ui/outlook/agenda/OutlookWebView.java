/*
 * Starts loading the agenda page as soon as it is constructed, so the load can finish before
 * anyone listens. Each finished page first runs the optional script when its URL is on the mail
 * host. It then hides the listener's progress, or, when no listener is set, records the load so
 * that setListener can report it later.
 */
package com.calrebex.myvector.ui.outlook.agenda;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The agenda twin of the mail web view: enables JavaScript and DOM storage, loads the calendar
 * page of the mail host, and reports each finished page to the listener.
 */
public final class OutlookWebView extends WebView {

    /**
     * Its host is one that isMailPage accepts, so the script runs on this page once a script is
     * set.
     */
    static final String AGENDA_URL = "https://mail.corp.example/owa/#path=/calendar";

    /**
     * When non-null, its text runs on every finished mail-host page. It is read at each finish, so
     * changes apply to later loads.
     */
    public StringBuilder script;
    // Remembers a finished load until a listener is set
    private boolean pageLoaded = false;
    /**
     * Holds one listener at a time. Setting it to null stops callbacks, and later loads then only
     * set pageLoaded.
     */
    private OutlookAgendaListener listener;

    public OutlookWebView(Context context) {
        super(context);
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if(isMailPage(url) && script != null) {
                    // API 19 and later evaluate the text directly. Older versions pass the same
                    // text to loadUrl.
                    if (Build.VERSION.SDK_INT >= 19) {
                        evaluateJavascript(script.toString(), null);
                    } else {
                        loadUrl(script.toString());
                    }
                }
                // pageLoaded is never cleared, so after any page has finished, every later
                // setListener call with a non-null listener calls hideProgress at once.
                if(listener != null) {
                    listener.hideProgress();
                }else pageLoaded = true;
            }

            // Accepts only https URLs whose host is the mail host or one of its subdomains,
            // ignoring case. A host that merely ends with the name, with no dot before it, is
            // rejected.
            private boolean isMailPage(String url) {
                if (url == null) {
                    return false;
                }
                // Uri.getHost returns null for relative or opaque URLs, and those are rejected.
                Uri uri = Uri.parse(url);
                String host = uri.getHost();
                return "https".equalsIgnoreCase(uri.getScheme()) && host != null
                        && (host.equalsIgnoreCase("mail.corp.example")
                        || host.toLowerCase().endsWith(".mail.corp.example"));
            }
        });

        // Loading begins here, before any listener can be set.
        loadUrl(AGENDA_URL);
    }

    public final void setListener(OutlookAgendaListener listener) {
        this.listener = listener;
        if(pageLoaded && listener != null){
            listener.hideProgress();
        }
    }
}
