/*
 * Drives MainActivity and SkinActivity under Robolectric against a database shared by the whole
 * process, which is cleared before each test. Database reads and listener calls complete at once
 * on the test thread, so each assertion can follow the write it checks without waiting. putSkin
 * stores counters as strings under the zero-padded key SkinActivity builds. Static Configs flags a
 * test changes are restored in finally blocks.
 */
package com.galrinia.minecraftskinrender.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinia.minecraftskinrender.Configs;
import com.galrinia.minecraftskinrender.R;
import com.galrinia.minecraftskinrender.models.FirebaseMVC;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void emptyDatabase() {
        // Removing the whole subtree keeps one test's skins and counts from leaking into the next.
        FirebaseDatabase.getInstance().getReference(Configs.MAIN_DATABASE_PATH).setValue(null);
    }

    private static void putSkin(int position, String views, String downloads) {
        // %04d makes position 3 the key skin0003; both counts are stored as strings, the form
        // SkinActivity reads back and increments.
        FirebaseDatabase.getInstance().getReference(String.format("%s/skin%04d", Configs.MAIN_DATABASE_PATH, position))
                .setValue(new TreeMap<>(Map.of("views", views, "downloads", downloads)));
    }

    private static ActivityController<MainActivity> launch() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static void select(MainActivity activity, int id) {
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(navigationView.getMenu().findItem(id));
    }

    private static List<Integer> counts(MainActivity activity, ToIntFunction<FirebaseMVC> count) {
        return activity.firebaseDataModel.getFirebaseMVCArrayList().stream().map(count::applyAsInt).collect(Collectors.toList());
    }

    @Test
    public void launchListsSkinsInKeyOrderAndHidesTheSpinner() {
        // Written out of key order, so the expected 10, 20, 30 shows the list follows key order
        // rather than write order.
        putSkin(2, "30", "3");
        putSkin(0, "10", "1");
        putSkin(1, "20", "2");
        MainActivity activity = launch().get();
        assertEquals(Arrays.asList(10, 20, 30), counts(activity, FirebaseMVC::getViews));
        assertEquals(R.drawable.b1, activity.firebaseDataModel.getFirebaseMVCArrayList().get(1).getShowImg());
        View row = activity.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("20 views", ((TextView) row.findViewById(R.id.views)).getText().toString());
        assertEquals(View.GONE, activity.rotateLoading.getVisibility());
    }

    @Test
    public void developerModeSeedsEverySkinWithOne() {
        // Reset in finally, so a failing launch can't leave the flag on for other tests.
        Configs.DEVELOPER_MODE = true;
        MainActivity activity;
        try {
            activity = launch().get();
        } finally {
            Configs.DEVELOPER_MODE = false;
        }
        List<FirebaseMVC> skins = activity.firebaseDataModel.getFirebaseMVCArrayList();
        assertEquals(Configs.TOTAL_SKIN, skins.size());
        // Expects each of the TOTAL_SKIN skins at one view and one download, although the database
        // started empty.
        assertTrue(skins.stream().allMatch(skin -> skin.getViews() == 1 && skin.getDownloads() == 1));
    }

    @Test
    public void sortsPutTheHighestCountFirst() {
        // Each count is highest on a different skin, so the two sorts must give different orders.
        putSkin(0, "5", "30");
        putSkin(1, "20", "10");
        putSkin(2, "10", "20");
        MainActivity activity = launch().get();
        select(activity, R.id.nav_most_view);
        assertEquals(Arrays.asList(20, 10, 5), counts(activity, FirebaseMVC::getViews));
        select(activity, R.id.nav_most_download);
        assertEquals(Arrays.asList(30, 20, 10), counts(activity, FirebaseMVC::getDownloads));
        assertEquals("3", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeReloadsInKeyOrderAndFollowsLaterWrites() {
        putSkin(0, "5", "1");
        putSkin(1, "20", "1");
        ActivityController<MainActivity> main = launch();
        select(main.get(), R.id.nav_most_view);
        // The second home selection must neither drop nor duplicate entries.
        select(main.get(), R.id.nav_home);
        select(main.get(), R.id.nav_home);
        assertEquals(Arrays.asList(5, 20), counts(main.get(), FirebaseMVC::getViews));
        // A write after home must reach the list with no further action.
        putSkin(0, "50", "1");
        assertEquals(Arrays.asList(50, 20), counts(main.get(), FirebaseMVC::getViews));
        // After pause a write must no longer reach the list.
        main.pause();
        putSkin(0, "7", "1");
        assertEquals(Arrays.asList(50, 20), counts(main.get(), FirebaseMVC::getViews));
    }

    @Test
    public void drawerLinksStartTheirIntentsAndExitFinishes() {
        MainActivity activity = launch().get();
        ShadowActivity shadow = shadowOf(activity);
        // Each drawer item must start an intent whose data is its configured link or mail address.
        select(activity, R.id.nav_rateapp);
        assertEquals("https://play.google.com/store/apps/details?id=com.galrinia.minecraftskinrender", shadow.getNextStartedActivity().getDataString());
        select(activity, R.id.nav_contact);
        Intent email = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:" + Configs.MAIL, email.getDataString());
        select(activity, R.id.nav_policy);
        assertEquals(Configs.PRIVACY_POLICY, shadow.getNextStartedActivity().getDataString());
        select(activity, R.id.nav_moreapp);
        assertEquals(Configs.MORE_APP_LINK, shadow.getNextStartedActivity().getDataString());
        select(activity, R.id.nav_exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerGoesIntoItsFrameOnlyWhenShown() {
        FrameLayout frame = launch().get().findViewById(R.id.frameLayout);
        assertTrue(frame.getChildAt(0) instanceof AdView);
        Configs.SHOW_BANNER = false;
        try {
            frame = launch().get().findViewById(R.id.frameLayout);
        } finally {
            Configs.SHOW_BANNER = true;
        }
        // With SHOW_BANNER off the frame must stay empty, while the default launch puts an AdView
        // first.
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void rowOpensItsSkinWhoseDownloadBringsTheListBackToThatRow() {
        // Thirty stored skins, so position 20 lies well inside the list.
        for (int i = 0; i < 30; i++) putSkin(i, "1", "1");
        ActivityController<MainActivity> main = launch();
        RecyclerView list = main.get().recyclerView;
        // Creates and binds the row for position 20 directly instead of scrolling to it.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 20);
        row.itemView.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(21, opened.requestCode);
        // Built from the intent the click started, so its onCreate adds the second view to skin
        // 20.
        SkinActivity skin = Robolectric.buildActivity(SkinActivity.class, opened.intent).setup().get();
        File png = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "a20.png");

        // No permission yet: the click must only ask for it, leaving no file.
        skin.findViewById(R.id.download).performClick();
        assertEquals(skin.permissions[0], shadowOf(skin).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(png.exists());

        // Granting and then calling the result callback runs the download again, now writing the
        // file and setting RESULT_OK.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(skin.permissions);
        skin.onRequestPermissionsResult(1, skin.permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(png.length() > 0);
        assertEquals(Activity.RESULT_OK, shadowOf(skin).getResultCode());

        // Hands SkinActivity's result, with its POS, back to the paused MainActivity. Idling the
        // main looper then runs posted work before the check that row 20 has a holder.
        main.pause();
        shadowOf(main.get()).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(skin).getResultIntent());
        main.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(list.findViewHolderForAdapterPosition(20));

        // Reloading from home must show skin 20 at two views and two downloads: one of each from
        // putSkin, one of each added by the skin screen.
        select(main.get(), R.id.nav_home);
        FirebaseMVC counted = main.get().firebaseDataModel.getFirebaseMVCArrayList().get(20);
        assertEquals(2, counted.getViews());
        assertEquals(2, counted.getDownloads());
        // Pausing stops later writes from reaching this activity, as the home test expects.
        main.pause();
    }
}
