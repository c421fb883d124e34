/*
 * Runs a 2x2 picture sudoku round with two animals, aslan standing for 1 and inek for 2. onCreate
 * calls init, which finds the views, loads the sounds and picks the hidden row and column. Only
 * then does onCreate pick one of two fixed grids and pass it to yerlestir, which draws the three
 * shown cells and records in gizlenenYer which child of yollar stays empty. Tapping an animal
 * calls kontrolEt, which checks it against the hidden cell of the same grid, chosen again through
 * gosterilenSudoku. The remaining buttons open the main screen, a fresh round or the sudoku menu.
 */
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

public class Sudoku_bolum_iki extends AppCompatActivity {
    ImageView yolBir,yolIki,yolUc,yolDort,aslan,inek;
    RelativeLayout yollar;
    Random rnd = new Random();
    MediaPlayer rightSound,wrongSound;
    private AdView mAdView;
    int gosterilenSudoku;
    /**
     * Shared by every instance and only read in this class, never written.
     */
    static int[] [] birinciSudoku = {{1,2},
                              {2,1}};

    static int[] [] ikinciSudoku = {{2,1},
                             {1,2}};

    /**
     * Exactly one branch in yerlestir sets it, once for each instance of this screen.
     */
    int gizlenenYer = 0; // Gizlenen yolun yollar icindeki indeksi
    /**
     * Row and column of the hidden cell, each 0 or 1, set in init before yerlestir reads them.
     */
    int gizleSatir,gizleSutun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sudoku_bolum_iki);


        //------------------------------AD-----------------------------------------------
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //---------------------------AD-----------------------------------------------


        init();

        // Gives 1 or 2. kontrolEt branches on this same value, so it checks against the grid that
        // yerlestir drew.
        gosterilenSudoku = rnd.nextInt(2) +1;
        // Ikili oldugu icin simdilik sadece 1 ve 2 secenegi sunmustur.


        if(gosterilenSudoku == 1)
            yerlestir(birinciSudoku);

        else
            yerlestir(ikinciSudoku);

    }

    private void init()
    {
        rightSound =MediaPlayer.create(this,R.raw.right);
        wrongSound = MediaPlayer.create(this,R.raw.wrong);
        yolBir = findViewById(R.id.yol_bir);
        yolIki = findViewById(R.id.yol_iki);
        yolUc = findViewById(R.id.yol_uc);
        yolDort = findViewById(R.id.yol_dort);
        yollar = findViewById(R.id.layout_yollar);
        aslan = findViewById(R.id.aslan);
        inek = findViewById(R.id.inek);


        // Drawn here so that yerlestir, called after init in onCreate, finds them already set.
        gizleSatir = rnd.nextInt(2);
        gizleSutun = rnd.nextInt(2);
    }

    /**
     * A right choice shows the animal in the hidden cell and makes both animals unclickable, which
     * ends the round. A wrong one marks the cell red and leaves the choices active for another
     * try.
     */
    public void kontrolEt(View view)
    {
        int tiklanan = view.getId();
        int secilenHayvan = 0;
        int imgId = 0;


        // An id other than aslan or inek leaves secilenHayvan at 0, which no grid cell holds, so it
        // counts as wrong.
        switch (tiklanan)
        {
            case R.id.aslan:
                secilenHayvan = 1;
                imgId = R.drawable.aslan;
                break;

            case R.id.inek:
                secilenHayvan = 2;
                imgId = R.drawable.inek;
                break;

        }

        // The hidden view is found by child index, so yollar's first four children must be the
        // cells in row-major order, matching the row*2+col index that yerlestir stores.
        ImageView choosenYol = (ImageView) yollar.getChildAt(gizlenenYer); // Ornek olarak index i 2 olan yol.
        if(gosterilenSudoku==1) // Sudoku matrixsi 1 ise
        {
            if(birinciSudoku[gizleSatir][gizleSutun] == secilenHayvan)
            {
                rightSound.start();
                choosenYol.setBackgroundResource(R.drawable.text_border_dogru);
                choosenYol.setImageResource(imgId);
                aslan.setClickable(false);
                inek.setClickable(false);
            }
            else
            {
                choosenYol.setBackgroundResource(R.drawable.text_border_yanlis);
                wrongSound.start();

            }
        }

        else // Sudoku matrisi 2 ise;
        {
            if(ikinciSudoku[gizleSatir][gizleSutun] == secilenHayvan)
            {
                choosenYol.setBackgroundResource(R.drawable.text_border_dogru);
                rightSound.start();
                choosenYol.setImageResource(imgId);
                aslan.setClickable(false);
                inek.setClickable(false);
            }
            else
            {
                choosenYol.setBackgroundResource(R.drawable.text_border_yanlis);
                wrongSound.start();

            }
        }
}

    /**
     * For each of the four cells, the hidden one only sets gizlenenYer to row*2+col and gets no
     * image here; the others show aslan for 1 and inek for any other value. For example,
     * gizleSatir 1 and gizleSutun 0 set gizlenenYer to 2 and leave yolUc undrawn.
     */
    public void yerlestir(int [] [] secilenSudoku) // Gonderilen sudoku matrixsini sudokulara yerlestirme.
    {
        if(gizleSatir == 0 && gizleSutun == 0) // Eger gizleme gereken satir sutun degeri 0 0 ise
        {
            gizlenenYer = 0;
        }
        else // Degilse
        {
            if(secilenSudoku[0][0] ==1)
                yolBir.setImageResource(R.drawable.aslan);
            else
                yolBir.setImageResource(R.drawable.inek);

        }


        if(gizleSatir == 0 && gizleSutun == 1)
        {
            gizlenenYer = 1;
        }
        else
        {
            if(secilenSudoku[0][1] ==1)
                yolIki.setImageResource(R.drawable.aslan);
            else
                yolIki.setImageResource(R.drawable.inek);
        }



        if(gizleSatir == 1 && gizleSutun == 0)
        {
            gizlenenYer = 2;
        }
        else
        {
            if(secilenSudoku[1][0] ==1)
                yolUc.setImageResource(R.drawable.aslan);
            else
                yolUc.setImageResource(R.drawable.inek);
        }


        if(gizleSatir == 1 && gizleSutun == 1)
        {
            gizlenenYer = 3;
        }
        else
        {
            if(secilenSudoku[1][1] ==1)
                yolDort.setImageResource(R.drawable.aslan);
            else
                yolDort.setImageResource(R.drawable.inek);
        }

    }

    public void anaekran(View view) {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    public void yenidenBasla(View view) {
        startActivity(new Intent(getApplicationContext(), Sudoku_bolum_iki.class));
    }

    public void sudokuAnaMenu(View view) {
        startActivity(new Intent(getApplicationContext(), Sudoku.class));
    }

    /**
     * Frees both players created in init once the screen goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        rightSound.release();
        wrongSound.release();
    }
}
