/*
 * Robolectric tests for the Sudoku menu and its levels. They read each level's grid from its
 * views, work out the expected answer, tap choices and cells, and check images, backgrounds,
 * clickability and which sound plays. oku turns the grid views into numbers, and coz fills each
 * row's empty cell in place and checks the square. The tests then use g[r][bos[r]] as the right
 * answer for that cell. ac, acilan and yazili come from Ekran, and acar asserts that a click opens
 * the expected class.
 */
package com.cylaro.myapplication;

import static com.cylaro.myapplication.Ekran.ac;
import static com.cylaro.myapplication.Ekran.acilan;
import static com.cylaro.myapplication.Ekran.yazili;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SudokuTest {

    /**
     * Level one's five animals. An animal's index here plus one is its number in oku's grid, and
     * BIR_ID holds the button for the same animal at the same index.
     */
    private static final int[] BIR = {R.drawable.aslan, R.drawable.inek, R.drawable.keci, R.drawable.kurt, R.drawable.tilki};
    private static final int[] BIR_ID = {R.id.aslan, R.id.inek, R.id.keci, R.id.kurt, R.id.tilki};
    /**
     * The tests tap hayvanlar child value-1 and expect UC[value-1], so this order must match the
     * order of the children.
     */
    private static final int[] UC = {R.drawable.aslan, R.drawable.tilki, R.drawable.kurt};

    @Before
    public void sesler() {
        // Gives every data source a 100 ms length and no preparation delay, so the levels'
        // MediaPlayers can be created and started under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Oyunlar opens Sudoku; Sudoku opens its five levels, Oyunlar and MainActivity; levels restart or leave. */
    @Test
    public void menulerSeviyeleriVeDonusleriAcar() {
        Oyunlar oyunlar = ac(Oyunlar.class);
        // Both the image and the label of the first section must open Sudoku.
        acar(oyunlar, oyunlar.findViewById(R.id.bolum_bir), Sudoku.class);
        acar(oyunlar, oyunlar.findViewById(R.id.textBolumBir), Sudoku.class);

        Sudoku menu = ac(Sudoku.class);
        int[] bolumler = {R.id.bolum_bir, R.id.bolum_iki, R.id.bolum_uc, R.id.bolum_dort, R.id.bolum_bes};
        Class<?>[] seviyeler = {Sudoku_bolum_bir.class, Sudoku_bolum_iki.class, Sudoku_bolum_uc.class,
                Sudoku_bolum_dort.class, Sudoku_bolum_bes.class};
        for (int i = 0; i < 5; i++) {
            acar(menu, menu.findViewById(bolumler[i]), seviyeler[i]);
        }
        acar(menu, yazili(menu, "Oyunlar"), Oyunlar.class);
        acar(menu, yazili(menu, "Ana Ekran"), MainActivity.class);

        // Only levels one to four are checked for restart, menu and home.
        for (int i = 0; i < 4; i++) {
            Activity a = ac(seviyeler[i]);
            acar(a, yazili(a, "Yeniden"), seviyeler[i]);
            acar(a, yazili(a, "Menü"), Sudoku.class);
            acar(a, yazili(a, "Ana Ekran"), MainActivity.class);
        }
        Activity bes = ac(Sudoku_bolum_bes.class);
        // Level five is only required to set a non-empty content view.
        assertTrue(((ViewGroup) bes.findViewById(android.R.id.content)).getChildCount() > 0);
    }

    /**
     * Level one: the missing animal fills the empty path, marked right, and locks the five choices;
     * a later screen, as after Yeniden, leaves this one's answer as it was.
     */
    @Test
    public void birinciBolumEksikHayvanYoluDoldurur() {
        Sudoku_bolum_bir a = ac(Sudoku_bolum_bir.class);
        ViewGroup yollar = a.findViewById(R.id.layout_yollar);
        // Level one has one row of five cells, so coz returns a single empty column and fills it
        // in g.
        int[][] g = oku(yollar, 5, BIR);
        int bos = coz(g, 5)[0];
        int[][] sonraki;
        // New screens are opened until one holds a different animal at column bos. The tap below
        // then checks that a still takes its own answer after another screen was created. Each
        // round also takes the Yeniden intent through acar.
        do {
            acar(a, yazili(a, "Yeniden"), Sudoku_bolum_bir.class);
            Sudoku_bolum_bir b = ac(Sudoku_bolum_bir.class);
            sonraki = oku(b.findViewById(R.id.layout_yollar), 5, BIR);
            coz(sonraki, 5);
        } while (sonraki[0][bos] == g[0][bos]);

        // The button index is the animal number minus one, matching BIR and BIR_ID.
        a.findViewById(BIR_ID[g[0][bos] - 1]).performClick();

        ImageView yol = (ImageView) yollar.getChildAt(bos);
        assertEquals(BIR[g[0][bos] - 1], resim(yol));
        assertEquals(R.drawable.text_border_dogru, zemin(yol));
        assertTrue(a.rightSound.isPlaying());
        for (int id : BIR_ID) {
            assertFalse(a.findViewById(id).isClickable());
        }
    }

    /** Levels one to four free both sounds' players when their screen closes. */
    @Test
    public void seslerEkranKapanincaBirakilir() {
        // The players are collected while the screens live, and each destroy must then release
        // them; a released MediaPlayer is in the END state.
        ActivityController<Sudoku_bolum_bir> bir = Robolectric.buildActivity(Sudoku_bolum_bir.class).setup();
        ActivityController<Sudoku_bolum_iki> iki = Robolectric.buildActivity(Sudoku_bolum_iki.class).setup();
        ActivityController<Sudoku_bolum_uc> uc = Robolectric.buildActivity(Sudoku_bolum_uc.class).setup();
        ActivityController<Sudoku_bolum_dort> dort = Robolectric.buildActivity(Sudoku_bolum_dort.class).setup();
        MediaPlayer[] sesler = {bir.get().rightSound, bir.get().wrongSound, iki.get().rightSound,
                iki.get().wrongSound, uc.get().rightSound, uc.get().wrongSound, dort.get().rightSound,
                dort.get().wrongSound};
        bir.destroy();
        iki.destroy();
        uc.destroy();
        dort.destroy();
        for (MediaPlayer ses : sesler) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(ses).getState());
        }
    }

    /** Level two: the animal the 2x2 grid lacks fills the empty cell and locks both choices. */
    @Test
    public void ikinciBolumEksikHayvanHucreyiDoldurur() {
        Sudoku_bolum_iki a = ac(Sudoku_bolum_iki.class);
        ViewGroup yollar = a.findViewById(R.id.layout_yollar);
        // aslan reads as 1 and inek as 2 in a grid of two rows of two.
        int[][] g = oku(yollar, 2, R.drawable.aslan, R.drawable.inek);
        int[] bos = coz(g, 2);
        // Exactly one row may hold the empty cell; the XOR fails when both rows do or neither
        // does.
        assertTrue("one empty cell", bos[0] < 0 ^ bos[1] < 0);
        int satir = bos[0] >= 0 ? 0 : 1;
        int deger = g[satir][bos[satir]];

        a.findViewById(deger == 1 ? R.id.aslan : R.id.inek).performClick();

        // hucre maps row and column to child r*n+c; row 1, column 0 of a 2x2 grid is child 2.
        ImageView yol = hucre(yollar, satir, bos[satir], 2);
        assertEquals(deger == 1 ? R.drawable.aslan : R.drawable.inek, resim(yol));
        assertEquals(R.drawable.text_border_dogru, zemin(yol));
        assertTrue(a.rightSound.isPlaying());
        assertFalse(a.aslan.isClickable() || a.inek.isClickable());
    }

    /** Level three: only the chosen animal is highlighted; each empty cell takes its animal, marked right, and locks. */
    @Test
    public void ucuncuBolumSecilenHayvanlaCozulur() {
        Sudoku_bolum_uc a = ac(Sudoku_bolum_uc.class);
        ViewGroup yollar = a.findViewById(R.id.layout_yollar);
        ViewGroup hayvanlar = a.findViewById(R.id.hayvanlar);
        // The sequence reselects, switches and returns to earlier animals, so every kind of change
        // must leave exactly one highlighted.
        for (int i : new int[] {0, 1, 0, 2, 1, 2, 0}) {
            hayvanlar.getChildAt(i).performClick();
            for (int k = 0; k < 3; k++) {
                // The chosen child must carry the kodlama colour as a ColorDrawable, and the rest
                // transparent; a background of another type fails the cast.
                int renk = k == i ? a.getColor(R.color.kodlama) : Color.TRANSPARENT;
                assertEquals(renk, ((ColorDrawable) hayvanlar.getChildAt(k).getBackground()).getColor());
            }
        }
        int[][] g = oku(yollar, 3, UC);
        int[] bos = coz(g, 3);
        for (int r = 0; r < 3; r++) {
            // Child value-1 is the animal that completes row r.
            hayvanlar.getChildAt(g[r][bos[r]] - 1).performClick();
            ImageView yol = hucre(yollar, r, bos[r], 3);
            // A cell is open before its right answer and locked after it.
            assertTrue(yol.isClickable());
            yol.performClick();
            assertEquals(UC[g[r][bos[r]] - 1], resim(yol));
            assertEquals(R.drawable.text_border_dogru, zemin(yol));
            assertFalse(yol.isClickable());
        }
        assertTrue(a.rightSound.isPlaying());
    }

    /** 200 launches of level three: each ends, with a valid 3x3 square whose empty cells take the animals completing it. */
    @Test
    public void ucuncuBolumHerAcilistaGecerliKareKurar() {
        for (int n = 0; n < 200; n++) {
            ActivityController<Sudoku_bolum_uc> c = Robolectric.buildActivity(Sudoku_bolum_uc.class);
            // The Random is set before create, so it is in place when onCreate runs. It fails the
            // launch after 10,000 nextInt calls rather than letting a drawing loop run without
            // end.
            c.get().rnd = new Random() {
                int cekilis;

                @Override
                public int nextInt(int bound) {
                    // cekilis counts calls for this launch only, since each launch gets a fresh
                    // Random.
                    assertTrue("init keeps drawing", ++cekilis < 10_000);
                    return super.nextInt(bound);
                }
            };
            // Only create runs, and the grid must already be readable and solvable.
            Sudoku_bolum_uc a = c.create().get();
            ViewGroup yollar = a.findViewById(R.id.layout_yollar);
            int[][] g = oku(yollar, 3, UC);
            int[] bos = coz(g, 3);
            for (int r = 0; r < 3; r++) {
                // Unlike level two, every row here must have an empty cell.
                assertTrue("one empty cell a row", bos[r] >= 0);
                a.hayvanlar.getChildAt(g[r][bos[r]] - 1).performClick();
                ImageView yol = hucre(yollar, r, bos[r], 3);
                yol.performClick();
                assertEquals(UC[g[r][bos[r]] - 1], resim(yol));
                assertEquals(R.drawable.text_border_dogru, zemin(yol));
            }
        }
    }

    /** Level four: only the chosen digit is highlighted; each empty cell takes its digit, marked right, and locks. */
    @Test
    public void dorduncuBolumSecilenRakamlaCozulur() {
        Sudoku_bolum_dort a = ac(Sudoku_bolum_dort.class);
        ViewGroup yollar = a.findViewById(R.id.layout_yollar);
        ViewGroup rakamlar = a.findViewById(R.id.rakamlar);
        // No image list is passed, because level four's cells are TextViews holding digits 1 to 4.
        int[][] g = oku(yollar, 4);
        int[] bos = coz(g, 4);
        for (int r = 0; r < 4; r++) {
            int deger = g[r][bos[r]];
            // Child value-1 of rakamlar is the button for that digit.
            rakamlar.getChildAt(deger - 1).performClick();
            for (int i = 0; i < 4; i++) {
                View b = rakamlar.getChildAt(i);
                if (i == deger - 1) {
                    // The chosen digit carries the boyama_mavi colour, and the others keep the
                    // button_shape drawable.
                    assertEquals(a.getColor(R.color.boyama_mavi), ((ColorDrawable) b.getBackground()).getColor());
                } else {
                    assertEquals(R.drawable.button_shape, zemin(b));
                }
            }
            // Cells are TextViews at child r*4 plus the column.
            TextView yol = (TextView) yollar.getChildAt(r * 4 + bos[r]);
            assertTrue(yol.isClickable());
            yol.performClick();
            assertEquals(String.valueOf(deger), yol.getText().toString());
            assertEquals(R.drawable.text_border_dogru, zemin(yol));
            assertFalse(yol.isClickable());
        }
        assertTrue(a.rightSound.isPlaying());
    }

    /** Levels one and two: a wrong animal marks the empty cell wrong and leaves the choices open. */
    @Test
    public void yanlisHayvanYanlisSayilir() {
        Sudoku_bolum_bir bir = ac(Sudoku_bolum_bir.class);
        ViewGroup yollar = bir.findViewById(R.id.layout_yollar);
        int[][] g = oku(yollar, 5, BIR);
        int bos = coz(g, 5)[0];
        // Column (bos+1)%5 of the solved row holds another animal, since a row has no repeats;
        // with bos 4 it picks column 0.
        bir.findViewById(BIR_ID[g[0][(bos + 1) % 5] - 1]).performClick();
        yanlisVeAcik(yollar.getChildAt(bos), bir.wrongSound, bir.rightSound);
        for (int id : BIR_ID) {
            assertTrue(bir.findViewById(id).isClickable());
        }

        Sudoku_bolum_iki iki = ac(Sudoku_bolum_iki.class);
        yollar = iki.findViewById(R.id.layout_yollar);
        g = oku(yollar, 2, R.drawable.aslan, R.drawable.inek);
        int[] bosIki = coz(g, 2);
        int satir = bosIki[0] >= 0 ? 0 : 1;
        // Taps the other animal: inek when aslan (1) is missing, aslan otherwise.
        iki.findViewById(g[satir][bosIki[satir]] == 1 ? R.id.inek : R.id.aslan).performClick();
        yanlisVeAcik(hucre(yollar, satir, bosIki[satir], 2), iki.wrongSound, iki.rightSound);
        assertTrue(iki.aslan.isClickable() && iki.inek.isClickable());
    }

    /** Levels three and four: an empty cell tapped with nothing chosen, then with a wrong choice, is marked wrong and stays open. */
    @Test
    public void secimsizVeYanlisSecimYanlisSayilir() {
        Sudoku_bolum_uc uc = ac(Sudoku_bolum_uc.class);
        ViewGroup yollar = uc.findViewById(R.id.layout_yollar);
        int[][] g = oku(yollar, 3, UC);
        int bos = coz(g, 3)[0];
        View yol = yollar.getChildAt(bos);
        // Tapping an empty cell with nothing chosen counts as wrong.
        yol.performClick();
        yanlisVeAcik(yol, uc.wrongSound, uc.rightSound);
        ((ViewGroup) uc.findViewById(R.id.hayvanlar)).getChildAt(g[0][bos] % 3).performClick();
        // The animal just chosen is child g%3, whose number is g%3+1 and never the missing one:
        // missing 1 picks 2, 2 picks 3, and 3 picks 1. The digits below use %4 the same way.
        yol.performClick();
        yanlisVeAcik(yol, uc.wrongSound, uc.rightSound);
        assertTrue(yol.isClickable());

        Sudoku_bolum_dort dort = ac(Sudoku_bolum_dort.class);
        yollar = dort.findViewById(R.id.layout_yollar);
        g = oku(yollar, 4);
        bos = coz(g, 4)[0];
        yol = yollar.getChildAt(bos);
        yol.performClick();
        yanlisVeAcik(yol, dort.wrongSound, dort.rightSound);
        ((ViewGroup) dort.findViewById(R.id.rakamlar)).getChildAt(g[0][bos] % 4).performClick();
        yol.performClick();
        yanlisVeAcik(yol, dort.wrongSound, dort.rightSound);
        assertTrue(yol.isClickable());
    }

    private static void yanlisVeAcik(View yol, MediaPlayer yanlisSes, MediaPlayer dogruSes) {
        // A wrong cell gets the wrong border but stays empty: no drawable for an image cell, empty
        // text for a digit cell.
        assertEquals(R.drawable.text_border_yanlis, zemin(yol));
        if (yol instanceof ImageView) {
            assertNull(((ImageView) yol).getDrawable());
        } else {
            assertEquals("", ((TextView) yol).getText().toString());
        }
        // Only the wrong sound may be playing.
        assertTrue(yanlisSes.isPlaying());
        assertFalse(dogruSes.isPlaying());
    }

    /** The grid on screen, n cells a row: image's place in resimler + 1, or the digit; 0 when empty. */
    private static int[][] oku(ViewGroup yollar, int n, int... resimler) {
        // The row count is children / n, and child i lands in row i / n, column i % n.
        int[][] g = new int[yollar.getChildCount() / n][n];
        for (int i = 0; i < yollar.getChildCount(); i++) {
            View v = yollar.getChildAt(i);
            if (v instanceof ImageView) {
                for (int k = 0; k < resimler.length; k++) {
                    // An image matching no entry keeps 0, so with no list passed every image cell
                    // reads as empty.
                    g[i / n][i % n] = resimler[k] == resim(v) ? k + 1 : g[i / n][i % n];
                }
            } else {
                String yazi = ((TextView) v).getText().toString();
                // Empty text reads 0; any other text must be an integer, or parseInt throws.
                g[i / n][i % n] = yazi.isEmpty() ? 0 : Integer.parseInt(yazi);
            }
        }
        return g;
    }

    /** Fills each row's one empty cell with what the row lacks, checks rows hold 1..n and columns repeat nothing; returns empty columns (-1: none). */
    private static int[] coz(int[][] g, int n) {
        // g is changed in place, and the filled value is what callers later read as the right
        // answer.
        int[] bos = new int[g.length];
        for (int r = 0; r < g.length; r++) {
            int toplam = 0;
            bos[r] = -1;
            for (int c = 0; c < n; c++) {
                if (g[r][c] == 0) {
                    // A second empty cell in one row fails here, since the sum can fill only one.
                    assertEquals("empty cells in a row", -1, bos[r]);
                    bos[r] = c;
                }
                toplam += g[r][c];
            }
            if (bos[r] >= 0) {
                // The missing value is 1+...+n minus the row's sum; for n=3 and a row 2, 0, 3 it
                // is 6 - 5 = 1.
                g[r][bos[r]] = n * (n + 1) / 2 - toplam;
            }
            Set<Integer> satir = new HashSet<>();
            for (int c = 0; c < n; c++) {
                // Each row must hold every value from 1 to n once; Set.add returns false on a
                // repeat.
                assertTrue(g[r][c] >= 1 && g[r][c] <= n && satir.add(g[r][c]));
            }
        }
        // Columns are checked only for repeats, so a one-row grid passes this part as it is.
        for (int c = 0; c < n; c++) {
            Set<Integer> sutun = new HashSet<>();
            for (int[] satir : g) {
                assertTrue("column repeats", sutun.add(satir[c]));
            }
        }
        // bos[r] is the column that was empty in row r, or -1 if the row was full.
        return bos;
    }

    private static ImageView hucre(ViewGroup yollar, int r, int c, int n) {
        return (ImageView) yollar.getChildAt(r * n + c);
    }

    private static int resim(View v) {
        // Casts to ImageView, so only image cells may be passed.
        return Ekran.resim(((ImageView) v).getDrawable());
    }

    private static int zemin(View v) {
        // Ekran.resim applied to the background, compared with the R.drawable border and shape
        // ids.
        return Ekran.resim(v.getBackground());
    }

    private static void acar(Activity a, View tiklanan, Class<?> beklenen) {
        // The expected class name doubles as the failure message.
        assertEquals(beklenen.getName(), acilan(a, tiklanan));
    }
}
