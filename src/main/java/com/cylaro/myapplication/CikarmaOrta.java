/*
 * Runs a ten-question subtraction quiz with a first number from 11 to 20, showing each problem as
 * apples and grading the typed answer. onCreate looks up the views and resets the counters through
 * init, then sayiUret picks the two numbers and appleEkle draws them. The digit handlers sayiekle
 * and sayisil build the answer, and kontrolet or yenisoru grade it, color the current progress
 * cell and move on to the next question. The counters soru and denemeSayisi carry the quiz state
 * between these handlers. Once soru passes soruSayisi, kontrolet replaces the quiz area with one
 * to three stars based on the number of wrong answers.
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

public class CikarmaOrta extends AppCompatActivity {

    TextView txtBirinciSayi;
    TextView txtikinciSayi;
    TextView txtSonuc;
    /**
     * cevapBir through cevapOn are the ten progress cells, one per question; seciliSoru,
     * dogruCevap and yanlisCevap recolor the cell that matches a question number from 1 to 10.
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
     * Next-question arrow; soruBilgisi hides it from the last question on, so skipping ahead is
     * only offered on questions 1 to 9.
     */
    ImageView sonrakiSoru;
    /**
     * Holds the apple images; appleEkle and the end screen both empty it before use.
     */
    LinearLayout layout;
    LinearLayout layoutStar;
    LinearLayout layoutIcerik;
    /**
     * Total number of questions; the progress cells only cover 1 to 10, so a larger value would
     * leave later questions with no cell to color.
     */
    int soruSayisi = 10;
    int birinciSayi;
    int ikinciSayi;
    int dogruSayisi;
    /**
     * Counts wrong or empty answers and is the only input to the star rating.
     */
    int denemeSayisi;
    /**
     * Current question, counted from 1; each advance increments it, and a value of soruSayisi + 1
     * marks the end of the quiz.
     */
    int soru;
    Random rnd = new Random();

    MediaPlayer rightSound;
    MediaPlayer wrongSound;

    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cikarma_orta);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // init must run first, because sayiUret and appleEkle write to the views it looks up.
        init();
        sayiUret();

        // Runs after sayiUret because the number of apples depends on the numbers just picked.
        appleEkle();
    }
    /**
     * Starts a fresh instance, whose init resets the counters to zero and the question to 1.
     */
    public void yenidenBasla(View view){
        startActivity(new Intent(getApplicationContext(), CikarmaOrta.class));
    }
    public void anaekran(View view){
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }
    /**
     * Grades the current answer without sounds and counts an empty field as wrong; unlike
     * kontrolet, it never checks for the end of the quiz.
     */
    public void yenisoru(View view){
        if(!txtSonuc.getText().toString().equals("")){
            // The Integer is unboxed, so == compares values; the expected answer is always between
            // 0 and birinciSayi - 1.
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
        // The new numbers must exist before appleEkle draws them, and soruBilgisi must raise soru
        // before seciliSoru runs. For example, after question 3 is answered, soru becomes 4 and
        // cevapDort is highlighted.
        sayiUret();
        txtSonuc.setText("");
        appleEkle();
        soruBilgisi();
        seciliSoru(soru);
    }



    /**
     * A number outside 1 to 10 matches no case and changes nothing, as with soru 11 after the last
     * answer.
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
     * Callers pass soru before it is advanced, so this colors the question that was just answered.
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
     * Uses the same mapping as dogruCevap but with the wrong-answer color; empty answers also land
     * here.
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
     * Advances to a fresh question without grading; kontrolet grades first and then calls this.
     */
    public void yenisoruDogru(){
        sayiUret();
        txtSonuc.setText("");
        appleEkle();
        soruBilgisi();
        seciliSoru(soru);
    }
    /**
     * Appends the pressed button's label, so the answer is built digit by digit as text. Resetting
     * the border clears the empty-answer marker set by txtBos.
     */
    public void sayiekle(View view){

        Button btnSayi = (Button) view;
        txtSonuc.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_border));
        txtSonuc.setText(txtSonuc.getText().toString() + btnSayi.getText());
    }
    /**
     * Increments soru before displaying it; called with soru 9, it shows 10/10 and hides the
     * arrow.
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
     * Drops the last typed digit from the answer.
     */
    public void sayisil(View view){
        if(!txtSonuc.getText().equals("")){
            int uzunluk = txtSonuc.getText().length();
            String deger = txtSonuc.getText().toString();
            txtSonuc.setText(deger.substring(0,uzunluk - 1));
        }
    }
    /**
     * Flags an empty answer; kontrolet does not advance in this case.
     */
    private void txtBos(){
        txtSonuc.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_border_bos));
    }

    /**
     * An empty answer only flags the field. Otherwise the answer is graded with a sound, the cell
     * is colored, and the quiz moves on.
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
        // After question 10 is graded, the advance makes soru 11, which triggers the end screen.
        if(soru > soruSayisi){
            layoutIcerik.setVisibility(View.INVISIBLE);
            layoutStar.setVisibility(View.VISIBLE);
            // Emptying both containers removes the apples and any stars from an earlier pass
            // before the new stars are added.
            if (layoutStar.getChildCount() > 0){
                layoutStar.removeAllViews();
            }
            if (layout.getChildCount() > 0){
                layout.removeAllViews();
            }
            int yildiz;
            // Zero wrong answers earn 3 stars, one or two earn 2, and three or more earn 1; for
            // example, 4 wrong answers give 1 star.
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
                // This second setLayoutParams replaces the fixed 70×70 size with wrap-content and
                // a 20-pixel right margin.
                imageView.setLayoutParams(params);

                layoutStar.addView(imageView);
                // However many stars, the counter stays on the last question, 10/10.
                soru = soruSayisi - 1;
                // soruBilgisi raises soru back to 10 and hides the arrow; repeating this for every
                // star leaves the same state.
                soruBilgisi();
            }
        }
    }

    private void sayiUret(){
        // Gives 11 to 20, and the second number is 1 to birinciSayi, so the difference is never
        // negative. For example, with birinciSayi 15, nextInt(15)+1 gives 1 to 15.
        birinciSayi = rnd.nextInt(10)+11;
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
        layout = findViewById(R.id.ustmenu);
        layoutStar = findViewById(R.id.yildiz);
        layoutIcerik = findViewById(R.id.icerik);

        dogruSayisi = 0;
        denemeSayisi = 0;
        // The quiz starts on question 1, highlighted here because no advance has run yet.
        soru = 1;
        cevapBir.setBackgroundColor(getResources().getColor(R.color.seciliSoru));

        // Both players are created once, replayed by kontrolet, and released in onDestroy.
        rightSound = MediaPlayer.create(this, R.raw.right);
        wrongSound = MediaPlayer.create(this, R.raw.wrong);
    }

    //Sonuç için yeşil elma, ikinci sayı için yarım elma resimleri
    private void appleEkle(){
        // Draws birinciSayi images in total; for 14 − 5 that is 9 green apples followed by 5 half
        // apples.
        if (layout.getChildCount() > 0){
            layout.removeAllViews();
        }

        for (int i = 0; i<birinciSayi-ikinciSayi; i++){
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(65,65));
            imageView.setImageResource(R.drawable.greenapple);
            imageView.setMaxHeight(50);
            imageView.setMaxHeight(50);
            layout.addView(imageView);
        }

        for (int i = 0; i<ikinciSayi; i++){
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(65,65));
            imageView.setImageResource(R.drawable.halfapple);
            imageView.setMaxHeight(50);
            imageView.setMaxHeight(50);
            layout.addView(imageView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees both sound players created in init.
        rightSound.release();
        wrongSound.release();
    }
}
