/*
 * Runs a round of ten addition questions and turns the number of wrong answers into a one-to-three
 * star result. onCreate loads the banner ad, binds the views in init and draws the first pair of
 * numbers. The digit buttons build the typed answer in txtSonuc through sayiekle and sayisil.
 * kontrolet or yenisoru compares that text with the sum, paints the current question's cell green
 * or red, and moves soru on through soruBilgisi and seciliSoru. When a check in kontrolet pushes
 * soru past soruSayisi, the quiz layout is hidden and the star row is built.
 */
package com.cylaro.myapplication;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class ToplamaOrta extends AppCompatActivity {

    /**
     * birinciSayi and ikinciSayi hold the two numbers on screen. soru is the 1-based number of the
     * current question: init sets it to 1, only soruBilgisi or the end-of-round loop change it,
     * and it picks which cevap cell the colour methods paint.
     */
    int birinciSayi, ikinciSayi, soru;
    /**
     * Questions in a round, each with its own cevap cell.
     */
    int soruSayisi = 10;
    TextView txtBirinciSayi, txtikinciSayi, txtSonuc;
    /**
     * The ten cells of the progress strip. The colour methods map soru values 1 to 10 onto them
     * one to one, and any other value paints nothing.
     */
    TextView cevapBir, cevapIki, cevapUc, cevapDort, cevapBes, cevapAlti, cevapYedi, cevapSekiz, cevapDokuz, cevapOn;
    ImageView sonrakiSoru;
    TextView soruBilgisi;
    LinearLayout layoutStar, layoutIcerik;
    MediaPlayer rightSound, wrongSound;

    /**
     * dogruSayisi counts right answers and denemeSayisi counts wrong or skipped ones. Only
     * denemeSayisi decides the star count.
     */
    int dogruSayisi, denemeSayisi;

    /**
     * A single generator for the activity, used by sayiUret for both numbers.
     */
    Random rnd = new Random();

    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toplama_orta);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // init must run before sayiUret, because sayiUret writes into the number text views that
        // init looks up.
        init();
        sayiUret();

    }

    /**
     * Starts a new instance of this activity, whose init resets both counters and sets soru back
     * to 1.
     */
    public void yenidenBasla(View view) {
        startActivity(new Intent(getApplicationContext(), ToplamaOrta.class));
    }

    /**
     * Starts MainActivity without resetting any state here.
     */
    public void anaekran(View view) {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    /**
     * Moves past the current question. An empty or wrong entry is painted red and counted in
     * denemeSayisi, and a right one is painted green. Unlike kontrolet, it plays no sound and
     * never checks whether the round has ended.
     */
    public void yenisoru(View view){

        // The empty case is tested first, so Integer.valueOf is never given an empty string.
        if (!txtSonuc.getText().toString().equals("")) {
            if (Integer.valueOf(txtSonuc.getText().toString()) == birinciSayi + ikinciSayi) {
                dogruSayisi++;
                dogruCevap(soru);
            } else {
                yanlisCevap(soru);
                denemeSayisi++;
            }
        } else {
            yanlisCevap(soru);
            denemeSayisi++;
        }
        // The cell is painted before soruBilgisi advances soru, so the mark lands on the question
        // just answered. For example, answering question 3 paints cell 3, then soru becomes 4 and
        // cell 4 gets the highlight.
        sayiUret();
        txtSonuc.setText("");
        soruBilgisi();
        seciliSoru(soru);

    }

    /**
     * Highlights the cell of the question now being asked. It is called only after soruBilgisi has
     * advanced soru.
     */
    public void seciliSoru(int deger){
        switch (deger) {
            case 1:
                cevapBir.setBackgroundColor(getResources().getColor(R.color.seciliSoru));
                break;
            case 2:
                cevapIki.setBackgroundColor(getResources().getColor(R.color.seciliSoru));
                break;
            case 3:
                cevapUc.setBackgroundColor(getResources().getColor(R.color.seciliSoru));
                break;
            case 4:
                cevapDort.setBackgroundColor(getResources().getColor(R.color.seciliSoru));
                break;
            case 5:
                cevapBes.setBackgroundColor(getResources().getColor(R.color.seciliSoru));
                break;
            case 6:
                cevapAlti.setBackgroundColor(getResources().getColor(R.color.seciliSoru));
                break;
            case 7:
                cevapYedi.setBackgroundColor(getResources().getColor(R.color.seciliSoru));
                break;
            case 8:
                cevapSekiz.setBackgroundColor(getResources().getColor(R.color.seciliSoru));
                break;
            case 9:
                cevapDokuz.setBackgroundColor(getResources().getColor(R.color.seciliSoru));
                break;
            case 10:
                cevapOn.setBackgroundColor(getResources().getColor(R.color.seciliSoru));
                break;
        }
    }

    /**
     * Paints the cell for question deger in the right-answer colour, replacing the highlight that
     * seciliSoru put there.
     */
    public void dogruCevap(int deger){
        switch (deger) {
            case 1:
                cevapBir.setBackgroundColor(getResources().getColor(R.color.dogruCevap));
                break;
            case 2:
                cevapIki.setBackgroundColor(getResources().getColor(R.color.dogruCevap));
                break;
            case 3:
                cevapUc.setBackgroundColor(getResources().getColor(R.color.dogruCevap));
                break;
            case 4:
                cevapDort.setBackgroundColor(getResources().getColor(R.color.dogruCevap));
                break;
            case 5:
                cevapBes.setBackgroundColor(getResources().getColor(R.color.dogruCevap));
                break;
            case 6:
                cevapAlti.setBackgroundColor(getResources().getColor(R.color.dogruCevap));
                break;
            case 7:
                cevapYedi.setBackgroundColor(getResources().getColor(R.color.dogruCevap));
                break;
            case 8:
                cevapSekiz.setBackgroundColor(getResources().getColor(R.color.dogruCevap));
                break;
            case 9:
                cevapDokuz.setBackgroundColor(getResources().getColor(R.color.dogruCevap));
                break;
            case 10:
                cevapOn.setBackgroundColor(getResources().getColor(R.color.dogruCevap));
                break;
        }
    }

    /**
     * Uses the same cell mapping as dogruCevap, with the wrong-answer colour.
     */
    public void yanlisCevap(int deger){
        switch (deger) {
            case 1:
                cevapBir.setBackgroundColor(getResources().getColor(R.color.yanlisCevap));
                break;
            case 2:
                cevapIki.setBackgroundColor(getResources().getColor(R.color.yanlisCevap));
                break;
            case 3:
                cevapUc.setBackgroundColor(getResources().getColor(R.color.yanlisCevap));
                break;
            case 4:
                cevapDort.setBackgroundColor(getResources().getColor(R.color.yanlisCevap));
                break;
            case 5:
                cevapBes.setBackgroundColor(getResources().getColor(R.color.yanlisCevap));
                break;
            case 6:
                cevapAlti.setBackgroundColor(getResources().getColor(R.color.yanlisCevap));
                break;
            case 7:
                cevapYedi.setBackgroundColor(getResources().getColor(R.color.yanlisCevap));
                break;
            case 8:
                cevapSekiz.setBackgroundColor(getResources().getColor(R.color.yanlisCevap));
                break;
            case 9:
                cevapDokuz.setBackgroundColor(getResources().getColor(R.color.yanlisCevap));
                break;
            case 10:
                cevapOn.setBackgroundColor(getResources().getColor(R.color.yanlisCevap));
                break;
        }
    }

    /**
     * Shared tail of both answer branches in kontrolet: it draws new numbers, clears the entry,
     * advances the counter and highlights the next cell, in that order.
     */
    public void yenisoruDogru() {

        sayiUret();
        txtSonuc.setText("");
        soruBilgisi();
        seciliSoru(soru);

    }

    /**
     * Appends the tapped button's text to the entry, so tapping 2 then 5 gives "25". It also
     * restores the normal border after txtBos has marked the field as empty.
     */
    public void sayiekle(View v) {

        Button btnSayi = (Button) v;
        txtSonuc.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_border));
        txtSonuc.setText(txtSonuc.getText().toString() + btnSayi.getText());

    }

    /**
     * Advances to the next question and shows it as soru/soruSayisi, for example 4/10.
     */
    private void soruBilgisi() {
        soru++;
        soruBilgisi.setText(soru + "/" + soruSayisi);
        // From question 10 on, the sonrakiSoru view is hidden. The end-of-round test exists only
        // in kontrolet.
        if (soru >= soruSayisi) {
            sonrakiSoru.setVisibility(View.INVISIBLE);
        } else {
            sonrakiSoru.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drops the last character of the entry, turning "25" into "2".
     */
    public void sayisil(View v) {
        if (!txtSonuc.getText().equals("")) {
            int uzunluk = txtSonuc.getText().length();
            String deger = txtSonuc.getText().toString();
            txtSonuc.setText(deger.substring(0, uzunluk - 1));
        }
    }

    /**
     * Gives the entry the empty-field border. sayiekle swaps the normal border back on the next
     * tap.
     */
    private void txtBos(){
        txtSonuc.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_border_bos));
    }

    /**
     * Checks the typed answer against birinciSayi + ikinciSayi with a sound, then shows the result
     * screen once the round is over.
     */
    public void kontrolet(View view) {

        String deger = txtSonuc.getText().toString();
        // An empty entry only changes the border. soru, the counters and the numbers stay the
        // same, so the question repeats.
        if (deger.equals("")) {
            txtBos();
        } else if(Integer.valueOf(deger) == birinciSayi + ikinciSayi) {
            dogruSayisi++;
            rightSound.start();
            dogruCevap(soru);
            yenisoruDogru();
        } else {
            denemeSayisi++;
            txtSonuc.setText("");
            wrongSound.start();
            yanlisCevap(soru);
            yenisoruDogru();
        }

        // After question 10 is checked, soruBilgisi has raised soru to 11. That is the only value
        // above soruSayisi, and seciliSoru(11) matched no cell.
        if (soru > soruSayisi) {

            layoutIcerik.setVisibility(View.INVISIBLE);
            layoutStar.setVisibility(View.VISIBLE);

            // Clearing the row first stops stars from piling up if this block runs again.
            if (layoutStar.getChildCount() > 0)
                layoutStar.removeAllViews();

            // The star count comes from wrong answers: 0 gives 3 stars, 1 or 2 give 2, and 3 or
            // more keep the default of 1. For example, denemeSayisi 2 yields 2 stars.
            int yildizSayisi = 1;

            if (denemeSayisi < 1) {
                yildizSayisi = 3;
            } else if (denemeSayisi > 0 && denemeSayisi < 3) {
                yildizSayisi = 2;
            }

            // Each star is first given 70 px params, which the LinearLayout params then replace,
            // adding a 20 px right margin. Because soru ends at 10, the sonrakiSoru view stays
            // hidden.
            for (int i = 0; i < yildizSayisi; i++) {
                ImageView imgYildiz = new ImageView(this);
                imgYildiz.setLayoutParams(new ViewGroup.LayoutParams(70, 70));
                imgYildiz.setImageResource(R.drawable.star);
                imgYildiz.setMaxHeight(70);
                imgYildiz.setMaxWidth(70);
                LinearLayout.LayoutParams layoutYildizParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                layoutYildizParams.setMargins(0, 0, 20, 0);
                imgYildiz.setLayoutParams(layoutYildizParams);
                layoutStar.addView(imgYildiz);
                // However many stars, the counter stays on the last question, 10/10.
                soru = soruSayisi - 1;
                soruBilgisi();
            }
        }
    }

    /**
     * Draws a new pair and shows it. nextInt(10) gives 0 to 9, so birinciSayi is 11 to 20, and
     * ikinciSayi is 1 to 20, so sums lie between 12 and 40. Draws of 4 and 7 give 15 + 8 with an
     * expected answer of 23.
     */
    private void sayiUret() {

        birinciSayi = rnd.nextInt(10) + 11;
        ikinciSayi = rnd.nextInt(20) + 1;

        txtBirinciSayi.setText(String.valueOf(birinciSayi));
        txtikinciSayi.setText(String.valueOf(ikinciSayi));

    }

    /**
     * Binds every view and sound and sets the starting state. Every other method relies on these
     * fields, so this runs first from onCreate.
     */
    private void init() {

        txtBirinciSayi = findViewById(R.id.birinciSayi);
        txtikinciSayi = findViewById(R.id.ikinciSayi);
        txtSonuc = findViewById(R.id.sonuc);

        cevapBir = findViewById(R.id.cevap_bir);
        cevapIki = findViewById(R.id.cevap_iki);
        cevapUc = findViewById(R.id.cevap_uc);
        cevapDort = findViewById(R.id.cevap_dort);
        cevapBes = findViewById(R.id.cevap_bes);
        cevapAlti = findViewById(R.id.cevap_alti);
        cevapYedi = findViewById(R.id.cevap_yedi);
        cevapSekiz = findViewById(R.id.cevap_sekiz);
        cevapDokuz = findViewById(R.id.cevap_dokuz);
        cevapOn = findViewById(R.id.cevap_on);

        sonrakiSoru = findViewById(R.id.sonrakiSoruOk);

        soruBilgisi = findViewById(R.id.soruBilgi);

        layoutStar = findViewById(R.id.yildiz);
        layoutIcerik = findViewById(R.id.icerik);

        // Both players are created once per instance and released in onDestroy.
        rightSound = MediaPlayer.create(this, R.raw.right);
        wrongSound = MediaPlayer.create(this, R.raw.wrong);

        dogruSayisi = 0;
        denemeSayisi = 0;
        // soru starts at 1 to match the highlight on cell 1 below. After the first answer,
        // soruBilgisi shows 2/10.
        soru = 1;

        cevapBir.setBackgroundColor(getResources().getColor(R.color.seciliSoru));

    }

    /**
     * Frees the two MediaPlayer objects made in init, after the framework's own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        rightSound.release();
        wrongSound.release();
    }
}
