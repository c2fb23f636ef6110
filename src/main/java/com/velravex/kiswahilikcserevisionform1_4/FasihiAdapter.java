/*
 * Binds each KisModel to the "display" row layout, showing the title, a circle coloured from the
 * model's id, and the title's uppercased first letter inside the circle. A tap opens NotesView
 * with the row index, the title, the section number this adapter was built with, and "isFasihi"
 * set to "yes".
 */
package com.velravex.kiswahilikcserevisionform1_4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class FasihiAdapter extends RecyclerView.Adapter<FasihiAdapter.ViewHolder> {

    Context context;
    ArrayList<KisModel> models, Name;
    int notetype;

    public FasihiAdapter(ArrayList<KisModel> models, Context context, ArrayList<KisModel> Name, int notetype) {
        this.models = models;
        this.context = context;
        this.Name = Name;
        this.notetype = notetype;
    }

    @NonNull
    @Override
    public FasihiAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row is inflated against the parent so that its layout parameters apply. attachToRoot
        // is false because RecyclerView attaches the view itself.
        View view= LayoutInflater.from(context).inflate(R.layout.display, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull FasihiAdapter.ViewHolder holder, int position) {

        KisModel model=models.get(position);
        holder.textView.setText(model.getName());
        holder.circleImageView.setImageResource(model.getImgId());

        final String name=model.getName();

        // For example, "Hadithi" becomes "H". charAt(0) throws StringIndexOutOfBoundsException on
        // an empty title, but every title supplied by FasihiActivity is non-empty.
        String circleText=String.valueOf(model.getName().charAt(0)).toUpperCase();
        holder.textViewCircle.setText(circleText);

        // The lambda captures the position at bind time. Nothing in this code changes the list
        // after the adapter is set, so the captured index still matches the row.
        holder.itemView.setOnClickListener(view -> {
            Intent intent=new Intent(context,NotesView.class);
            intent.putExtra("Position",position);
            intent.putExtra("NAME",name);
            // NOTETYPE carries the section (0 or 1), so the receiver gets both the section and the
            // row index within it. The key "NAME" is upper case, unlike the "Name" that
            // NotesListAdapter sends.
            intent.putExtra("NOTETYPE",notetype);
            intent.putExtra("isFasihi","yes");
            context.startActivity(intent);
        });


    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        CircleImageView circleImageView;
        TextView textViewCircle;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            textView=itemView.findViewById(R.id.textviewName);
            circleImageView=itemView.findViewById(R.id.circlePic);
            textViewCircle=itemView.findViewById(R.id.circleText1);
        }
    }
}
