/*
 * Fills a RecyclerView with revision titles from models, one revision_part row each, and turns
 * taps into screens. Tapping a row opens RevisionViewActivity, and tapping its answer button opens
 * RevisionAnswersViewActivity. Both get the row index as Position and the title as Name, so the
 * order of models decides which answer page the answers screen loads.
 */
package com.velravex.kiswahilikcserevisionform1_4;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RevisionAdapter extends RecyclerView.Adapter<RevisionAdapter.ViewHolder> {


    ArrayList<RevisionModel> models;
    Context context;
    ArrayList<RevisionModel> Name;
    /**
     * models supplies the row count and every title; context inflates the rows and starts both
     * screens.
     */
    public RevisionAdapter(ArrayList<RevisionModel> models, Context context,ArrayList<RevisionModel> Names) {
        this.models = models;
        this.context = context;
        this.Name=Names;

    }

    @NonNull
    @Override
    public RevisionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.revision_part, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RevisionAdapter.ViewHolder holder, final int position) {
        // getItemCount returns models.size(), so every position bound here is a valid index into
        // models.
        final RevisionModel model = models.get(position);
        holder.textView.setText(model.getNameTitle());
        // Read once per bind so both listeners carry this row's title, even after the holder is
        // reused for another row.
        final String Name=model.getNameTitle();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,RevisionViewActivity.class)
                        .putExtra("Position",position).putExtra("Name",Name));
            }
        });
        holder.revButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, the row at index 2 sends Position 2, which the answers screen maps
                // to its third remote page.
                context.startActivity(new Intent(context,RevisionAnswersViewActivity.class)
                        .putExtra("Position",position).putExtra("Name",Name));
            }
        });

    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Looks up the title text and the answer button once per row view, so rebinding a reused row
     * does not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        Button revButton;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.RevisionText);
            revButton=itemView.findViewById(R.id.AnswerButton);

        }
    }
}
