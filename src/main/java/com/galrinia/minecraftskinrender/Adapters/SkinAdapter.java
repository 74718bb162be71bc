package com.galrinia.minecraftskinrender.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinia.minecraftskinrender.R;
import com.galrinia.minecraftskinrender.models.FirebaseDataModel;
import com.galrinia.minecraftskinrender.models.FirebaseMVC;

/**
 * One row a skin: its render with its view and download counts.
 */
public class SkinAdapter extends RecyclerView.Adapter<SkinAdapter.SkinHolder> {
    private final Context context;
    private final FirebaseDataModel firebaseDataModel;

    public SkinAdapter(Context context, FirebaseDataModel firebaseDataModel) {
        this.context = context;
        this.firebaseDataModel = firebaseDataModel;
    }

    @NonNull
    @Override
    public SkinHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SkinHolder(LayoutInflater.from(context).inflate(R.layout.skin_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SkinHolder holder, int position) {
        FirebaseMVC skin = firebaseDataModel.getFirebaseMVCArrayList().get(position);
        holder.render.setImageResource(skin.getShowImg());
        holder.views.setText(skin.getViewStr() + " views");
        holder.downloads.setText(skin.getDownStr() + " downloads");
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
