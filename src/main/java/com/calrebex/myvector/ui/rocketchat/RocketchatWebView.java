/*
 * Web view that loads a fixed chat address with JavaScript and DOM storage on. Two seconds after
 * each page finishes, it may run the script held in the url field. It then tells its listener to
 * hide loading, or records that in loaded when no listener is set yet. setRocketchatListener
 * replays that record, so the activity gets hideLoading even if the page finished before it
 * attached.
 */
package com.calrebex.myvector.ui.rocketchat;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class RocketchatWebView extends WebView {

    RocketchatListener listener;
    boolean loaded = false;
    /**
     * Despite its name this holds script text, not an address: its contents go to
     * evaluateJavascript or loadUrl. This class only reads it and skips the script while it is
     * null.
     */
    public StringBuilder url;

    public RocketchatWebView(Context context) {
        super(context);

        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, final String url) {
                super.onPageFinished(view, url);
                // The Handler is tied to the looper of the thread running onPageFinished, so the
                // delayed Runnable runs on that same thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // Runs the stored script on "home" pages without a "name=" parameter
                        if(url.contains("home") && !url.contains("name=")){
                            // Inside the Runnable, url is the finished page address while
                            // RocketchatWebView.this.url is the script field. For example, an
                            // address ending in /home runs the script, but one containing
                            // home?name=x skips it.
                            if(RocketchatWebView.this.url!=null){
                                // evaluateJavascript exists only from API 19; older versions fall
                                // back to loadUrl with the same text.
                                if (Build.VERSION.SDK_INT >= 19) {
                                    RocketchatWebView.this.evaluateJavascript(RocketchatWebView.this.url.toString(), null);
                                }else {
                                    RocketchatWebView.this.loadUrl(RocketchatWebView.this.url.toString());
                                }
                            }
                        }

                        // Without a listener, remember the load so it is reported when one is set
                        if (listener != null) {
                            listener.hideLoading();
                        } else {
                            // loaded is never reset, so once any page has finished, every listener
                            // set afterwards is told at once.
                            loaded = true;
                        }

                    }
                }, 2000);
            }
        });

        // The first load starts in the constructor, so the page may finish before any listener is
        // attached.
        loadUrl("https://chat.example");
    }

    public void setRocketchatListener(RocketchatListener listener) {
        this.listener = listener;
        // Passing null detaches the listener without touching loaded.
        if (loaded && listener != null) {
            listener.hideLoading();
        }
    }

}
