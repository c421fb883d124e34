/*
 * Runs a round of ten addition questions with larger numbers, and turns the number of wrong
 * answers into a one-to-three star result. onCreate loads the banner ad, binds the views in init
 * and draws the first pair. Digit taps build the answer text through sayiekle and sayisil.
 * kontrolet or yenisoru grades that text against the sum, colours the cell for soru and advances
 * soru through soruBilgisi and seciliSoru. When a graded answer in kontrolet takes soru past
 * soruSayisi, the quiz layout is hidden and the stars are drawn.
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

public class ToplamaZor extends AppCompatActivity {

    /**
     * birinciSayi and ikinciSayi are the numbers being added. soru is the 1-based current
     * question: init sets it to 1, only soruBilgisi or the star loop change it, and it selects
     * which cevap cell gets coloured.
     */
    int birinciSayi, ikinciSayi, soru;
    /**
     * Questions in a round, each with its own cevap cell.
     */
    int soruSayisi = 10;
    TextView txtBirinciSayi, txtikinciSayi, txtSonuc;
    /**
     * Progress cells for questions 1 to 10. The colour switches paint nothing for any other soru
     * value.
     */
    TextView cevapBir, cevapIki, cevapUc, cevapDort, cevapBes, cevapAlti, cevapYedi, cevapSekiz, cevapDokuz, cevapOn;
    ImageView sonrakiSoru;
    TextView soruBilgisi;
    LinearLayout layoutStar, layoutIcerik;
    MediaPlayer rightSound, wrongSound;

    /**
     * dogruSayisi counts right answers and denemeSayisi counts wrong or skipped ones. The star
     * count reads only denemeSayisi.
     */
    int dogruSayisi, denemeSayisi;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toplama_zor);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // init has to come before sayiUret, which writes into text views that init finds.
        init();
        sayiUret();

    }

    /**
     * Opens a fresh instance of this activity, whose init zeroes the counters and restarts at
     * question 1.
     */
    public void yenidenBasla(View view) {
        startActivity(new Intent(getApplicationContext(), ToplamaZor.class));
    }

    /**
     * Opens MainActivity without touching this activity's state.
     */
    public void anaekran(View view) {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    /**
     * Skips ahead. An empty or wrong entry is painted red and added to denemeSayisi, and a right
     * one is painted green. It plays no sound and does not test for the end of the round.
     */
    public void yenisoru(View view){

        // Checking for empty text first keeps Integer.valueOf from receiving an empty string.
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
        // Painting happens before soruBilgisi increments soru, so the answered question keeps its
        // colour and the next cell is highlighted. For example, a skip on question 6 reddens cell
        // 6 and then highlights cell 7.
        sayiUret();
        txtSonuc.setText("");
        soruBilgisi();
        seciliSoru(soru);

    }

    /**
     * Marks the question now on screen. Callers invoke it after soruBilgisi has advanced soru.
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
     * Colours the cell for question deger as right, replacing its highlight.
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
     * Uses the same cell mapping as dogruCevap, in the wrong-answer colour.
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
     * Common follow-up to a graded answer in kontrolet: new numbers, an empty entry, the next
     * question number and its highlight.
     */
    public void yenisoruDogru() {

        sayiUret();
        txtSonuc.setText("");
        soruBilgisi();
        seciliSoru(soru);

    }

    /**
     * Adds the tapped button's text to the end of the entry, so 4 then 7 gives "47". It also
     * resets the border that txtBos may have changed.
     */
    public void sayiekle(View v) {

        Button btnSayi = (Button) v;
        txtSonuc.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_border));
        txtSonuc.setText(txtSonuc.getText().toString() + btnSayi.getText());

    }

    /**
     * Increments soru and shows it against soruSayisi, for example 7/10.
     */
    private void soruBilgisi() {
        soru++;
        soruBilgisi.setText(soru + "/" + soruSayisi);
        // The sonrakiSoru view is hidden from question 10 on. Only kontrolet runs the end-of-round
        // test.
        if (soru >= soruSayisi) {
            sonrakiSoru.setVisibility(View.INVISIBLE);
        } else {
            sonrakiSoru.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cuts the final character, so "47" becomes "4".
     */
    public void sayisil(View v) {
        if (!txtSonuc.getText().equals("")) {
            int uzunluk = txtSonuc.getText().length();
            String deger = txtSonuc.getText().toString();
            txtSonuc.setText(deger.substring(0, uzunluk - 1));
        }
    }

    /**
     * Marks the entry with the empty-field border until sayiekle restores the normal one.
     */
    private void txtBos() {
        txtSonuc.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_border_bos));
    }

    /**
     * Grades the entry against birinciSayi + ikinciSayi with a sound, then switches to the result
     * screen when the round is complete.
     */
    public void kontrolet(View view) {

        String deger = txtSonuc.getText().toString();
        // With nothing typed, only the border changes. soru, the counters and the numbers stay
        // put, so the same question stays on screen.
        if (deger.equals("")) {
            txtBos();
        } else if (Integer.valueOf(deger) == birinciSayi + ikinciSayi) {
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

        // Grading question 10 makes soruBilgisi set soru to 11, the only value above soruSayisi.
        // seciliSoru(11) matched no cell.
        if (soru > soruSayisi) {

            layoutIcerik.setVisibility(View.INVISIBLE);
            layoutStar.setVisibility(View.VISIBLE);

            // Clearing old children stops stars from accumulating if this block runs more than
            // once.
            if (layoutStar.getChildCount() > 0)
                layoutStar.removeAllViews();

            // The count comes from denemeSayisi: 0 wrong gives 3 stars, 1 or 2 give 2, and 3 or
            // more leave the default of 1. For example, 4 wrong answers give 1 star.
            int yildizSayisi = 1;

            if (denemeSayisi < 1) {
                yildizSayisi = 3;
            } else if (denemeSayisi > 0 && denemeSayisi < 3) {
                yildizSayisi = 2;
            }

            // The 70 px params are replaced by the LinearLayout params with a 20 px right margin.
            // Because soru ends at 10, the sonrakiSoru view remains hidden.
            for (int i = 0; i < yildizSayisi; i++) {
                ImageView imgYildiz = new ImageView(this);
                imgYildiz.setLayoutParams(new ViewGroup.LayoutParams(70, 70));
                imgYildiz.setImageResource(R.drawable.star);
                imgYildiz.setMaxHeight(70);
                imgYildiz.setMaxWidth(70);
                LinearLayout.LayoutParams layoutYildizParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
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
     * Casting the scaled Math.random() value to int truncates it to 0 through 29, or 0 through 49,
     * before the offset is added. Sums therefore fall between 22 and 100. A draw of 0.5 gives 15 +
     * 21 = 36 for birinciSayi.
     */
    private void sayiUret() {

        // 21 - 50
        // (Math.random() * (a - b)) + b;      üretme referansı
        birinciSayi = (int) (Math.random() * 30) + 21;

        // 1 - 50
        // (Math.random() * (a - b)) + b;      üretme referansı
        ikinciSayi = (int) (Math.random() * 50) + 1;

        txtBirinciSayi.setText(String.valueOf(birinciSayi));
        txtikinciSayi.setText(String.valueOf(ikinciSayi));

    }

    /**
     * Looks up every view, creates the sounds and sets the starting counters. Other methods depend
     * on these fields, so onCreate calls this first.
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

        // The two players live as long as the activity and are released in onDestroy.
        rightSound = MediaPlayer.create(this, R.raw.right);
        wrongSound = MediaPlayer.create(this, R.raw.wrong);

        dogruSayisi = 0;
        denemeSayisi = 0;
        // Starting at 1 matches the highlight on cell 1 below. The first answer makes soruBilgisi
        // show 2/10.
        soru = 1;

        cevapBir.setBackgroundColor(getResources().getColor(R.color.seciliSoru));

    }

    /**
     * Releases the two MediaPlayer objects that init created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        rightSound.release();
        wrongSound.release();
    }
}
