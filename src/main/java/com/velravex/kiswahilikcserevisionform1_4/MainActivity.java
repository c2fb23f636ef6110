/*
 * Home screen that shows six subject tiles, each with a drawable icon, in a two-column grid backed
 * by MainAdapter. Tile order matters. MainAdapter sends a tile's index as "Position", and
 * NotesListActivity switches on that index to build its list, so indices 0 to 4 each map to one
 * topic list.
 */
package com.velravex.kiswahilikcserevisionform1_4;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    RecyclerView kiswarecycler;
    ArrayList<KisModel> kiswamodel;
    MainAdapter mainAdapter;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        toolbar=findViewById(R.id.MaintoolBar);
        toolbar.setTitleTextColor(Color.BLACK);
        toolbar.setTitle("UCHAMBUZI WA KISWAHILI");
        setSupportActionBar(toolbar);


        kiswarecycler=findViewById(R.id.MainRecycler);
        kiswarecycler.setHasFixedSize(true);

        // A span count of 2 lays the six tiles out in three rows.
        GridLayoutManager layoutManager=new GridLayoutManager(this,2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        kiswarecycler.setLayoutManager(layoutManager);

        kiswamodel=new ArrayList<>();

        // Unlike the list screens, these models carry drawable ids, which MainAdapter shows as
        // tile images.
        kiswamodel.add(new KisModel("Matumizi Ya Lugha",R.drawable.matumizi));
        kiswamodel.add(new KisModel("Fasihi",R.drawable.fasihi));
        kiswamodel.add(new KisModel("Isimu Jamii",R.drawable.isimu));
        kiswamodel.add(new KisModel("Insha",R.drawable.insha));
        kiswamodel.add(new KisModel("Ushairi",R.drawable.ushairi));
        kiswamodel.add(new KisModel("Mazoezi Ya Marudio",R.drawable.mazoezi));

        // The same list is passed as both models and Name. The adapter binds from models.
        mainAdapter=new MainAdapter(kiswamodel,this,kiswamodel);
        kiswarecycler.setAdapter(mainAdapter);




    }

}
