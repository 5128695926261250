/*
 * Library menu with three cards that each open TutorialContainer, passing "numpy", "django" or
 * "flask" in the "id" extra. onCreate binds the cards and starts the banner ad load in
 * allocatememory, then setevent attaches one shared listener that maps the tapped card's id to its
 * tag. Unlike InterviewQuestion, it leaves dataclass.counter unchanged.
 */
package com.fentatia.LearnPython;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class LibDashboard extends AppCompatActivity {

    dataclass storage;
    CardView crdnumpy, crddjango, crdflask;
    Context ctx =this;
    private AdView bannerad;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lib_dashboard);
        Toolbar toolbar = findViewById(R.id.actiontoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Python Libraries");  // For setting title in our toolbar
        // Must come before setevent, which attaches listeners to the card fields bound here; in
        // the other order they would still be null.
        allocatememory();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setevent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, closes this screen and returns to the one
        // below it.
        if(item.getItemId() == android.R.id.home){
            finish();   // this is for backbutton in toolbar
        }
        return super.onOptionsItemSelected(item);
    }


    private void setevent() {
        click listener = new click();
        crdnumpy.setOnClickListener(listener);
        crddjango.setOnClickListener(listener);
        crdflask.setOnClickListener(listener);
    }

    private void allocatememory() {
        storage = new dataclass(ctx);
        crdnumpy=findViewById(R.id.crdnumpy);
        crddjango=findViewById(R.id.crddjango);
        crdflask=findViewById(R.id.crdflask);
        bannerad = findViewById(R.id.banneradlib);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerad.loadAd(adRequest);
    }

    class click implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // One listener serves all three cards; a view id outside them matches no case and
            // opens nothing.
            switch (view.getId()) {
                case R.id.crdnumpy:
                    startactivity("numpy");
                    break;


                case R.id.crddjango:
                    startactivity("django");
                    break;

                case R.id.crdflask:
                    startactivity("flask");
                    break;


            }

        }

        /**
         * Starts through the outer ctx because this inner class is not a Context, and carries the
         * tag in the "id" extra.
         */
        private void startactivity(String id) {
            Intent go = new Intent(ctx, TutorialContainer.class);
            go.putExtra("id", id);
            ctx.startActivity(go);
        }
    }
}
