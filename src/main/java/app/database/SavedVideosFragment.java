/*
 * Lists the video files in the StatusDownloader/Videos folder under external storage and shows
 * them as a two-column grid of thumbnails. Each view creation rereads the folder, logs each entry
 * and keeps paths whose lowercased text ends in mp4, mkv, 3gp or avi. The compacted list goes to
 * VideoAdapter together with the view's context, which the adapter and its click listeners use.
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

public class SavedVideosFragment extends Fragment {

    public RecyclerView recyclerView;
    public int count;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_svideos, container, false);

        recyclerView = view.findViewById(R.id.videosRecyclerSaved);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(view.getContext(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);


        // A missing or unreadable folder makes listFiles return null, which here yields an empty
        // grid with no message.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/StatusDownloader/Videos";
        File directory = new File(path);
        File[] files = directory.listFiles();

        String[] names = new String[files != null ? files.length : 0];
        // Paths are indexed by listing position, so non-video files leave null slots.
        String[] paths = new String[files != null ? files.length : 0];

        count = 0;
        if(files != null) {
            for (File file : files) {
                // Logs each entry whether or not it passes the test below.
                Log.d("files", "FileName:" + file.getName());
                names[count] = file.getName();

                // A case-blind test on the path's last letters, with no dot needed.
                if (file.getPath().toLowerCase().endsWith("mp4") || file.getPath().toLowerCase().endsWith("mkv")
                        ||file.getPath().toLowerCase().endsWith("3gp")||file.getPath().toLowerCase().endsWith("avi")){
                    paths[count] = file.getPath();
                }
                count++;
            }
        }
        // Counts the kept paths, then copies them in order. Example: a.mp4, b.png, c.mkv give [a,
        // null, c], find 2, finalPaths [a, c].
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
        // The context handed in here is what VideoClickListener later uses to start VideoActivity.
        VideoAdapter videoAdapter = new VideoAdapter(list, view.getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(videoAdapter);

        return view;
    }
}
