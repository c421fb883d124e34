/*
 * Runs a three by three animal Sudoku level. init() builds a random grid of the values 1 to 3,
 * drawn as aslan, tilki and kurt, in which no value repeats in a row or a column. yerlestir() then
 * paints that grid row by row into the nine children of yollar, blanking one randomly chosen cell
 * per row and leaving it clickable. The player picks an animal with hayvanSec, which stores the
 * choice in secilenHayvan, then taps a blank cell. hayvanEkleBir, hayvanEkleIki or hayvanEkleUc
 * compares that choice with the hidden value of its row and marks the cell right or wrong with a
 * border and a sound.
 */
package com.cylaro.myapplication;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class Sudoku_bolum_uc extends AppCompatActivity {

    /**
     * Created in init() and released in onDestroy; one of the two plays on every tap of a hidden
     * cell.
     */
    MediaPlayer rightSound;
    MediaPlayer wrongSound;
    private AdView mAdView;

    ImageView yolAlti;
    ImageView yolBir;
    ImageView yolIki;
    ImageView yolUc;
    ImageView yolDort;
    ImageView yolBes;
    ImageView yolYedi;
    ImageView yolSekiz;
    ImageView yolDokuz;

    ImageView aslan;
    ImageView tilki;
    ImageView kurt;

    RelativeLayout yollar;
    RelativeLayout hayvanlar;


    /**
     * The three solution rows, filled by init() with values 1 to 3 so that none repeats in a row
     * or a column; 1 is drawn as aslan, 2 as tilki and 3 as kurt by yerlestir and the tap
     * handlers.
     */
    int[] birinciSatir = {0, 0, 0};
    int[] ikinciSatir = {0, 0, 0};
    int[] ucuncuSatir = {0, 0, 0};
    View seciliGorunum = null;
    /**
     * Loop flag shared by the three row-filling loops in init(): true means the last draw was
     * rejected. It is set back to true after each slot so that the next slot's while loop runs at
     * least once.
     */
    boolean durum = true;
    /**
     * Last drawn value, written into the row once the search method accepts it.
     */
    int geciciSayi = 0;
    /**
     * Rejected draws for the current slot of rows two and three; more than 10 sends filling back
     * to slot 0, and it is reset only after a slot is filled.
     */
    int deneme = 0;
    /**
     * Next child index of yollar for yerlestir. It runs from 0 to 8 across the three calls, so the
     * rows must be placed in order, starting from zero.
     */
    int resimSira=0;
    Random rnd = new Random();
    /**
     * Animal chosen in hayvanSec: 0 until a choice is made, then 1, 2 or 3 to match the row
     * values. While it is 0, every tap falls into the wrong-answer branch.
     */
    int secilenHayvan=0;


    /**
     * Column of the blanked cell in rows one, two and three, each from 0 to 2.
     */
    int gizlebir, gizleiki, gizleuc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sudoku_bolum_uc);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        //admob
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        //rastgele gizlenecek hayvan
        gizlebir = rnd.nextInt(3);
        gizleiki = rnd.nextInt(3);
        gizleuc = rnd.nextInt(3);

        // init() must run first, because it finds yollar and fills the rows that yerlestir reads.
        init();
        // The offsets 0, 3 and 6 turn a column into a child index of yollar, which holds the nine
        // cells row by row; for example, row two with hidden column 1 blanks child 4.
        yerlestir(birinciSatir, gizlebir, 0);
        yerlestir(ikinciSatir, gizleiki, 3);
        yerlestir(ucuncuSatir, gizleuc, 6);

    }

    /**
     * Tap handler for the hidden cell of row one. The answer is right only when the selected
     * animal equals birinciSatir[gizlebir]; then the cell shows that animal and stops taking taps.
     * Otherwise it gets the wrong border and stays clickable, so the player can try again.
     */
    public void hayvanEkleBir(View v) {

        ImageView tiklanan = (ImageView) v;

        if (secilenHayvan==1 && birinciSatir[gizlebir]==1){
            tiklanan.setBackgroundResource(R.drawable.text_border_dogru);
            rightSound.start();
            tiklanan.setImageResource(R.drawable.aslan);
            tiklanan.setClickable(false);

        }

        else if (secilenHayvan==2 && birinciSatir[gizlebir]==2){
            tiklanan.setBackgroundResource(R.drawable.text_border_dogru);
            rightSound.start();
            tiklanan.setImageResource(R.drawable.tilki);
            tiklanan.setClickable(false);
        }

        else if (secilenHayvan==3 && birinciSatir[gizlebir]==3){
            tiklanan.setBackgroundResource(R.drawable.text_border_dogru);
            rightSound.start();
            tiklanan.setImageResource(R.drawable.kurt);
            tiklanan.setClickable(false);
        }

        else {
            tiklanan.setBackgroundResource(R.drawable.text_border_yanlis);
            wrongSound.start();
        }

    }

    /**
     * Same check as hayvanEkleBir, for row two against ikinciSatir[gizleiki].
     */
    public void hayvanEkleIki(View v) {

        ImageView tiklanan = (ImageView) v;

        if (secilenHayvan==1 && ikinciSatir[gizleiki]==1){
            tiklanan.setBackgroundResource(R.drawable.text_border_dogru);
            rightSound.start();
            tiklanan.setImageResource(R.drawable.aslan);
            tiklanan.setClickable(false);

        }

        else if (secilenHayvan==2 && ikinciSatir[gizleiki]==2){
            tiklanan.setBackgroundResource(R.drawable.text_border_dogru);
            rightSound.start();
            tiklanan.setImageResource(R.drawable.tilki);
            tiklanan.setClickable(false);
        }

        else if (secilenHayvan==3 && ikinciSatir[gizleiki]==3){
            tiklanan.setBackgroundResource(R.drawable.text_border_dogru);
            rightSound.start();
            tiklanan.setImageResource(R.drawable.kurt);
            tiklanan.setClickable(false);
        }

        else {
            tiklanan.setBackgroundResource(R.drawable.text_border_yanlis);
            wrongSound.start();
        }

    }

    /**
     * Same check as hayvanEkleBir, for row three against ucuncuSatir[gizleuc].
     */
    public void hayvanEkleUc(View v) {

        ImageView tiklanan = (ImageView) v;

        if (secilenHayvan==1 && ucuncuSatir[gizleuc]==1){
            tiklanan.setBackgroundResource(R.drawable.text_border_dogru);
            rightSound.start();
            tiklanan.setImageResource(R.drawable.aslan);
            tiklanan.setClickable(false);

        }

        else if (secilenHayvan==2 && ucuncuSatir[gizleuc]==2){
            tiklanan.setBackgroundResource(R.drawable.text_border_dogru);
            rightSound.start();
            tiklanan.setImageResource(R.drawable.tilki);
            tiklanan.setClickable(false);
        }

        else if (secilenHayvan==3 && ucuncuSatir[gizleuc]==3){
            tiklanan.setBackgroundResource(R.drawable.text_border_dogru);
            rightSound.start();
            tiklanan.setImageResource(R.drawable.kurt);
            tiklanan.setClickable(false);
        }

        else {
            tiklanan.setBackgroundResource(R.drawable.text_border_yanlis);
            wrongSound.start();
        }

    }

    /**
     * Paints one row into three consecutive children of yollar starting at resimSira. Each value's
     * animal is drawn and its cell made unclickable, and the cell at hayvanIndisi +
     * gizliKonumAyari is blanked and made clickable.
     */
    private void yerlestir(int[] satirDizisi, int hayvanIndisi, int gizliKonumAyari) {
        for (int i = 0; i < satirDizisi.length; i++) {


            seciliGorunum = yollar.getChildAt(resimSira);
            ImageView imageView = (ImageView) seciliGorunum;

            if (satirDizisi[i] == 1) {
                imageView.setImageResource(R.drawable.aslan);
                imageView.setClickable(false);
            }
            if (satirDizisi[i] == 2) {
                imageView.setImageResource(R.drawable.tilki);
                imageView.setClickable(false);
            }
            if (satirDizisi[i] == 3) {
                imageView.setImageResource(R.drawable.kurt);
                imageView.setClickable(false);
            }
            resimSira++;

            // This runs on every pass, after that pass's image. On the hidden column's own pass it
            // clears the image just set, and the last pass also ends here, so the hidden cell
            // always finishes empty and clickable.
            ImageView imageView1 = (ImageView) yollar.getChildAt(hayvanIndisi + gizliKonumAyari);
            imageView1.setImageResource(0);
            imageView1.setClickable(true);

        }
    }

    /**
     * Selects an animal by the tapped view's position in hayvanlar: child 0, 1 or 2 sets
     * secilenHayvan to 1, 2 or 3. It highlights the tapped view and clears the highlight of the
     * other two of aslan, tilki and kurt. Any other position leaves the choice unchanged.
     */
    public void hayvanSec(View v){

        int kacinci = hayvanlar.indexOfChild(v);

        ImageView imageView = (ImageView) v;

        if (kacinci==0){
            secilenHayvan=1;
            imageView.setBackgroundColor(getResources().getColor(R.color.kodlama));
            kurt.setBackgroundColor(Color.TRANSPARENT);
            tilki.setBackgroundColor(Color.TRANSPARENT);
        }

        if (kacinci==1){
            secilenHayvan=2;
            imageView.setBackgroundColor(getResources().getColor(R.color.kodlama));
            kurt.setBackgroundColor(Color.TRANSPARENT);
            aslan.setBackgroundColor(Color.TRANSPARENT);
        }

        if (kacinci==2){
            secilenHayvan=3;
            imageView.setBackgroundColor(getResources().getColor(R.color.kodlama));
            aslan.setBackgroundColor(Color.TRANSPARENT);
            tilki.setBackgroundColor(Color.TRANSPARENT);
        }

    }


    //ilk tanım ve kontrol
    private void init() {

        // Looks up the views and sound players, then fills the rows in order, since the checks for
        // each row read the rows filled before it.
        yolBir = findViewById(R.id.yol_bir);
        yolIki = findViewById(R.id.yol_iki);
        yolUc = findViewById(R.id.yol_uc);
        yolDort = findViewById(R.id.yol_dort);
        yolBes = findViewById(R.id.yol_bes);
        yolAlti = findViewById(R.id.yol_alti);
        yolYedi = findViewById(R.id.yol_yedi);
        yolSekiz = findViewById(R.id.yol_sekiz);
        yolDokuz = findViewById(R.id.yol_dokuz);

        aslan = findViewById(R.id.aslan);
        tilki = findViewById(R.id.tilki);
        kurt = findViewById(R.id.kurt);


        yollar = findViewById(R.id.layout_yollar);
        hayvanlar = findViewById(R.id.hayvanlar);

        rightSound=MediaPlayer.create(this,R.raw.right);
        wrongSound=MediaPlayer.create(this,R.raw.wrong);

        //ilk satırı oluşturma ve tekrar olmaması gerekiyor
        int sayi;
        // Row one draws 1 to 3 until arama finds the value nowhere in slots 0 to j. The slot being
        // filled still holds 0 and never matches, so each slot gets a value not used before it.
        for (int j = 0; j < birinciSatir.length; j++) {

            while (durum) {
                sayi = 1 + rnd.nextInt(3);
                geciciSayi = sayi;
                durum = arama(birinciSatir, sayi, j);
            }
            birinciSatir[j] = geciciSayi;
            durum = true;
        }

        //ikinci satırı oluşturma ve tekrar olmaması gerekiyor
        for (int k = 0; k < ikinciSatir.length; k++) {
            // Row two also rejects the value above it in row one, and it can dead-end. With row
            // one 1 2 3 and row two starting 2 1, slot 2 would need a value other than 2, 1 and 3.
            // So after more than 10 rejected draws, k is set to 0 and the next accepted draw goes
            // into slot 0.
            while (durum) {
                if (++deneme > 10) {
                    k = 0;
                }
                sayi = 1 + rnd.nextInt(3);
                geciciSayi = sayi;
                durum = aramaSatirIki(ikinciSatir, sayi, k, birinciSatir);
            }
            ikinciSatir[k] = geciciSayi;
            durum = true;
            // Because the counter is reset only here, after a restart every further draw also goes
            // back to slot 0 until one is accepted.
            deneme=0;
        }

        //üçüncü satırı oluşturma ve tekrar olmaması gerekiyor
        for (int m = 0; m < ucuncuSatir.length; m++) {
            // Once rows one and two are set, each column allows exactly one value (1 2 3 over 2 3
            // 1 leaves 3 1 2). Draws here fail only by chance. A restart must clear the row: slot 0
            // would still hold its value, and the scan would reject every draw from then on.
            while (durum) {
                if (++deneme > 10) {
                    m = 0;
                    ucuncuSatir = new int[]{0, 0, 0};
                }
                sayi = 1 + rnd.nextInt(3);
                geciciSayi = sayi;
                durum = aramaSatirUc(ucuncuSatir, sayi, m, birinciSatir, ikinciSatir);
            }
            ucuncuSatir[m] = geciciSayi;
            durum = true;
            deneme=0;
        }

    }

    //ucuncu satir arama
    private static boolean aramaSatirUc(int[] satirdizi, int aranacak, int sondurum, int[] satir1, int[] satir2) {

        // Returns true, meaning reject, when aranacak already sits in slots 0 to sondurum of the
        // row, or in column sondurum of row one or row two.
        boolean durum = false;
        for (int j = 0; j <= sondurum; j++) {
            if (satirdizi[j] == aranacak) {
                durum = true;
                break;
            }
        }
        if (satir1[sondurum] == aranacak || satir2[sondurum] == aranacak) {
            durum = true;
        }
        return durum;
    }

    //ikinci satir arama
    public static boolean aramaSatirIki(int[] diziSatiri, int aranacakSayi, int sondurum, int[] satirdizi) {
        // Returns true to reject aranacakSayi when it already sits in slots 0 to sondurum of the
        // row, or in the same column of satirdizi, the row above.
        boolean durum = false;
        for (int j = 0; j <= sondurum; j++) {
            if (diziSatiri[j] == aranacakSayi) {
                durum = true;
                break;
            }
        }
        if (satirdizi[sondurum] == aranacakSayi) {
            durum = true;
        }
        return durum;
    }

    //ilk satir arama
    public static boolean arama(int[] diziyi, int araSayi, int sonDurum) {
        // Returns true when araSayi appears in slots 0 to sonDurum. The loop runs at least once
        // for any sonDurum of 0 or more, so the starting true is always overwritten.
        boolean durum = true;
        for (int i = 0; i <= sonDurum; i++) {

            if (diziyi[i] == araSayi) {
                durum = true;
                break;
            } else
                durum = false;

        }
        return durum;
    }




    /**
     * These handlers start another activity without finishing this one. yenidenBasla opens a fresh
     * copy of this screen, whose onCreate draws a new puzzle.
     */
    public void anaekran(View v) {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    public void yenidenBasla(View v) {
        startActivity(new Intent(getApplicationContext(), Sudoku_bolum_uc.class));
    }

    public void sudokuAnaMenu(View v) {
        startActivity(new Intent(getApplicationContext(), Sudoku.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the players created in init().
        rightSound.release();
        wrongSound.release();
    }
}
