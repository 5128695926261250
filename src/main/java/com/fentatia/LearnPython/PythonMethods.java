/*
 * Shows six category cards and opens PythonMethodContainer for the one tapped, passing that
 * category's id string as the "id" extra. onCreate sets up the toolbar and calls allocatememory,
 * which finds the cards and loads the banner ad. Only then does setevent attach the listeners,
 * because the cards must be found first.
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

public class PythonMethods extends AppCompatActivity {

    private AdView bannerad;

    CardView crdbuiltfn, crdstringfn, crdlistfn, crddicsfn, crdfilefn, crdsetfn;

    Context ctx = this;

    dataclass storage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_python_methods);

        Toolbar actiontoolbar = findViewById(R.id.actiontoolbar);
        setSupportActionBar(actiontoolbar);
        getSupportActionBar().setTitle("Python Methods");

        allocatememory();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setevent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow ends this activity.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setevent() {
        // One listener instance serves all six cards and tells them apart by view id.
        click click = new click();
        crdbuiltfn.setOnClickListener(click);
        crdstringfn.setOnClickListener(click);
        crdlistfn.setOnClickListener(click);
        crddicsfn.setOnClickListener(click);
        crdfilefn.setOnClickListener(click);
        crdsetfn.setOnClickListener(click);

    }

    private void allocatememory() {

        storage = new dataclass(ctx);
        crdbuiltfn = findViewById(R.id.crdbuiltfn);
        crdstringfn = findViewById(R.id.crdstringfn);
        crdlistfn = findViewById(R.id.crdlistfn);
        crddicsfn = findViewById(R.id.crddicsandtuples);
        crdfilefn = findViewById(R.id.crdfilefn);
        crdsetfn = findViewById(R.id.crdsetfn);

        bannerad = findViewById(R.id.bannerad7);
        AdRequest request = new AdRequest.Builder().build();
        bannerad.loadAd(request);
    }

    class click implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Each view id maps to one id string, e.g. the dictionaries-and-tuples card sends
            // "dicsfn". These strings must match the cases in PythonMethodContainer.fetchtutorial
            // and the storage key prefixes in PythonMethodAdapter.
            switch (v.getId()) {
                case R.id.crdbuiltfn:
                    startactivity("builtfn");
                    break;
                case R.id.crdstringfn:
                    startactivity("strfn");
                    break;
                case R.id.crdlistfn:
                    startactivity("listfn");
                    break;
                case R.id.crddicsandtuples:
                    startactivity("dicsfn");
                    break;
                case R.id.crdfilefn:
                    startactivity("filefn");
                    break;
                case R.id.crdsetfn:
                    startactivity("setfn");
                    break;
            }

        }

        /**
         * Starts the container from this activity's context, and the container reads the id back
         * from its Intent extras in onCreate.
         */
        private void startactivity(String id) {
            Intent intent = new Intent(ctx, PythonMethodContainer.class);
            intent.putExtra("id", id);
            ctx.startActivity(intent);
        }
    }
}
