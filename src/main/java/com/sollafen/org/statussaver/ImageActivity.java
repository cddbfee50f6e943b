/*
 * Shows one image file full screen and offers save, share, post, set-as and delete actions from a
 * floating menu. The file path arrives as the "path" intent extra and is kept in imagePath, which
 * every action reads when it is clicked. The main button toggles the menu, animating the five
 * actions and their labels and switching their clickability together. Share, post and set-as hand
 * a FileProvider content URI to other apps. Save copies the file into a fixed folder on external
 * storage, and delete removes the file and returns to MainActivity.
 */
package com.sollafen.org.statussaver;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public class ImageActivity extends Activity {

    public TextView saveText, shareText, postText, setText, deleteText;
    public RelativeLayout mainAction, saveAction, shareAction, postAction, setAction, deleteAction;

    public Animation openAnimation, closeAnimation, rotateClockwiseAnimation, rotateAntiClockwiseAnimation;

    /**
     * Tracks whether the action menu is shown. The main button's listener flips it, and it decides
     * which animation set runs and whether the five actions accept clicks.
     */
    public boolean menuOpen = false;
    public ImageView imageView;
    public ImageView backButton;
    public String imagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_image);

        mainAction = findViewById(R.id.mainAction);

        saveAction = findViewById(R.id.saveAction);
        shareAction = findViewById(R.id.shareAction);
        postAction = findViewById(R.id.postAction);
        setAction = findViewById(R.id.setAction);
        deleteAction = findViewById(R.id.deleteAction);

        saveText = findViewById(R.id.savetext);
        shareText = findViewById(R.id.sharetext);
        postText = findViewById(R.id.posttext);
        setText = findViewById(R.id.settext);
        deleteText = findViewById(R.id.deletetext);

        openAnimation = AnimationUtils.loadAnimation(this, R.anim.action_open);
        closeAnimation = AnimationUtils.loadAnimation(this, R.anim.action_close);
        rotateClockwiseAnimation = AnimationUtils.loadAnimation(this, R.anim.action_rotate_clokwise);
        rotateAntiClockwiseAnimation = AnimationUtils.loadAnimation(this, R.anim.action_rotate_anticlokwise);

        mainAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing runs the anticlockwise rotation on the main button and the close
                // animation on all ten action and label views. Opening runs the matching clockwise
                // and open animations, so both paths touch the same ten views.
                if (menuOpen){

                    menuOpen = false;
                    mainAction.startAnimation(rotateAntiClockwiseAnimation);

                    saveAction.startAnimation(closeAnimation);
                    shareAction.startAnimation(closeAnimation);
                    setAction.startAnimation(closeAnimation);
                    deleteAction.startAnimation(closeAnimation);
                    postAction.startAnimation(closeAnimation);

                    saveText.startAnimation(closeAnimation);
                    shareText.startAnimation(closeAnimation);
                    setText.startAnimation(closeAnimation);
                    deleteText.startAnimation(closeAnimation);
                    postText.startAnimation(closeAnimation);

                    // Turning clickability off while closed keeps the hidden actions from reacting
                    // to taps. The open branch turns it back on for the same five views.
                    saveAction.setClickable(false);
                    shareAction.setClickable(false);
                    setAction.setClickable(false);
                    deleteAction.setClickable(false);
                    postAction.setClickable(false);

                }else {

                    mainAction.startAnimation(rotateClockwiseAnimation);

                    saveAction.startAnimation(openAnimation);
                    shareAction.startAnimation(openAnimation);
                    setAction.startAnimation(openAnimation);
                    deleteAction.startAnimation(openAnimation);
                    postAction.startAnimation(openAnimation);

                    saveText.startAnimation(openAnimation);
                    shareText.startAnimation(openAnimation);
                    setText.startAnimation(openAnimation);
                    deleteText.startAnimation(openAnimation);
                    postText.startAnimation(openAnimation);

                    saveAction.setClickable(true);
                    shareAction.setClickable(true);
                    setAction.setClickable(true);
                    deleteAction.setClickable(true);
                    postAction.setClickable(true);

                    menuOpen = true;

                }

            }
        });

        saveAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                File sd = Environment.getExternalStorageDirectory();

                // When the storage root is not writable the click does nothing at all, not even a
                // toast.
                if (sd.canWrite()) {

                    // The path is split at its last slash into folder and file name. For example
                    // "/a/b/photo.jpg" gives source "/a/b" and name "photo.jpg", and the copy goes
                    // to "<storage root>/StatusDownloader/Images/photo.jpg".
                    int index = imagePath.lastIndexOf("/");

                    String source = imagePath.substring(0, index);
                    String name = imagePath.substring(index + 1, imagePath.length());

                    String destination = sd.getAbsolutePath() + "/StatusDownloader/Images/";

                    File src = new File(source, name);
                    File dst = new File(destination, name);

                    File destinationFolder = new File(sd.getAbsolutePath() + "/StatusDownloader/Images");

                    //create folder
                    if (!destinationFolder.exists()) {

                        destinationFolder.mkdirs();

                    }

                    // A file is treated as saved already when the destination folder holds a file
                    // with the same name. The contents are not compared.
                    if (dst.exists()) {

                        Toast.makeText(ImageActivity.this, "Image already saved", Toast.LENGTH_LONG).show();

                    } else {

                        if (destinationFolder.exists()) {

                            //copy file; both channels are closed however the copy ends
                            try (FileChannel in = new FileInputStream(src).getChannel();
                                 FileChannel out = new FileOutputStream(dst).getChannel()) {

                                // transferFrom copies in.size() bytes from position 0 into the new
                                // destination file. Any exception while opening or copying shows
                                // "Failed!" instead of "Saved!".
                                out.transferFrom(in, 0, in.size());

                                Toast.makeText(ImageActivity.this, "Saved!", Toast.LENGTH_SHORT).show();

                            }catch (Exception e){

                                Toast.makeText(ImageActivity.this, "Failed!", Toast.LENGTH_SHORT).show();

                            }

                        }else {

                            Toast.makeText(ImageActivity.this, "dest ", Toast.LENGTH_SHORT).show();

                        }

                    }

                }

            }
        });

        setAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                File file = new File(imagePath);

                // The authority string given to FileProvider.getUriForFile must match a
                // FileProvider authority the app declares. It turns the file into a content URI
                // that other apps can be granted access to.
                Uri sharedUri = androidx.core.content.FileProvider.getUriForFile(ImageActivity.this,
                        "com.sollafen.org.statussaver", file);

                // Grants read and write on the URI to the app's own package name. The intent flag
                // below is what passes read access to the app the user picks.
                getApplicationContext().grantUriPermission(getApplicationContext().getPackageName(), sharedUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                // ACTION_ATTACH_DATA asks an app to use the image for something of its own. The
                // chooser titled "Set as:" lets the user pick that app, with the JPEG type set
                // both on the intent data and in the "mimeType" extra.
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(sharedUri, "image/jpeg");
                intent.putExtra("mimeType", "image/jpeg");
                startActivity(Intent.createChooser(intent, "Set as:"));

            }
        });

        backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ImageActivity.this.onBackPressed();

            }
        });

        postAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Post option

                File imgFile = new  File(imagePath);

                Uri uri = androidx.core.content.FileProvider.getUriForFile(ImageActivity.this,
                        "com.sollafen.org.statussaver", imgFile);

                // setPackage limits delivery to that single package. The first setType is
                // overwritten by the later setType("image/jpeg"), so the intent goes out with the
                // image type and the stream URI.
                Intent whatsAppIntent = new Intent(Intent.ACTION_SEND);
                whatsAppIntent.setType("text/plain");
                whatsAppIntent.setPackage("com.whatsapp");
                whatsAppIntent.putExtra(Intent.EXTRA_STREAM,uri);

                whatsAppIntent.setType("image/jpeg");
                whatsAppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // If no activity handles the intent, a toast says so.
                try {
                    startActivity(whatsAppIntent);
                } catch (ActivityNotFoundException ex) {

                    Toast.makeText(ImageActivity.this, "WhatsApp not installed!", Toast.LENGTH_SHORT).show();

                }

            }
        });

        shareAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Share option

                File file = new File(imagePath);

                Uri sharedUri = androidx.core.content.FileProvider.getUriForFile(ImageActivity.this,
                        "com.sollafen.org.statussaver", file);

                getApplicationContext().grantUriPermission(getApplicationContext().getPackageName(), sharedUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                intent.putExtra(Intent.EXTRA_STREAM,sharedUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent,"Share Image"));

            }
        });

        deleteAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // The dialog is built from the clicked view's context. The file is touched only
                // after the user confirms with "Yes", and "No" just closes the dialog.
                new AlertDialog.Builder(v.getContext())
                        .setTitle("Delete")
                        .setMessage("Do you really want to delete this image?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                //Yes button clicked

                                File file = new File(imagePath);

                                // A path that no longer exists produces no toast and keeps the
                                // screen open. Only a failed delete of an existing file shows
                                // "Failed!".
                                if (file.exists()) {
                                    if (file.delete()) {

                                        Toast.makeText(ImageActivity.this, "Deleted!", Toast.LENGTH_SHORT).show();

                                        // After a successful delete a new MainActivity is started
                                        // and this screen finishes, so back navigation cannot
                                        // return to a missing image.
                                        Intent intent = new Intent(ImageActivity.this, MainActivity.class);
                                        startActivity(intent);
                                        finish();

                                    } else {

                                        Toast.makeText(ImageActivity.this, "Failed!", Toast.LENGTH_SHORT).show();

                                    }
                                }

                            }})
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                //No button clicked
                            }}).show();

            }
        });

        this.imageView = findViewById(R.id.imageAId);

        // imagePath is set here, after all the listeners are registered. The listeners only read
        // it when clicked, and that happens once onCreate has returned.
        try{

            imagePath = getIntent().getStringExtra("path");

        }catch (Exception e){}

        File imgFile = new  File(imagePath);
        String filePath = imgFile.getAbsolutePath();
        // BitmapFactory.decodeFile returns null when the file cannot be decoded.
        // setImageBitmap(null) then leaves the view with no image.
        Bitmap myBitmap = BitmapFactory.decodeFile(filePath);
        imageView.setImageBitmap(myBitmap);

    }

}
