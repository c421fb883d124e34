/*
 * Shows a sixteen-tile picture puzzle where each tile starts turned by a random multiple of 90
 * degrees and the player taps tiles to turn them back upright. onCreate inflates the layout,
 * tanimlama looks up the grid, and then yerlestir fills and scrambles it, so the grid must be
 * found before yerlestir runs. Each tap goes to rotate, which turns the tapped tile a quarter turn
 * and then rechecks every tile for a win.
 */
package com.cylaro.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.Random;

public class HayvanlarYapboz extends AppCompatActivity {

    GridLayout yapbozLayout;
    ImageView rotateImage;
    int sayac;

    ImageView birYapboz, ikiYapboz, ucYapboz;

    /**
     * Drawables for the sixteen tiles, in the grid's child order: index i is shown in child i.
     */
    int[] yapboz_bir = {R.drawable.yapboz_bir, R.drawable.yapboz_iki, R.drawable.yapboz_uc, R.drawable.yapboz_dort,
                        R.drawable.yapboz_bes, R.drawable.yapboz_alti, R.drawable.yapboz_yedi, R.drawable.yapboz_sekiz,
                        R.drawable.yapboz_dokuz, R.drawable.yapboz_on, R.drawable.yapboz_onbir, R.drawable.yapboz_oniki,
                        R.drawable.yapboz_onuc, R.drawable.yapboz_ondort, R.drawable.yapboz_onbes, R.drawable.yapboz_onalti};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hayvanlar_yapboz);

        tanimlama();

        yerlestir();
    }

    public void anaekran(View view) {
        Intent anaekran = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(anaekran);
    }

    private void yerlestir() {
        for (int i=0; i<16; i++)
        {
            Random random = new Random();

            // Assumes the layout holds at least sixteen ImageView children, one per drawable.
            ImageView altImage = (ImageView) yapbozLayout.getChildAt(i);
            altImage.setImageResource(yapboz_bir[i]);
            // The product is taken before the modulo, so the angle is always 0, 90, 180 or 270.
            // For i=3 and a draw of 7, 3*90*7=1890 and 1890%360=90. Tile 0 always starts upright.
            altImage.setRotation(i*90 * random.nextInt(100)%360);
        }
    }

    private void tanimlama() {
        yapbozLayout = findViewById(R.id.yapbozLayout);
    }

    public void rotate(View view) {
        rotateImage = findViewById(view.getId());
        // Adding 90 and taking the remainder keeps the angle in 0..270, so four taps bring a tile
        // back to 0, the value the win check looks for.
        rotateImage.setRotation((rotateImage.getRotation() + 90F)%360);
        sayac = yapbozLayout.getChildCount();
        boolean solvedOrNot = false;

        //Checking if our puzzle is solved.
        for (int i=0; i<sayac; i++){
            ImageView altImage = (ImageView) yapbozLayout.getChildAt(i);
            if (altImage.getRotation() != 0){
                solvedOrNot = false;
                break;
            }
            else
            {
                solvedOrNot = true;
            }

        }
        // This is true only when the loop visited every child and each had rotation 0. An empty
        // grid leaves it false.
        if (solvedOrNot){
            Toast.makeText(this, "Tebrikler", Toast.LENGTH_LONG).show();
        }

    }
}
