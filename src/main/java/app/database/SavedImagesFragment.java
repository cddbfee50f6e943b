/*
 * Lists the image files kept in the StatusDownloader/Images folder under external storage and
 * shows them in a two-column grid. Each view creation rereads that folder, logs each entry and
 * keeps paths ending in jpg, png, gif or jpeg after lowercasing. Those paths are compacted into a
 * gap-free list for ImageAdapter, the same adapter the status image tabs use.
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

public class SavedImagesFragment extends Fragment {

    public RecyclerView recyclerView;
    public int count;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_simages, container, false);

        recyclerView = view.findViewById(R.id.imagesRecyclerSaved);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(view.getContext(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);


        // If this folder does not exist yet, listFiles gives null and the grid is simply empty.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/StatusDownloader/Images";
        File directory = new File(path);
        File[] files = directory.listFiles();

        String[] names = new String[files != null ? files.length : 0];
        // Each slot matches one listed file; a slot stays null unless that file passes the image
        // test.
        String[] paths = new String[files != null ? files.length : 0];

        count = 0;
        if(files != null) {
            for (File file : files) {
                // Every entry is logged, including ones later dropped.
                Log.d("files", "FileName:" + file.getName());
                names[count] = file.getName();

                // Lowercasing the path makes the test case-blind. Because no dot is required, only
                // the trailing letters count.
                if (file.getPath().toLowerCase().endsWith("jpg") || file.getPath().toLowerCase().endsWith("png")
                        || file.getPath().toLowerCase().endsWith("gif") || file.getPath().toLowerCase().endsWith("jpeg")) {
                    paths[count] = file.getPath();
                }
                count++;
            }
        }
        // Compaction in two passes. Example: x.jpg, y.txt, z.gif give [x, null, z], then find 2
        // and finalPaths [x, z].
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
