/*
 * Robolectric tests of the four memory-game levels, which deal 8, 16, 24 and 32 cards into the
 * kartlar grid. Faces are learned either by reveal, which turns cards two at a time and reads each
 * drawable's resource id, or by deal, which reads the level's randomAnimal field. Matched cards
 * become INVISIBLE rather than being removed, so grid indices stay fixed for the whole game. After
 * each pair, settle moves the main looper's clock on one second, when the game resolves the pair,
 * and checks that the grid and the star panel swap exactly when no card is left.
 */
package com.cylaro.myapplication;

import static com.cylaro.myapplication.Ekran.ac;
import static com.cylaro.myapplication.Ekran.acilan;
import static com.cylaro.myapplication.Ekran.resim;
import static com.cylaro.myapplication.Ekran.yazili;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class HafizaTest {

    /**
     * Faces in set order; a level of n cards deals the first n/2 faces twice each, so level 0 uses
     * aslan, fil, suaygiri and zebra.
     */
    private static final int[] FACES = {
            R.drawable.card_aslan, R.drawable.card_fil, R.drawable.card_suaygiri, R.drawable.card_zebra,
            R.drawable.card_devekusu, R.drawable.card_kaplumbaga, R.drawable.card_papagan, R.drawable.card_timsah,
            R.drawable.card_fok, R.drawable.card_iguana, R.drawable.card_karincayiyen, R.drawable.card_rakun,
            R.drawable.card_maymun, R.drawable.card_yak, R.drawable.card_penguen, R.drawable.card_zurafa};
    /**
     * Level buttons on Memory_Game in LEVELS order.
     */
    private static final int[] MENU = {R.id.bolum_bir, R.id.bolum_iki, R.id.bolum_uc, R.id.bolum_dort};
    private static final Class<?>[] LEVELS = {
            Memory_Game_Bir.class, Memory_Game_iki.class, Memory_Game_uc.class, Memory_Game_dort.class};

    @Before
    public void sounds() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /**
     * Each level, opened from the memory menu, starts face down and is played to its star panel by
     * reading the faces the cards show; a found pair leaves its cells empty and the others in place.
     */
    @Test
    public void everyLevelPlaysToItsStarPanel() {
        // One menu activity serves every level; its started intents are consumed one at a time by
        // acilan and open.
        Activity menu = Robolectric.buildActivity(Memory_Game.class).setup().get();
        assertEquals(Oyunlar.class.getName(), acilan(menu, yazili(menu, "Oyunlar")));
        assertEquals(MainActivity.class.getName(), acilan(menu, yazili(menu, "Ana Ekran")));
        for (int level = 0; level < 4; level++) {
            Activity a = open(menu, menu.findViewById(MENU[level]), LEVELS[level]);
            // Eight more cards per level: 8, 16, 24, 32.
            int n = 8 * (level + 1);
            assertEquals(n, grid(a).getChildCount());
            for (int i = 0; i < n; i++) {
                assertEquals(R.drawable.card_background, face(a, i));
            }
            // reveal has already removed pairs that happened to lie side by side, so the loop
            // below skips cards that are no longer visible.
            int[] faces = reveal(a);
            for (int i = 0; i < n; i++) {
                if (card(a, i).getVisibility() == View.VISIBLE) {
                    // Searching from i + 1 always finds the partner: every face appears exactly
                    // twice, and a partner before i would have been matched with i earlier, hiding
                    // it.
                    int j = i + 1;
                    while (faces[j] != faces[i]) {
                        j++;
                    }
                    tap(a, i);
                    tap(a, j);
                    settle(a);
                    assertEquals(View.INVISIBLE, card(a, i).getVisibility());
                    assertEquals(View.INVISIBLE, card(a, j).getVisibility());
                    // Matches hide cards but keep them in the grid.
                    assertEquals(n, grid(a).getChildCount());
                }
            }
            // After the last pair the grid is gone and the star panel shows.
            assertEquals(View.GONE, grid(a).getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(R.id.layout_star).getVisibility());
            assertEquals(Memory_Game.class.getName(), acilan(a, yazili(a, "Menü")));
            assertEquals(MainActivity.class.getName(), acilan(a, yazili(a, "Ana Ekran")));
        }
    }

    /**
     * A second tap on the open card is ignored, and so is a third card while a pair is shown; one
     * second after a mismatch both cards turn back with the wrong sound, not before; a match hides
     * both with the right sound.
     */
    @Test
    public void mismatchTurnsBackAndOpenCardTapIsIgnored() {
        for (Class<?> level : LEVELS) {
            Activity a = ac(level);
            int[] deal = deal(a);
            // other is the first card whose face differs from card 0; partner is the other card
            // with card 0's face.
            int other = 1;
            while (deal[other] == deal[0]) {
                other++;
            }
            int partner = 1;
            while (deal[partner] != deal[0]) {
                partner++;
            }
            tap(a, 0);
            // The second tap on the same card must be ignored, or it would count as a pair of one
            // card.
            tap(a, 0);
            // A single turned card is never resolved, so after a second it is still face up.
            settle(a);
            assertEquals(deal[0], face(a, 0));
            assertEquals(View.VISIBLE, card(a, 0).getVisibility());

            tap(a, other);
            assertEquals(deal[other], face(a, other));
            // A card that is neither 0 nor other: 2 when other is 1, else 1.
            int third = other == 1 ? 2 : 1;
            tap(a, third);
            assertEquals(R.drawable.card_background, face(a, third));
            // At 999 ms the mismatched pair is still face up; one more millisecond reaches the
            // one-second mark and turns them back.
            idle(999);
            assertEquals(deal[0], face(a, 0));
            assertEquals(deal[other], face(a, other));
            idle(1);
            assertEquals(R.drawable.card_background, face(a, 0));
            assertEquals(R.drawable.card_background, face(a, other));
            assertEquals(View.VISIBLE, card(a, 0).getVisibility());
            assertEquals(View.VISIBLE, card(a, other).getVisibility());
            // The third card, tapped while the pair was shown, was never turned.
            assertEquals(R.drawable.card_background, face(a, third));
            assertTrue(sound(a, false).isPlaying());
            assertFalse(sound(a, true).isPlaying());

            // Card 0 is turned again with its real partner, so the two match.
            tap(a, 0);
            tap(a, partner);
            settle(a);
            assertEquals(View.INVISIBLE, card(a, 0).getVisibility());
            assertEquals(View.INVISIBLE, card(a, partner).getVisibility());
            assertTrue(sound(a, true).isPlaying());
        }
    }

    /** Every launch deals each face of the level's set exactly twice, and restarting deals anew. */
    @Test
    public void everyFaceIsDealtTwiceAndRestartDealsAnew() {
        for (int level = 0; level < 4; level++) {
            // Each of the level's faces twice, sorted so the comparison ignores the order dealt;
            // level 0 expects aslan, aslan, fil, fil and so on.
            int[] expected = new int[8 * (level + 1)];
            for (int k = 0; k < expected.length; k++) {
                expected[k] = FACES[k / 2];
            }
            Arrays.sort(expected);
            Activity a = ac(LEVELS[level]);
            // reveal removes pairs found by chance but still records every face.
            int[] first = reveal(a);
            int[] dealt = first.clone();
            Arrays.sort(dealt);
            assertArrayEquals(expected, dealt);
            boolean differs = false;
            // Up to five restarts, stopping at the first deal that differs from the first; five
            // deals in a row equal to the first fail the test.
            for (int tries = 0; tries < 5 && !differs; tries++) {
                // open checks that Yeniden starts the same level class and builds it with that
                // intent.
                a = open(a, yazili(a, "Yeniden"), LEVELS[level]);
                int[] again = reveal(a);
                dealt = again.clone();
                Arrays.sort(dealt);
                assertArrayEquals(expected, dealt);
                differs = !Arrays.equals(first, again);
            }
            assertTrue(differs);
        }
    }

    /** Turns up every card two at a time and returns the faces shown; chance pairs go. */
    private static int[] reveal(Activity a) {
        // Assumes an even card count, as every level has.
        int[] faces = new int[grid(a).getChildCount()];
        for (int i = 0; i < faces.length; i += 2) {
            tap(a, i);
            tap(a, i + 1);
            // Faces are read before settle, while both cards are turned up; settle then turns a
            // mismatch back or removes a match.
            faces[i] = face(a, i);
            faces[i + 1] = face(a, i + 1);
            settle(a);
        }
        return faces;
    }

    /** Lets the one-second check run; the star panel shows exactly when no card is left. */
    private static void settle(Activity a) {
        // Always one second, even after a single tap, so calling it does no harm when no pair is
        // pending.
        idle(1000);
        // left is true while any card is still visible.
        boolean left = false;
        for (int i = 0; i < grid(a).getChildCount(); i++) {
            left |= card(a, i).getVisibility() == View.VISIBLE;
        }
        assertEquals(left ? View.VISIBLE : View.GONE, grid(a).getVisibility());
        assertEquals(left ? View.GONE : View.VISIBLE, a.findViewById(R.id.layout_star).getVisibility());
    }

    private static void idle(long ms) {
        // Moves the main looper's clock on by ms and runs the tasks that fall due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static GridLayout grid(Activity a) {
        return a.findViewById(R.id.kartlar);
    }

    private static ImageView card(Activity a, int i) {
        // Child i of the grid; indices stay valid after matches because cards are hidden, not
        // removed.
        return (ImageView) grid(a).getChildAt(i);
    }

    private static void tap(Activity a, int i) {
        card(a, i).performClick();
    }

    private static int face(Activity a, int i) {
        // The resource drawn on card i; card_background while it is face down.
        return resim(card(a, i).getDrawable());
    }

    /**
     * Each level class has its own randomAnimal; anything not matched earlier is cast to
     * Memory_Game_dort.
     */
    private static int[] deal(Activity a) {
        return a instanceof Memory_Game_Bir ? ((Memory_Game_Bir) a).randomAnimal
                : a instanceof Memory_Game_iki ? ((Memory_Game_iki) a).randomAnimal
                : a instanceof Memory_Game_uc ? ((Memory_Game_uc) a).randomAnimal
                : ((Memory_Game_dort) a).randomAnimal;
    }

    private static MediaPlayer sound(Activity a, boolean right) {
        if (a instanceof Memory_Game_Bir) {
            return right ? ((Memory_Game_Bir) a).rightSound : ((Memory_Game_Bir) a).wrongSound;
        } else if (a instanceof Memory_Game_iki) {
            return right ? ((Memory_Game_iki) a).rightSound : ((Memory_Game_iki) a).wrongSound;
        } else if (a instanceof Memory_Game_uc) {
            return right ? ((Memory_Game_uc) a).rightSound : ((Memory_Game_uc) a).wrongSound;
        }
        return right ? ((Memory_Game_dort) a).rightSound : ((Memory_Game_dort) a).wrongSound;
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Activity from, View clicked, Class<?> expected) {
        // Clicks, checks that the expected class was started, and builds it with the started
        // intent.
        clicked.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity((Class<Activity>) expected, next).setup().get();
    }
}
