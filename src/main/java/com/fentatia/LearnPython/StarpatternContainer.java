/*
 * Screen that lists the pattern programs in a two-column grid. onCreate looks up the views,
 * creates storage and starts a banner ad load. It then publishes the asset manager in a static
 * field before fetchtutorial builds one Tutorial per name in the patternprg string array and hands
 * that list to StarpatternAdapter. The toolbar's home button closes the screen.
 */
package com.fentatia.LearnPython;

import android.content.Context;
import android.content.res.AssetManager;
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

public class StarpatternContainer extends AppCompatActivity {
    RecyclerView rectutorial;
    Context ctx;
    StarpatternAdapter adapter;
    Toolbar toolbar;
    ImageView topbar;
    private AdView bannerad1;
    dataclass storage;
    ArrayList<Tutorial> tutoriallist=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_new_container);
        toolbar=findViewById(R.id.actiontoolbar);
        setSupportActionBar(toolbar);
        ctx=this;
        // Must run before topbar, rectutorial and storage are used below, because this is where
        // they are assigned.
        allocatememory();
        topbar.setVisibility(View.GONE);
        // Set before fetchtutorial attaches the adapter, whose binds open the row images through
        // this static field.
        assetManager = getAssets();
        rectutorial.setNestedScrollingEnabled(true);
        setSupportActionBar(toolbar);
        fetchtutorial();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled at the end of onCreate only finishes this activity.
        if (item.getItemId() == android.R.id.home) {

            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void fetchtutorial() {
        topbar.setImageResource(R.mipmap.patternprg);
        toolbar.setTitle("Pattern programs");
        String[] tutorialname = getResources().getStringArray(R.array.patternprg);
        Tutorial tutorial;
        // Indexed in step with tutorialname, so this array needs at least as many entries as the
        // names array.
        String[] link = getResources().getStringArray(R.array.patternprglink);
        String[] tuts = new String[tutorialname.length];
        // Display numbers start at one: index 0 gets "1" and index 4 gets "5".
        for (int i = 0; i < tuts.length; i++) {
            tuts[i] = String.valueOf(i + 1);
        }
        for (int i = 0; i < tutorialname.length; i++)
        {
            // Read state comes from the same "patternprg"+index keys that StarpatternAdapter reads
            // on bind and writes on tap.
            tutorial = new Tutorial(tutorialname[i],link[i],tuts[i],Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"patternprg"+i).toString()));
            tutoriallist.add(tutorial);
        }
        adapter = new StarpatternAdapter(ctx,tutoriallist);
        rectutorial.setLayoutManager(new GridLayoutManager(ctx,2));
        rectutorial.setItemAnimator(new DefaultItemAnimator());
        rectutorial.setAdapter(adapter);
    }

    private void allocatememory() {
        storage=new dataclass(this);
        rectutorial = findViewById(R.id.rectutorial);
        topbar=findViewById(R.id.imgnewlogo);
        bannerad1=findViewById(R.id.bannerad1);
        AdRequest request1 = new AdRequest.Builder().build();
        bannerad1.loadAd(request1);
    }

    /**
     * Static so StarpatternAdapter can reach the assets without its own reference; it holds
     * whatever the latest onCreate assigned.
     */
    public static AssetManager assetManager;

}
