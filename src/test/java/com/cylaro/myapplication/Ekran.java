package com.cylaro.myapplication;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** What the tests share: opening a screen, the screen a click opens, a view by its text. */
final class Ekran {

    private Ekran() {
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T ac(Class<?> cls) {
        return (T) Robolectric.buildActivity((Class<Activity>) cls).setup().get();
    }

    /** Clicks the view and gives the class name of the activity that the click started. */
    static String acilan(Activity from, View clicked) {
        clicked.performClick();
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** The view on the activity's screen whose text is the given one. */
    static View yazili(Activity a, String yazi) {
        View v = yazili(a.findViewById(android.R.id.content), yazi);
        assertNotNull(yazi, v);
        return v;
    }

    private static View yazili(View v, String yazi) {
        if (v instanceof TextView && yazi.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View bulunan = yazili(((ViewGroup) v).getChildAt(i), yazi);
            if (bulunan != null) {
                return bulunan;
            }
        }
        return null;
    }

    /** The drawable resource that was drawn, 0 for none. */
    static int resim(Drawable d) {
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }
}
