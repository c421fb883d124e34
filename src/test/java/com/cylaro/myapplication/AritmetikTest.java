/*
 * Robolectric tests of the six addition and subtraction drills, driven through the on-screen
 * keypad rather than by calling drill methods. DRILLS, HOME and RANGE are parallel arrays indexed
 * by the same drill number d, so d = 0 is Toplama, opened by R.id.toplama, with a first number
 * from 1 to 10. Helpers read the two numbers shown, compute the right answer, type it digit by
 * digit and press Kontrol Et, and stars() reads the result screen. Each test loops over every
 * drill and opens a fresh activity for each case it checks.
 */
package com.cylaro.myapplication;

import static com.cylaro.myapplication.Ekran.ac;
import static com.cylaro.myapplication.Ekran.acilan;
import static com.cylaro.myapplication.Ekran.resim;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AritmetikTest {

    /**
     * Order matters: HOME, RANGE and the checks for d == 0 and for d 1, 2, 5 in
     * numbersStayInTheLevelsRange refer to drills by this position.
     */
    private static final Class<?>[] DRILLS = {Toplama.class, ToplamaOrta.class, ToplamaZor.class,
            Cikarma.class, CikarmaOrta.class, CikarmaZor.class};
    /**
     * Button ids on MainActivity's layout in DRILLS order; the first test clicks HOME[d] and
     * expects DRILLS[d] to start.
     */
    private static final int[] HOME = {R.id.toplama, R.id.toplamaOrta, R.id.toplamaZor,
            R.id.cikarma, R.id.cikarmaOrta, R.id.cikarmaZor};
    /** Per drill: first number's range, second number's highest (0: up to the first). */
    private static final int[][] RANGE = {{1, 10, 10}, {11, 20, 20}, {21, 50, 50},
            {1, 10, 0}, {11, 20, 0}, {21, 50, 0}};
    /**
     * One marker per question in question order, so marker(a, q) takes q from 0 to 9.
     */
    private static final int[] MARKERS = {R.id.cevap_bir, R.id.cevap_iki, R.id.cevap_uc,
            R.id.cevap_dort, R.id.cevap_bes, R.id.cevap_alti, R.id.cevap_yedi, R.id.cevap_sekiz,
            R.id.cevap_dokuz, R.id.cevap_on};

    @Before
    public void setUp() {
        // Shadowed MediaPlayers need media info for a data source before they can play; this gives
        // every source a 100 ms duration and no preparation delay, so the drills' sounds start and
        // isPlaying can be asserted.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /**
     * Each drill opens from the home screen and shows "1/10" with marker 1 highlighted; a round
     * answered right from the numbers shown greens each marker, highlights the next, plays the
     * right sound and ends in 3 stars; restart and home then open the drill and MainActivity.
     */
    @Test
    public void eachDrillOpensFromHomeAndARightRoundGivesThreeStars() {
        for (int d = 0; d < DRILLS.length; d++) {
            Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            home.findViewById(HOME[d]).performClick();
            // getNextStartedActivity takes the intent the click started; passing it to
            // buildActivity gives the drill the same intent it would get on a device.
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(DRILLS[d].getName(), intent.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(DRILLS[d].asSubclass(Activity.class), intent)
                    .setup().get();
            // Before each answer the counter reads q+1 of 10 and marker q carries the highlight
            // colour; after a right answer the same marker turns green.
            for (int q = 0; q < 10; q++) {
                assertEquals((q + 1) + "/10", text(a, R.id.soruBilgi));
                assertEquals(color(a, R.color.seciliSoru), marker(a, q));
                answer(a, true);
                assertEquals(color(a, R.color.dogruCevap), marker(a, q));
            }
            // After ten right answers only the right-answer sound is still playing.
            assertTrue(sound(a, true).isPlaying());
            assertFalse(sound(a, false).isPlaying());
            assertEquals(3, stars(a));
            // The result buttons are searched on the whole content view, not through click(),
            // because stars() has just asserted that icerik is hidden, so buttons that are shown
            // must lie outside it.
            View content = a.findViewById(android.R.id.content);
            assertTrue(find(content, "Yeniden").isShown());
            assertEquals(DRILLS[d].getName(), acilan(a, find(content, "Yeniden")));
            assertTrue(find(content, "Ana Ekran").isShown());
            assertEquals(MainActivity.class.getName(), acilan(a, find(content, "Ana Ekran")));
        }
    }

    /**
     * Both numbers stay in the level's range, reaching its ends; subtraction is never negative
     * and its 0 answer occurs; the apple row pictures the numbers where the drill has one.
     */
    @Test
    public void numbersStayInTheLevelsRangeAndApplesMatchThem() {
        for (int d = 0; d < DRILLS.length; d++) {
            Activity a = open(d);
            boolean plus = plus(a);
            int[] r = RANGE[d];
            // Minimums start at 99 and maximums at 0 so the first pair sets both; 99 is above
            // every end in RANGE, the highest being 50.
            int minA = 99, maxA = 0, minB = 99, maxB = 0, zeros = 0;
            // 600 questions per drill give each end of the range, and a zero difference, a good
            // chance to appear; the checks after the loop fail if one never does.
            for (int n = 0; n < 600; n++) {
                int x = number(a, R.id.birinciSayi), y = number(a, R.id.ikinciSayi);
                // r[2] == 0 marks subtraction, where the second number may reach the first: x = 7
                // allows y from 1 to 7, so x - y is never below 0. For addition the top is fixed,
                // e.g. y up to 20 in ToplamaOrta.
                assertTrue(DRILLS[d] + " " + x + "," + y, x >= r[0] && x <= r[1] && y >= 1
                        && y <= (r[2] == 0 ? x : r[2]));
                minA = Math.min(minA, x);
                maxA = Math.max(maxA, x);
                minB = Math.min(minB, y);
                maxB = Math.max(maxB, y);
                // x == y is the only case where the subtraction answer is 0.
                zeros += x == y ? 1 : 0;
                ViewGroup row = a.findViewById(R.id.ustmenu);
                // In Toplama the row holds x apples, a "+" TextView at child x, then y apples; x =
                // 3, y = 2 gives apples at 0-2, "+" at 3 and apples at 4-5, 6 children, which is x
                // + 1 + y.
                if (d == 0) {
                    assertEquals("+", ((TextView) row.getChildAt(x)).getText().toString());
                }
                // findViewById gives null when a drill has no apple row; only drills 1, 2 and 5
                // may lack one.
                if (row != null) {
                    for (int i = 0; i < row.getChildCount(); i++) {
                        if (d == 0 && i == x) {
                            continue;
                        }
                        // For subtraction the first x - y apples stay whole and the last y are
                        // halved: x = 5, y = 2 gives green apples at 0-2 and half apples at 3-4.
                        // For addition every apple is green.
                        int apple = plus || i < x - y ? R.drawable.greenapple : R.drawable.halfapple;
                        assertEquals(apple, resim(((ImageView) row.getChildAt(i)).getDrawable()));
                    }
                    // A subtraction row pictures only the first number, so it has x children.
                    assertEquals(plus ? x + 1 + y : x, row.getChildCount());
                } else {
                    assertTrue(d == 1 || d == 2 || d == 5);
                }
                // Moves on without answering, so the next iteration reads a new pair.
                a.findViewById(R.id.sonrakiSoruOk).performClick();
            }
            // The first number must reach both ends exactly, e.g. "11-20" for ToplamaOrta.
            assertEquals(DRILLS[d] + " first", r[0] + "-" + r[1], minA + "-" + maxA);
            assertEquals(DRILLS[d] + " second", 1, minB);
            // Only addition has a fixed top for the second number; for subtraction the top is x,
            // so a zero difference is required instead.
            if (plus) {
                assertEquals(DRILLS[d] + " second", r[2], maxB);
            } else {
                assertTrue(DRILLS[d] + " a-b = 0", zeros > 0);
            }
        }
    }

    /**
     * Check on an empty answer only gives the box its empty-warning border, keeping the question
     * and counting no mistake; the next digit restores the normal border.
     */
    @Test
    public void emptyCheckOnlyWarnsAndTheNextDigitRestoresTheBorder() {
        for (int d = 0; d < DRILLS.length; d++) {
            Activity a = open(d);
            click(a, "Kontrol Et");
            assertEquals(R.drawable.text_border_bos, border(a));
            assertEquals("1/10", text(a, R.id.soruBilgi));
            assertEquals(color(a, R.color.seciliSoru), marker(a, 0));
            // One digit brings back the normal border; Sil then clears it so the round starts from
            // an empty box.
            click(a, "1");
            assertEquals(R.drawable.text_border, border(a));
            click(a, "Sil");
            // Ten right answers still earn 3 stars, which shows the empty check counted no
            // mistake.
            for (int q = 0; q < 10; q++) {
                answer(a, true);
            }
            assertEquals(3, stars(a));
        }
    }

    /**
     * Digits append to the answer, delete takes off the last one and does nothing on an empty
     * answer, and the box holds at most three digits so a long entry cannot overflow the check.
     */
    @Test
    public void answerBoxTypesDeletesAndHoldsThreeDigits() {
        for (int d = 0; d < DRILLS.length; d++) {
            Activity a = open(d);
            click(a, "1");
            click(a, "2");
            assertEquals("12", text(a, R.id.sonuc));
            click(a, "Sil");
            assertEquals("1", text(a, R.id.sonuc));
            click(a, "Sil");
            click(a, "Sil");
            assertEquals("", text(a, R.id.sonuc));
            // Twelve nines leave "999", so digits past the third are dropped.
            for (int i = 0; i < 12; i++) {
                click(a, "9");
            }
            assertEquals("999", text(a, R.id.sonuc));
            // 999 is above every possible answer, the largest being 50 + 50 = 100, so the check
            // marks question 1 wrong.
            click(a, "Kontrol Et");
            assertEquals(color(a, R.color.yanlisCevap), marker(a, 0));
        }
    }

    /**
     * A wrong check reds the marker and plays the wrong sound; stars: 1 or 2 mistakes give 2,
     * 3 give 1; the counter then stays at 10/10 with the next arrow hidden.
     */
    @Test
    public void wrongAnswersRedTheMarkerAndSetTheStars() {
        for (int d = 0; d < DRILLS.length; d++) {
            // One, two and three mistakes cover both star boundaries.
            for (int wrong = 1; wrong <= 3; wrong++) {
                Activity a = open(d);
                for (int q = 0; q < 10; q++) {
                    // The first wrong questions get the right answer plus one, the rest the right
                    // answer; e.g. wrong = 2 misses questions 0 and 1.
                    answer(a, q >= wrong);
                    if (q == 0) {
                        assertEquals(color(a, R.color.yanlisCevap), marker(a, 0));
                        assertTrue(sound(a, false).isPlaying());
                        assertEquals(color(a, R.color.seciliSoru), marker(a, 1));
                    }
                }
                // wrong = 1 or 2 gives 2 stars, wrong = 3 gives 1.
                assertEquals(DRILLS[d] + " " + wrong, wrong < 3 ? 2 : 1, stars(a));
                assertEquals("10/10", text(a, R.id.soruBilgi));
                assertEquals(View.INVISIBLE, a.findViewById(R.id.sonrakiSoruOk).getVisibility());
            }
        }
    }

    /**
     * The next arrow scores silently: empty and wrong answers red the marker and count as
     * mistakes, a right one greens it; the arrow is hidden from question 10 on.
     */
    @Test
    public void nextArrowSkipsCountingEmptyOrWrongAsMistakes() {
        for (int d = 0; d < DRILLS.length; d++) {
            Activity a = open(d);
            View next = a.findViewById(R.id.sonrakiSoruOk);
            // Nine arrow clicks take the quiz from question 1 to question 10: questions 0 and 3
            // are left empty, question 1 gets a wrong answer and the rest get right ones.
            for (int q = 0; q < 9; q++) {
                assertEquals(View.VISIBLE, next.getVisibility());
                if (q == 1) {
                    type(a, answer(a) + 1);
                } else if (q != 0 && q != 3) {
                    type(a, answer(a));
                }
                next.performClick();
                // Each move clears the answer box.
                assertEquals("", text(a, R.id.sonuc));
                int c = q == 0 || q == 1 || q == 3 ? R.color.yanlisCevap : R.color.dogruCevap;
                assertEquals(color(a, c), marker(a, q));
                assertEquals(color(a, R.color.seciliSoru), marker(a, q + 1));
            }
            assertEquals("10/10", text(a, R.id.soruBilgi));
            assertFalse(next.isShown());
            // Skipping plays neither sound.
            assertFalse(sound(a, false).isPlaying() || sound(a, true).isPlaying());
            // A right last answer still gives 1 star, since the two empty skips and the wrong skip
            // count as 3 mistakes, the same count that gives 1 star in
            // wrongAnswersRedTheMarkerAndSetTheStars.
            answer(a, true);
            assertEquals(1, stars(a));
        }
    }

    private Activity open(int d) {
        return ac(DRILLS[d]);
    }

    /**
     * Tells addition from subtraction by the class name prefix, so all three Toplama classes count
     * as addition and the Cikarma classes as subtraction.
     */
    private static boolean plus(Activity a) {
        return a.getClass().getSimpleName().startsWith("Toplama");
    }

    /**
     * The right answer to the numbers shown: 7 and 3 give 10 for addition and 4 for subtraction.
     */
    private static int answer(Activity a) {
        int x = number(a, R.id.birinciSayi), y = number(a, R.id.ikinciSayi);
        return plus(a) ? x + y : x - y;
    }

    /**
     * A wrong answer is the right one plus one, e.g. 10 becomes 11, so it always differs and is
     * never negative.
     */
    private static void answer(Activity a, boolean right) {
        type(a, answer(a) + (right ? 0 : 1));
        click(a, "Kontrol Et");
    }

    /**
     * Presses the keypad key for each digit in turn: 15 clicks "1" then "5".
     */
    private static void type(Activity a, int n) {
        for (char c : String.valueOf(n).toCharArray()) {
            click(a, String.valueOf(c));
        }
    }

    /**
     * Searches only inside icerik, the quiz content; views outside it are found through find on
     * the content view.
     */
    private static void click(Activity a, String label) {
        find(a.findViewById(R.id.icerik), label).performClick();
    }

    /**
     * Depth first, the first match wins. A one-character label matches only a Button, so the digit
     * keys are found rather than a TextView showing the same digit; longer labels such as "Kontrol
     * Et" may match any TextView.
     */
    private static View find(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())
                && (v instanceof Button || label.length() > 1)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Throws NumberFormatException if the view does not show a plain integer.
     */
    private static int number(Activity a, int id) {
        return Integer.parseInt(text(a, id));
    }

    /**
     * The cast requires the marker background to be a plain colour.
     */
    private static int marker(Activity a, int q) {
        return ((ColorDrawable) a.findViewById(MARKERS[q]).getBackground()).getColor();
    }

    /**
     * Resolves a colour resource to the same int form that marker() returns, so the two compare
     * directly.
     */
    private static int color(Activity a, int id) {
        return a.getResources().getColor(id);
    }

    /**
     * The resource id the answer box's background was built from, for comparison with text_border
     * and text_border_bos.
     */
    private static int border(Activity a) {
        return resim(a.findViewById(R.id.sonuc).getBackground());
    }

    /** Stars shown on the result screen, with the quiz content hidden. */
    private static int stars(Activity a) {
        assertFalse(a.findViewById(R.id.icerik).isShown());
        ViewGroup row = a.findViewById(R.id.yildiz);
        assertTrue(row.isShown());
        // Every child must be a star image, so the child count is the star count.
        for (int i = 0; i < row.getChildCount(); i++) {
            assertEquals(R.drawable.star,
                    resim(((ImageView) row.getChildAt(i)).getDrawable()));
        }
        return row.getChildCount();
    }

    /**
     * Each drill class has its own rightSound and wrongSound fields; any activity not matched
     * above is cast to CikarmaZor.
     */
    private static MediaPlayer sound(Activity a, boolean right) {
        if (a instanceof Toplama) return right ? ((Toplama) a).rightSound : ((Toplama) a).wrongSound;
        if (a instanceof ToplamaOrta) return right ? ((ToplamaOrta) a).rightSound : ((ToplamaOrta) a).wrongSound;
        if (a instanceof ToplamaZor) return right ? ((ToplamaZor) a).rightSound : ((ToplamaZor) a).wrongSound;
        if (a instanceof Cikarma) return right ? ((Cikarma) a).rightSound : ((Cikarma) a).wrongSound;
        if (a instanceof CikarmaOrta) return right ? ((CikarmaOrta) a).rightSound : ((CikarmaOrta) a).wrongSound;
        return right ? ((CikarmaZor) a).rightSound : ((CikarmaZor) a).wrongSound;
    }
}
