/*
 * Shows the topic list for one tutorial category, chosen by the "id" string extra of the launching
 * intent. onCreate binds the views and starts the banner ad in allocatememory, reads the id, and
 * then calls fetchtutorial. fetchtutorial pairs a topic string array with a link string array and
 * a stored boolean per row, builds Tutorial objects in tutoriallist, and gives them to a
 * TutorialAdapter in a single-column RecyclerView. The toolbar SearchView then filters the full
 * tutoriallist by topic text and passes only the matching subset to the adapter. allocatememory
 * must run before fetchtutorial, because fetchtutorial uses storage, rectutorial and
 * scrollviewpic.
 */
package com.fentatia.LearnPython;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Registers itself as the SearchView text listener in onCreateOptionsMenu, so the search callbacks
 * at the end of the class filter this activity's list.
 */
public class TutorialContainer extends AppCompatActivity implements SearchView.OnQueryTextListener {
    /**
     * Static, so every instance shares one value, and each onCreate overwrites it with the
     * category key from its intent.
     */
    public static String id;
    RecyclerView rectutorial;
    TutorialAdapter adapter;
    /**
     * Holds the full, unfiltered list for the category. Search builds new lists from it and never
     * removes entries, so clearing the query can bring every row back.
     */
    ArrayList<Tutorial> tutoriallist = new ArrayList<>();
    /**
     * The activity itself, used as the Context for resource lookups and for the adapter and layout
     * manager.
     */
    Context ctx =this;
    ImageView scrollviewpic;
    Toolbar toolbar;

    private AdView bannerad1;

