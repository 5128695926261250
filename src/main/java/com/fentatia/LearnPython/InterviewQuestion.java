/*
 * Menu screen whose five cards each open InterviewWebview with a topic tag in the "id" extra.
 * onCreate sets up the toolbar, then allocatememory binds the cards and starts the banner ad load,
 * and setevent attaches one shared listener that maps the tapped card's id to a tag. Each launch
 * bumps the static dataclass.counter, which InterviewWebview reads on back to decide whether to
 * show a full-screen ad.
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

public class InterviewQuestion extends AppCompatActivity {

    // this is our main dashboard interview page this have questions of several core python fields
    // such as python basic ,numpy, pandas, django, gui, python ...
    dataclass storage;
    CardView crdinterviewpython, crddjangoque, crdnumpyque, crdpandas,
            crdinterviewpythongui;
    private AdView bannerad2;
    Context ctx = this;  // Global Context Initialization

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_question);
        Toolbar toolbar = findViewById(R.id.actiontoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Interview Questions");  // For setting title in our toolbar
        // Must run before setevent, which calls setOnClickListener on the card fields bound here;
        // in the other order those fields would still be null.
        allocatememory();   // for allocating memory
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setevent();   // this is for event listeners
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();   // this is for backbutton in toolbar
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void allocatememory() {
        storage = new dataclass(this);
        crdinterviewpython = findViewById(R.id.crdpythoninterview);
        crdinterviewpythongui = findViewById(R.id.crdpythoninterviewgui);
        crddjangoque = findViewById(R.id.crddjangointerview);
        crdnumpyque = findViewById(R.id.crdnumpyinterview);
        crdpandas = findViewById(R.id.crdpandasinterview);
        bannerad2 = findViewById(R.id.bannerad6);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerad2.loadAd(adRequest);
    }


    /**
     * One listener instance serves all five cards, and the branch is picked from the tapped view's
     * id.
     */
    private void setevent() {
        click listener = new click();
        crdinterviewpython.setOnClickListener(listener);
        crdinterviewpythongui.setOnClickListener(listener);
        crddjangoque.setOnClickListener(listener);
        crdnumpyque.setOnClickListener(listener);
        crdpandas.setOnClickListener(listener);
    }

    class click implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Each tag sent here must equal a case label in InterviewWebview.viewtutorial; for
            // example, the pandas card sends "panda", not "pandas". A view id not listed matches
            // no case and nothing opens.
            switch (view.getId()) {
                case R.id.crdpythoninterview:
                    startactivity("python");
                    break;


                case R.id.crdpythoninterviewgui:
                    startactivity("gui");
                    break;


                case R.id.crddjangointerview:
                    startactivity("django");
                    break;


                case R.id.crdnumpyinterview:
                    startactivity("numpy");
                    break;


                case R.id.crdpandasinterview:
                    startactivity("panda");
                    break;
            }

        }

        private void startactivity(String id) {
            Intent go = new Intent(ctx, InterviewWebview.class);
            // Incremented before the launch, so the counter already includes this opening when
            // InterviewWebview checks counter % 5 on back; e.g. the tap that makes it 10 makes
            // that page's back press try a full-screen ad.
            dataclass.counter++;
            go.putExtra("id", id);
            // Uses the outer ctx because this inner class is not itself a Context.
            ctx.startActivity(go);
        }
    }

}
