/*
 * Shows one revision topic as an HTML page in a WebView, chosen by the "Position" intent extra,
 * under a toolbar titled from the "Name" extra. A WebViewClient keeps navigation inside the view
 * and covers the first load with a progress dialog while the view is disabled. It falls back to a
 * bundled asset page when the main frame fails. Next to the page there is a MAX banner and an
 * interstitial: the interstitial loads in onCreate, retries failed loads through the handler,
 * reloads after it is hidden or fails to show, and is offered on back press. onDestroy clears
 * pending retries and destroys both ads.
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

public class RevisionViewActivity extends AppCompatActivity implements MaxAdListener, MaxAdViewAdListener {
    WebView webView;
    Toolbar toolbar;
    Intent intent;
    ProgressDialog progressDialog;
    private MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive failed interstitial loads; it sets the backoff exponent and goes back to
     * 0 on a successful load.
     */
    private int retryAttempt;
    /**
     * Bound to the thread that creates the activity, so delayed retries call loadAd on the main
     * thread.
     */
    private final Handler handler = new Handler();
    private MaxAdView adView;

    public final static int LENGTH_LONG = 0x2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revision_view);
        adView = findViewById(R.id.AdBanner);
        adView.setVisibility(View.VISIBLE);
        adView.startAutoRefresh();
        adView.setListener(this);
        adView.loadAd();
        toolbar=findViewById(R.id.ViewToolbar);
        webView=findViewById(R.id.revwebview);
        intent=getIntent();

        String Name = intent.getStringExtra("Name");

        // The default of 1 means a missing extra opens the second topic, Isimu Jamii, not the
        // first.
        int position=intent.getIntExtra("Position",1);
        toolbar.setTitle(Name);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // Started before the page loads, so the ad has time to become ready before the user
        // presses back.
        createInterstitialAd();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url){
                // Loading the URL here and returning true keeps tapped links inside this WebView
                // rather than passing them to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                // progressDialog is never set back to null, so only the first resource load of
                // this activity creates and shows it; later loads, including the fallback page,
                // show no dialog.
                if(progressDialog ==null){
                    try {
                        progressDialog  = new ProgressDialog(RevisionViewActivity.this);
                        progressDialog.setMessage("Upakiaji ngoja tafadhali.........");
                        progressDialog.show();
                    }
                    catch (Exception e){
                        Toast.makeText(RevisionViewActivity.this,"Error!",Toast.LENGTH_SHORT).show();
                    }
                    // The page stays untouchable until onPageFinished re-enables it, and this runs
                    // even when the dialog could not be created.
                    webView.setEnabled(false);
                }


            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                // A failed image or other resource keeps the page; only the page itself falls back.
                if (!request.isForMainFrame()) return;
                progressDialog.setView(null);
                // Fall back to the bundled offline page
                webView.loadUrl("file:///android_asset/index.html");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try{
                    // If the dialog was never created, progressDialog is null here, and the
                    // resulting exception shows the connection toast instead.
                    progressDialog.dismiss();
                    progressDialog.setView(null);
                    webView.setEnabled(true);
                }
                catch (Exception e){
                    Toast.makeText(RevisionViewActivity.this,"Error please Check your internet connection and Try again",Toast.LENGTH_LONG).show();
                }

            }


        });

        // Position matches the order of topics in the notes list
        switch(position){
            case 0:
                webView.loadUrl("https://firebasestorage.googleapis.com/v0/b/study-bucket.example/o/Fasihi-Simulizi-Q%40.html?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                break;
            case 1:
                webView.loadUrl("https://firebasestorage.googleapis.com/v0/b/study-bucket.example/o/Isimu-Jamii-Q%40.html?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                break;
            case 2:
                webView.loadUrl("https://firebasestorage.googleapis.com/v0/b/study-bucket.example/o/Matumizi-ya-lugha-Q%40.html?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                break;
            case 3:
                webView.loadUrl("https://firebasestorage.googleapis.com/v0/b/study-bucket.example/o/UFAHAMU-Q%40.html?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                break;
            case 4:
                webView.loadUrl("https://firebasestorage.googleapis.com/v0/b/study-bucket.example/o/Insha-za-kawaida-Q%40.html?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                break;
            case 5:
                webView.loadUrl("https://firebasestorage.googleapis.com/v0/b/study-bucket.example/o/Ufupisho-Q%40.html?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                break;
            case 6:
                webView.loadUrl("https://firebasestorage.googleapis.com/v0/b/study-bucket.example/o/INSHA-ZA-KIUAMILIFU-Q%40.html?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                break;
            case 7:
                webView.loadUrl("https://firebasestorage.googleapis.com/v0/b/study-bucket.example/o/Ushairi-Q%40.html?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                break;
            // Any position outside 0 to 7 loads nothing and leaves the WebView blank.
            default:
                break;
        }
    }

    public void createInterstitialAd()
    {
        // The interstitial's events arrive through the same onAd* methods the banner uses, which
        // is why the load callbacks compare ad unit ids.
        interstitialAd = new MaxInterstitialAd( "YOUR_AD_UNIT_ID", this );
        interstitialAd.setListener( this );
        interstitialAd.loadAd();
    }

    @Override
    public void onAdLoaded(final MaxAd maxAd) {
        // The banner reports here too; only the interstitial's own results count.
        if (!interstitialAd.getAdUnitId().equals(maxAd.getAdUnitId())) return;

        // Resetting here makes the next failure start again at the shortest delay of 2 seconds.
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError maxError) {
        if (!interstitialAd.getAdUnitId().equals(adUnitId)) return;

        // Retry with exponential backoff, capped at 64 seconds
        retryAttempt++;
        // Worked example: the first failure waits 2^1 = 2 s and the third waits 2^3 = 8 s; from
        // the sixth failure on, min caps the exponent at 6, giving 64000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // Each failure schedules exactly one delayed retry, and a failure of that retry comes back
        // here with a higher count.
        handler.postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdClicked(final MaxAd maxAd) {

    }

    @Override
    public void onAdExpanded(final MaxAd maxAd) {

    }

    @Override
    public void onAdCollapsed(final MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(final MaxAd maxAd) {

        // Loads the next interstitial as soon as the shown one closes.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {

        // A display failure reloads straight away, without the backoff used for load failures.
        interstitialAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null token removes every pending retry, so no queued Runnable calls loadAd on an
        // interstitial destroyed two lines later.
        handler.removeCallbacksAndMessages(null);
        adView.destroy();
        interstitialAd.destroy();
    }

    @Override
    public void onBackPressed() {

        // showAd is called only once an ad has loaded; super.onBackPressed runs in either case, so
        // back navigation never waits for the ad.
        if (interstitialAd.isReady() )
        {
            interstitialAd.showAd();
        }


        super.onBackPressed();
    }
}
