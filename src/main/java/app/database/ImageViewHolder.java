/*
 * Holds one image grid tile and the ImageView with id imageId inside it, which ImageAdapter fills
 * on each bind.
 */
package app.database;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollafen.org.statussaver.R;

public class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageViewHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imageId);
    }
}
