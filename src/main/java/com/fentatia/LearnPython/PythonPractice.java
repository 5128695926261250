/*
 * Lists Python practice topics as cards and opens the matching program list when one is tapped.
 * onCreate finds the cards, requests a banner ad and gives every card one shared click handler.
 * That handler maps the card's view id to a topic key passed as the "id" extra to
 * PracticePythonContainer, while the pattern card instead opens StarpatternContainer with no
 * extra. The toolbar's up arrow closes the screen.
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

public class PythonPractice extends AppCompatActivity {
    /**
     * Twenty-two cards. Each is found in allocatememory and registered in setevent, so adding one
     * needs both steps plus a case in click.onClick.
     */
    CardView crdbasic1, crdbasic2, crdfunction, crdarray, crdconditional, crdpattern, crdmath, crdlist, crdstring, crddictionary, crdsets, crdtuple, crdrecursion, crdfile, crdoop, crdsearch, crdsqliteprg, crdlambada, crdos, crdjson, crdcollections, crddateprg;
    dataclass storage;
    Context ctx = this;


    //banner
    private AdView bannerad1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_python_practice);
        Toolbar toolbar = findViewById(R.id.actiontoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Python programs");

        // Must run before setevent, which calls setOnClickListener on every card and would throw
        // on a card not yet looked up.
        allocatememory();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Shows the up arrow, which onOptionsItemSelected handles as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setevent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            case android.R.id.home:
                // Closes this list and returns to the screen that opened it; other items fall
                // through to super.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setevent() {
        // One listener instance serves all cards; it tells them apart by view id.
        click c = new click();
        crdbasic1.setOnClickListener(c);
        crdbasic2.setOnClickListener(c);
        crdfunction.setOnClickListener(c);
        crdarray.setOnClickListener(c);
        crdconditional.setOnClickListener(c);
        crdpattern.setOnClickListener(c);
        crdmath.setOnClickListener(c);
        crdlist.setOnClickListener(c);
        crdstring.setOnClickListener(c);
        crdsets.setOnClickListener(c);
        crddictionary.setOnClickListener(c);
        crdrecursion.setOnClickListener(c);
        crdtuple.setOnClickListener(c);
        crdfile.setOnClickListener(c);
        crdoop.setOnClickListener(c);
        crdsearch.setOnClickListener(c);
        crdsqliteprg.setOnClickListener(c);
        crdlambada.setOnClickListener(c);
        crdos.setOnClickListener(c);
        crdjson.setOnClickListener(c);
        crdcollections.setOnClickListener(c);
        crddateprg.setOnClickListener(c);
    }

    /**
     * findViewById returns null for an id not in the layout, which would make setevent throw.
     */
    private void allocatememory() {
        storage = new dataclass(ctx);
        crdbasic1 = findViewById(R.id.crdbasicprg1);
        crdbasic2 = findViewById(R.id.crdbasicprg2);
        crdfunction = findViewById(R.id.crdfunctionprg);
        crdarray = findViewById(R.id.crdarrayprg);
        crdconditional = findViewById(R.id.crdconditionalprg);
        crdpattern = findViewById(R.id.crdpatternprg);
        crddateprg = findViewById(R.id.crddateprg);
        crdmath = findViewById(R.id.crdmathprg);
        crdlist = findViewById(R.id.crdlistprg);
        crdstring = findViewById(R.id.crdstringprg);
        crddictionary = findViewById(R.id.crddictionalry);
        crdsets = findViewById(R.id.crdsetprg);
        crdtuple = findViewById(R.id.crdtupleprg);
        crdrecursion = findViewById(R.id.crdrecursionprg);
        crdfile = findViewById(R.id.crdfileprg);
        crdoop = findViewById(R.id.crdoopprg);
        crdsearch = findViewById(R.id.crdsearchprg);
        crdjson = findViewById(R.id.crdjsonprg);
        crdos = findViewById(R.id.crdosprg);
        crdcollections = findViewById(R.id.crdcollectionprg);
        crdlambada = findViewById(R.id.crdlambdaprg);
        crdsqliteprg = findViewById(R.id.crdsqliteprg);

        //banner ad
        bannerad1 = findViewById(R.id.bannerad3);
        AdRequest adReq=new AdRequest.Builder().build();
        // The banner request is sent here, once per creation of the screen.
        bannerad1.loadAd(adReq);


    }

    class click implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Keys are sent exactly as written and need not echo the card name; for example, the
            // tuple card sends "without" and the search card sends "other".
            switch (view.getId()) {
                case R.id.crdbasicprg1:
                    startactivity("simple1");
                    break;
                case R.id.crdbasicprg2:
                    startactivity("simple2");
                    break;
                case R.id.crdfunctionprg:
                    startactivity("fnprg");
                    break;
                case R.id.crdarrayprg:
                    startactivity("arrayprg");
                    break;
                case R.id.crdconditionalprg:
                    startactivity("conditionprg");
                    break;
                // The pattern card is the only one routed to a different screen.
                case R.id.crdpatternprg:
                    startactivity2();
                    break;
                case R.id.crdlistprg:
                    startactivity("list");
                    break;
                case R.id.crdstringprg:
                    startactivity("string");
                    break;
                case R.id.crddictionalry:
                    startactivity("dictionary");
                    break;
                case R.id.crdsetprg:
                    startactivity("sets");
                    break;
                case R.id.crdtupleprg:
                    startactivity("without");
                    break;
                case R.id.crdrecursionprg:
                    startactivity("recursion");
                    break;
                case R.id.crdfileprg:
                    startactivity("file");
                    break;
                case R.id.crdmathprg:
                    startactivity("math");
                    break;
                case R.id.crdoopprg:
                    startactivity("oop");
                    break;
                case R.id.crdsearchprg:
                    startactivity("other");
                    break;
                case R.id.crdsqliteprg:
                    startactivity("sqliteprg");
                    break;
                case R.id.crdlambdaprg:
                    startactivity("lamba");
                    break;
                case R.id.crdosprg:
                    startactivity("os");
                    break;
                case R.id.crdjsonprg:
                    startactivity("json");
                    break;
                case R.id.crdcollectionprg:
                    startactivity("coll");
                    break;
                case R.id.crddateprg:
                    startactivity("date");
            }
        }

        private void startactivity(String s) {
            // Uses the outer activity as context, and the topic key travels as the "id" extra.
            Intent i = new Intent(ctx, PracticePythonContainer.class);
            i.putExtra("id", s);
            ctx.startActivity(i);
        }

        private void startactivity2() {
            // Opens the pattern screen without any extras.
            Intent i = new Intent(ctx, StarpatternContainer.class);
            ctx.startActivity(i);
        }
    }
}
