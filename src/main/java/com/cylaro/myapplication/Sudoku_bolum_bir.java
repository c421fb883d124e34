package com.cylaro.myapplication;

import android.content.Intent;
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

/**
 * Level with five paths and five animal choices. One path is left empty and the player picks the
 * animal that belongs there. Values 1..5 mean aslan, inek, keci, kurt, tilki, and this mapping
 * must match in the yerlestir methods and in kontrolEt.
 */
public class Sudoku_bolum_bir extends AppCompatActivity {

    ImageView yolBir,yolIki,yolUc,yolDort,yolBes,aslan,inek,keci,tilki,kurt;
    RelativeLayout yollar;
    MediaPlayer rightSound,wrongSound;
    private AdView mAdView;
    static Random rnd = new Random();
    /**
     * Loop flag of birinciDizi. It must be true whenever birinciDizi starts, or the inner loop is
     * skipped and geciciSayi is written without being checked.
     */
    static boolean durum = true;
    static int geciciSayi = 0 ;
    /**
     * Each instance of this screen keeps its own, so a later screen, as after Yeniden, leaves the
     * answer of an earlier one unchanged.
     */
    int[] birinciSatir = { 0 , 0 , 0 , 0 , 0 }; // Bu dizi sıralar halinde tutulan secili sudoku
    int gizle = 0 ; //Hangi resimlerin gizleneceginin tutuldugu degisken





    @Override
    protected void onCreate(Bundle savedInstanceState) {




        //Şuan içerisinde bulunan ekrandaki kodlar
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sudoku_bolum_bir);

        //------------------------------AD-----------------------------------------------
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //---------------------------AD-----------------------------------------------




        init();

        // init has already filled birinciSatir, which the yerlestir methods below read. gizle also
        // serves as the child index of the hidden path in layout_yollar.
        gizle = rnd.nextInt(5); // 0,1,2,3,4 ihtimallerinden random olarak gizlenecek yol secilir.
        /*  0 = birinci yol
            1 = ikinci yol
            2 = üçüncü yol
            3 = dördüncü yol
            4 = beşinci yol    */

