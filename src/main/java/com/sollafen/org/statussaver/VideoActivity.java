/*
 * Plays one video full screen, taking its path from the launching intent's "path" extra, and
 * offers a floating menu of save, share, post and delete actions. Tapping the main button toggles
 * the menu through actionsOpen. That animates the four actions and their labels and switches
 * whether they take clicks. Each action reads videoPath only when clicked, and videoPath is set at
 * the end of onCreate, after every listener is registered. Save copies the file to external
 * storage, share and post hand a FileProvider Uri to other apps, and delete removes the file after
 * confirmation and returns to MainActivity.
 */
package com.sollafen.org.statussaver;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public class VideoActivity extends AppCompatActivity {
    public VideoView videoView;
    public String videoPath;
    public ImageView backButton;
    public TextView saveText;
    public TextView shareText;
    public TextView postText;
    public TextView deleteText;
    /**
     * Starts false, so the first tap on the main button opens the menu.
     */
    public boolean actionsOpen=false;
    public RelativeLayout mainAction;
    public RelativeLayout saveAction;
    public RelativeLayout shareAction;
    public RelativeLayout postAction;
    public RelativeLayout deleteAction;
    public Animation openAnimation;
    public Animation closeAnimation;
    public Animation rotateClockwiseAnimation;
    public Animation rotateAnticlockwiseAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video);

        mainAction = findViewById(R.id.mainvAction);
        saveAction = findViewById(R.id.savevAction);
        shareAction = findViewById(R.id.sharevAction);
        postAction = findViewById(R.id.postvAction);
        deleteAction = findViewById(R.id.deletevAction);

        saveText= findViewById(R.id.savevtext);
        shareText= findViewById(R.id.sharevtext);
        postText= findViewById(R.id.postvtext);
        deleteText= findViewById(R.id.deletevtext);

        openAnimation = AnimationUtils.loadAnimation(this,R.anim.action_open);
        closeAnimation = AnimationUtils.loadAnimation(this,R.anim.action_close);
        rotateClockwiseAnimation = AnimationUtils.loadAnimation(this,R.anim.action_rotate_clokwise);
        rotateAnticlockwiseAnimation = AnimationUtils.loadAnimation(this,R.anim.action_rotate_anticlokwise);


        // Toggles the action menu open or closed
        mainAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionsOpen){
                    actionsOpen=false;
                    mainAction.startAnimation(rotateAnticlockwiseAnimation);
                    saveAction.startAnimation(closeAnimation);
                    shareAction.startAnimation(closeAnimation);
                    deleteAction.startAnimation(closeAnimation);
                    postAction.startAnimation(closeAnimation);
                    saveText.startAnimation(closeAnimation);
                    shareText.startAnimation(closeAnimation);
                    deleteText.startAnimation(closeAnimation);
                    postText.startAnimation(closeAnimation);
                    // The closed actions are made unclickable, so taps on them do nothing until
                    // the menu opens again.
                    saveAction.setClickable(false);
                    shareAction.setClickable(false);
                    deleteAction.setClickable(false);
                    postAction.setClickable(false);

                }else{
                    mainAction.startAnimation(rotateClockwiseAnimation);
                    saveAction.startAnimation(openAnimation);
                    shareAction.startAnimation(openAnimation);
                    deleteAction.startAnimation(openAnimation);
                    postAction.startAnimation(openAnimation);
                    saveText.startAnimation(openAnimation);
                    shareText.startAnimation(openAnimation);
                    deleteText.startAnimation(openAnimation);
                    postText.startAnimation(openAnimation);
                    saveAction.setClickable(true);
                    shareAction.setClickable(true);
                    deleteAction.setClickable(true);
                    postAction.setClickable(true);
                    actionsOpen=true;
                }
            }
        });

        // Copies the video into the StatusDownloader/Videos folder
        saveAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File destDir = null;
                File src = null;
                File dest = null;
                // If external storage is not writable, the tap does nothing and shows no message.
                File sdCard = Environment.getExternalStorageDirectory();

                if (sdCard.canWrite()) {

                    // Splits the path at its last slash: "/a/b/clip.mp4" gives mid 4, src_path
                    // "/a/b" and name "clip.mp4". A path with no slash gives mid -1, and substring
                    // then throws.
                    int mid= videoPath.lastIndexOf("/");
                    String src_path= videoPath.substring(0,mid);
                    String name= videoPath.substring(mid+1,videoPath.length());


                    src = new File(src_path,name);

                    // The copy keeps the source file name, so a file with that name already in the
                    // folder is reported as already saved and left as it is.
                    dest = new File(sdCard.getAbsolutePath() + "/StatusDownloader/" + "Videos" + "/" + name);

                    destDir = new File(sdCard.getAbsolutePath() + "/StatusDownloader/" + "Videos");

                    if (!destDir.exists()) {
                        destDir.mkdirs();
                    }
                    if (dest.exists()) {
                        Toast.makeText(VideoActivity.this, "Video already saved",
                                Toast.LENGTH_LONG).show();
                    } else {
                        // Checked again because mkdirs above can fail; if the folder is still
                        // missing, only a short toast is shown.
                        if (destDir.exists()) {
                            // Both channels are closed however the copy ends.
                            try (FileChannel sourceChannel = new FileInputStream(src).getChannel();
                                 FileChannel destinationChannel = new FileOutputStream(dest).getChannel()) {
                                // Copies sourceChannel.size() bytes starting at position 0 of the
                                // destination. Any exception, such as a missing source file, goes
                                // to the catch and shows Failed!.
                                destinationChannel.transferFrom(sourceChannel, 0, sourceChannel.size());

                                Toast.makeText(VideoActivity.this, "Saved!",
                                        Toast.LENGTH_SHORT).show();

                            } catch (Exception e) {
                                Toast.makeText(VideoActivity.this, "Failed!",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else
                            Toast.makeText(VideoActivity.this, "dest ",
                                    Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Sends the file's content Uri to one fixed package.
        postAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File videoshare = new File(videoPath);
                // getUriForFile needs a FileProvider registered under this authority whose
                // configured paths cover the file; otherwise it throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(VideoActivity.this,"com.sollafen.org.statussaver",videoshare);

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.setPackage("com.whatsapp");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.setType("video/*");
                // Grants the receiving app read access to the content Uri.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                try {
                    // If that package is not installed, a toast says so.
                    startActivity(share);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(VideoActivity.this, "WhatsApp not installed!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        backButton =findViewById(R.id.videoBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Offers the same kind of FileProvider Uri through the system chooser, with no package
        // restriction.
        shareAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                File videoshare = new File(videoPath);
                Uri uri = FileProvider.getUriForFile(VideoActivity.this,"com.sollafen.org.statussaver",videoshare);


                // Grants read and write on the Uri to this app's own package name.
                getApplicationContext().grantUriPermission(getApplicationContext().getPackageName(),uri, Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);


                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/*");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });
        deleteAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Asks for confirmation first; No closes the dialog without acting.
                new AlertDialog.Builder(v.getContext())
                        .setTitle("Delete")
                        .setMessage("Do you really want to delete this image?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                File del = new File(videoPath);
                                // If the file no longer exists, nothing happens: no toast is shown
                                // and the activity stays open.
                                if (del.exists()) {
                                    if (del.delete()) {

                                        Toast.makeText(VideoActivity.this, "Deleted!",
                                                Toast.LENGTH_SHORT).show();

                                        // After a successful delete, MainActivity is started and
                                        // this activity finishes, so Back does not return to the
                                        // deleted video.
                                        Intent intent = new Intent(VideoActivity.this , MainActivity.class);
                                        startActivity(intent);
                                        finish();


                                    } else {
                                        Toast.makeText(VideoActivity.this, "Failed!",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }})
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).show();
            }
        });

        // getStringExtra returns null when the extra is absent, and any exception here is
        // swallowed. Either way videoPath stays null for the player and for every action.
        try {
            Intent intent = getIntent();
            videoPath=intent.getStringExtra("path");
        } catch (Exception e) {
        }
        videoView = findViewById(R.id.videoId);
        videoView.setVideoPath(videoPath);
        // MediaController gives play, pause and seek controls over the VideoView.
        videoView.setMediaController(new MediaController(this));
        videoView.requestFocus();
        // start the video
        videoView.start();

    }
}