    /**
     * Holds the per-row boolean flags that fetchtutorial reads; it is created in allocatememory.
     */
    dataclass storage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_new_container);
        toolbar = findViewById(R.id.actiontoolbar);
        setSupportActionBar(toolbar);

        // Binds the views and creates storage first, because fetchtutorial below dereferences
        // rectutorial, scrollviewpic and storage.
        allocatememory();



        // The id must be set before fetchtutorial, whose switch chooses the category by this
        // value. An id that matches no case leaves tutoriallist empty, but the adapter is still
        // attached.
        Bundle b = getIntent().getExtras();
        id = b.getString("id");

        // Turns off nested scrolling on the list, so it does not run its own nested scroll inside
        // the layout that holds the header image.
        rectutorial.setNestedScrollingEnabled(false);

        setSupportActionBar(toolbar);

        fetchtutorial();

        // Shows the up arrow in the toolbar. A tap on it arrives as android.R.id.home in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



    }

    /**
     * Closes the activity on the toolbar home arrow and still passes every item to the superclass
     * for its default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id holds the menu item id and hides the static category id field within this
        // method.
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only delegates to the default back behaviour, which finishes the activity.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Each case sets the header image and toolbar title, then loads two parallel string arrays
     * from resources. The link array must have at least as many entries as the topic array, or
     * data[i] throws ArrayIndexOutOfBoundsException. After the switch, the filled list is bound to
     * the RecyclerView.
     */
    private void fetchtutorial() {
        switch (id) {
            case "basic":
                scrollviewpic.setImageResource(R.mipmap.basics);
                toolbar.setTitle("Learn basic python");
                // The topic names become the visible row text, and search matches against them.
                // The array at the same index in the link resource gives that row's data string.
                String topic[] = getResources().getStringArray(R.array.basic);
                String data[] = ctx.getResources().getStringArray(R.array.basiclink);

                // Builds one-based display numbers, so 5 topics give "1" to "5".
                String[] indx = new String[topic.length];
                for (int i = 0; i < indx.length; i++) {
                    indx[i] = String.valueOf(i + 1);
                }
                // Each row's stored flag uses the key prefix plus the zero-based index, so the
                // third basic topic reads "basic2" while it shows the number "3".
                // Boolean.parseBoolean yields true only for "true", ignoring case, so any other
                // stored text counts as false.
                for (int i = 0; i < topic.length; i++) {
                    Tutorial st = new Tutorial(topic[i], data[i], indx[i],
                            Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"basic"+i).toString()));
                    tutoriallist.add(st);
                }

                break;

            case "advance":
                // Same steps as the basic case, with flag keys "advance0", "advance1" and so on.
                scrollviewpic.setImageResource(R.mipmap.advance);
                toolbar.setTitle("Learn Advance python");
                String topicadvance[] = getResources().getStringArray(R.array.advance);
                String dataadvance[] = ctx.getResources().getStringArray(R.array.advancelink);

                String[] indxadv = new String[topicadvance.length];
                for (int i = 0; i < indxadv.length; i++) {
                    indxadv[i] = String.valueOf(i + 1);
                }
                for (int i = 0; i < topicadvance.length; i++) {
                    Tutorial st = new Tutorial(topicadvance[i], dataadvance[i], indxadv[i],
                            Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"advance"+i).toString()));
                    tutoriallist.add(st);
                }
                break;

            /**
             * oopconcept
             */
            case "oopconcept":
                // The case key is "oopconcept", the resource array is oopmain, and the flag prefix
                // is "oopconcept".
                scrollviewpic.setImageResource(R.mipmap.oops);
                toolbar.setTitle("Learn python OOPs");
                String topicoops[] = getResources().getStringArray(R.array.oopmain);
                String dataoops[] = ctx.getResources().getStringArray(R.array.oopmainlink);

                final String[] indxoops = new String[topicoops.length];
                for (int i = 0; i < indxoops.length; i++) {
                    indxoops[i] = String.valueOf(i + 1);
                }
                for (int i = 0; i < topicoops.length; i++) {
                    Tutorial st = new Tutorial(topicoops[i], dataoops[i], indxoops[i],
                            Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"oopconcept"+i).toString()));
                    tutoriallist.add(st);
                }
                break;

            /**
             * faq
             */
            case "faq":
                // Flag keys use the prefix "faq", which matches the case key.
                scrollviewpic.setImageResource(R.mipmap.faqdashboard);
                toolbar.setTitle("Frquently asked questions about python");
                String topicfaq[] = getResources().getStringArray(R.array.faq);
                String datafaq[] = ctx.getResources().getStringArray(R.array.faqlink);

                final String[] indxfaq = new String[topicfaq.length];
                for (int i = 0; i < indxfaq.length; i++) {
                    indxfaq[i] = String.valueOf(i + 1);
                }
                for (int i = 0; i < topicfaq.length; i++) {
                    Tutorial st = new Tutorial(topicfaq[i], datafaq[i], indxfaq[i],
                            Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"faq"+i).toString()));
                    tutoriallist.add(st);
                }
                break;

            /**
             * flask
             */
            case "flask":
                // Flag keys use the prefix "flask".
                scrollviewpic.setImageResource(R.mipmap.flask);
                toolbar.setTitle("Learn Flask");
                String topicflask[] = getResources().getStringArray(R.array.flask);
                String dataflask[] = ctx.getResources().getStringArray(R.array.flasklink);

                final String[] indxflask = new String[topicflask.length];
                for (int i = 0; i < indxflask.length; i++) {
                    indxflask[i] = String.valueOf(i + 1);
                }
                for (int i = 0; i < topicflask.length; i++) {
                    Tutorial st = new Tutorial(topicflask[i], dataflask[i], indxflask[i],
                            Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"flask"+i).toString()));
                    tutoriallist.add(st);
                }
                break;

            /**
             * MySql
             */
            case "mysql":
                // This case's key is "mysql", but its flags are stored under the prefix "sql", so
                // the first row reads "sql0".
                toolbar.setTitle("Learn python MYSQL");
                scrollviewpic.setImageResource(R.mipmap.mysql);
                String topicsql[] = getResources().getStringArray(R.array.mysql);
                String datasql[] = ctx.getResources().getStringArray(R.array.mysqllink);

                final String[] indxsql = new String[topicsql.length];
                for (int i = 0; i < indxsql.length; i++) {
                    indxsql[i] = String.valueOf(i + 1);
                }
                for (int i = 0; i < topicsql.length; i++) {
                    Tutorial st = new Tutorial(topicsql[i], datasql[i], indxsql[i],
                            Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"sql"+i).toString()));
                    tutoriallist.add(st);
                }
                break;

            /**
             * GUI
             */
            case "gui":
                // Flag keys use the prefix "gui" with the arrays gui and guilink.
                toolbar.setTitle("Learn python GUI programming");
                scrollviewpic.setImageResource(R.mipmap.tkinter);
                String topicgui[] = getResources().getStringArray(R.array.gui);
                String datagui[] = ctx.getResources().getStringArray(R.array.guilink);

                final String[] indxgui = new String[topicgui.length];
                for (int i = 0; i < indxgui.length; i++) {
                    indxgui[i] = String.valueOf(i + 1);
                }
                for (int i = 0; i < topicgui.length; i++) {
                    Tutorial st = new Tutorial(topicgui[i], datagui[i], indxgui[i],
                            Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"gui"+i).toString()));
                    tutoriallist.add(st);                }
                break;

            /**
             * DJANGO
             */
            case "django":
                // Links come from the array djaongourl, and flag keys use the prefix "django".
                toolbar.setTitle("Learn Python Django");
                scrollviewpic.setImageResource(R.mipmap.django);
                String topicdjango[] = getResources().getStringArray(R.array.django);
                String datadjango[] = ctx.getResources().getStringArray(R.array.djaongourl);

                final String[] indxdjango = new String[topicdjango.length];
                for (int i = 0; i < indxdjango.length; i++) {
                    indxdjango[i] = String.valueOf(i + 1);
                }
                for (int i = 0; i < topicdjango.length; i++) {
                    Tutorial st = new Tutorial(topicdjango[i], datadjango[i], indxdjango[i],
                            Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"django"+i).toString()));
                    tutoriallist.add(st);
                }
                break;

            /**
             * NUMPY
             */
            case "numpy":
                // Links come from numpyurl, and flag keys use the prefix "numpy".
                toolbar.setTitle("Learn Python Numpy");
                scrollviewpic.setImageResource(R.mipmap.numpy);
                String topicnumpy[] = getResources().getStringArray(R.array.numpy);
                String datanumpy[] = ctx.getResources().getStringArray(R.array.numpyurl);

                final String[] indxnumpy = new String[topicnumpy.length];
                for (int i = 0; i < indxnumpy.length; i++) {
                    indxnumpy[i] = String.valueOf(i + 1);
                }
                for (int i = 0; i < topicnumpy.length; i++) {
                    Tutorial st = new Tutorial(topicnumpy[i], datanumpy[i], indxnumpy[i],
                            Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"numpy"+i).toString()));
                    tutoriallist.add(st);                }
                break;

            /**
             * KEYWORD
             */
            case "keyword":
                // Links come from keywordurl, and flag keys use the prefix "keyword".
                toolbar.setTitle("Python basic keywords");
                scrollviewpic.setImageResource(R.mipmap.keywords);
                String topickeyword[] = getResources().getStringArray(R.array.keyword);
                String datakeyword[] = ctx.getResources().getStringArray(R.array.keywordurl);

                final String[] indxkeyword = new String[topickeyword.length];
                for (int i = 0; i < indxkeyword.length; i++) {
                    indxkeyword[i] = String.valueOf(i + 1);
                }
                for (int i = 0; i < topickeyword.length; i++) {
                    Tutorial st = new Tutorial(topickeyword[i], datakeyword[i], indxkeyword[i],
                            Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"keyword"+i).toString()));
                    tutoriallist.add(st);                }
                break;

            /***
             * sqlite
             */
            case "sqlite":
                // Links come from sqliteurl, and flag keys use the prefix "sqlite".
                toolbar.setTitle("Learn python sqlite");
                scrollviewpic.setImageResource(R.mipmap.sqlite);
                String topicsqlite[] = getResources().getStringArray(R.array.sqlite);
                String datasqlite[] = ctx.getResources().getStringArray(R.array.sqliteurl);

                final String[] indxsqlite = new String[topicsqlite.length];
                for (int i = 0; i < indxsqlite.length; i++) {
                    indxsqlite[i] = String.valueOf(i + 1);
                }
                for (int i = 0; i < topicsqlite.length; i++) {
                    Tutorial st = new Tutorial(topicsqlite[i], datasqlite[i], indxsqlite[i],
                            Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"sqlite"+i).toString()));
                    tutoriallist.add(st);
                }
                break;

            /**
             * mongodb
             */
            case "mongodb":
                // Links come from mongodburl, and flag keys use the prefix "mongodb".
                toolbar.setTitle("Learn python mongodb");
                scrollviewpic.setImageResource(R.mipmap.mongodb);
                String topicmongodb[] = getResources().getStringArray(R.array.mongodb);
                String datamongodb[] = ctx.getResources().getStringArray(R.array.mongodburl);

                final String[] indxmongodb = new String[topicmongodb.length];
                for (int i = 0; i < indxmongodb.length; i++) {
                    indxmongodb[i] = String.valueOf(i + 1);
                }
                for (int i = 0; i < topicmongodb.length; i++) {
                    Tutorial st = new Tutorial(topicmongodb[i], datamongodb[i], indxmongodb[i],
                            Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"mongodb"+i).toString()));
                    tutoriallist.add(st);
                }
                break;

            /**
             * postgressql
             */
            case "post":
                // The case key "post" uses the arrays postgre and postgreurl, and flag keys use
                // the prefix "post".
                toolbar.setTitle("Learn Learn PostgreSQL");
                scrollviewpic.setImageResource(R.mipmap.postgre);
                String topicpost[] = getResources().getStringArray(R.array.postgre);
                String datapost[] = ctx.getResources().getStringArray(R.array.postgreurl);

                final String[] indxpost = new String[topicpost.length];
                for (int i = 0; i < indxpost.length; i++) {
                    indxpost[i] = String.valueOf(i + 1);
                }
                for (int i = 0; i < topicpost.length; i++) {
                    Tutorial st = new Tutorial(topicpost[i], datapost[i], indxpost[i],
                            Boolean.parseBoolean(storage.read(dataclass.BOOLEAN,"post"+i).toString()));
                    tutoriallist.add(st);                }
                break;
        }
        // The adapter is built from tutoriallist itself. Later, search passes new lists to
        // updateList, so this list stays the unfiltered source.
        adapter = new TutorialAdapter(ctx,tutoriallist);
        // A GridLayoutManager with a span count of 1 lays the rows out as a single vertical
        // column.
        rectutorial.setLayoutManager(new GridLayoutManager(ctx, 1));
        rectutorial.setItemAnimator(new DefaultItemAnimator());
        rectutorial.setAdapter(adapter);


    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the search menu and attaches this activity as the listener, so each keystroke
        // calls onQueryTextChange.
        getMenuInflater().inflate(R.menu.toolbarsearch, menu);
        MenuItem searchitem = menu.findItem(R.id.action_search);
        SearchView searchView= (SearchView) searchitem.getActionView();
        searchView.setOnQueryTextListener(this);

        // Returning true makes the menu, including the search item, appear in the toolbar.
        return true;
    }

    /**
     * Creates the storage helper, binds the list, header image and banner views, and starts one
     * banner ad request built with default settings.
     */
    private void allocatememory() {
        storage = new dataclass(this);
        rectutorial = findViewById(R.id.rectutorial);
        scrollviewpic = findViewById(R.id.imgnewlogo);
        bannerad1 = findViewById(R.id.bannerad1);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerad1.loadAd(adRequest);
    }



    /**
     * Returning false leaves the submit action to the SearchView's default handling. Filtering
     * happens only on text change.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Filtering is case-insensitive and runs from scratch on each change. For example, typing
     * "Str" keeps every topic whose lowercased name contains "str", and an empty query matches
     * every topic, which restores the full list.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        newText = newText.toLowerCase();
        ArrayList<Tutorial> newlist = new ArrayList<>();
        // Always scans the full tutoriallist, not the previous result, so deleting characters
        // widens the result again.
        for(Tutorial tutorial: tutoriallist){
            String name = tutorial.getTopic().toLowerCase();
            if (name.contains(newText)){
                newlist.add(tutorial);
            }
        }adapter.updateList(newlist);
        // Returning false leaves the SearchView free to run its default handling for the change.
        return false;
    }
}
