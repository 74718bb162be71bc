package com.galrinia.minecraftskinrender.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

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
        FirebaseDatabase.getInstance().getReference(Configs.MAIN_DATABASE_PATH).setValue(null);
    }

    static void putSkin(String key, String views, String downloads) {
        FirebaseDatabase.getInstance().getReference(Configs.MAIN_DATABASE_PATH + "/" + key).setValue(new TreeMap<>(Map.of("views", views, "downloads", downloads)));
    }

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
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
        putSkin("skin0002", "30", "3");
        putSkin("skin0000", "10", "1");
        putSkin("skin0001", "20", "2");
        MainActivity activity = launch();
        assertEquals(Arrays.asList(10, 20, 30), counts(activity, FirebaseMVC::getViewStr));
        assertEquals(Arrays.asList(1, 2, 3), counts(activity, FirebaseMVC::getDownStr));
        assertEquals(R.drawable.b1, activity.firebaseDataModel.getFirebaseMVCArrayList().get(1).getShowImg());
        View row = activity.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("20 views", ((TextView) row.findViewById(R.id.views)).getText().toString());
        assertEquals("2 downloads", ((TextView) row.findViewById(R.id.downloads)).getText().toString());
        assertEquals(View.GONE, activity.rotateLoading.getVisibility());
    }

    @Test
    public void developerModeSeedsEverySkinWithOne() {
        Configs.DEVELOPER_MODE = true;
        MainActivity activity;
        try {
            activity = launch();
        } finally {
            Configs.DEVELOPER_MODE = false;
        }
        List<FirebaseMVC> skins = activity.firebaseDataModel.getFirebaseMVCArrayList();
        assertEquals(Configs.TOTAL_SKIN, skins.size());
        assertTrue(skins.stream().allMatch(skin -> skin.getViewStr() == 1 && skin.getDownStr() == 1));
        assertEquals(R.drawable.b142, skins.get(142).getShowImg());
    }

    @Test
    public void sortsPutTheHighestCountFirst() {
        putSkin("skin0000", "5", "30");
        putSkin("skin0001", "20", "10");
        putSkin("skin0002", "10", "20");
        MainActivity activity = launch();
        select(activity, R.id.nav_most_view);
        assertEquals(Arrays.asList(20, 10, 5), counts(activity, FirebaseMVC::getViewStr));
        select(activity, R.id.nav_most_download);
        assertEquals(Arrays.asList(30, 20, 10), counts(activity, FirebaseMVC::getDownStr));
        assertEquals("3", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeReloadsInKeyOrderAndFollowsLaterWrites() {
        putSkin("skin0000", "5", "1");
        putSkin("skin0001", "20", "1");
        MainActivity activity = launch();
        select(activity, R.id.nav_most_view);
        select(activity, R.id.nav_home);
        assertEquals(Arrays.asList(5, 20), counts(activity, FirebaseMVC::getViewStr));
        putSkin("skin0000", "50", "1");
        assertEquals(Arrays.asList(50, 20), counts(activity, FirebaseMVC::getViewStr));
    }

    @Test
    public void drawerLinksStartTheirIntentsAndExitFinishes() {
        MainActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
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
        FrameLayout frame = launch().findViewById(R.id.frameLayout);
        assertTrue(frame.getChildAt(0) instanceof AdView);
        Configs.SHOW_BANNER = false;
        try {
            frame = launch().findViewById(R.id.frameLayout);
        } finally {
            Configs.SHOW_BANNER = true;
        }
        assertEquals(0, frame.getChildCount());
    }
}
