/*
 * Menu of the coding levels. Each level button calls bolumler, which starts the activity for the
 * level whose view id matches. Two other handlers go back to the main screen or to the games menu.
 * Nothing is kept between calls: each handler only builds an Intent and starts it.
 */
package com.cylaro.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class Kodlama extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kodlama);
    }

    //Ana ekrana döner.
    public void anaekran(View view) {
        Intent anaekran = new Intent(getApplicationContext(),MainActivity.class);
        startActivity(anaekran);
    }

    /**
     * Opens the games menu. Like anaekran, it starts a new activity on each tap and keeps no state
     * here.
     */
    public void oyunAnaMenu(View view) {
        Intent oyunlar = new Intent(getApplicationContext(), Oyunlar.class);
        startActivity(oyunlar);
    }

    /**
     * One click handler serves all ten level buttons. Cases are matched on view id, not on their
     * order, and an id not listed here falls through the switch and starts nothing.
     */
    public void bolumler(View view) {
        switch (view.getId()) {
            // The braces only scope each case. The break keeps the next case from also launching
            // its level.
            case R.id.bolum_alti: {
                startActivity(new Intent(getApplicationContext(), Kodlama_bolum_alti.class));
                break;
            }
            case R.id.bolum_bes: {
                startActivity(new Intent(getApplicationContext(), Kodlama_bolum_bes.class));
                break;
            }
            case R.id.bolum_bir: {
                startActivity(new Intent(getApplicationContext(), Kodlama_bolum_bir.class));
                break;
            }
            case R.id.bolum_dokuz: {
                startActivity(new Intent(getApplicationContext(), Kodlama_bolum_dokuz.class));
                break;
            }
            case R.id.bolum_dort: {
                startActivity(new Intent(getApplicationContext(), Kodlama_bolum_dort.class));
                break;
            }
            case R.id.bolum_iki: {
                startActivity(new Intent(getApplicationContext(), Kodlama_bolum_iki.class));
                break;
            }
            case R.id.bolum_on: {
                startActivity(new Intent(getApplicationContext(), Kodlama_bolum_on.class));
                break;
            }
            case R.id.bolum_sekiz: {
                startActivity(new Intent(getApplicationContext(), Kodlama_bolum_sekiz.class));
                break;
            }
            case R.id.bolum_uc: {
                startActivity(new Intent(getApplicationContext(), Kodlama_bolum_uc.class));
                break;
            }
            case R.id.bolum_yedi: {
                startActivity(new Intent(getApplicationContext(), Kodlama_bolum_yedi.class));
                break;
            }
        }
    }
}
