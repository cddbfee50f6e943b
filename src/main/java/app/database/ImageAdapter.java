/*
 * Binds a list of image file paths to grid tiles. Each bind decodes the file at full size on the
 * calling thread and shrinks it to a 200 by 200 bitmap. It then attaches a new ImageClickListener
 * carrying this adapter and the bound position.
 */
package app.database;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sollafen.org.statussaver.R;

import java.io.File;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter {

    /**
     * Holds the paths in display order. The list is used as passed, and its size is the item
     * count.
     */
    public List<String> items;

    public ImageAdapter(List<String> newItems) {
        items = newItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
        LayoutInflater li = LayoutInflater.from(viewGroup.getContext());
        View view = li.inflate(R.layout.image_view, viewGroup, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {

        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // The index comes from RecyclerView and lies in 0..getItemCount()-1.
        File imgFile = new  File(items.get(index));
        Bitmap bitmap= BitmapFactory.decodeFile(imgFile.getAbsolutePath());
        // A fixed 200x200 target, so non-square images are stretched; filter=true smooths the
        // scaling. A file that doesn't decode gives null and an empty tile.
        Bitmap resize=bitmap == null ? null : Bitmap.createScaledBitmap(bitmap,200,200,true);
        imageViewHolder.imageView.setImageBitmap(resize);
        // A new listener on each bind replaces the one left by the view's previous item, so a
        // recycled tile carries its current index.
        imageViewHolder.imageView.setOnClickListener(new ImageClickListener(this, index));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
