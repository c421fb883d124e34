/*
 * Robolectric tests drive the ten Kodlama levels through their screens by clicking views and
 * reading back which drawable each ImageView shows. Each level is described by a Bolum. yol turns
 * its start cell and move letters into the board cells the bee should visit, and tahta, ari and
 * resim read those cells through ids built from the number words in SAYI. bas presses the arrow
 * buttons for a move string. kontrol presses the check button and advances the main looper five
 * seconds. acilan takes the next started intent, so navigation can be asserted click by click.
 */
package com.cylaro.myapplication;

import static com.cylaro.myapplication.Ekran.yazili;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KodlamaTest {

    /**
     * Index n holds the word used as the id name of board cell n and, with a yol_ prefix, of move
     * slot n. It stops at 25, the last cell of the five-column board, so a cell number above 25
     * throws an index error.
     */
    private static final String[] SAYI = {"", "bir", "iki", "uc", "dort", "bes", "alti", "yedi",
            "sekiz", "dokuz", "on", "onbir", "oniki", "onuc", "ondort", "onbes", "onalti", "onyedi",
            "onsekiz", "ondokuz", "yirmi", "yirmibir", "yirmiiki", "yirmiuc", "yirmidort", "yirmibes"};

    /** A level: its class, the bee's start cell (5-column board, 1..25), right moves, end image. */
    private record Bolum(Class<? extends Activity> sinif, int baslangic, String hamleler, int son) {}

    /**
     * Order matters: entry i is opened by MENU[i], and its previous and next arrows must open
     * entries i-1 and i+1. yol treats any letter other than L, R and U as D.
     */
    private static final Bolum[] BOLUMLER = {
            new Bolum(Kodlama_bolum_bir.class, 7, "RRR", R.drawable.ari_cicek),
            new Bolum(Kodlama_bolum_iki.class, 17, "RRU", R.drawable.ari_cicek),
            new Bolum(Kodlama_bolum_uc.class, 10, "LDL", R.drawable.ari_cicek_sol),
            new Bolum(Kodlama_bolum_dort.class, 17, "RUUL", R.drawable.ari_cicek_sol),
            new Bolum(Kodlama_bolum_bes.class, 24, "LULU", R.drawable.ari_cicek_sol),
            new Bolum(Kodlama_bolum_alti.class, 7, "RDDD", R.drawable.ari_cicek),
            new Bolum(Kodlama_bolum_yedi.class, 4, "DDLLU", R.drawable.ari_cicek_sol),
            new Bolum(Kodlama_bolum_sekiz.class, 17, "RUURR", R.drawable.ari_cicek),
            new Bolum(Kodlama_bolum_dokuz.class, 19, "LULUU", R.drawable.ari_cicek_sol),
            new Bolum(Kodlama_bolum_on.class, 22, "URRUUL", R.drawable.ari_cicek_sol),
    };
    /**
     * These are id names, not R.id constants; id() resolves each one at run time and fails with
     * the name when it is missing.
     */
    private static final String[] MENU = {"bolum_bir", "bolum_iki", "bolum_uc", "bolum_dort",
            "bolum_bes", "bolum_alti", "bolum_yedi", "bolum_sekiz", "bolum_dokuz", "bolum_on"};

    /**
     * Home opens Kodlama, each menu button opens its level, and the level's right moves fill the
     * slots with their arrows and walk the bee: grass behind, bee on the flower, stars shown.
     */
    @Test
    public void everyLevelOpensFromMenuAndIsSolvedByItsMoves() {
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be clicked.
        Activity ana = Robolectric.buildActivity(MainActivity.class).setup().get();
        ana.findViewById(R.id.kodlama).performClick();
        // acilan removes the intent it returns, so each later call on the same activity sees only
        // the intent started by the next click.
        Intent menuNiyeti = acilan(ana);
        assertEquals(Kodlama.class.getName(), menuNiyeti.getComponent().getClassName());
        // The menu is built from the intent MainActivity started and is reused for all ten levels;
        // each click's intent is taken right after the click, so none pile up.
        Activity menu = Robolectric.buildActivity(Kodlama.class, menuNiyeti).setup().get();
        for (int i = 0; i < BOLUMLER.length; i++) {
            Bolum b = BOLUMLER[i];
            menu.findViewById(id(menu, MENU[i])).performClick();
            Intent niyet = acilan(menu);
            assertEquals(b.sinif().getName(), niyet.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(b.sinif(), niyet).setup().get();
            bas(a, b.hamleler());
            // Slots are numbered from one, so move k is expected in slot yol_ plus SAYI[k+1]. For
            // RRU, slots yol_bir, yol_iki and yol_uc should show sag_ok, sag_ok and yukari_ok.
            for (int k = 0; k < b.hamleler().length(); k++) {
                assertEquals(b.sinif().getSimpleName() + " slot " + k, okResmi(b.hamleler().charAt(k)),
                        resim(a, "yol_" + SAYI[k + 1]));
            }
            // kontrol runs the five simulated seconds of the bee's walk before the board is read.
            kontrol(a);
            List<Integer> yol = yol(b);
            // Every cell but the last is expected to be grass once the bee has passed. For level
            // one, start 7 with RRR makes cells 7, 8 and 9 grass and cell 10 ari_cicek.
            for (int k = 0; k < yol.size() - 1; k++) {
                assertEquals(b.sinif().getSimpleName() + " cell " + yol.get(k), R.drawable.cim,
                        resim(a, SAYI[yol.get(k)]));
            }
            assertEquals(b.sinif().getSimpleName(), b.son(), resim(a, SAYI[yol.get(yol.size() - 1)]));
            // The move panel is hidden and the star panel shown only once the level is solved.
            assertEquals(View.GONE, a.findViewById(R.id.layout_yollar).getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(R.id.layout_yildiz).getVisibility());
        }
    }

    /** After the check the bee is drawn on each cell of its path in turn, one at a time. */
    @Test
    public void beeIsSeenOnEveryCellOfItsPath() {
        for (Bolum b : BOLUMLER) {
            Activity a = Robolectric.buildActivity(b.sinif()).setup().get();
            bas(a, b.hamleler());
            List<Integer> yol = yol(b);
            // The start cell is recorded before the check, so the observed list can be compared
            // with the whole path, start included.
            List<Integer> gorulen = new ArrayList<>(List.of(ari(a, yol)));
            yazili(a, "Kontrol Et").performClick();
            // 100 polls of 50 ms span the same five seconds kontrol waits. A cell is added only
            // when the bee's cell changes, so a stay shorter than one poll could be missed.
            for (int t = 0; t < 100; t++) {
                int h = ari(a, yol);
                if (h != gorulen.get(gorulen.size() - 1)) {
                    gorulen.add(h);
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            // Equality with yol means the bee visits each path cell in order, skipping none and
            // returning to none.
            assertEquals(b.sinif().getSimpleName(), yol, gorulen);
        }
    }

    /**
     * A partial answer and a full wrong one leave board and panels as they were; level one says
     * "Yanlış", the others show no Toast.
     */
    @Test
    public void partialOrWrongAnswerChangesNothing() {
        for (int i = 0; i < BOLUMLER.length; i++) {
            Bolum b = BOLUMLER[i];
            Activity a = Robolectric.buildActivity(b.sinif()).setup().get();
            // tahta reads only the path cells, so the comparison covers the start, the flower and
            // every cell between them.
            List<Integer> onceki = tahta(a, b);
            // Every level has at least three moves, so eksik is never empty; RUUL gives RUU.
            String eksik = b.hamleler().substring(0, b.hamleler().length() - 1);
            bas(a, eksik);
            kontrol(a);
            assertEquals(b.sinif().getSimpleName(), onceki, tahta(a, b));
            // The added move always differs from the right one at that slot, because yanlis maps D
            // to U and every other letter to D. For RUUL the full answer becomes RUUD.
            bas(a, "" + yanlis(b.hamleler().charAt(eksik.length())));
            kontrol(a);
            assertEquals(b.sinif().getSimpleName(), onceki, tahta(a, b));
            assertEquals(View.VISIBLE, a.findViewById(R.id.layout_yollar).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.layout_yildiz).getVisibility());
            // ShadowToast counts every Toast shown in this test across all levels. Level one's two
            // checks make two, and the count staying at two for later levels means they show none.
            if (i == 0) {
                assertEquals(2, ShadowToast.shownToastCount());
                assertEquals("Yanlış", ShadowToast.getTextOfLatestToast());
            } else {
                assertEquals(b.sinif().getSimpleName(), 2, ShadowToast.shownToastCount());
            }
        }
    }

    /**
     * Once the slots are full, a further arrow replaces only the last slot, so a wrong last move
     * can be mended and the level then solves.
     */
    @Test
    public void fullSlotsOverwriteTheLastSlot() {
        for (Bolum b : BOLUMLER) {
            Activity a = Robolectric.buildActivity(b.sinif()).setup().get();
            String h = b.hamleler();
            int son = h.length() - 1;
            // With RRR this presses R, R, D, D, R. The third press fills the last slot, and the
            // fourth and fifth overwrite it, so only the final right move remains there.
            bas(a, h.substring(0, son) + yanlis(h.charAt(son)) + yanlis(h.charAt(son)) + h.charAt(son));
            for (int k = 0; k <= son; k++) {
                assertEquals(b.sinif().getSimpleName() + " slot " + k, okResmi(h.charAt(k)),
                        resim(a, "yol_" + SAYI[k + 1]));
            }
            // The star panel showing proves the overwritten answer is accepted, not just drawn.
            kontrol(a);
            assertEquals(b.sinif().getSimpleName(), View.VISIBLE,
                    a.findViewById(R.id.layout_yildiz).getVisibility());
        }
    }

    /**
     * The previous and next arrows open the neighbouring levels (level ten has no next arrow);
     * restart, menu and home open the level itself, Kodlama and MainActivity; Kodlama reaches
     * Oyunlar and home.
     */
    @Test
    public void navigationButtonsOpenTheirScreens() {
        for (int i = 0; i < BOLUMLER.length; i++) {
            Activity a = Robolectric.buildActivity(BOLUMLER[i].sinif()).setup().get();
            String ad = BOLUMLER[i].sinif().getSimpleName();
            // Level one has no previous arrow and level ten no next one; for those, findViewById
            // returns null.
            if (i > 0) {
                a.findViewById(R.id.oncekiSoruOk).performClick();
                assertEquals(ad, BOLUMLER[i - 1].sinif().getName(), acilanAd(a));
            } else {
                assertNull(a.findViewById(R.id.oncekiSoruOk));
            }
            if (i < BOLUMLER.length - 1) {
                a.findViewById(R.id.sonrakiSoruOk).performClick();
                assertEquals(ad, BOLUMLER[i + 1].sinif().getName(), acilanAd(a));
            } else {
                assertNull(a.findViewById(R.id.sonrakiSoruOk));
            }
            // yazili is given the button's label. Each acilanAd takes the intent of the click just
            // made, so the three checks stay separate.
            yazili(a, "Yeniden").performClick();
            assertEquals(ad, BOLUMLER[i].sinif().getName(), acilanAd(a));
            yazili(a, "Menü").performClick();
            assertEquals(ad, Kodlama.class.getName(), acilanAd(a));
            yazili(a, "Ana Ekran").performClick();
            assertEquals(ad, MainActivity.class.getName(), acilanAd(a));
        }
        // Here Kodlama is built without an intent, and its own two buttons are checked once after
        // the loop.
        Activity menu = Robolectric.buildActivity(Kodlama.class).setup().get();
        yazili(menu, "Oyunlar").performClick();
        assertEquals(Oyunlar.class.getName(), acilanAd(menu));
        yazili(menu, "Ana Ekran").performClick();
        assertEquals(MainActivity.class.getName(), acilanAd(menu));
    }

    /**
     * Each move shifts the cell by one along a row, or by five, which is one full row. Start 24
     * with LULU gives 24, 23, 18, 17, 12. No edge or wrap check is made; the moves are expected to
     * stay on the board.
     */
    private static List<Integer> yol(Bolum b) {
        List<Integer> hucreler = new ArrayList<>(List.of(b.baslangic()));
        int h = b.baslangic();
        for (char c : b.hamleler().toCharArray()) {
            h += c == 'L' ? -1 : c == 'R' ? 1 : c == 'U' ? -5 : 5;
            hucreler.add(h);
        }
        return hucreler;
    }

    /** The path cell that shows the bee; there is exactly one. */
    private static int ari(Activity a, List<Integer> yol) {
        // Only path cells are scanned, and any of the four bee images counts. A second match fails
        // on "one bee", and no match fails on "a bee".
        int bulunan = -1;
        for (int h : yol) {
            int r = resim(a, SAYI[h]);
            if (r == R.drawable.ari || r == R.drawable.ari_sol || r == R.drawable.ari_cicek
                    || r == R.drawable.ari_cicek_sol) {
                assertEquals("one bee", -1, bulunan);
                bulunan = h;
            }
        }
        assertNotEquals("a bee", -1, bulunan);
        return bulunan;
    }

    /** Images on the level's path cells. */
    private static List<Integer> tahta(Activity a, Bolum b) {
        List<Integer> resimler = new ArrayList<>();
        for (int h : yol(b)) {
            resimler.add(resim(a, SAYI[h]));
        }
        return resimler;
    }

    /**
     * Returns a move that never equals its argument: U for D, D for everything else.
     */
    private static char yanlis(char hamle) {
        return hamle == 'D' ? 'U' : 'D';
    }

    /**
     * Maps a move letter to the arrow drawable its slot should show; any letter other than L, R
     * and U maps to the down arrow.
     */
    private static int okResmi(char hamle) {
        return hamle == 'L' ? R.drawable.sol_ok : hamle == 'R' ? R.drawable.sag_ok
                : hamle == 'U' ? R.drawable.yukari_ok : R.drawable.asagi_ok;
    }

    /**
     * Clicks the arrow button for each letter in order, using the same letter mapping as yol and
     * okResmi.
     */
    private static void bas(Activity a, String hamleler) {
        for (char c : hamleler.toCharArray()) {
            int ok = c == 'L' ? R.id.solOk : c == 'R' ? R.id.sagOk : c == 'U' ? R.id.yukariOk : R.id.asagiOk;
            a.findViewById(ok).performClick();
        }
    }

    private static void kontrol(Activity a) {
        yazili(a, "Kontrol Et").performClick();
        // Advancing five seconds of simulated time runs the check's delayed steps; the bee test
        // polls over the same span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static int id(Activity a, String ad) {
        // getIdentifier returns 0 for an unknown name, which the next line turns into a failure
        // carrying that name.
        int id = a.getResources().getIdentifier(ad, "id", a.getPackageName());
        assertNotEquals(ad, 0, id);
        return id;
    }

    /**
     * Finds the view by id name, then lets Ekran.resim turn its drawable into a value compared
     * with R.drawable ids.
     */
    private static int resim(Activity a, String ad) {
        ImageView v = a.findViewById(id(a, ad));
        return Ekran.resim(v.getDrawable());
    }

    private static Intent acilan(Activity a) {
        // Idling first runs any work the click posted to the main looper before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns and gives null when nothing was
        // started; callers then fail on getComponent.
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Class name of the screen opened by the last click.
     */
    private static String acilanAd(Activity a) {
        return acilan(a).getComponent().getClassName();
    }
}
