/*
 * Lists the video files in the same status folder the business images tab reads and shows them as
 * a two-column grid of thumbnails. Each view creation reads the folder and keeps paths whose
 * lowercased text ends in mp4, mkv, 3gp or avi. It compacts those paths into a list and passes
 * that list, with the view's context, to VideoAdapter. The adapter uses the context for its
 * fallback thumbnail and to start VideoActivity on a tap.
 */
package app.database;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollafen.org.statussaver.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class BusinessVideosFragment extends Fragment {

    public RecyclerView recyclerView;
    public View v;
    public int count;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.fragment_b_videos, container, false);

        recyclerView = v.findViewById(R.id.bVideosRecycler);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(v.getContext(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);


        // This is the same folder as BusinessImagesFragment; images and videos are told apart only
        // by the extension test below.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp Business/Media/.Statuses";
        File directory = new File(path);
        File[] files = directory.listFiles();

        String[] names = new String[files != null ? files.length : 0];
        String[] paths = new String[files != null ? files.length : 0];

        count = 0;
        if(files != null) {
            for (File file : files) {
                // Logs every entry, matching or not, under the tag "files".
                Log.d("files", "FileName:" + file.getName());
                names[count] = file.getName();

                // Matches on the lowercased full path without a dot, so "clip.MP4" counts as a
                // video.
                if (file.getPath().toLowerCase().endsWith("mp4") || file.getPath().toLowerCase().endsWith("mkv")
                        ||file.getPath().toLowerCase().endsWith("3gp")||file.getPath().toLowerCase().endsWith("avi")){
                    paths[count] = file.getPath();
                }
                count++;
            }
        }else{
            // Shown only when listFiles gave null. An existing but empty folder shows no toast,
            // just an empty grid.
            Toast.makeText(getContext(), "Empty File", Toast.LENGTH_SHORT).show();
        }

        // Compacts the sparse paths array. Example: a.mp4, b.jpg, c.avi give [a, null, c], find 2,
        // finalPaths [a, c].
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
        // The adapter keeps this context and shares it with its click listeners.
        VideoAdapter videoAdapter = new VideoAdapter(list, v.getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(videoAdapter);

        return v;
    }
}
