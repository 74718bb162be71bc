/*
 * Binds each entry of FirebaseDataModel's list to a skin_row, reading the list afresh for the
 * count and for every bind, so rows follow whatever order the list holds when the adapter redraws.
 * A row click starts SkinActivity for a result with request code 21, passing the bound position as
 * "POS" and the FirebaseMVC itself as the serializable "SKIN" extra. SkinActivity hands POS back
 * after a successful download.
 */
package com.galrinia.minecraftskinrender.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinia.minecraftskinrender.Activities.SkinActivity;
import com.galrinia.minecraftskinrender.R;
import com.galrinia.minecraftskinrender.models.FirebaseDataModel;
import com.galrinia.minecraftskinrender.models.FirebaseMVC;

/**
 * A row a skin, with its render and counts; a click opens the skin's screen.
 */
public class SkinAdapter extends RecyclerView.Adapter<SkinAdapter.SkinHolder> {
    /**
     * Must be an Activity, since row clicks cast it to start SkinActivity for a result.
     */
    private final Context context;
    private final FirebaseDataModel firebaseDataModel;

    public SkinAdapter(Context context, FirebaseDataModel firebaseDataModel) {
        this.context = context;
        this.firebaseDataModel = firebaseDataModel;
    }

    @NonNull
    @Override
    public SkinHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new SkinHolder(LayoutInflater.from(context).inflate(R.layout.skin_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SkinHolder holder, int position) {
        FirebaseMVC skin = firebaseDataModel.getFirebaseMVCArrayList().get(position);
        holder.render.setImageResource(skin.getShowImg());
        holder.views.setText(skin.getViews() + " views");
        holder.downloads.setText(skin.getDownloads() + " downloads");
        // position is the one at bind time; each bind replaces the listener, so a rebound row
        // opens its new skin.
        holder.itemView.setOnClickListener(v -> ((Activity) context).startActivityForResult(
                new Intent(context, SkinActivity.class).putExtra("POS", position).putExtra("SKIN", skin), 21));
    }

    @Override
    public int getItemCount() {
        return firebaseDataModel.getFirebaseMVCArrayList().size();
    }

    static class SkinHolder extends RecyclerView.ViewHolder {
        final ImageView render;
        final TextView views, downloads;

        SkinHolder(View itemView) {
            super(itemView);
            render = itemView.findViewById(R.id.render);
            views = itemView.findViewById(R.id.views);
            downloads = itemView.findViewById(R.id.downloads);
        }
    }
}
