package com.fentatia.LearnPython;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Lists the programs of one practice category, chosen by the "id" extra. The category's titles and
 * links are the string arrays named id and id + "link", and its title the string named id.
 */
public class PracticePythonContainer extends AppCompatActivity {
    RecyclerView rectutorial;
    TutorialAdapter adapter;
    ArrayList<Tutorial> tutoriallist = new ArrayList<>();
    Context ctx = this;
    ImageView topbar;
    Toolbar toolbar;
    private AdView bannerad1;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_new_container);
        toolbar = findViewById(R.id.actiontoolbar);
        setSupportActionBar(toolbar);
        // Must run before fetchtutorial, which uses the views found here.
        allocatememory();
        topbar.setVisibility(View.GONE);
        id = getIntent().getExtras().getString("id");
        fetchtutorial();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void fetchtutorial() {
        String pkg = getPackageName();
        getSupportActionBar().setTitle(getResources().getIdentifier(id, "string", pkg));
        String[] topic = getResources().getStringArray(getResources().getIdentifier(id, "array", pkg));
        String[] link = getResources().getStringArray(getResources().getIdentifier(id + "link", "array", pkg));
        for (int i = 0; i < topic.length; i++) {
            // One-based labels; programs keep no read flags.
            tutoriallist.add(new Tutorial(topic[i], link[i], String.valueOf(i + 1), false));
        }
        // TutorialAdapter reads the list's id from TutorialContainer.id, and hands it on to
        // TutorialWebView. It keeps marks for the tutorial sections only, so this list shows none.
        TutorialContainer.id = id;
        adapter = new TutorialAdapter(ctx, tutoriallist);
        adapter.lastvisitedpage = -1;
        rectutorial.setLayoutManager(new GridLayoutManager(ctx, 1));
        rectutorial.setItemAnimator(new DefaultItemAnimator());
        rectutorial.setAdapter(adapter);
    }

    private void allocatememory() {
        rectutorial = findViewById(R.id.rectutorial);
        topbar = findViewById(R.id.imgnewlogo);
        bannerad1 = findViewById(R.id.bannerad1);
        AdRequest request1 = new AdRequest.Builder().build();
        bannerad1.loadAd(request1);
    }
}
