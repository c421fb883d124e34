/*
 * Interactive runner for the app under Robolectric: main runs the single method calistir through
 * JUnit and exits with 0 on success and 1 on failure. calistir opens the launcher screen, then
 * treats each input line either as "geri" or as the name of a view to tap, which bul resolves.
 * ekranlar is a stack of activity controllers whose top is the current screen; ac pushes, geri
 * pops, and yeniEkran pushes whatever a tap started. After every change goster prints the visible
 * view tree and any new toast.
 */
package com.cylaro.myapplication;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command's host, not a test: runs the app in Robolectric, starting the manifest's
 * launcher activity, prints each screen and reads commands from standard input (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class Baslat {

    public static void main(String[] args) {
        // Request.method runs only calistir under RobolectricTestRunner, so the Android
        // environment is set up as for a test; failure traces go to standard error.
        Result result = new JUnitCore().run(Request.method(Baslat.class, "calistir"));
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * peek() is the screen in front. Controllers, not just activities, are kept so geri can drive
     * the lifecycle of the screen below.
     */
    private final Deque<ActivityController<? extends Activity>> ekranlar = new ArrayDeque<>();
    /**
     * The last toast printed; ShadowToast keeps returning the latest one, so this keeps each toast
     * from being printed again.
     */
    private Toast sonToast;

    @Test
    public void calistir() throws Exception {
        // Gives every media source a 100 ms duration and no preparation delay, so the app's
        // MediaPlayers can start under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ac(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        // Runs until standard input ends; blank lines are skipped and every command is echoed with
        // "> ".
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            // "geri" is checked before any view lookup, so a view whose id or text is "geri"
            // cannot be tapped by name.
            if (line.equals("geri")) {
                geri();
                continue;
            }
            View view = bul(line);
            if (view == null) {
                System.out.println("no such view: " + line);
                continue;
            }
            // Hidden or non-clickable views are refused, and the screen is printed again to show
            // what can be tapped.
            if (!view.isShown() || !view.isClickable()) {
                System.out.println("not tappable: " + line);
                goster();
                continue;
            }
            view.performClick();
            // idle runs only the tasks due now; delayed tasks stay queued.
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            looper.idle();
            if (yeniEkran()) {
                continue;
            }
            // When delayed tasks remain, the screen is printed first in its in-between state, then
            // the clock is run until the queue is empty, which the loop repeats in case a task
            // schedules another, and the screen is printed again.
            if (!looper.getNextScheduledTaskTime().isZero()) {
                goster();
                while (!looper.getNextScheduledTaskTime().isZero()) {
                    looper.runToEndOfTasks();
                }
                if (yeniEkran()) {
                    continue;
                }
            }
            goster();
        }
    }

    /** Opens the activity that the last click started, if it started one. */
    private boolean yeniEkran() throws ClassNotFoundException {
        // getNextStartedActivity consumes the intent, so each started activity is opened once.
        Intent next = shadowOf(ekran()).getNextStartedActivity();
        if (next == null) {
            return false;
        }
        // The old screen is paused and stopped but not destroyed, so geri can restart it.
        ekranlar.peek().pause().stop();
        ac(next);
        return true;
    }

    private Activity ekran() {
        return ekranlar.peek().get();
    }

    @SuppressWarnings("unchecked")
    private void ac(Intent intent) throws ClassNotFoundException {
        // The activity class comes from the intent's explicit component name, so the intent must
        // name its component.
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible.
        ekranlar.push(Robolectric.buildActivity(cls, intent).setup());
        // Lets posted and delayed startup tasks finish before the first print.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        goster();
    }

    private void geri() {
        // The first screen is never popped, so there is always a screen to show.
        if (ekranlar.size() < 2) {
            System.out.println("no previous screen");
            return;
        }
        // The top screen is ended for good, and the one below, stopped by yeniEkran, is restarted
        // and resumed.
        ekranlar.pop().pause().stop().destroy();
        ekranlar.peek().restart().resume();
        goster();
    }

    /** A view by id name, by the text of a clickable view, or by an id name and a child's place. */
    private View bul(String command) {
        View root = ekran().findViewById(android.R.id.content);
        // Id names are tried first, then the texts of clickable views, then "name index": "sonuc"
        // finds an id, "Kontrol Et" a button text and "yildiz 0" the first child of yildiz.
        View byId = kimlikle(command);
        if (byId != null) {
            return byId;
        }
        View byText = yaziyla(root, command);
        if (byText != null) {
            return byText;
        }
        String[] parts = command.split("\\s+");
        // Only exactly two words with a numeric second word count; getChildAt gives null for an
        // index outside the children.
        View parent = parts.length == 2 && parts[1].matches("\\d+") ? kimlikle(parts[0]) : null;
        return parent instanceof ViewGroup ? ((ViewGroup) parent).getChildAt(Integer.parseInt(parts[1])) : null;
    }

    private View kimlikle(String name) {
        // getIdentifier returns 0 for an unknown name; a known id that is not on this screen also
        // gives null from findViewById.
        int id = ekran().getResources().getIdentifier(name, "id", ekran().getPackageName());
        return id == 0 ? null : ekran().findViewById(id);
    }

    private static View yaziyla(View view, String text) {
        // Only clickable TextViews match, so a plain label with the same text is passed over;
        // depth first, the first match wins.
        if (view instanceof TextView && view.isClickable()
                && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = yaziyla(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void goster() {
        Activity activity = ekran();
        // Prints "== ClassName", then one line per visible view.
        System.out.println("== " + activity.getClass().getSimpleName());
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            // Views without an id are named by their place among siblings, e.g. "#2" for the third
            // child.
            yaz(content.getChildAt(i), "#" + i, "");
        }
        Toast toast = ShadowToast.getLatestToast();
        // Compared by reference, so a new toast with the same text is still printed.
        if (toast != null && toast != sonToast) {
            sonToast = toast;
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void yaz(View view, String place, String indent) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        Resources res = view.getResources();
        // getId() > 0 leaves out NO_ID, which is -1; those views are shown by their place.
        StringBuilder line = new StringBuilder(indent)
                .append(view.getId() > 0 ? res.getResourceEntryName(view.getId()) : place)
                .append(' ').append(view.getClass().getSimpleName());
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            line.append(" image=").append(ad(res, ((ImageView) view).getDrawable()));
        }
        Drawable bg = view.getBackground();
        // Colour backgrounds print as eight hex digits of ARGB, e.g. opaque red as FF FF 00 00 run
        // together; other drawables print their resource name, and ones not made from a resource
        // print nothing.
        if (bg instanceof ColorDrawable) {
            line.append(String.format(" bg=#%08X", ((ColorDrawable) bg).getColor()));
        } else if (bg != null && ad(res, bg) != null) {
            line.append(" bg=").append(ad(res, bg));
        }
        // The rotation is printed in whole degrees.
        if (view.getRotation() != 0) {
            line.append(" rotation=").append((int) view.getRotation());
        }
        if (view.isSelected()) {
            line.append(" selected");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of children is indented two spaces more than its parent.
                yaz(((ViewGroup) view).getChildAt(i), "#" + i, indent + "  ");
            }
        }
    }

    private static String ad(Resources res, Drawable drawable) {
        // Robolectric records the resource a drawable was created from; id 0 means it was made in
        // code, which gives null here.
        int id = shadowOf(drawable).getCreatedFromResId();
        return id > 0 ? res.getResourceEntryName(id) : null;
    }
}
