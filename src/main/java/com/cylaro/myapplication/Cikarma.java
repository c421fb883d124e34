/*
 * Runs a ten-question subtraction drill. Each question shows two random numbers and matching apple
 * pictures, the child types the difference with digit buttons, and each answer colors one of ten
 * progress boxes. The click handlers kontrolet and yenisoru grade the typed text against
 * birinciSayi - ikinciSayi and update the counters. They then draw the next question and advance
 * soru. The shared fields soru, denemeSayisi and the two numbers tie these steps together, so init
 * must run before sayiUret and appleEkle. After the tenth answer the question area is hidden and
 * one to three stars are shown, based on the wrong-answer count.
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

public class Cikarma extends AppCompatActivity {
    /**
     * Operands of the current question; sayiUret regenerates them, and they are read both when
     * grading and when drawing apples.
     */
    int birinciSayi, ikinciSayi;

    TextView txtBirinciSayi, txtikinciSayi, txtSonuc;
    TextView cevapBir, cevapIki, cevapUc, cevapDort, cevapBes, cevapAlti, cevapYedi, cevapSekiz, cevapDokuz, cevapOn;
    MediaPlayer rightSound, wrongSound;
    /**
     * Incremented on each correct answer by either grading path.
     */
    int dogruSayisi;
    /**
     * Count of wrong or skipped answers; it is the only input to the star count at the end of the
     * game.
     */
    int denemeSayisi;
    ImageView sonrakiSoru;
    TextView soruBilgisi;
    /**
     * 1-based number of the question on screen; it selects which progress box gets colored and
     * reaches 11 once all ten are answered.
     */
    int soru;

    LinearLayout layout, layoutStar, layoutIcerik;
    private AdView mAdView;
    int soruSayisi = 10;
    Random rnd = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cikarma);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Order matters: init binds the views and sets soru to 1, then sayiUret fills the number
        // views, and appleEkle draws apples from the new numbers.
        init();
        sayiUret();
        appleEkle();
    }

    /**
     * Launches a fresh Cikarma whose onCreate resets every counter; this instance is not finished.
     */
    public void yenidenBasla(View view){
        Intent i = new Intent(getApplicationContext(), Cikarma.class);
        startActivity(i);
    }

    public void anaekran(View view){
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i);
    }

    /**
     * Move-on handler that grades like kontrolet but plays no sounds, counts an empty field as
     * wrong, and does not run the end-of-game star check.
     */
    public void yenisoru(View view){


        if(!txtSonuc.getText().toString().equals("")){
            if(Integer.valueOf(txtSonuc.getText().toString()) ==  birinciSayi - ikinciSayi){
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




        // Same steps as yenisoruDogru, written inline.
        sayiUret();
        txtSonuc.setText("");
        appleEkle();
        soruBilgisi();
        seciliSoru(soru);
    }

    /**
     * Highlights the box for question no; values outside 1 to 10, such as 11 after the last
     * answer, match no case and change nothing.
     */
    public void seciliSoru(int no){
        switch(no){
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
     * Paints the box for question no with the correct-answer color, replacing the highlight that
     * seciliSoru set earlier.
     */
    public void dogruCevap(int no){

        switch (no){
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
     * Paints the box for question no with the wrong-answer color; out-of-range numbers are
     * ignored.
     */
    public void yanlisCevap(int no){

        switch (no){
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
     * Moves to the next question: new numbers, an empty field, redrawn apples, soru incremented
     * and the new box highlighted. Callers color the current box first, because soruBilgisi
     * changes soru.
     */
    public void yenisoruDogru(){

        sayiUret();
        txtSonuc.setText("");
        appleEkle();
        soruBilgisi();
        seciliSoru(soru);
    }


    /**
     * Appends the pressed button's label to the answer, so pressing 1 then 0 gives "10"; it also
     * restores the normal border that txtBos may have set.
     */
    public void sayiekle(View view){
        Button btn = (Button) view;
        txtSonuc.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_border));
        String text  = txtSonuc.getText().toString() + btn.getText();
        txtSonuc.setText(text);
    }

    /**
     * Advances soru and shows it as, for example, "4/10"; the next-question arrow is hidden from
     * the tenth question on.
     */
    private void soruBilgisi(){
        soru++;
        soruBilgisi.setText(soru + "/" + soruSayisi);

        if(soru >= soruSayisi){
            sonrakiSoru.setVisibility(View.INVISIBLE);
        }else{
            sonrakiSoru.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the last typed character by keeping the substring up to length minus one, so "10"
     * becomes "1".
     */
    public void sayisil(View view){
        if(!txtSonuc.getText().equals("")){
            int uzunluk = txtSonuc.getText().length();
            String deger = txtSonuc.getText().toString();
            String text  = deger.substring(0, uzunluk - 1);
            txtSonuc.setText(text);
        }
    }

    /**
     * Marks the answer field with the empty-field border; the next digit press in sayiekle
     * switches it back.
     */
    private void txtBos(){
        txtSonuc.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_border_bos));
    }

    /**
     * Check handler: empty input only marks the field and does not advance. Otherwise the answer
     * is graded with a sound, the current box is colored, and the next question is drawn.
     */
    public void kontrolet(View view){
        String sonuc = txtSonuc.getText().toString();

        if(sonuc.equals("")){
            txtBos();
        }else{
            if(Integer.valueOf(sonuc) ==  birinciSayi - ikinciSayi){

                rightSound.start();
                dogruSayisi++;
                dogruCevap(soru);
                yenisoruDogru();
            }else{
                denemeSayisi++;
                wrongSound.start();
                txtSonuc.setText("");
                yanlisCevap(soru);
                yenisoruDogru();
            }
        }


        // After the tenth answer, yenisoruDogru has already raised soru to 11, so this block shows
        // the result.
        if(soru > soruSayisi){
            layoutIcerik.setVisibility(View.INVISIBLE);
            layoutStar.setVisibility(View.VISIBLE);

            // Clears any earlier stars and the apple row so only the result is visible.
            if(layoutStar.getChildCount() > 0){
                layoutStar.removeAllViews();
            }
            if(layout.getChildCount() > 0){
                layout.removeAllViews();
            }

            // No wrong answers: 3 stars, one or two: 2 stars, otherwise 1 star
            int yildizSayisi = 1;
            // Worked example: denemeSayisi 0 gives 3 stars, 2 gives 2 stars, and 4 stays at 1
            // star.
            if(denemeSayisi < 1){
                yildizSayisi = 3;
            }
            if(denemeSayisi > 0 && denemeSayisi < 3){
                yildizSayisi = 2;
            }

            // Builds one star image per point; the LinearLayout params set below replace the fixed
            // 70 by 70 params and add a 20 pixel gap on the right.
            for(int i = 0; i < yildizSayisi;i++){
                ImageView yildiz = new ImageView(this);
                yildiz.setLayoutParams(new ViewGroup.LayoutParams(70, 70));
                yildiz.setImageResource(R.drawable.star);
                yildiz.setMaxHeight(70);
                yildiz.setMaxWidth(70);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 20, 0);
                yildiz.setLayoutParams(params);
                layoutStar.addView(yildiz);
                // However many stars, the counter stays on the last question, 10/10.
                soru = soruSayisi - 1;
                soruBilgisi();
            }
        }
    }

    // The second number never exceeds the first, so the difference is never negative
    private void sayiUret(){
        // birinciSayi is 1 to 10. For example, if birinciSayi is 7, nextInt(7) returns 0 to 6, so
        // ikinciSayi is 1 to 7 and the answer is 0 to 6.
        birinciSayi = rnd.nextInt(10) + 1;
        ikinciSayi = rnd.nextInt(birinciSayi) + 1;
        txtBirinciSayi.setText(String.valueOf(birinciSayi));
        txtikinciSayi.setText(String.valueOf(ikinciSayi));
    }

    /**
     * Binds every view once and resets the counters. The first box is highlighted here because
     * seciliSoru otherwise runs only after an answer.
     */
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
        layout = findViewById(R.id.ustmenu);
        layoutStar = findViewById(R.id.yildiz);
        layoutIcerik = findViewById(R.id.icerik);

        dogruSayisi =0;
        denemeSayisi = 0;
        soru = 1;
        cevapBir.setBackgroundColor(getResources().getColor(R.color.seciliSoru));
        // The two players are reused for every answer and are released in onDestroy.
        rightSound = MediaPlayer.create(this, R.raw.right);
        wrongSound = MediaPlayer.create(this, R.raw.wrong);
    }

    /**
     * Draws the question as pictures: first birinciSayi - ikinciSayi green apples, then ikinciSayi
     * half apples. For 7 - 3 that is 4 green and 3 half, 7 in total. The row is cleared first
     * because this runs for each question.
     */
    private void appleEkle() {
        if(layout.getChildCount() > 0){
            layout.removeAllViews();
        }
        for (int i = 0; i < birinciSayi- ikinciSayi ; i++) {

            ImageView apple = new ImageView(this);
            apple.setLayoutParams(new ViewGroup.LayoutParams(65, 65));
            apple.setImageResource(R.drawable.greenapple);
            apple.setMaxHeight(50);
            apple.setMaxHeight(50);
            layout.addView(apple);

        }
        for (int i = 0; i < ikinciSayi ; i++) {

            ImageView apple = new ImageView(this);
            apple.setLayoutParams(new ViewGroup.LayoutParams(65, 65));
            apple.setImageResource(R.drawable.halfapple);
          apple.setMaxHeight(50);
            apple.setMaxHeight(50);
            layout.addView(apple);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rightSound.release();
        wrongSound.release();
    }
}
