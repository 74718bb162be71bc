/*
 * Shows a scrolling list of skins whose view and download counts come from a Firebase Realtime
 * Database node, pairing each child with drawable resources by its position. onCreate sets up the
 * drawer, push prompt, analytics and ads, then does a one-time read that fills firebaseDataModel
 * and binds a SkinAdapter to the RecyclerView. GetData attaches a listener that keeps firing on
 * changes, clearing and refilling the same model each time. Drawer items sort that shared list in
 * place and rebind the adapter, and valueEventListener always holds the most recently registered
 * listener so onPause and the home item can detach it.
 */
package com.galrinia.minecraftskinrender.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinia.minecraftskinrender.Adapters.SkinAdapter;
import com.galrinia.minecraftskinrender.AdmobAds.AdaptiveBannerAds;
import com.galrinia.minecraftskinrender.AdmobAds.AwoInterstitialAds;
import com.galrinia.minecraftskinrender.Configs;
import com.galrinia.minecraftskinrender.R;
import com.galrinia.minecraftskinrender.models.FirebaseDataModel;
import com.galrinia.minecraftskinrender.models.FirebaseMVC;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.kernel.appcompat.AppCompat;
import com.onesignal.OneSignal;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.Collections;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * myRef points at Configs.MAIN_DATABASE_PATH; the two createPathRef references are set only by
     * setCreatePathRef.
     */
    DatabaseReference myRef, createPathRef1, createPathRef2;
    LinearLayoutManager linearLayoutManager;
    FirebaseDatabase database;
    ValueEventListener valueEventListener;
    SkinAdapter skinAdapter;
    FirebaseMVC firebaseMVC;
    RotateLoading rotateLoading;
    RecyclerView recyclerView;
    FirebaseDataModel firebaseDataModel;
    /**
     * skinINT is the running child index shared by both listeners; lastPos is the adapter position
     * that onResume scrolls back to.
     */
    int skinINT = -1, lastPos = 0;
    public static int[] imgShow = new int[Configs.TOTAL_SKIN];

    ArrayList<Integer> skinPathDown = new ArrayList<>();
    ArrayList<Integer> skinPathShow = new ArrayList<>();

    FrameLayout adFrame;

    @Override
    public void onBackPressed() {//EXİT THE APP
        // finishAffinity closes every activity in this task and System.exit then ends the process,
        // so back never returns to an earlier screen.
        finishAffinity();
        System.exit(0);
    }

    //FİREBASE GET DATA METHODS
    public void GetData() {//GET DATA FROM DATABASE WITHOUT CHANGING SORT STATU
        // The listener is stored in the field as it is registered, so a later removeEventListener
        // detaches this one rather than the one from onCreate.
        myRef.addValueEventListener(valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Starts at -1 so the first child gets index 0 and every delivery renumbers from
                // 0, refilling the list instead of appending a second copy.
                skinINT = -1;
                firebaseDataModel.getFirebaseMVCArrayList().clear();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    skinINT++;
                    String viewSkin = ds.child("views").getValue(String.class);
                    String downSkin = ds.child("downloads").getValue(String.class);
                    // Pairing is by order, not by key: the fourth child gets index 3 and so the
                    // drawables named TAG_NAME + "3" and TAG_RENDER + "3"; getIdentifier gives 0
                    // when no drawable has that name.
                    String skin = Configs.TAG_NAME + skinINT;
                    String skinBackground = Configs.TAG_RENDER + skinINT;
                    int downImg = getResources().getIdentifier(skin, "drawable", getPackageName());
                    int showImg = getResources().getIdentifier(skinBackground, "drawable", getPackageName());
                    firebaseDataModel.AddDataToArrayList(downSkin, viewSkin, downImg, showImg, skinINT);
                    Log.i("SAYI", String.valueOf(skinINT));
                    // A new adapter and layout manager are bound on every child, so after the loop
                    // the RecyclerView shows the whole list; when the node has no children,
                    // nothing is bound here.
                    skinAdapter = new SkinAdapter(MainActivity.this, firebaseDataModel);
                    recyclerView.setAdapter(skinAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                    linearLayoutManager = new LinearLayoutManager(MainActivity.this);
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                }
                // The spinner is hidden once the loop ends, whether or not any child was found.
                rotateLoading.stop();
                rotateLoading.setVisibility(View.GONE);
                Log.i("Marduk FINISG", "Bitti");
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                rotateLoading.stop();
                rotateLoading.setVisibility(View.GONE);
                // On failure the list is left as it was and only the error text is shown.
                Toast.makeText(MainActivity.this, databaseError.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //NAVİGATİON DRAWER
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {// DRAWERS BUTTONS BEHAVİOR
        switch (item.getItemId()) {
            case R.id.nav_home: //SHOW NEW UPLOADS
                // Home clears the list, detaches the last registered listener so two listeners
                // never refill it at once, and re-reads in database order, which undoes any
                // earlier sort.
                firebaseDataModel.getFirebaseMVCArrayList().clear();
                myRef.removeEventListener(valueEventListener);
                GetData();
                break;
            case R.id.nav_most_view: //SORT BASED ON VİEW COUNT
                // The comparator sorts in descending order: for views of 50 and 12 it returns 12 -
                // 50 = -38, so 50 comes first. The sort works in place on the model's own list, so
                // the new adapter reads the reordered data.
                Collections.sort(firebaseDataModel.getFirebaseMVCArrayList(), (u1, u2) -> u2.getViews() - u1.getViews());
                skinAdapter = new SkinAdapter(MainActivity.this, firebaseDataModel);
                recyclerView.setAdapter(skinAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                skinAdapter.notifyDataSetChanged();
                break;
            case R.id.nav_most_download://SORT BASED ON DOWNLOAD COUNT
                // Same descending sort on downloads; the toast below then shows how many entries
                // the list holds.
                Collections.sort(this.firebaseDataModel.getFirebaseMVCArrayList(), (u1, u2) -> u2.getDownloads() - u1.getDownloads());
                this.skinAdapter = new SkinAdapter(this, this.firebaseDataModel);
                this.recyclerView.setAdapter(this.skinAdapter);
                this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                this.linearLayoutManager = new LinearLayoutManager(this);
                this.linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                this.recyclerView.setLayoutManager(this.linearLayoutManager);
                this.skinAdapter.notifyDataSetChanged();
                Toast.makeText(this, String.valueOf(firebaseDataModel.getFirebaseMVCArrayList().size()), Toast.LENGTH_SHORT).show();
                break;
            case R.id.nav_rateapp://SHOW RATE APP PAGE
                // Opens the Play Store listing for this app's own package name.
                Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(rate);
                break;
            case R.id.nav_contact:
                // ACTION_SENDTO with a mailto URI limits the chooser to email apps.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:" + Configs.MAIL));
                startActivity(email);
                break;
            case R.id.nav_policy:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Configs.PRIVACY_POLICY)));
                break;
            case R.id.nav_moreapp:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Configs.MORE_APP_LINK))); //MY PUBLİSHER PAGE
                break;
            case R.id.nav_exit:
                // Unlike back, this only finishes this activity and does not end the process.
                finish();
                break;
        }
        // The drawer closes after any item, and returning true marks the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {//REMEMBER LATEST DOWNLOADED SKİN POSİTİON
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 21 with RESULT_OK updates the position; a missing POS extra gives 0,
        // the top of the list.
        if (requestCode == 21 && resultCode == RESULT_OK) {
            lastPos = data.getIntExtra("POS", 0);
        }
    }

    @Override
    protected void onResume() {//RETURN BACK TO LATES DOWNLOADED SKİN
        // Runs before super.onResume; on the first resume lastPos is 0 and the list may not be
        // filled yet.
        recyclerView.scrollToPosition(lastPos);
        super.onResume();
    }


    //FOR ADDING NEW SKINS IN BULK BY DEVELOPER
    public void setCreatePathRef(int skinNumber) {
        // Pads the index to four digits after "skin": 7 gives skin0007, 42 gives skin0042, 123
        // gives skin0123 and 1234 gives skin1234, while 10000 and above get no padding. Both
        // counts are then overwritten with "1".
        String skinPathTop;
        String skinValue = "1"; //CHANGE THİS WITH {skinNumber} VALUE FOR CHANGING SKİN'S DOWNLOAD AND SHOW COUNT

        if (skinNumber < 10) {
            skinPathTop = Configs.MAIN_DATABASE_PATH + "/skin000" + skinNumber;
        } else if ((skinNumber > 9) & (skinNumber < 100)) {
            skinPathTop = Configs.MAIN_DATABASE_PATH + "/skin00" + skinNumber;
        } else if ((skinNumber > 99) & (skinNumber < 1000)) {
            skinPathTop = Configs.MAIN_DATABASE_PATH + "/skin0" + skinNumber;
        } else if ((skinNumber > 999) & (skinNumber < 10000)) {
            skinPathTop = Configs.MAIN_DATABASE_PATH + "/skin" + skinNumber;
        } else {
            skinPathTop = Configs.MAIN_DATABASE_PATH + "/skin" + skinNumber;
        }
        String skinPathDawnValue = skinPathTop + "/downloads";
        String skinPathViewValue = skinPathTop + "/views";
        createPathRef1 = database.getReference(skinPathDawnValue);
        createPathRef2 = database.getReference(skinPathViewValue);
        createPathRef1.setValue(skinValue);
        createPathRef2.setValue(skinValue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {//ACTİVİTY MAİN METHOD
        super.onCreate(savedInstanceState);
        // The interstitial is requested to show before the layout is even set.
        AwoInterstitialAds.ShowInterstitialAds(this);

        setContentView(R.layout.main_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);//CHANGE APP TOP BAR
        setSupportActionBar(toolbar);

        AppCompat.supportLibrary(this);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        OneSignal.promptForPushNotifications();//FOR PUSH NOTIFİS
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);//FOR TRACKING PEAYERS EVENT


        firebaseDataModel = new FirebaseDataModel(); //INİT DATA MODEL
        database = FirebaseDatabase.getInstance();
        myRef = database.getReference(Configs.MAIN_DATABASE_PATH);

        rotateLoading = findViewById(R.id.rotateloading);//SHOW PLAYERS THERE IS THİNGS ARE COMİNG
        rotateLoading.start();

        recyclerView = findViewById(R.id.recylerview);

        // In developer mode this writes placeholder nodes for indices 0 to TOTAL_SKIN - 1 (0 to
        // 142) before the first read is registered.
        for (int i = 0; i < Configs.TOTAL_SKIN; i++) {
            if (Configs.DEVELOPER_MODE) setCreatePathRef(i);
        }

        // A single-value read that fires once; it does not clear the list, which is empty here
        // because the model was created just above.
        myRef.addListenerForSingleValueEvent(valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                skinINT = -1;
                for (DataSnapshot ds : dataSnapshot.getChildren()) {

                    skinINT++;
                    String viewSkin = ds.child("views").getValue(String.class);
                    String downSkin = ds.child("downloads").getValue(String.class);
                    String skin = Configs.TAG_NAME + skinINT;
                    String skinBackground = Configs.TAG_RENDER + skinINT;
                    int downImg = getResources().getIdentifier(skin, "drawable", getPackageName());
                    int showImg = getResources().getIdentifier(skinBackground, "drawable", getPackageName());
                    firebaseDataModel.AddDataToArrayList(downSkin, viewSkin, downImg, showImg, skinINT);

                    Log.i("SAYI", String.valueOf(skinINT));

                    skinAdapter = new SkinAdapter(MainActivity.this, firebaseDataModel);
                    recyclerView.setAdapter(skinAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                    linearLayoutManager = new LinearLayoutManager(MainActivity.this);
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                }
                rotateLoading.stop();
                rotateLoading.setVisibility(View.GONE);
                Log.i("Marduk FINISG", "Bitti");
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                rotateLoading.stop();
                rotateLoading.setVisibility(View.GONE);
                Toast.makeText(MainActivity.this, databaseError.toString(), Toast.LENGTH_SHORT).show();
            }
        });
//ADS
        adFrame = findViewById(R.id.frameLayout);
        AdView adView = new AdView(this);
        // The banner is sized and placed into adFrame, and an interstitial is requested for later
        // use.
        AdaptiveBannerAds.AdaptiveBannerAds(adView, adFrame, this);
        AwoInterstitialAds.AdmobInterstitialRequest(this);
    }

    //OVERRİDE FROM ACTİVİTY
    @Override
    protected void onPause() {
        // Any exception from removal is swallowed so that pausing never fails. Since onResume does
        // not call GetData again, live updates stop after a pause until Home is chosen.
        try {
            myRef.removeEventListener(valueEventListener);
        } catch (Exception ignored) {
        }
        super.onPause();
    }

    //FİREBASE
    private FirebaseAnalytics mFirebaseAnalytics;

}
