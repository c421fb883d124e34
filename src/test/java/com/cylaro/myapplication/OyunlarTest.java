/*
 * Robolectric tests for the games menu and the animal puzzle. The menu test checks that both the
 * image and the label of each of the four sections open the matching screen. The puzzle test taps
 * tiles of HayvanlarYapboz and, after every tap, compares their rotation and the latest Toast.
 * turn is the single tap step; it resets ShadowToast before clicking, so the Toast read afterwards
 * belongs to that tap alone.
 */
package com.cylaro.myapplication;

import static com.cylaro.myapplication.Ekran.acilan;
import static com.cylaro.myapplication.Ekran.resim;
import static com.cylaro.myapplication.Ekran.yazili;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OyunlarTest {

    /**
     * The sixteen piece drawables, in the order the grid's children must show them.
     */
    private static final int[] PIECES = {
            R.drawable.yapboz_bir, R.drawable.yapboz_iki, R.drawable.yapboz_uc, R.drawable.yapboz_dort,
            R.drawable.yapboz_bes, R.drawable.yapboz_alti, R.drawable.yapboz_yedi, R.drawable.yapboz_sekiz,
            R.drawable.yapboz_dokuz, R.drawable.yapboz_on, R.drawable.yapboz_onbir, R.drawable.yapboz_oniki,
            R.drawable.yapboz_onuc, R.drawable.yapboz_ondort, R.drawable.yapboz_onbes, R.drawable.yapboz_onalti};

    /** Home opens the games menu; the image and the label of each section open the same screen. */
    @Test
    public void menuImageAndLabelOpenEachSection() {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.oyunlar).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Oyunlar.class.getName(), intent.getComponent().getClassName());
        Activity menu = Robolectric.buildActivity(Oyunlar.class, intent).setup().get();

        // Each row pairs a section's image id with its label id; both must open screens[i].
        int[][] ids = {{R.id.bolum_bir, R.id.textBolumBir}, {R.id.bolum_iki, R.id.textBolumIki},
                {R.id.bolum_uc, R.id.textBolumUc}, {R.id.bolum_dort, R.id.textBolumdort}};
        Class<?>[] screens = {Sudoku.class, Boyama.class, Memory_Game.class, HayvanlarYapboz.class};
        for (int i = 0; i < ids.length; i++) {
            for (int id : ids[i]) {
                assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
                assertEquals(screens[i].getName(), acilan(menu, menu.findViewById(id)));
            }
        }
        assertEquals(MainActivity.class.getName(), acilan(menu, yazili(menu, "Ana Ekran")));
    }

    /**
     * The sixteen tiles show yapboz_bir..onalti in order, each turned by a multiple of 90 degrees;
     * a tap turns a tile 90 more, back to 0 after 270; "Tebrikler" shows only when every tile stands
     * at 0, and a tap that leaves any tile turned shows nothing.
     */
    @Test
    public void puzzleIsSolvedByTurningEveryTileToZero() {
        Activity a = Robolectric.buildActivity(HayvanlarYapboz.class).setup().get();
        GridLayout grid = a.findViewById(R.id.yapbozLayout);
        assertEquals(16, grid.getChildCount());
        for (int i = 0; i < 16; i++) {
            ImageView tile = (ImageView) grid.getChildAt(i);
            assertEquals(PIECES[i], resim(tile.getDrawable()));
            float r = tile.getRotation();
            // Rotation is a float. The zero delta demands an exact multiple of 90, and the next
            // line a value from 0 to 270.
            assertEquals(0, r % 90, 0);
            assertTrue(r >= 0 && r < 360);
        }
        // Four taps on tile 0 take it through a full turn back to its start, checking each
        // 90-degree step and the wrap from 270 to 0.
        for (int k = 0; k < 4; k++) {
            turn(grid, 0);
        }
        // Each tile needs at most three taps to reach 0, and the tap that brings the last turned
        // tile to 0 must show Tebrikler. If every tile already stood at 0, the fourth tap on tile
        // 0 above is the one that shows it.
        for (int i = 0; i < 16; i++) {
            while (grid.getChildAt(i).getRotation() != 0) {
                turn(grid, i);
            }
        }
        assertEquals("Tebrikler", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), acilan(a, yazili(a, "Ana Ekran")));
    }

    /** Taps tile i; it turns 90 degrees further and the Toast shows exactly when all stand at 0. */
    private static void turn(GridLayout grid, int i) {
        View tile = grid.getChildAt(i);
        float before = tile.getRotation();
        ShadowToast.reset();
        tile.performClick();
        // A tile at 270 must read 0 after the tap, since (270 + 90) % 360 is 0.
        assertEquals((before + 90) % 360, tile.getRotation(), 0);
        boolean solved = true;
        for (int j = 0; j < grid.getChildCount(); j++) {
            // solved stays true only if every child, the tapped one included, now reads exactly 0.
            solved &= grid.getChildAt(j).getRotation() == 0;
        }
        // A tap that leaves any tile turned must show no Toast at all, so the latest text must be
        // null.
        assertEquals(solved ? "Tebrikler" : null, ShadowToast.getTextOfLatestToast());
    }
}
