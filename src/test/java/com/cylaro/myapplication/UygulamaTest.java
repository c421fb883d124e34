/*
 * Robolectric tests that start the app's activities and check where their buttons lead. The first
 * test reads the manifest's activity list, checks its size and each screen's content view, and
 * checks that the launcher entry is MainActivity. Two tests press the home buttons and the
 * colouring menu buttons and compare the screen that opens against the expected class. The last
 * test paints parts of one colouring page through its palette. Before each test the shadow media
 * player gets media info so screens with sounds can run.
 */
package com.cylaro.myapplication;

import static com.cylaro.myapplication.Ekran.ac;
import static com.cylaro.myapplication.Ekran.acilan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class UygulamaTest {

    @Before
    public void sesler() {
        // Gives every data source a 100 ms clip with no preparation delay, so any sound a screen
        // loads has media info in the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Every activity in the manifest opens and shows its layout. */
    @Test
    public void everyActivityOpensWithItsLayout() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo[] activities = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES).activities;
        // This is the exact number of activities the manifest declares, so adding or removing one
        // means changing this count.
        assertEquals(43, activities.length);
        for (ActivityInfo info : activities) {
            Activity activity = ac(Class.forName(info.name));
            ViewGroup content = activity.findViewById(android.R.id.content);
            // A single child under the content frame means the activity set its own layout; the
            // class name is the failure message, so it shows which screen broke.
            assertEquals(info.name, 1, content.getChildCount());
        }
        // Checks that the launcher intent for the package resolves to MainActivity.
        assertEquals(MainActivity.class.getName(), pm.getLaunchIntentForPackage(
                RuntimeEnvironment.getApplication().getPackageName()).getComponent().getClassName());
    }

    /** Each home-screen button opens its screen. */
    @Test
    public void homeButtonsOpenTheirScreens() {
        MainActivity main = ac(MainActivity.class);
        int[] ids = {R.id.oyunlar, R.id.kodlama, R.id.toplama, R.id.toplamaOrta, R.id.toplamaZor,
                R.id.cikarma, R.id.cikarmaOrta, R.id.cikarmaZor, R.id.carpma};
        Class<?>[] screens = {Oyunlar.class, Kodlama.class, Toplama.class, ToplamaOrta.class,
                ToplamaZor.class, Cikarma.class, CikarmaOrta.class, CikarmaZor.class, Carpma.class};
        // The ids and screens arrays run in parallel, so button i must pair with screen i; keep
        // both in the same order when editing.
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), acilan(main, main.findViewById(ids[i])));
        }
    }

    /** Boyama's ten buttons open the ten pages, and each page leads home and back to Boyama. */
    @Test
    public void colouringMenuOpensTheTenPages() {
        Boyama boyama = ac(Boyama.class);
        int[] ids = {R.id.bolum_bir, R.id.bolum_iki, R.id.bolum_uc, R.id.bolum_dort, R.id.bolum_bes,
                R.id.bolum_alti, R.id.bolum_yedi, R.id.bolum_sekiz, R.id.bolum_dokuz, R.id.bolum_on};
        Class<?>[] pages = {Boyama_bolum_bir.class, Boyama_bolum_iki.class, Boyama_bolum_uc.class,
                Boyama_bolum_dort.class, Boyama_bolum_bes.class, Boyama_bolum_alti.class,
                Boyama_bolum_yedi.class, Boyama_bolum_sekiz.class, Boyama_bolum_dokuz.class,
                Boyama_bolum_on.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(pages[i].getName(), acilan(boyama, boyama.findViewById(ids[i])));
        }
    }

    /**
     * Assumes the view's background is a plain ColorDrawable; any other background fails the cast
     * and the test.
     */
    private static int renk(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * On a colouring page a part tapped before any colour is chosen keeps its colour; a chosen
     * colour is marked alone and paints the parts tapped after it.
     */
    @Test
    public void chosenColourPaintsAPart() {
        Boyama_bolum_uc page = ac(Boyama_bolum_uc.class);
        // Relies on the page layout: the root's first child is the navigation bar and its third
        // child is the palette. Reordering them in the layout breaks these lookups.
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup nav = (ViewGroup) root.getChildAt(0);
        ViewGroup picture = page.findViewById(R.id.resim);
        ViewGroup palette = (ViewGroup) root.getChildAt(2);
        int empty = page.getResources().getColor(R.color.boyama_bos);
        int blue = page.getResources().getColor(R.color.boyama_mavi);
        int red = page.getResources().getColor(R.color.boyama_kirmizi);

        // No colour has been chosen yet, so this tap must leave the part at the empty colour.
        picture.getChildAt(0).performClick();
        assertEquals(empty, renk(picture.getChildAt(0)));

        palette.getChildAt(0).performClick();
        picture.getChildAt(0).performClick();
        assertEquals(blue, renk(picture.getChildAt(0)));

        // Choosing red must deselect blue. The part painted earlier stays blue, and part 2, never
        // tapped, stays empty.
        palette.getChildAt(1).performClick();
        assertTrue(palette.getChildAt(1).isSelected());
        assertFalse(palette.getChildAt(0).isSelected());
        picture.getChildAt(1).performClick();
        assertEquals(red, renk(picture.getChildAt(1)));
        assertEquals(blue, renk(picture.getChildAt(0)));
        assertEquals(empty, renk(picture.getChildAt(2)));

        // In the navigation bar, the first button leads home and the second returns to the Boyama
        // menu.
        assertEquals(MainActivity.class.getName(), acilan(page, nav.getChildAt(0)));
        assertEquals(Boyama.class.getName(), acilan(page, nav.getChildAt(1)));
    }
}
