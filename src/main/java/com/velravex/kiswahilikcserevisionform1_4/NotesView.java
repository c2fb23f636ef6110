/*
 * Shows one note page from the app's bundled HTML assets in a WebView, with a banner ad, an
 * interstitial ad shown on back, and an in-page word search. onCreate reads the intent extras and
 * sets the title. It then starts both ads and picks the asset file in three levels: the isFasihi
 * string, then category, then Position. The ad callbacks share retryAttempt and handler: a failed
 * interstitial load schedules a delayed reload, a successful one resets the count, and onDestroy
 * clears pending reloads before destroying both ads. The search menu item builds close, next and
 * input controls into a layout container at run time.
 */
package com.velravex.kiswahilikcserevisionform1_4;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

public class NotesView extends AppCompatActivity implements MaxAdListener, MaxAdViewAdListener {

    private static final int SEARCH_MENU_ID = Menu.FIRST;
    private static final String TAG = "NotesView";
    WebView webView;
    private LinearLayout container;
    private Button closeButton;
    private Button nextButton;
    private EditText findBox;
    private MaxAdView adView;
    FloatingActionButton fab1;
    /**
     * Built in createInterstitialAd; every ad callback below reads it, so it has to exist before
     * any callback fires.
     */
    private MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive failed interstitial loads; it sets the retry delay and goes back to 0 on
     * a successful load.
     */
    private int retryAttempt;
    /**
     * Runs the delayed interstitial reloads on the thread that built the activity; onDestroy
     * empties it.
     */
    private final Handler handler = new Handler();
    /**
     * Second selection level, from the NOTETYPE extra with 1 as the default when the extra is
     * absent.
     */
    int category;
    /**
     * First selection level: only "no" and "yes" match a case, and any other value loads no page.
     */
    String isFasihi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_view);
        adView = findViewById(R.id.AdBanner);
        adView.setVisibility(View.VISIBLE);
        // The listener is set before loadAd so the banner's results also reach onAdLoaded and
        // onAdLoadFailed, which filter them out by ad unit id.
        adView.startAutoRefresh();
        adView.setListener(this);
        adView.loadAd();
        webView = findViewById(R.id.noteWeb);
        final Intent intent=getIntent();
        final String name=intent.getStringExtra("Name");
         category = intent.getIntExtra("NOTETYPE",1);
        // Third selection level; it defaults to 1 when the extra is absent, so a caller that omits
        // it gets the second page of its table.
        int Position=intent.getIntExtra("Position",1);
        final String fasihiName = intent.getStringExtra("NAME");
              isFasihi=intent.getStringExtra("isFasihi");
        // The Name extra wins as title; only when it is absent is the NAME extra used.
        if(name!=null){
            setTitle(name);
        }
        else{
            setTitle(fasihiName);
        }
        adView = findViewById(R.id.AdBanner);
        adView.setVisibility(View.VISIBLE);
        adView.startAutoRefresh();
        // Starts the first interstitial load now, so an ad can be ready by the time the user
        // presses back.
        createInterstitialAd();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);

        // Selection works outside-in. For example, isFasihi "no", category 3 and Position 4 reach
        // the Ins table and load Ins5.html. A combination with no matching case leaves the WebView
        // empty.
        switch (isFasihi){
            case "no":
                switch (category) {
                    case 0:
                        // Each Position maps one-to-one to a topic file; the numbers here must
                        // follow the order of the list the user picked from.
                        switch (Position) {
                            case 0:
                                webView.loadUrl("file:///android_asset/AinaZaManeno.html");
                                break;
                            case 1:
                                // Asset names are matched literally, spaces, brackets and symbols
                                // included, so renaming a file means changing its string here too.
                                webView.loadUrl("file:///android_asset/Kundi Nomino (KN) na Kundi Tenzi (KT).html");
                                break;
                            case 2:
                                webView.loadUrl("file:///android_asset/Matumizi ya Maneno na Viambishi Maalum.html");
                                break;
                            case 3:
                                webView.loadUrl("file:///android_asset/MatumiziYalagha.html");
                                break;
                            case 4:
                                webView.loadUrl("file:///android_asset/Mofimu .html");
                                break;
                            case 5:
                                webView.loadUrl("file:///android_asset/Ngeli.html");
                                break;
                            case 6:
                                webView.loadUrl("file:///android_asset/Nomino.html");
                                break;
                            case 7:
                                webView.loadUrl("file:///android_asset/SentensiZaKiswahili.html");
                                break;
                            case 8:
                                webView.loadUrl("file:///android_asset/Shamirisho.html");
                                break;
                            case 9:
                                webView.loadUrl("file:///android_asset/Uundajiwamaneno.html");
                                break;
                            case 10:
                                webView.loadUrl("file:///android_asset/Viakifishi.html");
                                break;
                            case 11:
                                webView.loadUrl("file:///android_asset/Vielezi.html");
                                break;
                            case 12:
                                webView.loadUrl("file:///android_asset/Vihusishi.html");
                                break;
                            case 13:
                                webView.loadUrl("file:///android_asset/Vishazi.html");
                                break;
                            case 14:
                                webView.loadUrl("file:///android_asset/Vitate.html");
                                break;
                            case 15:
                                webView.loadUrl("file:///android_asset/Vitenzi.html");
                                break;
                            case 16:
                                webView.loadUrl("file:///android_asset/Vitenzi@.html");
                                break;
                            case 17:
                                webView.loadUrl("file:///android_asset/Viunganishi (U).html");
                                break;

                        }
                        break;
                    case 1:

                        break;
                    case 2:
                        // These files are numbered from 1 while Position counts from 0, so
                        // Position n loads Is(n+1).html; for example, Position 7 loads Is8.html.
                        switch (Position) {
                            case 0:
                                webView.loadUrl("file:///android_asset/Is1.html");
                                break;
                            case 1:
                                webView.loadUrl("file:///android_asset/Is2.html");
                                break;
                            case 2:
                                webView.loadUrl("file:///android_asset/Is3.html");
                                break;
                            case 3:
                                webView.loadUrl("file:///android_asset/Is4.html");
                                break;
                            case 4:
                                webView.loadUrl("file:///android_asset/Is5.html");
                                break;
                            case 5:
                                webView.loadUrl("file:///android_asset/Is6.html");
                                break;
                            case 6:
                                webView.loadUrl("file:///android_asset/Is7.html");
                                break;
                            case 7:
                                webView.loadUrl("file:///android_asset/Is8.html");
                                break;
                        }
                        break;
                    case 3:
                        // Same offset by one: Position 14, the last case, loads Ins15.html.
                        switch (Position) {
                            case 0:
                                webView.loadUrl("file:///android_asset/Ins1.html");
                                break;
                            case 1:
                                webView.loadUrl("file:///android_asset/Ins2.html");
                                break;
                            case 2:
                                webView.loadUrl("file:///android_asset/Ins3.html");
                                break;
                            case 3:
                                webView.loadUrl("file:///android_asset/Ins4.html");
                                break;
                            case 4:
                                webView.loadUrl("file:///android_asset/Ins5.html");
                                break;
                            case 5:
                                webView.loadUrl("file:///android_asset/Ins6.html");
                                break;
                            case 6:
                                webView.loadUrl("file:///android_asset/Ins7.html");
                                break;
                            case 7:
                                webView.loadUrl("file:///android_asset/Ins8.html");
                                break;
                            case 8:
                                webView.loadUrl("file:///android_asset/Ins9.html");
                                break;
                            case 9:
                                webView.loadUrl("file:///android_asset/Ins10.html");
                                break;
                            case 10:
                                webView.loadUrl("file:///android_asset/Ins11.html");
                                break;
                            case 11:
                                webView.loadUrl("file:///android_asset/Ins12.html");
                                break;
                            case 12:
                                webView.loadUrl("file:///android_asset/Ins13.html");
                                break;
                            case 13:
                                webView.loadUrl("file:///android_asset/Ins14.html");
                                break;
                            case 14:
                                webView.loadUrl("file:///android_asset/Ins15.html");
                                break;
                        }
                        break;
                    case 4:
                        // Position 0 to 5 map to ush1 to ush6; for example, Position 5 loads
                        // ush6.html.
                        switch (Position) {
                            case 0:
                                webView.loadUrl("file:///android_asset/ush1.html");
                                break;
                            case 1:
                                webView.loadUrl("file:///android_asset/ush2.html");
                                break;
                            case 2:
                                webView.loadUrl("file:///android_asset/ush3.html");
                                break;
                            case 3:
                                webView.loadUrl("file:///android_asset/ush4.html");
                                break;
                            case 4:
                                webView.loadUrl("file:///android_asset/ush5.html");
                                break;
                            case 5:
                                webView.loadUrl("file:///android_asset/ush6.html");
                                break;
                        }

                }
                break;
            case "yes":
                // Under "yes" only categories 0 and 1 have tables, with four and sixteen files.
                switch (category){
                    case 0:
                        switch (Position) {
                            case 0:
                                webView.loadUrl("file:///android_asset/Faa1.html");
                                break;
                            case 1:
                                webView.loadUrl("file:///android_asset/Faa2.html");
                                break;
                            case 2:
                                webView.loadUrl("file:///android_asset/Faa3.html");
                                break;
                            case 3:
                                webView.loadUrl("file:///android_asset/Faa4.html");
                                break;
                        }
                        break;
                    case 1:
                        // Position 15 loads Fas16.html, again file number equals Position plus
                        // one.
                        switch (Position){
                            case 0:
                                webView.loadUrl("file:///android_asset/Fas1.html");
                                break;
                            case 1:
                                webView.loadUrl("file:///android_asset/Fas2.html");
                                break;
                            case 2:
                                webView.loadUrl("file:///android_asset/Fas3.html");
                                break;
                            case 3:
                                webView.loadUrl("file:///android_asset/Fas4.html");
                                break;
                            case 4:
                                webView.loadUrl("file:///android_asset/Fas5.html");
                                break;
                            case 5:
                                webView.loadUrl("file:///android_asset/Fas6.html");
                                break;
                            case 6:
                                webView.loadUrl("file:///android_asset/Fas7.html");
                                break;
                            case 7:
                                webView.loadUrl("file:///android_asset/Fas8.html");
                                break;
                            case 8:
                                webView.loadUrl("file:///android_asset/Fas9.html");
                                break;
                            case 9:
                                webView.loadUrl("file:///android_asset/Fas10.html");
                                break;
                            case 10:
                                webView.loadUrl("file:///android_asset/Fas11.html");
                                break;
                            case 11:
                                webView.loadUrl("file:///android_asset/Fas12.html");
                                break;
                            case 12:
                                webView.loadUrl("file:///android_asset/Fas13.html");
                                break;
                            case 13:
                                webView.loadUrl("file:///android_asset/Fas14.html");
                                break;
                            case 14:
                                webView.loadUrl("file:///android_asset/Fas15.html");
                                break;
                            case 15:
                                webView.loadUrl("file:///android_asset/Fas16.html");
                                break;
                        }
                        break;
                }
                break;
        }
    }
    /**
     * Passes this activity as the interstitial's host and as its listener, so its load, display
     * and hide events arrive in the callbacks below.
     */
    public void createInterstitialAd() {
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this );
        interstitialAd.setListener(this);
        // Load the first ad
        interstitialAd.loadAd();
    }
    /**
     * This also runs when the banner loads, so a result is checked to be the interstitial's.
     */
    @Override
    public void onAdLoaded(final MaxAd maxAd)
    {
        if (!interstitialAd.getAdUnitId().equals(maxAd.getAdUnitId())) return;
        // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'
        // Reset retry attempt
        retryAttempt = 0;
    }

    /**
     * Banner load failures land here as well and are skipped: they neither raise retryAttempt nor
     * schedule an interstitial reload.
     */
    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        if (!interstitialAd.getAdUnitId().equals(adUnitId)) return;
        // Interstitial ad failed to load
        // Retry with exponentially higher delays, up to a maximum of 64 seconds
        retryAttempt++;
        // The delay doubles per failure and is capped by min(6, …). Attempt 1 waits 2 s (2000 ms),
        // attempt 3 waits 8 s, and attempt 6 and every later one waits 2^6 = 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // The reload is posted rather than run at once, which spaces the retries out; onDestroy
        // removes any reload still waiting.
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
     * Banner expand and collapse events from MaxAdViewAdListener need no handling here.
     */
    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Puts the search item in the app bar; returning true is what makes the menu appear.
        getMenuInflater().inflate(R.menu.search, menu);
        return true;

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        return true;
    }
    /**
     * Returns true for every item, including ones with no case, so no selection is passed on to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.search: search(); break;
        }
        return true;
    }
    /**
     * Each call adds a close button, a next button and a text box to the layoutId container; the
     * close button clears every child of that container, not only these three.
     */
    public void search() {
        container = findViewById(R.id.layoutId);


        closeButton = new Button(this);
        container.setDividerPadding(30);
        closeButton.setText("Funga");
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                container.removeAllViews();
            }
        });
        container.addView(closeButton);

        nextButton = new Button(this);
        nextButton.setText("Shuka");
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Moves forward to the next match left by the last findAll; it has nothing to move
                // through until the user has searched with Enter.
                webView.findNext(true);
            }
        });
        container.addView(nextButton);

        findBox = new EditText(this);
        // Keeps the box at least 30 ems wide, and single-line mode keeps the query on one line.
        findBox.setMinEms(30);
        findBox.setSingleLine(true);
        findBox.setHint("Tafuta neno lolote..");
        findBox.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled, so one press of Enter searches once instead of once
                // for down and once for up.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        // Highlights every match of the box's current text in the loaded page.
                        webView.findAll(findBox.getText().toString());
                        try {
                            // setFindIsUp is looked up by name at run time; if the lookup or the
                            // call throws, the empty catch drops the error and the findAll
                            // highlights stay as they are.
                            Method m = WebView.class.getMethod("setFindIsUp", Boolean.TYPE);
                            m.invoke(webView, true);
                        } catch (Exception e) {
                        }
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // own handling of every key.
                return false;
            }
        });
        container.addView(findBox);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending retry runnables are removed first so that none can call loadAd on an
        // interstitial that has already been destroyed.
        handler.removeCallbacksAndMessages(null);
        adView.destroy();
        interstitialAd.destroy();
    }

    @Override
    public void onBackPressed() {
        // A ready interstitial is shown, and super.onBackPressed runs anyway, so the ad comes up
        // as this screen closes; RevisionAnswersViewActivity instead stays open when it shows the
        // ad.
        if ( interstitialAd.isReady() )
        {
            interstitialAd.showAd();
        }

        super.onBackPressed();
    }

}
