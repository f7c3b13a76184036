/*
 * Helper activity that asks the system for an image, copies it into a private file, stores the
 * resulting background mode and finishes. onCreate starts the picker, and onActivityResult copies
 * the image and writes the mode as a string under the preference key taken from the launching
 * intent.
 */
package com.briteren.android.cards.preferences.custombackground;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.bridge.ActivityBase;

import app.ui.CustomBackgroundType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CustomBackgroundTypePreferenceHelperActivity extends ActivityBase {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setType("image/*");
        // onActivityResult checks for request code 10033, so only this picker's result is
        // accepted.
        startActivityForResult(intent, 10033);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The mode is written under this key on every outcome, success or fallback.
        String preferenceKey = getIntent().getStringExtra("EXTRA_PREFERENCE_KEY");
        CustomBackgroundType newBackgroundMode;
        // A cancelled pick, a result for another request, or a copy that fails falls back to the
        // theme background colour.
        if (requestCode == 10033 && resultCode == RESULT_OK) {
            final Uri imageUri = data.getData();
            // Each successful pick overwrites this same file, so only the most recent image is
            // kept.
            File outputMediaFile = new File(getFilesDir().getAbsolutePath(), "color_list_custom");
            // Set before the copy starts; each catch below resets it to the theme colour.
            newBackgroundMode = CustomBackgroundType.USE_CUSTOM_IMAGE;
            try (InputStream inputStream = getContentResolver().openInputStream(imageUri);
                 OutputStream outputStream = new FileOutputStream(outputMediaFile)) {
                // The copy runs in 16 KiB chunks (1024 * 16 = 16384 bytes), so the whole image
                // never has to be held in memory.
                final byte[] buffer = new byte[1024 * 16];
                int byteCountRead;
                while ((byteCountRead = inputStream.read(buffer)) != -1) {
                    try {
                        outputStream.write(buffer, 0, byteCountRead);
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw e;
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                newBackgroundMode = CustomBackgroundType.USE_THEME_BACKGROUND_COLOR;
            } catch (IOException e) {
                e.printStackTrace();
                newBackgroundMode = CustomBackgroundType.USE_THEME_BACKGROUND_COLOR;
            } catch (Exception e) {
                e.printStackTrace();
                newBackgroundMode = CustomBackgroundType.USE_THEME_BACKGROUND_COLOR;
            }
        } else {
            newBackgroundMode = CustomBackgroundType.USE_THEME_BACKGROUND_COLOR;
        }
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // commit() writes synchronously, so the value is stored before the activity finishes.
        sharedPreferences.edit().putString(preferenceKey, newBackgroundMode.toString()).commit();
        finish();
    }
}
