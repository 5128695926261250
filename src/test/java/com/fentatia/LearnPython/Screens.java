package com.fentatia.LearnPython;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Moves through the app as a user does: taps, follows the started screen, reads what it shows. */
final class Screens {

    private Screens() {
    }

    /** The intent of the screen that the last tap in from asked for, after checking which one it is. */
    static Intent started(Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Starts the screen that the last tap in from asked for, after checking which one it is. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    static <T extends Activity> T tap(Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        return follow(from, type);
    }

    static <T extends Activity> T tapRow(Activity from, int listId, int position, Class<T> type) {
        row(from, listId, position).performClick();
        return follow(from, type);
    }

    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static int rowCount(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    static String loaded(Activity activity, int webId) {
        return shadowOf((WebView) activity.findViewById(webId)).getLastLoadedUrl();
    }

    static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Picks a size in the font dialog that the menu's font size item opens. */
    static void chooseFont(Activity page, int which) {
        shadowOf(page).clickMenuItem(R.id.fontsize);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(5, dialog.getListView().getAdapter().getCount());
        shadowOf(dialog.getListView()).performItemClick(which);
    }

    static String title(Activity screen) {
        return ((Toolbar) screen.findViewById(R.id.actiontoolbar)).getTitle().toString();
    }

    /** Opens the toolbar's search box, as a tap on its icon does. */
    static SearchView search(Activity list) {
        idle();
        MenuItem item = ((Toolbar) list.findViewById(R.id.actiontoolbar)).getMenu().findItem(R.id.action_search);
        item.expandActionView();
        return (SearchView) item.getActionView();
    }

    /** Offline, the screen loads nothing and its dialog's OK closes it. */
    static void closedByOfflineDialog(Activity screen, int webId) {
        assertNull(loaded(screen, webId));
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No internet Connection", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
    }

    /** Back hides the page behind the spinner while the ad loads, and the no-ad answer closes it. */
    static void backTriesTheAdAndCloses(Activity page) {
        page.onBackPressed();
        assertFalse(page.isFinishing());
        assertEquals(View.VISIBLE, page.findViewById(R.id.spin_kit).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.mainWebview).getVisibility());
        idle();
        assertTrue(page.isFinishing());
    }

    /** Opens the page that the last tap in from asked for and closes it: its timer thread ends too. */
    static void timerEndsWithThePage(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<? extends Activity> page = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        List<Thread> timers = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
                timers.add(thread);
            }
        }
        assertEquals(1, timers.size());
        page.pause().stop().destroy();
        timers.get(0).join(2000);
        assertFalse(timers.get(0).isAlive());
    }

    /** Lets the main thread run what was posted to it, such as the ad service's answers. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
