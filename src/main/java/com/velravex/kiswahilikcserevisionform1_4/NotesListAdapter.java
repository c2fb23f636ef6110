/*
 * Binds topic rows in the same way as FasihiAdapter: a title, a circle coloured from the model's
 * id, and the title's uppercased first letter. Taps on the two Fasihi rows open FasihiActivity,
 * using the row index as the section. Other rows open NotesView with the index, the title, the
 * home tile index, and "isFasihi" set to "no".
 */
package com.velravex.kiswahilikcserevisionform1_4;

import android.annotation.SuppressLint;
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

public class NotesListAdapter extends RecyclerView.Adapter<NotesListAdapter.ViewHolder> {

    Context context;
    ArrayList<KisModel> models, Name;
    int notetype;

    public NotesListAdapter(ArrayList<KisModel> models, Context context, ArrayList<KisModel> Name,int notetype) {
        this.models = models;
        this.context = context;
        this.Name = Name;
        this.notetype=notetype;
    }

    @NonNull
    @Override
    public NotesListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // applies its layout parameters.
        View view= LayoutInflater.from(context).inflate(R.layout.display, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull NotesListAdapter.ViewHolder holder, int position) {

        KisModel model=models.get(position);
        holder.textView.setText(model.getName());
        holder.circleImageView.setImageResource(model.getImgId());

        final String name=model.getName();

        // For example, "Ngeli" becomes "N". An empty title would throw
        // StringIndexOutOfBoundsException at charAt(0).
        String circleText=String.valueOf(model.getName().charAt(0)).toUpperCase();
        holder.textViewCircle.setText(circleText);

        // Only the two rows of the Fasihi list carry these exact titles. For example, tapping
        // "Fasihi Simulizi" at row 1 sends Position 1, which makes FasihiActivity list the
        // oral-literature topics.
        if(holder.textView.getText()=="Fasihi Andishi" || holder.textView.getText()=="Fasihi Simulizi"){
            holder.itemView.setOnClickListener(view -> {

                Intent intent = new Intent(context, FasihiActivity.class);
                intent.putExtra("Position", position);
                intent.putExtra("Name", name);
                // NOTETYPE here is the row index, not the adapter's notetype field. FasihiActivity
                // reads only "Position".
                intent.putExtra("NOTETYPE",position);

                context.startActivity(intent);
            });



        }
        else{
            holder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(context, NotesView.class);
                intent.putExtra("Position", position);
                intent.putExtra("Name", name);
                // notetype tells the receiver which home subject the row index belongs to. The key
                // "Name" differs in case from the "NAME" that FasihiAdapter sends.
                intent.putExtra("NOTETYPE",notetype);
                intent.putExtra("isFasihi","no");
                context.startActivity(intent);
            });
        }


    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        ImageView circleImageView;
        TextView textViewCircle;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            textView=itemView.findViewById(R.id.textviewName);
            circleImageView=itemView.findViewById(R.id.circlePic);
            textViewCircle=itemView.findViewById(R.id.circleText1);
        }
    }
}
