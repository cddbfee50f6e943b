/*
 * Holds one video grid tile. Its RelativeLayout videoLayId takes the clicks, and its ImageView
 * imageVId shows the thumbnail; both are looked up once here.
 */
package app.database;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollafen.org.statussaver.R;

public class VideoViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout layout;

    public ImageView imageView;

    public VideoViewHolder(@NonNull View itemView) {
        super(itemView);
        layout = itemView.findViewById(R.id.videoLayId);
        imageView = itemView.findViewById(R.id.imageVId);
    }
}
