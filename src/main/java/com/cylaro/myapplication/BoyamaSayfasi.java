package com.cylaro.myapplication;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A colouring page. Each page class only names its layout: a picture whose parts call boya and
 * the palette, whose colours call renkSec.
 */
public abstract class BoyamaSayfasi extends AppCompatActivity {

    /**
     * The chosen colour, or null before any colour is chosen.
     */
    Integer secilenRenk;

    protected abstract int sayfa();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(sayfa());
    }

    public void anaekran(View view) {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    public void boyamaAnaMenu(View view) {
        startActivity(new Intent(getApplicationContext(), Boyama.class));
    }

    /**
     * Chooses the tapped colour and marks it as the only selected one in the palette.
     */
    public void renkSec(View view) {
        ViewGroup palet = (ViewGroup) view.getParent();
        for (int i = 0; i < palet.getChildCount(); i++) {
            palet.getChildAt(i).setSelected(false);
        }
        view.setSelected(true);
        secilenRenk = ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Paints the tapped part in the chosen colour. Before any colour is chosen it does nothing.
     */
    public void boya(View view) {
        if (secilenRenk != null) {
            view.setBackgroundColor(secilenRenk);
        }
    }
}
