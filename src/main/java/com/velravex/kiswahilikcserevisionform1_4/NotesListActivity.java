/*
 * Lists the topics of one home-screen subject under a banner ad. onCreate starts the ad view,
 * reads the extras, sets up a divided vertical RecyclerView, and fills notesList by switching on
 * the home tile index before handing it to NotesListAdapter. The ad listener callbacks are all
 * empty, so ad events change nothing here. onDestroy releases the ad view.
 */
package com.velravex.kiswahilikcserevisionform1_4;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import java.util.ArrayList;
import java.util.Objects;

public class NotesListActivity extends AppCompatActivity implements MaxAdViewAdListener {

    Toolbar toolbar;
    Intent intent;
    RecyclerView recyclerView;
    NotesListAdapter notesListAdapter;
    ArrayList<KisModel> notesList;

    private MaxAdView adView;



    /**
     * This field is filled from the "notetype" extra and defaults to 1 when that key is missing.
     */
    int category;

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_list);

        adView=findViewById(R.id.AdBanner);
        adView.setVisibility(View.VISIBLE);

        // The listener is registered before loadAd, so callbacks from the first load reach this
        // activity.
        adView.startAutoRefresh();
        adView.setListener(this);
        adView.loadAd();

        toolbar=findViewById(R.id.ListTool);
        recyclerView=findViewById(R.id.ListRecycle);



        intent=getIntent();
        String name=intent.getStringExtra("Name");
        // Despite its name, this holds the home tile index, for example 0 for "Matumizi Ya Lugha"
        // or 4 for "Ushairi". The default of 1 applies when the extra is missing.
        int notetype=intent.getIntExtra("Position",1);
        // Extra keys are case-sensitive. This reads "notetype", not the "NOTETYPE" key that the
        // adapters put.
        category=intent.getIntExtra("notetype",1);
        toolbar.setTitle(name);
        toolbar.setTitleTextColor(Color.BLACK);
        setSupportActionBar(toolbar);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                layoutManager.getOrientation());
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.recyclerdivider)));
        recyclerView.addItemDecoration(itemDecoration);

        notesList=new ArrayList<>();
        // The list sizes are 18, 2, 8, 15 and 6 for indices 0 to 4.
        switch(notetype){
            case 0:

                notesList.add(new KisModel("Aina za Maneno",R.color.cl1));
                notesList.add(new KisModel("Kundi Nomino (KT) Kundi Tenzi (KT)",R.color.cl2));
                notesList.add(new KisModel("Majibu ya maneno na viambishi Maalum",R.color.cl3));
                notesList.add(new KisModel("Matumizi Ya lugha",R.color.cl1));
                notesList.add(new KisModel("Mofimu",R.color.cl2));
                notesList.add(new KisModel("Ngeli",R.color.cl3));
                notesList.add(new KisModel("Nomino",R.color.cl1));
                notesList.add(new KisModel("Sentensi za Kiswahili",R.color.cl2));
                notesList.add(new KisModel("Shamirisho",R.color.cl3));
                notesList.add(new KisModel("Uundaji wa maneno",R.color.cl1));
                notesList.add(new KisModel("Viafikishi",R.color.cl2));
                notesList.add(new KisModel("Vielezi",R.color.cl3));
                notesList.add(new KisModel("Vihusishi",R.color.cl1));
                notesList.add(new KisModel("Vishazi",R.color.cl2));
                notesList.add(new KisModel("Vitate",R.color.cl3));
                notesList.add(new KisModel("Vitenzi1",R.color.cl1));
                notesList.add(new KisModel("Vitenzi2",R.color.cl2));
                notesList.add(new KisModel("Viunganishi",R.color.cl3));
                break;
            case 1:
                // NotesListAdapter matches these two titles by exact text to route taps into
                // FasihiActivity, so renaming either one changes where a tap leads.
                notesList.add(new KisModel("Fasihi Andishi",R.color.cl1));
                notesList.add(new KisModel("Fasihi Simulizi",R.color.cl2));

                break;
            case 2:

                notesList.add(new KisModel("Isimu jamii ni nini?",R.color.cl1));
                notesList.add(new KisModel("Istilahi za Isimu Jamii",R.color.cl2));
                notesList.add(new KisModel("Sajili za isimujamii",R.color.cl3));
                notesList.add(new KisModel("Lahaja za Kiswahili",R.color.cl1));
                notesList.add(new KisModel("Makosa katika lugha",R.color.cl2));
                notesList.add(new KisModel("kuenea kwa Kiswahili kabla ya ukoloni",R.color.cl3));
                notesList.add(new KisModel("Chimbuko la Kiswahili",R.color.cl1));
                notesList.add(new KisModel("Sababu za kusanifisha Kiswahili.",R.color.cl2));

                break;

            case 3:
                notesList.add(new KisModel("Insha Za Kawaida",R.color.cl1));
                notesList.add(new KisModel("Tungo za Kiuamilifu",R.color.cl2));

                notesList.add(new KisModel("Barua Rasmi/Mhariri",R.color.cl3));
                notesList.add(new KisModel("Barua za Gazetini Iliyohaririwa",R.color.cl1));


                notesList.add(new KisModel("Hotuba",R.color.cl2));
                notesList.add(new KisModel("Ratiba",R.color.cl3));
                notesList.add(new KisModel("Shajara",R.color.cl1));
                notesList.add(new KisModel("Onyo",R.color.cl2));
                notesList.add(new KisModel("Ilani",R.color.cl3));
                notesList.add(new KisModel("Matangazo",R.color.cl1));
                notesList.add(new KisModel("Hojaji",R.color.cl2));
                notesList.add(new KisModel("Risala",R.color.cl3));
                notesList.add(new KisModel("Resipe",R.color.cl1));
                notesList.add(new KisModel("Tahakiki",R.color.cl2));
                notesList.add(new KisModel("Thibitisho",R.color.cl3));
                break;

            case 4:
                notesList.add(new KisModel("Istilahi za Kishairi",R.color.cl1));
                notesList.add(new KisModel("Mashairi ya Arudhi",R.color.cl2));
                // This title repeats the row above. The two rows differ only by position (1 and
                // 2), which is what the adapter sends to NotesView.
                notesList.add(new KisModel("Mashairi ya Arudhi",R.color.cl3));
                notesList.add(new KisModel("Mashairi Huru",R.color.cl1));
                notesList.add(new KisModel("Ulinganishaji wa Shairi la Arudhi na Shairi Huru",R.color.cl2));
                notesList.add(new KisModel("MASUALA IBUKA",R.color.cl3));
                break;
            default:
                // The adapter is still attached below, so an unknown index shows this toast over
                // an empty list.
                Toast.makeText(this, "The list is not yet loaded", Toast.LENGTH_SHORT).show();
                break;

        }


        // notetype is passed on as the home tile index. The adapter forwards it to NotesView as
        // "NOTETYPE".
        notesListAdapter=new NotesListAdapter(notesList,this,notesList,notetype);
        recyclerView.setAdapter(notesListAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the banner's resources are released.
        adView.destroy();
    }

        /**
         * MaxAdViewAdListener requires every callback. These are left empty, so load and display
         * failures produce no visible effect.
         */
        @Override
        public void onAdLoaded(final MaxAd ad) {}

        @Override
        public void onAdLoadFailed(final String adUnitId, final MaxError error) {}

        @Override
        public void onAdClicked(final MaxAd ad) {}

        @Override
        public void onAdExpanded(final MaxAd ad) {}

        @Override
        public void onAdCollapsed(final MaxAd ad) {}

        @Override
        public void onAdDisplayed(final MaxAd ad) {}

        @Override
        public void onAdHidden(final MaxAd ad) {}

        @Override
        public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {}
    }
