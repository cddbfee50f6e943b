/*
 * Lists the image files in a fixed status folder under external storage and shows them in a
 * two-column vertical grid. Each time the view is created, the folder is read again. Paths whose
 * lowercased text ends in jpg, png, gif or jpeg are kept and packed into a list with no gaps, and
 * that list goes to ImageAdapter. Nothing is cached between view creations.
 */
package app.database;

import android.os.Bundle;
import android.os.Environment;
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

public class BusinessImagesFragment extends Fragment {

    public RecyclerView recyclerView;
    public View v;
    public int count;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.fragment_b_images, container, false);

        recyclerView = v.findViewById(R.id.bImagesRecycler);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(v.getContext(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);


        // listFiles returns null when this path is missing, is not a directory or cannot be read.
        // The null checks below turn that case into an empty grid. The order of the listing is not
        // defined.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp Business/Media/.Statuses";
        File directory = new File(path);
        File[] files = directory.listFiles();

        // Both arrays are indexed by listing position, so a file that does not match leaves a null
        // at its slot in paths.
        String[] names = new String[files != null ? files.length : 0];
        String[] paths = new String[files != null ? files.length : 0];

        count = 0;
        if (files != null) {
            for(File file : files){
                names[count] = file.getName();

                // The test runs on the whole lowercased path with no dot required, so "A.JPG" and
                // "b.jpeg" both match.
                if (file.getPath().toLowerCase().endsWith("jpg") || file.getPath().toLowerCase().endsWith("png")
                        || file.getPath().toLowerCase().endsWith("gif") || file.getPath().toLowerCase().endsWith("jpeg")) {
                    paths[count] = file.getPath();
                }
                count++;
            }
        }
        // Two passes compact paths: the first counts the non-null entries, the second copies them
        // in order. Example: a.jpg, b.mp4, c.png give [a, null, c], find 2, finalPaths [a, c].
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

        return v;
    }


}