        if(gizle != 0 ) // Birinci yol gizlenmiyorsa resmi gösterilir
        {
            // The hidden path gets no image here, so it keeps what the layout gives it until
            // kontrolEt fills it.
            yerlestirBir();
        }
        if(gizle != 1)  // İkinci yol gizlenmiyorsa
        {
            yerlestirIki();
        }
        if(gizle != 2)  // Üçüncü yol gizlenmiyorsa
        {
            yerlestirUc();
        }
        if(gizle != 3) // Dördüncü yol gizlenmiyorsa
        {
            yerlestirDort();
        }
        if(gizle != 4) // Beşinci yol gizlenmiyorsa
        {
            yerlestirBes();
        }

    }

    /**
     * Cases 1..5 cover every value birinciDizi produces. Any other value would leave the image
     * unchanged.
     */
    private void yerlestirBir()
    {
        // Switch ile birinciSatir'in birinci degerine göre birinci yola resmin eklenmesi.
        switch (birinciSatir[0])
        {
            case 1:
                yolBir.setImageResource(R.drawable.aslan);
                break;

            case 2:
                yolBir.setImageResource(R.drawable.inek);
                break;

            case 3:
                yolBir.setImageResource(R.drawable.keci);
                break;

            case 4:
                yolBir.setImageResource(R.drawable.kurt);
                break;

            case 5:
                yolBir.setImageResource(R.drawable.tilki);
                break;
        }
    }

    private void yerlestirIki()
    {
        // Switch ile birinciSatir'in ikinci degerine göre ikinci yola resmin eklenmesi.
        switch (birinciSatir[1])
        {
            case 1:
                yolIki.setImageResource(R.drawable.aslan);
                break;

            case 2:
                yolIki.setImageResource(R.drawable.inek);
                break;

            case 3:
                yolIki.setImageResource(R.drawable.keci);
                break;

            case 4:
                yolIki.setImageResource(R.drawable.kurt);
                break;

            case 5:
                yolIki.setImageResource(R.drawable.tilki);
                break;
        }
    }

    private void yerlestirUc()
    {
        // Switch ile birinciSatir'in üçüncü degerine göre üçüncü yola resmin eklenmesi.
        switch (birinciSatir[2])
        {
            case 1:
                yolUc.setImageResource(R.drawable.aslan);
                break;

            case 2:
                yolUc.setImageResource(R.drawable.inek);
                break;

            case 3:
                yolUc.setImageResource(R.drawable.keci);
                break;

            case 4:
                yolUc.setImageResource(R.drawable.kurt);
                break;

            case 5:
                yolUc.setImageResource(R.drawable.tilki);
                break;
        }
    }

    private void yerlestirDort()
    {
        // Switch ile birinciSatir'in dördüncü degerine göre dördüncü yola resmin eklenmesi.
        switch (birinciSatir[3])
        {
            case 1:
                yolDort.setImageResource(R.drawable.aslan);
                break;

            case 2:
                yolDort.setImageResource(R.drawable.inek);
                break;

            case 3:
                yolDort.setImageResource(R.drawable.keci);
                break;

            case 4:
                yolDort.setImageResource(R.drawable.kurt);
                break;

            case 5:
                yolDort.setImageResource(R.drawable.tilki);
                break;
        }
    }

    private void yerlestirBes()
    {
        // Switch ile birinciSatir'in beşinci degerine göre beşinci yola resmin eklenmesi.
        switch (birinciSatir[4])
        {
            case 1:
                yolBes.setImageResource(R.drawable.aslan);
                break;

            case 2:
                yolBes.setImageResource(R.drawable.inek);
                break;

            case 3:
                yolBes.setImageResource(R.drawable.keci);
                break;

            case 4:
                yolBes.setImageResource(R.drawable.kurt);
                break;

            case 5:
                yolBes.setImageResource(R.drawable.tilki);
                break;
        }

    }

    /**
     * Compares the chosen animal with the value of the hidden path. A correct answer shows the
     * image with the correct border and disables all five choices, which ends the round. A wrong
     * answer only marks the border, so the player can try again.
     */
    public void kontrolEt(View view) // XML dosyasindaki ONCLICK icerisinde bu fonksiyon kullanildi.
    {
        int tiklanan = view.getId(); // Hangi resime tiklandigini bulma icin
        int secilenHayvan = 0; // Geçici bir degiskeni o tiklanan resimin degerini tutabilmek icin
        int imgID = 0;

        // An id not listed here leaves secilenHayvan at 0. No slot of birinciSatir holds 0 (only
        // 1..5), so that click counts as wrong.
        switch (tiklanan)
        {
            case R.id.aslan:
                secilenHayvan = 1;
                imgID = R.drawable.aslan;
                break;

            case R.id.inek:
                secilenHayvan = 2;
                imgID = R.drawable.inek;
                break;

            case R.id.keci:
                secilenHayvan = 3;
                imgID = R.drawable.keci;
                break;

            case R.id.kurt:
                secilenHayvan = 4;
                imgID = R.drawable.kurt;
                break;

            case R.id.tilki:
                secilenHayvan = 5;
                imgID = R.drawable.tilki;
                break;
        }

        if(birinciSatir[gizle] == secilenHayvan)
        {
            // Relies on the first five children of layout_yollar being yol_bir..yol_bes in that
            // order. The child at gizle must be the same path the placement in onCreate left
            // empty.
            ImageView clicked = (ImageView) yollar.getChildAt(gizle);
            clicked.setBackgroundResource(R.drawable.text_border_dogru);
            clicked.setImageResource(imgID);
            rightSound.start();
            aslan.setClickable(false);
            tilki.setClickable(false);
            kurt.setClickable(false);
            keci.setClickable(false);
            inek.setClickable(false);

        }
        else
        {
            ImageView clicked = (ImageView) yollar.getChildAt(gizle);
            clicked.setBackgroundResource(R.drawable.text_border_yanlis);
            wrongSound.start();

        }

    }

    private void init()
    {
        yolBir = findViewById(R.id.yol_bir);
        yolIki = findViewById(R.id.yol_iki);
        yolUc = findViewById(R.id.yol_uc);
        yolDort = findViewById(R.id.yol_dort);
        yolBes= findViewById(R.id.yol_bes);
        aslan = findViewById(R.id.aslan);
        inek = findViewById(R.id.inek);
        keci = findViewById(R.id.keci);
        tilki = findViewById(R.id.tilki);
        kurt = findViewById(R.id.kurt);
        yollar = findViewById(R.id.layout_yollar);
        rightSound = MediaPlayer.create(this,R.raw.right);
        wrongSound = MediaPlayer.create(this,R.raw.wrong);

        birinciDizi();        // Random olmasi bu dizinin BIRINCI dizide olmasi nedeliyle bunu yapmak zorundayiz.
    }

    /**
     * Fills birinciSatir with a random permutation of 1..5 by rejection: a number from 1..5 is
     * drawn again and again until it is not among the slots already filled. Example: with slots 0
     * and 1 holding 3 and 5, draws of 3 or 5 are rejected and 1, 2 or 4 is kept. The last slot has
     * only one free value left, so it can take several draws.
     */
    public void birinciDizi() {
        for (int i = 0; i < birinciSatir.length; i++) { // 5 kere yani 5 ögeyi de atamak icin dönecek olan donguyu yapiyoruz.

            while (durum) { // Durum degiskeni TRUE bir durum. Eger sayi daha once kullanilmi sa

                geciciSayi = rnd.nextInt(5) + 1; // 1-5 arasini shuffle ettigimiz bir sayi.

                durum = arama(birinciSatir, geciciSayi, i); // Bu shufflenmis sayiyi dizide önceden bulunup bulunmadigini kontrol ettigimiz bir kullanici tanimli fonksiyon.

                // TRUE Değeri gönderilmis ise su an olusan sayi daha önce kullanildi yeniden RANDOM degisken
                // bulunmali geri kalan TRUE durumunda kalmali.

                // FALSE Durumunda yani recursive list olmayacak demek ki dizinin icerisine bu ögeyi insert edebililiriz.
            }

            birinciSatir[i] = geciciSayi; // Uygun shuffle olan degeri diziye yerlestir.
            durum=true; // reset olayi. Eger burada false yapmaz isek yeniden bi shuffle işlemi icin bu donguye giri gerekir ve asla
            // diziyi doldurmadan durum false olacagi icin shuffle islemini yani bu donguyu basamaz yani sonsuz döngüye girmis oluruz.

        }
    }

    /**
     * Returns true if searched occurs in arr[0..index-1]. Slots from index on are ignored, so
     * values left there from an earlier game never count. With index 0 the range is empty and it
     * returns false.
     */
    public static boolean arama(int[] arr, int searched, int index) {
        int i = 0; // index kontrolu. Bu degiskenin indexi her zaman degisken parametresi index'inden bir kucuk olmali.

        while (i < index)
        {
            //Durum kontrolleri icin yapiyoruz.

            if (arr[i] == searched) { // Dizi elemanlarindan biri gönderilen deger ile eslesiyorsa
                return true;
            }
            i++;
        }
        return false;
    }

    public void anaekran(View view) {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));

    }

    /**
     * Starts a new instance of this screen, so onCreate draws a new permutation and a new hidden
     * path.
     */
    public void yenidenBasla(View view) {
        startActivity(new Intent(getApplicationContext(), Sudoku_bolum_bir.class));
    }

    public void sudokuAnaMenu(View view) {
        startActivity(new Intent(getApplicationContext(), Sudoku.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rightSound.release();
        wrongSound.release();
    }
}
