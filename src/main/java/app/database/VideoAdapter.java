/*
 * Binds a list of video file paths to grid tiles. On each bind, MediaMetadataRetriever opens the
 * file and takes one frame near the start as a thumbnail. If no frame comes out, the video_back
 * drawable is used instead. The image is scaled to 200 by 200 and a VideoClickListener is attached
 * to the tile's layout. The listener reads items and context from this adapter when it is clicked.
 */
package app.database;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sollafen.org.statussaver.R;

import java.io.IOException;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {

    public List<String> items;
    /**
     * Loads the fallback drawable here, and VideoClickListener uses it to start VideoActivity.
     */
    public Context context;

    public VideoAdapter(List<String> newItems, Context context) {
        this.items = newItems;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
        LayoutInflater li = LayoutInflater.from(viewGroup.getContext());
        View view = li.inflate(R.layout.video_view, viewGroup, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {

        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        // A new retriever for each bind. It is released in finally, so it is freed even when
        // reading fails.
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            mediaMetadataRetriever.setDataSource(items.get(index));

            // The time is in microseconds, so 4 asks for a frame about four microseconds in.
            // OPTION_CLOSEST takes the nearest frame, not only a sync frame.
            bitmap = mediaMetadataRetriever.getFrameAtTime(4L, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (RuntimeException e) {
            // A corrupt, unreadable or half-written video has no frame.
        } finally {
            try {
                // release is declared to throw IOException on newer API levels, so it needs its
                // own catch.
                mediaMetadataRetriever.release();
            } catch (IOException e) {
            }
        }
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.video_back);
        }
        // Frames of any aspect ratio are stretched to a 200 by 200 square, with filtering to
        // smooth the scaling.
        Bitmap resize=Bitmap.createScaledBitmap(bitmap,200,200,true);
        videoViewHolder.imageView.setImageBitmap(resize);
        // The listener goes on the whole tile layout, so a tap anywhere on the tile opens the
        // video.
        videoViewHolder.layout.setOnClickListener(new VideoClickListener(this, index));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
