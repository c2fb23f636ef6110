/*
 * Shows a vertical, divider-separated list of literature topics and hands it to FasihiAdapter. The
 * int extra "Position" picks the section: 0 fills four writing topics, 1 fills sixteen
 * oral-literature topics, and any other value leaves the list empty. The adapter gets the same
 * list twice together with the section number, and it forwards that number when a row is tapped.
 */
package com.velravex.kiswahilikcserevisionform1_4;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

public class FasihiActivity extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView FasRecycle;
    ArrayList<KisModel> faslist;
    FasihiAdapter fasihiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fasihi);

        toolbar=findViewById(R.id.ListfasToool);
        toolbar.setTitle("FASIHI");
        setSupportActionBar(toolbar);

        Intent intent=getIntent();
        // NotesListAdapter fills this extra with the tapped row's index, so "Fasihi Andishi" (row
        // 0) gives 0 and "Fasihi Simulizi" (row 1) gives 1. The default of 1 applies only when the
        // extra is absent.
        int notetype=intent.getIntExtra("Position",1);


        FasRecycle=findViewById(R.id.ListfasRecycle);
        // The list is built once, before the adapter is set, and it is not changed afterwards.
        FasRecycle.setHasFixedSize(true);

        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        FasRecycle.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(FasRecycle.getContext(),
                layoutManager.getOrientation());
        // requireNonNull fails at once with a NullPointerException if the divider drawable cannot
        // be resolved.
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(FasRecycle.getContext(), R.drawable.recyclerdivider)));
        FasRecycle.addItemDecoration(itemDecoration);

        faslist=new ArrayList<>();
        // There is no default branch, so any value other than 0 or 1 leaves faslist empty and the
        // screen shows no rows.
        switch(notetype){
            case 0:
                // The second argument here is a colour resource id. The adapter passes it to
                // setImageResource to colour the row's circle.
                faslist.add(new KisModel("Insha Za Kawaida", R.color.cl1));
                faslist.add(new KisModel("Tungo Za Kiuamilifu", R.color.cl2));
                faslist.add(new KisModel("Utungaji wa insha Za Kisanii", R.color.cl3));
                faslist.add(new KisModel("Utuungaji wa kisanii", R.color.cl1));

                break;
            case 1:
                faslist.add(new KisModel("Fasihi simulizi ni nini?", R.color.cl1));
                faslist.add(new KisModel("Ufananisho wa fasihi simulizi na andishi", R.color.cl2));
                faslist.add(new KisModel("Kubadilika kwa Fasihi Simulizi", R.color.cl3));
                faslist.add(new KisModel("Wahusika katika fasihi simulizi", R.color.cl1));
                faslist.add(new KisModel("Njia za kukusanya Fasihi simulizi ", R.color.cl2));
                faslist.add(new KisModel("Mbinu za kuhifadhi fasihi simulizi", R.color.cl1));
                faslist.add(new KisModel("Matatizo katika kukusanya fasihi simulizi", R.color.cl3));
                faslist.add(new KisModel("Changamoto katika ukusanyaji wa fasihi simulizi", R.color.cl2));
                faslist.add(new KisModel("Jamii inavyohifadhifasihi Simulizi", R.color.cl3));

                faslist.add(new KisModel("Tanzu za fasihi simulizi", R.color.cl1));
                faslist.add(new KisModel("Hadithi", R.color.cl2));
                faslist.add(new KisModel("Semi", R.color.cl3));
                faslist.add(new KisModel("Mbinu za lugha katika Fasihi", R.color.cl1));
                faslist.add(new KisModel("Ushairi", R.color.cl2));
                faslist.add(new KisModel("Mazungumuzo", R.color.cl3));
                faslist.add(new KisModel("Maigizo", R.color.cl1));
                break;

        }

        // The same list goes in as both models and Name. Binding reads only models.
        fasihiAdapter=new FasihiAdapter(faslist,this,faslist,notetype);
        FasRecycle.setAdapter(fasihiAdapter);
    }
}
