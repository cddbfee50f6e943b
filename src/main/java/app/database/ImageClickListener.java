package app.database;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sollafen.org.statussaver.ImageActivity;

public class ImageClickListener implements View.OnClickListener {

    /**
     * Bound position, read from adapter.items only when the click happens.
     */
    public final int position;
    public final ImageAdapter adapter;

    public ImageClickListener(ImageAdapter adapter, int index) {
        this.adapter = adapter;
        this.position = index;
    }

    @Override
    public void onClick(View v) {
        // The adapter keeps no context, so the clicked view's context starts the activity.
        Context context = v.getContext();
        Intent intent = new Intent(context, ImageActivity.class);
        // ImageActivity receives the file path under the "path" key.
        intent.putExtra("path", adapter.items.get(position));
        context.startActivity(intent);
    }
}
