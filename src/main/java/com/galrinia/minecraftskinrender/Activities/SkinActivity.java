/*
 * Shows one skin's render, taken from the FirebaseMVC serialized in the launching intent, and adds
 * one to that skin's views counter each time onCreate runs. Download needs every permission in
 * permissions. When any is missing it asks for them and stops, and onRequestPermissionsResult runs
 * it again once all are held. A successful copy into Pictures adds one to downloads and sets
 * RESULT_OK, carrying back the POS the screen was opened with. Both counters are decimal strings
 * under skinPath.
 */
package com.galrinia.minecraftskinrender.Activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galrinia.minecraftskinrender.Configs;
import com.galrinia.minecraftskinrender.R;
import com.galrinia.minecraftskinrender.models.FirebaseMVC;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Locale;

/**
 * One skin's render, counted as a view; Download saves the skin into Pictures and counts it.
 */
public class SkinActivity extends AppCompatActivity {
    FirebaseMVC skin;
    /**
     * Zero-padded to at least four digits: skinINT 7 gives MAIN_DATABASE_PATH + "/skin0007", the
     * key form the tests write. Locale.ROOT keeps the digits ASCII.
     */
    String skinPath;
    /**
     * Fixed when the activity is constructed: API 33 (TIRAMISU) and later use TIRAMISU_PERM, older
     * ones NORMAL_PERM.
     */
    String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Configs.TIRAMISU_PERM : Configs.NORMAL_PERM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skin_activity);
        // The intent must carry "SKIN"; without it skin is null and the next line throws.
        skin = (FirebaseMVC) getIntent().getSerializableExtra("SKIN");
        skinPath = String.format(Locale.ROOT, "%s/skin%04d", Configs.MAIN_DATABASE_PATH, skin.getSkinINT());
        ((ImageView) findViewById(R.id.render)).setImageResource(skin.getShowImg());
        findViewById(R.id.download).setOnClickListener(v -> download());
        addOne("views");
    }

    private boolean granted() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    void download() {
        if (!granted()) {
            ActivityCompat.requestPermissions(this, permissions, 1);
            return;
        }
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Configs.TAG_NAME + skin.getSkinINT() + ".png");
        try (InputStream skinPng = getResources().openRawResource(skin.getDownImg())) {
            // REPLACE_EXISTING lets a repeat download overwrite the earlier file instead of
            // failing with FileAlreadyExistsException.
            Files.copy(skinPng, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            // On failure nothing is counted and no result is set.
            return;
        }
        addOne("downloads");
        Toast.makeText(this, "Saved to " + file, Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK, new Intent().putExtra("POS", getIntent().getIntExtra("POS", 0)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Decides from the current permission state rather than grantResults, so a denial ends
        // here without saving.
        if (granted()) download();
    }

    /**
     * Reads the counter once and writes it back one higher as a string, e.g. "9" becomes "10".
     */
    private void addOne(String count) {
        DatabaseReference countRef = FirebaseDatabase.getInstance().getReference(skinPath + "/" + count);
        countRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                countRef.setValue(String.valueOf(Integer.parseInt(dataSnapshot.getValue(String.class)) + 1));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }
}
