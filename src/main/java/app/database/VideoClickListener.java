/*
 * Opens VideoActivity for one tile and passes its file path under the extra key "path". The path
 * is looked up in the adapter's list at click time, using the position fixed at bind time.
 */
package app.database;

import android.content.Intent;
import android.view.View;

import com.sollafen.org.statussaver.VideoActivity;

public class VideoClickListener implements View.OnClickListener {

    public final int position;
    public final VideoAdapter adapter;

    public VideoClickListener(VideoAdapter adapter, int index) {
        this.adapter = adapter;
        this.position = index;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, VideoActivity.class);
        intent.putExtra("path", adapter.items.get(position));
        adapter.context.startActivity(intent);
    }
}
