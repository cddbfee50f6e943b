/*
 * Lists the image files in the main status folder under external storage and shows them in a
 * two-column vertical grid. Each view creation lists the folder and logs every entry. It keeps
 * paths whose lowercased text ends in jpg, png, gif or jpeg, drops the gaps left by other files,
 * and hands the list to ImageAdapter.
 */
package app.database;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollafen.org.statussaver.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ImagesFragment extends Fragment {

    public RecyclerView recyclerView;
    public int count;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_images, container, false);

        recyclerView = view.findViewById(R.id.imagesRecycler);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(view.getContext(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);

        // A null from listFiles, for a missing or unreadable folder, leaves both arrays at length
        // 0 and gives an empty grid without any message.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses";
        File directory = new File(path);
        File[] files = directory.listFiles();

        String[] names = new String[files != null ? files.length : 0];
        // Indexed by listing position; non-image entries stay null until the compaction below.
        String[] paths = new String[files != null ? files.length : 0];

        count = 0;
        if(files != null) {
            for (File file : files) {
                // Runs for every entry before the extension test, so skipped files are logged too.
                Log.d("files", "FileName:" + file.getName());
                names[count] = file.getName();

                // Compares the whole lowercased path without requiring a dot, so "x.PNG" and
                // "y.jpeg" both pass.
                if (file.getPath().toLowerCase().endsWith("jpg") || file.getPath().toLowerCase().endsWith("png")
                        || file.getPath().toLowerCase().endsWith("gif") || file.getPath().toLowerCase().endsWith("jpeg")) {
                    paths[count] = file.getPath();
                }
                count++;
            }
        }
        // The first pass sizes finalPaths, and the second copies the non-null paths in order.
        // Example: a.png, b.3gp, c.jpg give [a, null, c], find 2, finalPaths [a, c].
        int find = 0;

        for(String temp : paths){
            if(temp != null) find++;
        }

        String[] finalPaths = new String[find];
        int iter = 0;

        for(String temp : paths){
            if(temp != null) {
                finalPaths[iter] = temp;
                iter++;
            }
        }
        ArrayList<String> list = new ArrayList<>(Arrays.asList(finalPaths));

        ImageAdapter imageAdapter = new ImageAdapter (list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imageAdapter);

        return view;
    }
}
