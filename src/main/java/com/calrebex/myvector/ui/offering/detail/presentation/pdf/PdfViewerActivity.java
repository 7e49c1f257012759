/*
 * Shows a PDF in a WebView and lets the user save it from a toolbar action; the title and URL
 * arrive as intent extras. onCreate reads the extras, sets up the WebView and loads the URL. The
 * download action checks the write-storage permission and either starts the download at once or
 * requests both storage permissions and starts it from onRequestPermissionsResult once the first
 * one is granted. downloadPdf runs a DownloadTask on the URL held in the static pdfUrl field and
 * reports the outcome in a Snackbar.
 */
package com.calrebex.myvector.ui.offering.detail.presentation.pdf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrebex.myvector.R;
import com.calrebex.myvector.storage.DownloadTask;

/**
 * PDF Viewer
 * Opens a web view to show any PDF
 */
public class PdfViewerActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    @BindView(R.id.wb_pdf)
    WebView webViewPdf;
    @BindString(R.string.offering_pdf_saved)
    String pdfSavedMessage;

    /**
     * Static, so all instances share one URL and the latest onCreate sets it; downloadPdf reads it
     * when the task starts.
     */
    private static String pdfUrl;

    // Storage Permissions
    private static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);

        ButterKnife.bind(this);

        // Toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // The extras are read without null checks, so the intent must carry a bundle with "title"
        // and "url".
        getSupportActionBar().setTitle(getIntent().getExtras().getString("title"));

        // Obtain pdf url
        pdfUrl = getIntent().getExtras().getString("url");

        // WebView
        webViewPdf = new WebView(this);

        webViewPdf.getSettings().setJavaScriptEnabled(true);
        webViewPdf.getSettings().setPluginState(WebSettings.PluginState.ON);

        // The client returns false for every URL, so links followed from the page load inside this
        // WebView.
        webViewPdf.setWebViewClient(new PdfWebViewClient());

        // Load PDF url
        pdfUrl = getIntent().getExtras().getString("url");
        webViewPdf.loadUrl(pdfUrl);
        // This second setContentView replaces the inflated layout with the WebView created above,
        // and that WebView is what the user sees.
        setContentView(webViewPdf);

    }

    private void downloadPdf() {

        // Download the PDF in the background
        new DownloadTask() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // A non-null result shows the saved message; null shows the not-available error.
                if (s != null) {
                    Snackbar.make(getWindow().getDecorView().findViewById(
                            android.R.id.content), pdfSavedMessage, Snackbar.LENGTH_LONG).show();
                } else{
                    Snackbar.make(getWindow().getDecorView().findViewById(
                            android.R.id.content), getString(R.string.error_not_available),
                            Snackbar.LENGTH_LONG).show();
                }
            }

        }.execute(pdfUrl);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Create the menu from our menu_pdf.xml file
        getMenuInflater().inflate(R.menu.menu_pdf, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Process menu item selection
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.action_download:

                // Get the storage permission
                if (ActivityCompat.checkSelfPermission((Context) this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            this,
                            storagePermissions,
                            1
                    );
                } else {
                    downloadPdf();
                }

                break;

            default:
                break;

        }

        // Returning true marks every item, unknown ones included, as handled.
        return true;
    }

    /**
     * Sets the callback for the permissions result request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Only the first result is checked, which is the read permission given the array
                // order; an empty array, as on an interrupted request, skips the download.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadPdf();
                }
            }
            break;

            default:
                break;
        }
    }


    /**
     * PdfWebViewClient
     *
     * Represents local implementation of {@link WebViewClient}
     */
    private final class PdfWebViewClient extends WebViewClient {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    }

}
