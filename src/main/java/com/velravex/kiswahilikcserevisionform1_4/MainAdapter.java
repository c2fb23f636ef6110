/*
 * Binds each home tile's title and image into the "customer_grid_layout" view and picks where a
 * tap leads. The tile titled "Mazoezi Ya Marudio" opens RevisionNotesActivity. Every other tile
 * opens NotesListActivity with its index and title.
 */
package com.velravex.kiswahilikcserevisionform1_4;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {

    ArrayList<KisModel> models,Name;
    Context context;

    public MainAdapter(ArrayList<KisModel> models,Context context,ArrayList<KisModel> Name) {
        this.models = models;
        this.context=context;
        this.Name=Name;
    }

    @NonNull
    @Override
    public MainAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root means the item root's layout_ attributes are not resolved
        // against the grid.
        View view= LayoutInflater.from(context).inflate(R.layout.customer_grid_layout,null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MainAdapter.ViewHolder holder, int position) {

        KisModel model=models.get(position);
        holder.textView.setText(model.getName());
        holder.imageView.setImageResource(model.getImgId());
        final String name=model.getName();



        // Only the revision tile, the sixth, takes this branch. It passes just its title under
        // "Name" and no position.
        if(holder.textView.getText()=="Mazoezi Ya Marudio"){

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    context.startActivity(new Intent(context, RevisionNotesActivity.class).putExtra("Name",name));
                }
            });

        }
        else
            {

            // Both branches set a listener, so a recycled holder always replaces the previous
            // tile's listener. The "Position" value selects NotesListActivity's list; for example,
            // "Fasihi" at index 1 yields the two Fasihi rows. "Name" becomes that screen's toolbar
            // title.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    context.startActivity(new Intent(context, NotesListActivity.class).putExtra("Position", position).putExtra("Name", name));

                }
            });

        }



    }

    @Override
    public int getItemCount() {
        return models.size();

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.TextView1);
            imageView=itemView.findViewById(R.id.imageView1);

        }
    }

}
