/*
 * Shows the answers page for one revision item in a WebView, loaded from a remote URL chosen by
 * the Position extra. The screen also has a loading dialog, a banner ad and an interstitial ad
 * tied to the back key. onCreate starts the banner, titles the toolbar from the Name extra,
 * creates the interstitial, sets up the WebView and its client, and only then loads the page. The
 * client shows the dialog on the first resource load and closes it when the page finishes or the
 * main frame fails; a main-frame failure falls back to the bundled index.html. As in NotesView,
 * the ad callbacks share retryAttempt and handler.
 */
package com.velravex.kiswahilikcserevisionform1_4;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.concurrent.TimeUnit;

public class RevisionAnswersViewActivity extends AppCompatActivity implements MaxAdListener, MaxAdViewAdListener {
    Toolbar toolbar;
    WebView webView;
    private MaxAdView adView;

    Intent intent;
    /**
     * Created lazily in onLoadResource and kept afterwards, so it is shown only for the first load
     * in this activity's life.
     */
    ProgressDialog progressDialog;
    private MaxInterstitialAd interstitialAd;
    private int retryAttempt;
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revision_view);
        adView = findViewById(R.id.AdBanner);
        adView.setVisibility(View.VISIBLE);
        adView.startAutoRefresh();
        adView.setListener(this);
        adView.loadAd();
        toolbar = findViewById(R.id.ViewToolbar);
        webView = findViewById(R.id.revwebview);
        intent = getIntent();
        String Name =intent.getStringExtra("Name");
        // Defaults to 1 when the extra is absent, which selects the second remote page below.
        int position =intent.getIntExtra("Position",1);
        toolbar.setTitle("Majibu Ya:"+Name);
        toolbar.setTitleTextColor(Color.WHITE);
        // The title and its colour are set before setSupportActionBar so the toolbar already
        // carries them when it becomes the action bar.
        setSupportActionBar(toolbar);
        createInterstitialAd();

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        webView.setWebViewClient(new WebViewClient() {
            // Every link is loaded inside this same WebView; returning true tells the WebView the
            // app has handled the URL.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                // The null check limits dialog creation to the first resource of the first page;
                // resources after that, and later pages, skip the dialog and the disabling.
                if(progressDialog == null) {
                    try{
                        progressDialog = new ProgressDialog( RevisionAnswersViewActivity.this);
                        progressDialog.setMessage("Upakiaji ngoja tafadhali.......");
                        progressDialog.show();
                    }catch (Exception e){
                        // If building or showing the dialog throws, a short toast is shown, and
                        // the WebView is still disabled below.
                        Toast.makeText( RevisionAnswersViewActivity.this, "Error!",Toast.LENGTH_SHORT).show();
                    }
                    // disable the web view while loading
                    webView.setEnabled(false);
                }
            }

            // This overload is called for any failing resource, not just the main page, so a
            // failed image keeps the page and only the page itself falls back to index.html.
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (!request.isForMainFrame()) return;

                progressDialog.dismiss();
                progressDialog.setView(null);

                // Loading the fallback page ends in onPageFinished, which re-enables the WebView
                // the first resource load disabled.
                webView.loadUrl("file:///android_asset/index.html");
            }

            // Runs for the remote page and for the index.html fallback alike; the try covers both
            // dismiss calls and the re-enable.
            public void onPageFinished(WebView view, String url) {
                try{
                    progressDialog.dismiss();
                    progressDialog.setView(null);
                    // re-enable the web view once loaded
                    webView.setEnabled(true);
                }catch (Exception e){
                    Toast.makeText( RevisionAnswersViewActivity.this, "Error please Check your internet connection and Try again", Toast.LENGTH_LONG).show();
                }

            }
        });

        // Position 0 to 7 each pick one remote answers page; any other value loads nothing. For
        // example, an intent without the extra gives Position 1 and the second page.
        switch (position){
            case 0:
                webView.loadUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Fasihi-Simulizi-ANS%40.html?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                break;
            case 1:
                webView.loadUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Isimu-Jamii-ANS%40.html?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                break;
            case 2:
                webView.loadUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Matumizi-ya-lugha-ANS%40.html?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                break;
            case 3:
                webView.loadUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/UFAHAMU-ANS%40.html?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                break;
            case 4:
                webView.loadUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Insha-za-kawaida-ANS%40.html?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                break;
            case 5:
                webView.loadUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Ufupisho-ANS%40.html?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                break;
            case 6:
                webView.loadUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/INSHA-ZA-KIUAMILIFU-ANS%40.html?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                break;
            case 7:
                webView.loadUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Ushairi-ANS%40.html?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                break;

        }
    }
    /**
     * Passes this activity as host and listener, so the interstitial's events come to the
     * callbacks below.
     */
    public void createInterstitialAd() {
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this );
        interstitialAd.setListener(this);

        // Load the first ad
        interstitialAd.loadAd();
    }

    @Override
    public void onAdLoaded(final MaxAd maxAd)
    {
        // The banner reports here too; only the interstitial's own results count.
        if (!interstitialAd.getAdUnitId().equals(maxAd.getAdUnitId())) return;
        // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'

        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        if (!interstitialAd.getAdUnitId().equals(adUnitId)) return;
        // Interstitial ad failed to load
        // Retry with exponentially higher delays, up to a maximum of 64 seconds
        retryAttempt++;
        // For example, the second consecutive failure waits 2^2 = 4 s, and from the sixth failure
        // on the wait stays at 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // Posted so the reload happens later on the handler's thread; onDestroy removes any reload
        // still waiting.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error)
    {
        // Interstitial ad failed to display; load the next ad.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) {}

    @Override
    public void onAdClicked(final MaxAd maxAd) {}

    @Override
    public void onAdHidden(final MaxAd maxAd)
    {
        // Interstitial ad is hidden. Pre-load the next ad
        interstitialAd.loadAd();
    }


    /**
     * Banner expand and collapse need no handling.
     */
    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Waiting retries are dropped before the interstitial is destroyed, so none fires against
        // it.
        handler.removeCallbacksAndMessages(null);
        adView.destroy();
        interstitialAd.destroy();
    }

    @Override
    public void onBackPressed()
    {
        // A press made while an ad is ready is used to show the ad and leaves the user on this
        // screen; only a press made while no ad is ready goes back. onAdHidden starts the next
        // load, so another ad can be ready by the following press.
        if ( interstitialAd.isReady() )
        {
            interstitialAd.showAd();
        }
        else{
            super.onBackPressed();
        }
    }

}
