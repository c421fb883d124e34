/*
 * Runs the harder ten-question subtraction quiz, with a first number from 21 to 50 and no apple
 * pictures. onCreate sets up the ad, init looks up the views and resets the counters, and sayiUret
 * shows the first problem. sayiekle and sayisil edit the typed answer. kontrolet or yenisoru grade
 * it, color the current progress cell and advance soru. kontrolet switches to the star screen once
 * soru passes soruSayisi, and the star count depends only on denemeSayisi.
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

public class CikarmaZor extends AppCompatActivity {

    TextView txtBirinciSayi;
    TextView txtikinciSayi;
    TextView txtSonuc;
    /**
     * The ten per-question progress cells; the three coloring methods pick one by question number
     * from 1 to 10.
     */
    TextView cevapBir;
    TextView cevapIki;
    TextView cevapUc;
    TextView cevapDort;
    TextView cevapBes;
    TextView cevapAlti;
    TextView cevapYedi;
    TextView cevapSekiz;
    TextView cevapDokuz;
    TextView cevapOn;
    TextView soruBilgisi;
    /**
     * Hidden by soruBilgisi from question 10 on, so skipping ahead is only offered earlier.
     */
    ImageView sonrakiSoru;
    LinearLayout layoutStar;
    LinearLayout layoutIcerik;
    /**
     * The progress cells only cover questions 1 to 10, which ties this value to the layout.
     */
    int soruSayisi = 10;
    int birinciSayi;
    int ikinciSayi;
    int dogruSayisi;
    /**
     * Wrong or empty answers; the star rating is based on this count alone.
     */
    int denemeSayisi;
    /**
     * Current question counted from 1; soruSayisi + 1 means the quiz is over.
     */
    int soru;
    Random rnd = new Random();

    MediaPlayer rightSound;
    MediaPlayer wrongSound;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cikarma_zor);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // init has to run before sayiUret, which writes to the views it looks up.
        init();
        sayiUret();
    }

    /**
     * A fresh instance starts again at question 1 with zero counts.
     */
    public void yenidenBasla(View view){
        startActivity(new Intent(getApplicationContext(), CikarmaZor.class));
    }
    public void anaekran(View view){
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }
    /**
     * Grades without playing sounds and counts an empty answer as wrong; there is no end-of-quiz
     * check here.
     */
    public void yenisoru(View view){
        if(!txtSonuc.getText().toString().equals("")){
            // Compares by value after unboxing; the expected answer lies between 0 and birinciSayi
            // - 1.
            if (Integer.valueOf(txtSonuc.getText().toString()) == birinciSayi - ikinciSayi){
                dogruSayisi++;
                dogruCevap(soru);
            }else{
                yanlisCevap(soru);
                denemeSayisi++;
            }
        }else{
            yanlisCevap(soru);
            denemeSayisi++;
        }
        sayiUret();
        txtSonuc.setText("");
        // soru must be advanced before seciliSoru so that the highlight moves to the new question,
        // for example from 3 to 4.
        soruBilgisi();
        seciliSoru(soru);
    }



    /**
     * Question numbers outside 1 to 10, such as 11 after the last answer, match no case.
     */
    public void seciliSoru(int soruNo){
        switch (soruNo)
        {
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
     * Receives soru before the advance, so it colors the question that was just answered.
     */
    public void dogruCevap(int soruNo){
        switch (soruNo)
        {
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
     * Like dogruCevap, but paints the wrong-answer color.
     */
    public void yanlisCevap(int soruNo){
        switch (soruNo)
        {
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
     * Moves to a new question without grading it; kontrolet grades first and then calls this.
     */
    public void yenisoruDogru(){
        sayiUret();
        txtSonuc.setText("");
        soruBilgisi();
        seciliSoru(soru);
    }
    /**
     * Builds the answer as text one pressed digit at a time and clears any empty-answer border set
     * by txtBos.
     */
    public void sayiekle(View view){

        Button btnSayi = (Button) view;
        txtSonuc.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_border));
        txtSonuc.setText(txtSonuc.getText().toString() + btnSayi.getText());
    }
    /**
     * Increments before displaying, so a call with soru 9 shows 10/10 and hides the arrow.
     */
    private void soruBilgisi(){
        soru++;
        soruBilgisi.setText(soru + "/" + soruSayisi);
        if (soru>=soruSayisi){
            sonrakiSoru.setVisibility(View.INVISIBLE);
        } else{
            sonrakiSoru.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the most recently typed digit.
     */
    public void sayisil(View view){
        if(!txtSonuc.getText().equals("")){
            int uzunluk = txtSonuc.getText().length();
            String deger = txtSonuc.getText().toString();
            txtSonuc.setText(deger.substring(0,uzunluk - 1));
        }
    }
    private void txtBos(){
        txtSonuc.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_border_bos));
    }

    /**
     * An empty answer only gets a flagged border; any other answer is graded, sounded and followed
     * by a new question.
     */
    public void kontrolet(View view){
        String sonuc = txtSonuc.getText().toString();
        if(sonuc.equals("")){
            txtBos();
        } else{
            if (Integer.valueOf(sonuc) == birinciSayi-ikinciSayi){
                rightSound.start();
                dogruSayisi ++;
                dogruCevap(soru);
                yenisoruDogru();
            } else {
                denemeSayisi++;
                wrongSound.start();
                txtSonuc.setText("");
                yanlisCevap(soru);
                yenisoruDogru();
            }
        }
        // Grading question 10 raises soru to 11, which switches to the star screen.
        if(soru > soruSayisi){
            layoutIcerik.setVisibility(View.INVISIBLE);
            layoutStar.setVisibility(View.VISIBLE);
            if (layoutStar.getChildCount() > 0){
                layoutStar.removeAllViews();
            }
            int yildiz;
            // 0 wrong answers give 3 stars, 1 to 2 give 2, and 3 or more give 1.
            if(denemeSayisi < 1){
                yildiz = 3;
            } else if (denemeSayisi > 0 && denemeSayisi < 3){
                yildiz = 2;
            } else {
                yildiz = 1;
            }
            for (int i = 0; i<yildiz; i++){
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(70,70));
                imageView.setImageResource(R.drawable.star);
                imageView.setMaxHeight(70);
                imageView.setMaxWidth(70);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, // or set width in pixels, i.e 196
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0,0,20,0);
                // Replaces the earlier 70×70 params with wrap-content and a 20-pixel right margin.
                imageView.setLayoutParams(params);

                layoutStar.addView(imageView);
                // However many stars, the counter stays on the last question, 10/10.
                soru = soruSayisi - 1;
                // Each pass sets soru to 9 and then increments it, so it ends at 10 with the arrow
                // hidden.
                soruBilgisi();
            }
        }
    }

    private void sayiUret(){
        // Gives 21 to 50, with the second number from 1 up to the first. For example, 40 pairs
        // with 1 to 40, so the answer ranges from 0 to 39.
        birinciSayi = rnd.nextInt(30)+21;
        ikinciSayi = rnd.nextInt(birinciSayi)+1;
        txtBirinciSayi.setText(String.valueOf(birinciSayi));
        txtikinciSayi.setText(String.valueOf(ikinciSayi));
    }

    private void init(){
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

        dogruSayisi = 0;
        denemeSayisi = 0;
        // Start at question 1 with its cell highlighted, since no advance has run yet.
        soru = 1;
        cevapBir.setBackgroundColor(getResources().getColor(R.color.seciliSoru));

        // Created once here and released in onDestroy.
        rightSound = MediaPlayer.create(this, R.raw.right);
        wrongSound = MediaPlayer.create(this, R.raw.wrong);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both sound players created in init.
        rightSound.release();
        wrongSound.release();
    }
}
