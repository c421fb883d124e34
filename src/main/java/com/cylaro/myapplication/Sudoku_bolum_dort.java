/*
 * Runs a 4x4 number sudoku round: one of fifteen fixed, fully solved grids is picked at random,
 * written into the sixteen cells of yollar, and one cell in each row is blanked. The player first
 * taps a digit button, which sayiSec stores in secilenRakam and highlights. The player then taps a
 * blank cell, which sayiEkle checks against the copy of the grid kept in secilenSudoku. init must
 * run in onCreate before any click, since it picks the hidden cells and fills secilenSudoku, which
 * sayiEkle reads. The remaining buttons start the main screen, a fresh copy of this round, or the
 * sudoku menu.
 */
package com.cylaro.myapplication;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class Sudoku_bolum_dort extends AppCompatActivity {

    RelativeLayout yollar, rakamlar; // yollalara ve rakamlar yeri icin iki adet relative layout
    MediaPlayer rightSound, wrongSound;
    private AdView mAdView; // AD icin

    static Random rnd = new Random();


    // Rastgele secilerek gösterilecek 4x4 sudokular.
    int[][] birinciSudoku = {{4, 2, 3, 1}, {3, 1, 4, 2}, {2, 4, 1, 3}, {1, 3, 2, 4}};
    int[][] ikinciSudoku = {{4, 1, 2, 3}, {2, 3, 4, 1}, {1, 4, 3, 2}, {3, 2, 1, 4}};
    int[][] ucuncuSudoku = {{3, 4, 1, 2}, {2, 1, 4, 3}, {4, 2, 3, 1}, {1, 3, 2, 4}};
    int[][] dorduncuSudoku = {{1, 3, 4, 2}, {2, 4, 3, 1}, {3, 2, 1, 4}, {4, 1, 2, 3}};
    int[][] besinciSudoku = {{3, 2, 1, 4}, {4, 1, 3, 2}, {1, 4, 2, 3}, {2, 3, 4, 1}};
    int[][] altinciSudoku = {{2, 4, 1, 3}, {1, 3, 2, 4}, {4, 1, 3, 2}, {3, 2, 4, 1}};
    int[][] yedinciSudoku = {{4, 1, 3, 2}, {3, 2, 4, 1}, {2, 4, 1, 3}, {1, 3, 2, 4}};
    int[][] sekizinciSudoku = {{3, 4, 2, 1}, {2, 1, 4, 3}, {1, 2, 3, 4}, {4, 3, 1, 2}};
    int[][] dokuzuncuSudoku = {{1, 4, 3, 2}, {2, 3, 4, 1}, {4, 1, 2, 3}, {3, 2, 1, 4}};
    int[][] onSudoku = {{3, 4, 1, 2}, {2, 1, 4, 3}, {1, 3, 2, 4}, {4, 2, 3, 1}};
    int[][] onbirSudoku = {{1, 3, 2, 4}, {2, 4, 1, 3}, {4, 1, 3, 2}, {3, 2, 4, 1}};
    int[][] onikiSudoku = {{1, 2, 3, 4}, {4, 3, 2, 1}, {2, 4, 1, 3}, {3, 1, 4, 2}};
    int[][] onucSudoku = {{3, 2, 4, 1}, {1, 4, 3, 2}, {2, 3, 1, 4}, {4, 1, 2, 3}};
    int[][] ondortSudoku = {{4, 2, 3, 1}, {3, 1, 4, 2}, {1, 4, 2, 3}, {2, 3, 1, 4}};
    int[][] onbesSudoku = {{4, 3, 2, 1}, {1, 2, 4, 3}, {2, 1, 3, 4}, {3, 4, 1, 2}};

    /**
     * Holds a copy of the grid on show, filled by yerlestir; sayiEkle looks up the answer for a
     * tapped cell here by row and column.
     */
    int[][] secilenSudoku = new int[4][4];

    /**
     * Each gizle value is a child index into yollar, one per row: row r gets 4*r plus 0..3.
     * secilenRakam stays 0 until a digit button is tapped, and no grid holds 0, so tapping a blank
     * cell first always counts as wrong.
     */
    int gizlebir, gizleiki, gizleuc, gizleDort, gosterilenSudoku, secilenRakam = 0, satir = 0, sutun = 0;
    // Kullanicinin 1-4 arasinda sectikleri deger
    // Kullanicinin uzerinde bulundugu satir ve sutun degerleri


    View v = null; //view degiskeni

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sudoku_bolum_dort);

        //------------------------------AD-----------------------------------------------
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //---------------------------AD-----------------------------------------------

        init();



    }

    private void init() {

        yollar = findViewById(R.id.layout_yollar); // yollarin icin
        rakamlar = findViewById(R.id.rakamlar); // rakamlarin bulunacagi yer icin
        rightSound = MediaPlayer.create(this, R.raw.right); // dogru sesi icin
        wrongSound = MediaPlayer.create(this, R.raw.wrong); // yanlis sesi icin

        // nextInt(4) gives 0..3, and adding 4, 8 or 12 moves it into the next row of the row-major
        // cell order. For example, a draw of 2 for gizleuc gives index 10, which is row 2, column
        // 2.
        gizlebir = rnd.nextInt(4); // Birinci satirdan bir hucrenin gizlenmesi icin
        gizleiki = rnd.nextInt(4) + 4; //  Ikinci satirdan bir hucrenin gizlenmesi icin
        gizleuc = rnd.nextInt(4) + 8; //  Ucuncu satirdan bir hucrenin gizlenmesi icin
        gizleDort = rnd.nextInt(4) + 12; //  Dorduncu satirdan bir hucrenin gizlenmesi icin

        // nextInt(15) yields 0..14, and each value has its own case, so a grid is always placed.
        gosterilenSudoku = rnd.nextInt(15);
        switch (gosterilenSudoku) {
            case 0:
                yerlestir(birinciSudoku);
                break;
            case 1:
                yerlestir(ikinciSudoku);
                break;
            case 2:
                yerlestir(ucuncuSudoku);
                break;
            case 3:
                yerlestir(dorduncuSudoku);
                break;
            case 4:
                yerlestir(besinciSudoku);
                break;
            case 5:
                yerlestir(altinciSudoku);
                break;
            case 6:
                yerlestir(yedinciSudoku);
                break;
            case 7:
                yerlestir(sekizinciSudoku);
                break;
            case 8:
                yerlestir(dokuzuncuSudoku);
                break;
            case 9:
                yerlestir(onSudoku);
                break;
            case 10:
                yerlestir(onbirSudoku);
                break;
            case 11:
                yerlestir(onikiSudoku);
                break;
            case 12:
                yerlestir(onucSudoku);
                break;
            case 13:
                yerlestir(ondortSudoku);
                break;
            case 14:
                yerlestir(onbesSudoku);
                break;

        }


    }

    /**
     * Writes the grid into yollar's first 16 children in row-major order, with k running 0..15, so
     * the layout must hold the cells there as TextViews in that order. Every cell is made
     * unclickable first. The blanking at the end must come after this loop, or the fill would put
     * the digits back.
     */
    private void yerlestir(int[][] sudoku) {
        int k = 0;
        TextView hucre; //textview i hangisine koyacagmiz ve ondan ekstra textViewlar hangi satirda ve hangi sütunda oldugunu elde etmek icin
        // burda v degiskenini kullanma sebebimiz ıse o degiskeni global nasil tutmak icin tutmazsak erisemeyiz.

        for (int i = 0; i < 4; i++) {

            for (int j = 0; j < 4; j++) {

                v = yollar.getChildAt(k);
                hucre = (TextView) v;
                hucre.setText("" + sudoku[i][j]);
                hucre.setClickable(false);
                k++;
            }
        }


        // The copy keeps the answers after four cells are blanked on screen; sayiEkle reads them
        // from here, not from the views.
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                secilenSudoku[i][j] = sudoku[i][j];
            }
        }

        // Blank and unlock one cell per row; only these four cells take taps for sayiEkle.
        TextView gizlebirYol = (TextView) yollar.getChildAt(gizlebir);
        gizlebirYol.setText("");
        gizlebirYol.setClickable(true);

        TextView gizleikiYol = (TextView) yollar.getChildAt(gizleiki);
        gizleikiYol.setText("");
        gizleikiYol.setClickable(true);

        TextView gizleucYol = (TextView) yollar.getChildAt(gizleuc);
        gizleucYol.setText("");
        gizleucYol.setClickable(true);

        TextView gizleDortYol = (TextView) yollar.getChildAt(gizleDort);
        gizleDortYol.setText("");
        gizleDortYol.setClickable(true);

    }


    public void anaekran(View view) {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    public void yenidenBasla(View view) {
        startActivity(new Intent(getApplicationContext(), Sudoku_bolum_dort.class));
    }

    public void sudokuAnaMenu(View view) {
        startActivity(new Intent(getApplicationContext(), Sudoku.class));
    }

    /**
     * The button text must be a plain integer or parseInt throws. Every child of rakamlar is cast
     * to Button, so that layout may hold buttons only.
     */
    public void sayiSec(View view) {
        Button clicked = (Button) view;

        secilenRakam = Integer.parseInt((String) clicked.getText());

        // Tum rakam butonlarinin arka planini sifirlayip tiklanan butonu boyama islemi
        for (int i = 0; i < rakamlar.getChildCount(); i++) {
            Button buton = (Button) rakamlar.getChildAt(i);
            buton.setBackgroundResource(R.drawable.button_shape);
        }
        // This is set after the reset loop so the tapped button keeps its highlight.
        clicked.setBackgroundColor(getResources().getColor(R.color.boyama_mavi));
    }

    public void sayiEkle(View view) {
        TextView tiklanilanView = (TextView) view;
        int index = yollar.indexOfChild(view);

        // Converts the row-major index to a grid position: index 6 gives satir 1, sutun 2.
        satir = index / 4;
        sutun = index % 4;

        if (secilenSudoku[satir][sutun] == secilenRakam) {
            tiklanilanView.setText(String.valueOf(secilenRakam));
            // A right answer locks the cell. A wrong one only marks it red and leaves it
            // clickable, so the player can try again, and a later right answer turns it green.
            tiklanilanView.setClickable(false);
            tiklanilanView.setBackgroundResource(R.drawable.text_border_dogru);
            rightSound.start();
        } else {
            tiklanilanView.setBackgroundResource(R.drawable.text_border_yanlis);
            wrongSound.start();
        }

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
