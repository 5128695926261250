/*
 * Shows the tutorials of one method category, chosen by the "id" extra in the launching Intent,
 * with a search field that filters them. onCreate sets up storage, the list view and the banner
 * ad, stores the id in a static field that PythonMethodAdapter reads, and then fetchtutorial
 * builds one Tutorial per entry. Each Tutorial comes from two parallel string-array resources plus
 * a read flag from storage. Each change to the search text builds a filtered copy of the full list
 * and hands it to the adapter, while the full list held here does not change after loading.
 */
package com.fentatia.LearnPython;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class PythonMethodContainer extends AppCompatActivity implements SearchView.OnQueryTextListener {
    RecyclerView recmethods;

    private AdView bannerad1;

    /**
     * Static so the adapter can read the category without a reference to this activity; each
     * onCreate overwrites it, so the most recently created container decides its value.
     */
    public static String id;

    /**
     * The full, unfiltered list; every search result is built from it, so clearing the query
     * brings back every row.
     */
    ArrayList<Tutorial> tutoriallist = new ArrayList<>();

    PythonMethodAdapter adapter;

    Context ctx = this;

    dataclass storage;

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_method_container);

        toolbar = findViewById(R.id.actiontoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Python Methods");

        // Must run before fetchtutorial, which reads storage and attaches the adapter to
        // recmethods.
        allocatememory();
        // The value must be one of the six strings fetchtutorial handles, or the list stays empty.
        id = getIntent().getExtras().getString("id");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fetchtutorial();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow closes this screen and returns to the activity below it.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void fetchtutorial() {
        // Each case loads a name array and a URL array that must line up index by index, and the
        // URL array must be at least as long as the name array. An id that matches no case adds
        // nothing, and the empty list is still handed to the adapter.
        switch (id) {
            case "builtfn":
                toolbar.setTitle("Buitlt-In Methods");
                String[] fn = getResources().getStringArray(R.array.built);
                String[] fnurl;
                fnurl = ctx.getResources().getStringArray(R.array.builturl);
                // Labels are 1-based text, e.g. a 12-entry array gets "1" through "12".
                String[] count = new String[fn.length];
                for (int i = 0; i < count.length; i++) {
                    count[i] = String.valueOf(i + 1);
                }
                for (int i = 0; i < fn.length; i++) {
                    Tutorial tutorial = new Tutorial(fn[i], fnurl[i], count[i],
                            Boolean.parseBoolean(storage.read(dataclass.BOOLEAN, "builtfn" + i).toString()));
                    tutoriallist.add(tutorial);
                }
                break;
            case "strfn":
                toolbar.setTitle("String Methods");
                fn = getResources().getStringArray(R.array.stringfn);
                fnurl = ctx.getResources().getStringArray(R.array.stringfnurl);
                count = new String[fn.length];
                for (int i = 0; i < count.length; i++) {
                    count[i] = String.valueOf(i + 1);
                }
                for (int i = 0; i < fn.length; i++) {
                    Tutorial tutorial = new Tutorial(fn[i], fnurl[i], count[i],
                            Boolean.parseBoolean(storage.read(dataclass.BOOLEAN, "strfn" + i).toString()));
                    tutoriallist.add(tutorial);
                }
                break;
            case "listfn":
                toolbar.setTitle("List Methods");
                fn = getResources().getStringArray(R.array.listfn);
                fnurl = ctx.getResources().getStringArray(R.array.listfnurl);
                count = new String[fn.length];
                for (int i = 0; i < count.length; i++) {
                    count[i] = String.valueOf(i + 1);
                }
                for (int i = 0; i < fn.length; i++) {
                    Tutorial tutorial = new Tutorial(fn[i], fnurl[i], count[i],
                            Boolean.parseBoolean(storage.read(dataclass.BOOLEAN, "listfn" + i).toString()));
                    tutoriallist.add(tutorial);
                }
                break;
            case "dicsfn":
                toolbar.setTitle("Dicstionary & Tuple Methods");
                fn = getResources().getStringArray(R.array.dictionaryfn);
                fnurl = ctx.getResources().getStringArray(R.array.dictionaryfnurl);
                count = new String[fn.length];
                for (int i = 0; i < count.length; i++) {
                    count[i] = String.valueOf(i + 1);
                }
                for (int i = 0; i < fn.length; i++) {
                    Tutorial tutorial = new Tutorial(fn[i], fnurl[i], count[i],
                            Boolean.parseBoolean(storage.read(dataclass.BOOLEAN, "dicsfn" + i).toString()));
                    tutoriallist.add(tutorial);
                }
                break;

            case "filefn":
                toolbar.setTitle("File Methods");
                fn = getResources().getStringArray(R.array.filefn);
                fnurl = ctx.getResources().getStringArray(R.array.filefnurl);
                count = new String[fn.length];
                for (int i = 0; i < count.length; i++) {
                    count[i] = String.valueOf(i + 1);
                }
                for (int i = 0; i < fn.length; i++) {
                    Tutorial tutorial = new Tutorial(fn[i], fnurl[i], count[i],
                            Boolean.parseBoolean(storage.read(dataclass.BOOLEAN, "filefn" + i).toString()));
                    tutoriallist.add(tutorial);
                }
                break;

            case "setfn":
                toolbar.setTitle("Set Methods");
                fn = getResources().getStringArray(R.array.setfn);
                fnurl = ctx.getResources().getStringArray(R.array.setfnurl);
                count = new String[fn.length];
                for (int i = 0; i < count.length; i++) {
                    count[i] = String.valueOf(i + 1);
                }
                for (int i = 0; i < fn.length; i++) {
                    Tutorial tutorial = new Tutorial(fn[i], fnurl[i], count[i],
                            Boolean.parseBoolean(storage.read(dataclass.BOOLEAN, "setfn" + i).toString()));
                    tutoriallist.add(tutorial);
                }
                break;
        }
        adapter = new PythonMethodAdapter(ctx, tutoriallist);
        // A single span, so the grid shows one column.
        recmethods.setLayoutManager(new GridLayoutManager(ctx, 1));
        recmethods.setItemAnimator(new DefaultItemAnimator());
        recmethods.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbarsearch, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        // Routes text changes from this view to onQueryTextChange, which uses the adapter created
        // in fetchtutorial.
        searchView.setOnQueryTextListener(this);
        return true;
    }

    private void allocatememory() {
        storage = new dataclass(this);
        recmethods = findViewById(R.id.recmethods);

        bannerad1 = findViewById(R.id.bannerad8);
        AdRequest request2 = new AdRequest.Builder().build();
        bannerad1.loadAd(request2);

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit action to the SearchView, since filtering already
        // happens as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Lower-casing both the query and each topic makes the match case-insensitive; an empty
        // query is contained in every topic, so all rows show.
        String name = newText.toLowerCase();
        ArrayList<Tutorial> newlist = new ArrayList<>();
        for (Tutorial tutorial : tutoriallist) {
            String topic = tutorial.getTopic().toLowerCase();
            if (topic.contains(name)) {
                newlist.add(tutorial);
            }
        }
        // The adapter copies newlist and rebinds, so the positions it uses for storage keys are
        // counted within the filtered list.
        adapter.updateList(newlist);
        return false;
    }
}
