/*
 * Drives the DownloadAppsList screen under Robolectric. Each test marks packages as installed
 * through the shadow package manager, starts the activity, waits on the main looper until the
 * Firebase-fed list fills, and then taps rows or pauses and resumes the screen. The results are
 * read back through a SharedPreferenceManager, which shares the activity's preferences file.
 */
package com.fenvadex.gujarati_guess_movies;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.firebase.client.Firebase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Runs the screen against the stand-in server that stubs/start serves stubs/sample.json with. */
@RunWith(RobolectricTestRunner.class)
public class DownloadAppsListTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh, not yet created
     * activity.
     */
    ActivityController<DownloadAppsList> controller = Robolectric.buildActivity(DownloadAppsList.class);
    SharedPreferenceManager preferences = new SharedPreferenceManager(controller.get());

    void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // Makes the package look installed to the activity's package manager; the first test
        // expects such an app to drop out of the list.
        shadowOf(controller.get().getPackageManager()).installPackage(info);
    }

    ListView list() {
        return controller.get().mAppList;
    }

    // the names that the rows show
    List<String> names() {
        List<String> names = new ArrayList<>();
        // The adapter can still be null before the first data arrives, and then an empty list is
        // returned.
        for (int i = 0; list().getAdapter() != null && i < list().getAdapter().getCount(); i++) {
            // A null convertView makes getView inflate a fresh row, so the names come from the
            // adapter's data and not from the rows on screen.
            names.add(((TextView) list().getAdapter().getView(i, null, list()).findViewById(R.id.AppName)).getText().toString());
        }
        return names;
    }

    // runs the main looper until done holds, within a bound
    void await(BooleanSupplier done) throws InterruptedException {
        // The bound is 300 rounds of 100 ms, about 30 seconds; on timeout the method just returns,
        // so it is the caller's next assertion that fails.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            // Runs the tasks that were posted to the main looper, so callbacks queued there are
            // delivered between sleeps.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // starts the screen and waits until it lists as many apps as expected
    List<String> start(int count) throws InterruptedException {
        controller.setup();
        // Waits for the exact count: start(2), with one app already installed, waits until the
        // list has settled at two rows.
        await(() -> list().getAdapter() != null && list().getAdapter().getCount() == count);
        List<String> names = names();
        System.out.println("DownloadAppsList lists: " + names);
        return names;
    }

    void tap(int position) {
        // The fresh row carries the adapter's click listener, so performClick runs the same
        // preference writes and startActivity as a real tap.
        list().getAdapter().getView(position, null, list()).performClick();
    }

    @Test
    public void listsTheAppsThatAreNotInstalled() throws InterruptedException {
        install("com.fenvadex.guess_cricketers");
        assertEquals(Arrays.asList("Guess Songs", "Guess Places"), start(2));
    }

    @Test
    public void aTapRecordsTheInstallAndOpensTheStoreLink() throws InterruptedException {
        start(3);
        tap(1);
        // The shadow records started intents instead of launching them.
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.fenvadex.guess_songs", intent.getDataString());
        assertEquals(1, preferences.getInt("install1"));
        assertEquals("com.fenvadex.guess_songs", preferences.getString("d_pkg"));
    }

    @Test
    public void theReturnPaysOnceForAnInstalledAppAndNothingForAMissingOne() throws InterruptedException {
        start(3);
        tap(0);
        // Returning while the tapped package is absent pays nothing, yet it resets install0 and
        // keeps all three rows.
        controller.pause().resume();
        assertEquals(0, preferences.getInt("coins"));
        assertEquals(0, preferences.getInt("install0"));
        assertEquals(3, names().size());

        tap(1);
        install("com.fenvadex.guess_songs");
        // Once guess_songs is present, the return pays 80 coins, empties d_pkg and drops that row.
        controller.pause().resume();
        assertEquals(80, preferences.getInt("coins"));
        assertEquals("", preferences.getString("d_pkg"));
        assertEquals(Arrays.asList("Guess Cricketers", "Guess Places"), names());
        // A further return leaves coins at 80, which shows the payout happens only once.
        controller.pause().resume();
        assertEquals(80, preferences.getInt("coins"));
    }

    @Test
    public void aClosedScreenNoLongerHearsOfAddedApps() throws InterruptedException {
        start(3);
        // The screen is destroyed before app4 is written, so the list must not grow afterwards.
        controller.pause().stop().destroy();
        Firebase app = new Firebase(Constants.CROSS_PROMOTION_LINK).child("app4");
        Map<String, Object> values = new HashMap<>();
        values.put("link", "https://play.google.com/store/apps/details?id=com.fenvadex.guess_players");
        values.put("img", "https://promo-db.example/img/players.png");
        values.put("name", "Guess Players");
        app.setValue(values);
        final boolean[] removed = {false};
        // The completion callback of the remove marks the point where the write-then-remove has
        // been acknowledged, and the test waits for it before checking the list.
        app.removeValue((error, ref) -> removed[0] = true);
        await(() -> removed[0]);
        assertEquals(3, controller.get().mValues.size());
    }
}
