/*
 * Builds the launcher dashboard and routes each card tap to a screen. onCreate sets the toolbar
 * title, then allocatememory finds every card, creates storage and starts the banner ad load, and
 * setevent gives all nineteen cards one shared listener. That listener switches on the tapped
 * view's id and takes one of three routes: a section key sent to TutorialContainer, a screen class
 * opened with no extras, or a page number written to storage before sliderInfoWebview opens.
 */
package com.fentatia.LearnPython;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Main dashboard, the launcher. Tutorial cards open TutorialContainer with a section key in the
 * "id" extra; the other cards open their own screens, and the info cards store which page
 * sliderInfoWebview shows under "slider".
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Created in allocatememory with this activity as its context; in this class only openslider
     * writes through it.
     */
    dataclass storage;
    CardView crdbasic, crdadvance, crdoopconcept, crdfaq, crdmysql, crdgui, crdkeyword, crdsqlite,
            crdmongodb, crdpost, crdlibraries, crdmethods, crdprograms, crdinterview, crdcodingarea,
            crdslider1, crdslider2, crdslider3, crdprivacy;
    /**
     * Set from the field initializer, so the inner click class can use it both as the Intent's
     * context and to start the activity.
     */
    Context ctx = this;
    private AdView bannerad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.actiontoolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran on the line
        // above.
        getSupportActionBar().setTitle("Learn Python");
        // Must run before setevent(), which uses the card fields assigned here.
        allocatememory();
        setevent();
    }

    private void setevent() {
        // One instance serves every card, because onClick tells them apart by view id.
        click listener = new click();
        // Only cards listed here get the listener, so a new card needs an entry here as well as a
        // case in the switch. If a card is missing from the layout, its field is null and the loop
        // throws when it calls setOnClickListener.
        CardView[] cards = {crdbasic, crdadvance, crdoopconcept, crdfaq, crdmysql, crdgui, crdkeyword,
                crdsqlite, crdmongodb, crdpost, crdlibraries, crdmethods, crdprograms, crdinterview,
                crdcodingarea, crdslider1, crdslider2, crdslider3, crdprivacy};
        for (CardView card : cards) {
            card.setOnClickListener(listener);
        }
    }

    private void allocatememory() {
        storage = new dataclass(ctx);
        crdbasic = findViewById(R.id.crdbasic);
        crdadvance = findViewById(R.id.crdadvance);
        crdoopconcept = findViewById(R.id.crdoopconcept);
        crdfaq = findViewById(R.id.crdfaq);
        crdmysql = findViewById(R.id.crdmysql);
        crdgui = findViewById(R.id.crdgui);
        crdkeyword = findViewById(R.id.crdkeyword);
        crdsqlite = findViewById(R.id.crdsqlite);
        crdmongodb = findViewById(R.id.crdmongodb);
        crdpost = findViewById(R.id.crdpost);
        crdlibraries = findViewById(R.id.crdlibraries);
        crdmethods = findViewById(R.id.crdmethods);
        crdprograms = findViewById(R.id.crdprograms);
        crdinterview = findViewById(R.id.crdinterview);
        crdcodingarea = findViewById(R.id.crdcodingarea);
        crdslider1 = findViewById(R.id.crdslider1);
        crdslider2 = findViewById(R.id.crdslider2);
        crdslider3 = findViewById(R.id.crdslider3);
        crdprivacy = findViewById(R.id.crdprivacy);
        bannerad = findViewById(R.id.banneradmain);
        // loadAd returns at once and the ad arrives later, so the dashboard does not wait for it.
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerad.loadAd(adRequest);
    }

    class click implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Taps on ids that have no case do nothing. Example: tapping crdmysql calls
            // startactivity("mysql"), which opens TutorialContainer with "mysql" in the "id"
            // extra.
            switch (view.getId()) {
                case R.id.crdbasic:
                    startactivity("basic");
                    break;
                case R.id.crdadvance:
                    startactivity("advance");
                    break;
                case R.id.crdoopconcept:
                    startactivity("oopconcept");
                    break;
                case R.id.crdfaq:
                    startactivity("faq");
                    break;
                case R.id.crdmysql:
                    startactivity("mysql");
                    break;
                case R.id.crdgui:
                    startactivity("gui");
                    break;
                case R.id.crdkeyword:
                    startactivity("keyword");
                    break;
                case R.id.crdsqlite:
                    startactivity("sqlite");
                    break;
                case R.id.crdmongodb:
                    startactivity("mongodb");
                    break;
                case R.id.crdpost:
                    startactivity("post");
                    break;
                // A class literal selects the Class<?> overload, so these cards open their own
                // screen with no extra.
                case R.id.crdlibraries:
                    startactivity(LibDashboard.class);
                    break;
                case R.id.crdmethods:
                    startactivity(PythonMethods.class);
                    break;
                case R.id.crdprograms:
                    startactivity(PythonPractice.class);
                    break;
                case R.id.crdinterview:
                    startactivity(InterviewQuestion.class);
                    break;
                case R.id.crdcodingarea:
                    startactivity(codingArea.class);
                    break;
                case R.id.crdslider1:
                    openslider(1);
                    break;
                case R.id.crdslider2:
                    openslider(2);
                    break;
                case R.id.crdslider3:
                    openslider(3);
                    break;
                case R.id.crdprivacy:
                    openslider(4);
                    break;
            }
        }

        /**
         * Every string key opens TutorialContainer. That screen chooses its section only from the
         * "id" extra.
         */
        private void startactivity(String id) {
            Intent go = new Intent(ctx, TutorialContainer.class);
            go.putExtra("id", id);
            ctx.startActivity(go);
        }

        /**
         * The argument's type picks the overload when the code is compiled: a String goes to the
         * method above, a class literal comes here.
         */
        private void startactivity(Class<?> screen) {
            ctx.startActivity(new Intent(ctx, screen));
        }

        /**
         * sliderInfoWebview reads "slider" to pick its page: 1 to 3 the slider pages, 4 the
         * privacy policy.
         */
        private void openslider(int slider) {
            // The number is stored rather than put in the Intent, and it is written before the
            // screen starts so sliderInfoWebview reads the new value.
            storage.write("slider", slider);
            startactivity(sliderInfoWebview.class);
        }
    }
}
