/*
 * Lets the user pick the base color and send feedback. onCreate reads the stored color from the
 * settings row and checks the radio button whose text matches it. Each later choice is stored
 * through updateBaseColor. The send button checks that name, email and message are all filled,
 * writes them as one StatusItem under the Paper key "feedback", and starts feedbackService to send
 * it.
 */
package com.sollafen.org.statussaver;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.database.DatabaseHelper;
import app.database.StatusItem;

import io.paperdb.Paper;

/**
 * Settings: the base color, one of the names applyBackgroundColor knows, and a feedback form that
 * feedbackService uploads.
 */
public class SettingsActivity extends AppCompatActivity {

    public DatabaseHelper database;
    public RadioGroup colorGroup;
    public EditText nameText, emailText, messageText;
    public Button sendButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        database = new DatabaseHelper(this);
        // Only the first row is read; column 1 holds the stored color name, and the cursor is
        // closed before any view is touched.
        Cursor cursor = database.getSettings();
        cursor.moveToFirst();
        String color = cursor.getString(1);
        cursor.close();

        colorGroup = findViewById(R.id.settingsColors);
        nameText = findViewById(R.id.feedbackName);
        emailText = findViewById(R.id.feedbackEmail);
        messageText = findViewById(R.id.feedbackMessage);
        sendButton = findViewById(R.id.feedbackSend);

        // The buttons' texts are the color names; the stored one is checked before the listener is
        // set, so showing it stores nothing.
        for (int i = 0; i < colorGroup.getChildCount(); i++) {
            RadioButton button = (RadioButton) colorGroup.getChildAt(i);
            // Case is ignored, so a stored "orange" checks a button reading "Orange"; if no text
            // matches, every button ends unchecked.
            button.setChecked(button.getText().toString().equalsIgnoreCase(color));
        }

        colorGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The button's text, not its id, is what gets stored, which is the same name the
                // loop above compares against.
                RadioButton button = group.findViewById(checkedId);
                database.updateBaseColor(button.getText().toString());
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fields are trimmed, so one holding only spaces counts as empty.
                String name = nameText.getText().toString().trim();
                String email = emailText.getText().toString().trim();
                String message = messageText.getText().toString().trim();

                // An incomplete form only shows a toast and returns: nothing is written and no
                // service starts.
                if (name.isEmpty() || email.isEmpty() || message.isEmpty()) {
                    Toast.makeText(SettingsActivity.this, "Please fill in all fields", Toast.LENGTH_SHORT).show();
                    return;
                }

                // feedbackService reads this item and writes it under its message.
                Paper.init(getApplicationContext());
                Paper.book().write("feedback", new StatusItem(name, email, message));
                // The item is written before the service starts, so it is in place when the
                // service looks for it.
                startService(new Intent(SettingsActivity.this, feedbackService.class));

            }
        });

    }
}
