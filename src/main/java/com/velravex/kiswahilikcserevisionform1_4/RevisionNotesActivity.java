/*
 * Lists the eight Kiswahili revision topics in a vertical RecyclerView beneath a toolbar, with an
 * AppLovin MAX banner that loads and auto-refreshes. The toolbar title comes from the "Name"
 * string extra of the launching intent. The topic order matters: each title's index lines up with
 * the case of the same number in RevisionViewActivity's switch, so index 0 "Fasihi Simlizi" pairs
 * with the Fasihi-Simulizi page. onDestroy releases the banner once the screen goes away.
 */
package com.velravex.kiswahilikcserevisionform1_4;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import java.util.ArrayList;

public class RevisionNotesActivity extends AppCompatActivity implements MaxAdViewAdListener {
    RecyclerView RevisionRecycle;
    ArrayList<RevisionModel> RevisionMaterial;
    RevisionAdapter revisionAdapter;
    Intent intent;
    Toolbar toolbar;
    private MaxAdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revision_notes);
        adView = findViewById(R.id.AdBanner);
        adView.setVisibility(View.VISIBLE);
        adView.startAutoRefresh();
        // The listener is attached before loadAd, so the first load result already reaches this
        // activity.
        adView.setListener(this);
        adView.loadAd();
        intent=getIntent();
        String name = intent.getStringExtra("Name");
        toolbar = findViewById(R.id.RevtoolBar);
        toolbar.setTitleTextColor(Color.BLACK);
        toolbar.setTitle(name);
        setSupportActionBar(toolbar);
        RevisionRecycle=findViewById(R.id.RevisionRecycler);
        // Valid because the list is filled once in onCreate and never changes size afterwards.
        RevisionRecycle.setHasFixedSize(true);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        RevisionRecycle.setLayoutManager(layoutManager);
        RevisionMaterial=new ArrayList<>();
        RevisionMaterial.add(new RevisionModel("Fasihi Simlizi"));
        RevisionMaterial.add(new RevisionModel("Isimu jamii"));
        RevisionMaterial.add(new RevisionModel("Matumizi ya Lugha"));
        RevisionMaterial.add(new RevisionModel("Ufahamu"));
        RevisionMaterial.add(new RevisionModel("Insha Za Kawaida"));
        RevisionMaterial.add(new RevisionModel("Ufupisho"));
        RevisionMaterial.add(new RevisionModel("Insha Za Kiamilifu"));
        RevisionMaterial.add(new RevisionModel("Ushairi"));
        // The same list object is passed as both the first and third argument, so the adapter
        // holds two references to one list.
        revisionAdapter=new RevisionAdapter(RevisionMaterial,this,RevisionMaterial);
        RevisionRecycle.setAdapter(revisionAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and frees the banner, which would otherwise keep
        // auto-refreshing.
        adView.destroy();
    }

    /**
     * Every banner callback in this class has an empty body, so a failed load or a click leaves
     * the screen unchanged.
     */
    @Override
    public void onAdLoaded(final MaxAd maxAd) {

    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError maxError) {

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

    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {

    }


}
