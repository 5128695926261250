/*
 * Shows a sequence of bundled tutorial pages from the app's asset folder in a WebView. Prev and
 * Next step through an ordered list of page paths that the launching Intent passes in, together
 * with a topic id and the starting path. onCreate reads those extras and titles the toolbar by
 * topic. Only when a mobile or Wi‑Fi network is up does it load the page, choose interstitial ad
 * units by topic, load a banner, wire the buttons and start a one-second counter. Every eighth
 * Next press and some Back presses request an interstitial; while it loads, a spinner replaces the
 * page and the window stops taking focus, until an ad listener restores both. The chosen text size
 * is stored and reapplied on every page load.
 */
package com.fentatia.LearnPython;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class TutorialWebView extends AppCompatActivity  {
    Button btnnext, btnprev;

    dataclass storage;
    CoordinatorLayout webMainview;
    /**
     * Incremented once per timer tick on the timer's own thread and read on the UI thread by
     * onBackPressed, which compares it with 130.
     */
    int count = 0;
    int delay = 1000; // delay for 1 sec.

    /**
     * Interval in milliseconds between ticks. With the one-second initial delay, the first tick
     * sets count to 1 at about 1 s, so count first exceeds 130 at about 131 s after onCreate.
     */
    int period = 1000;
    Timer timer;
    WebView web1;
    Toolbar toolbar;
    String id;
    ArrayList<String> tutorialList;
    private AdView bannerad2;
    private InterstitialAd FullScreenAd;
    private InterstitialAd FullScreenAdonnextbutton;
    /**
     * Asset-relative path of the page on screen. Navigation finds its position with
     * tutorialList.indexOf, so it should be an element of that list; if it is absent, indexOf
     * gives -1 and Next goes to entry 0.
     */
    String url;
    SpinKitView spinkit;
    /**
     * Set by the exit-ad listener once that ad has loaded, closed or failed, so a later Back press
     * leaves directly instead of requesting the ad again.
     */
    boolean flag = false;
    /**
     * Set when a Next-press ad is requested; from then on onBackPressed never requests the exit
     * ad.
     */
    private boolean isNextButtonAdShowed = false;
    /**
     * Counts Next presses on this screen; on each multiple of 8 an ad is requested instead of
     * moving to the next page.
     */
    private int nextCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_web_view);
        toolbar = findViewById(R.id.actiontoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Learn python programming");
        // Must run before setEvent and displayActivity, which read id, url and the views found
        // here.
        memoryAllocation();
        setEvent();

        // Offline, only the exit dialog is shown: no button listeners, ads or timer are set up,
        // and timer stays null.
        if (!isconnected(this)) {
            building(this).show();
        } else {
            displayActivity();
            fullscreenad();
            adview();
            prevNextBtn();
            timer = new Timer();
            TimerTask doAsynchronousTask = new TimerTask() {
                @Override
                public void run() {
                    count++;
                }
            };
            timer.scheduleAtFixedRate(doAsynchronousTask, delay, period);
        }

        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // The timer thread would otherwise outlive the screen. Offline, no timer was started.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void memoryAllocation() {
        storage = new dataclass(this);
        // The launching Intent carries id (topic key), strArray (ordered page paths) and url
        // (starting page path).
        id = getIntent().getExtras().getString("id");
        tutorialList = (ArrayList<String>) getIntent().getSerializableExtra("strArray");
        url = getIntent().getExtras().getString("url");
        spinkit = findViewById(R.id.spin_kit);
        webMainview = findViewById(R.id.mainWebview);
        btnprev = findViewById(R.id.btnprev);
        btnnext = findViewById(R.id.btnnext);
    }

    private void prevNextBtn() {
        // Computed once to set initial visibility: the first page hides Prev and the last hides
        // Next. For example, a one-entry list gives index 0 == size - 1, so both buttons are
        // hidden.
        final int index = tutorialList.indexOf(url);
        if (index == tutorialList.size() - 1) {
            btnnext.setVisibility(View.INVISIBLE);
        }
        if (index == 0) {
            btnprev.setVisibility(View.INVISIBLE);
        }
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextCounter++;
                // Target is the next position. For example, from index 0 it is 1, which means
                // leaving the first page, so Prev is shown again.
                int indexofUrl = tutorialList.indexOf(url) + 1;
                if (indexofUrl == 1) {
                    btnprev.setVisibility(View.VISIBLE);
                }

                // On presses 8, 16, 24 and so on the page does not change; the user must press
                // Next again to move on.
                if((nextCounter%8)== 0){
                    try{
                        isNextButtonAdShowed = true;
                        spinkit.setVisibility(View.VISIBLE);
                        webMainview.setVisibility(View.GONE);
                        // Stops the window taking input while the spinner is shown; each Next-ad
                        // listener callback clears this flag.
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        // The page change happens only in the catch block, so a successful request
                        // leaves the current page in place.
                        FullScreenAdonnextbutton.loadAd(new AdRequest.Builder().build());
                        // The page stays, so Prev stays hidden if this is the first page.
                        if (indexofUrl == 1) {
                            btnprev.setVisibility(View.INVISIBLE);
                        }
                    }catch (Exception e){
                        // FullScreenAdonnextbutton cannot load the AD.
                        if (indexofUrl < tutorialList.size()) {
                            // Hides Next when the target is the last entry. For example, with 5
                            // entries, moving to index 4 hides it.
                            if (indexofUrl == tutorialList.size() - 1) {
                                btnnext.setVisibility(View.INVISIBLE);
                            }
                            url = tutorialList.get(indexofUrl);
                            displayActivity();
                        }
                    }

                }else {

                    // AD is not displayed. Navigating to next page.
                    if (indexofUrl < tutorialList.size()) {
                        if (indexofUrl == tutorialList.size() - 1) {
                            btnnext.setVisibility(View.INVISIBLE);
                        }
                        url = tutorialList.get(indexofUrl);
                        displayActivity();
                    }
                }


            }
        });

        btnprev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Target is the previous position; on the first page it is -1, which the guard
                // below ignores.
                int indexofUrl = tutorialList.indexOf(url) - 1;
                // Leaving the last page shows Next again. For example, with 5 entries, going from
                // index 4 to 3 gives 3 == 5 - 2.
                if (indexofUrl == tutorialList.size() - 2) {
                    btnnext.setVisibility(View.VISIBLE);
                }
                if (indexofUrl >= 0) {
                    if (indexofUrl == 0) {
                        // Reaching index 0 hides Prev, matching the initial rule in prevNextBtn.
                        btnprev.setVisibility(View.INVISIBLE);
                    }
                    url = tutorialList.get(indexofUrl);
                    displayActivity();
                }
            }
        });
    }

    /**
     * Builds the exit interstitial and the Next-press interstitial, gives both the same unit
     * chosen by topic id, and attaches their listeners.
     */
    private void fullscreenad() {

        FullScreenAd = new InterstitialAd(this);
        FullScreenAdonnextbutton = new InterstitialAd(this);
        // Several topics share a unit: for example, flask, patternprg, gui and post all use
        // fullscreenad4. An id matching no case leaves both ads without a unit id.
        switch (id) {
            case "oopconcept":
                FullScreenAd.setAdUnitId(getResources().getString(R.string.fullscreenad1));
                FullScreenAdonnextbutton.setAdUnitId(getResources().getString(R.string.fullscreenad1));

                break;
            case "flask":
                FullScreenAd.setAdUnitId(getResources().getString(R.string.fullscreenad4));
                FullScreenAdonnextbutton.setAdUnitId(getResources().getString(R.string.fullscreenad4));
                break;
            case "patternprg":
                FullScreenAd.setAdUnitId(getResources().getString(R.string.fullscreenad4));
                FullScreenAdonnextbutton.setAdUnitId(getResources().getString(R.string.fullscreenad4));
                break;
            case "faq":
                FullScreenAd.setAdUnitId(getResources().getString(R.string.fullscreenad9));
                FullScreenAdonnextbutton.setAdUnitId(getResources().getString(R.string.fullscreenad9));
                break;
            case "basic":
                FullScreenAd.setAdUnitId(getResources().getString(R.string.fullscreenad2));
                FullScreenAdonnextbutton.setAdUnitId(getResources().getString(R.string.fullscreenad2));
                break;
            case "advance":
                FullScreenAd.setAdUnitId(getResources().getString(R.string.fullscreenad2));
                FullScreenAdonnextbutton.setAdUnitId(getResources().getString(R.string.fullscreenad2));
                break;
            case "mysql":
                FullScreenAd.setAdUnitId(getResources().getString(R.string.fullscreenad3));
                FullScreenAdonnextbutton.setAdUnitId(getResources().getString(R.string.fullscreenad3));
                break;
            case "gui":
                FullScreenAd.setAdUnitId(getResources().getString(R.string.fullscreenad4));
                FullScreenAdonnextbutton.setAdUnitId(getResources().getString(R.string.fullscreenad4));
                break;
            case "keyword":
                FullScreenAd.setAdUnitId(getResources().getString(R.string.fullscreenad21));
                FullScreenAdonnextbutton.setAdUnitId(getResources().getString(R.string.fullscreenad21));
                break;
            case "numpy":
                FullScreenAd.setAdUnitId(getResources().getString(R.string.fullscreenad22));
                FullScreenAdonnextbutton.setAdUnitId(getResources().getString(R.string.fullscreenad22));
                break;
            case "django":
                FullScreenAd.setAdUnitId(getResources().getString(R.string.fullscreenad23));
                FullScreenAdonnextbutton.setAdUnitId(getResources().getString(R.string.fullscreenad23));
                break;

            case "post":
                FullScreenAd.setAdUnitId(getResources().getString(R.string.fullscreenad4));
                FullScreenAdonnextbutton.setAdUnitId(getResources().getString(R.string.fullscreenad4));
                break;
            case "mongodb":
                FullScreenAd.setAdUnitId(getResources().getString(R.string.fullscreenad3));
                FullScreenAdonnextbutton.setAdUnitId(getResources().getString(R.string.fullscreenad3));
                break;
            case "sqlite":
                FullScreenAd.setAdUnitId(getResources().getString(R.string.fullscreenad21));
                FullScreenAdonnextbutton.setAdUnitId(getResources().getString(R.string.fullscreenad21));
                break;
        }

        // The listener fields declared below are initialised during construction, before onCreate,
        // so they are already set here.
        FullScreenAd.setAdListener(interstitialAdListener);
        FullScreenAdonnextbutton.setAdListener(interstitialAdListeneronnext);
    }
    /**
     * Listener for the Next-press ad. When the ad loads, it hides the spinner and shows the ad but
     * leaves the page hidden; only close or failure make the page visible again.
     */
    private AdListener interstitialAdListeneronnext = new AdListener() {

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            spinkit.setVisibility(View.GONE);
            webMainview.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            spinkit.setVisibility(View.GONE);
            // Focus is given back before show so the ad can take input.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            FullScreenAdonnextbutton.show();
        }

        @Override
        public void onAdFailedToLoad(final int errorCode) {
            super.onAdFailedToLoad(errorCode);
            spinkit.setVisibility(View.GONE);
            webMainview.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }


        @Override
        public void onAdClicked() {
            super.onAdClicked();
        }
    };
    /**
     * Listener for the exit ad requested by onBackPressed. Closing or failing finishes the
     * activity, so that Back press ends in leaving the screen; loading shows the ad and sets flag.
     */
    private AdListener interstitialAdListener = new AdListener() {

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            // finish only schedules teardown, so the statements after it still run and restore the
            // page.
            finish();
            flag = true;
            spinkit.setVisibility(View.GONE);
            webMainview.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            spinkit.setVisibility(View.GONE);
            FullScreenAd.show();
            flag = true;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

        @Override
        public void onAdFailedToLoad(final int errorCode) {
            super.onAdFailedToLoad(errorCode);
            finish();
            flag = true;
            spinkit.setVisibility(View.GONE);
            webMainview.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }


        @Override
        public void onAdClicked() {
            super.onAdClicked();
        }
    };


    /**
     * Requests the banner once per screen; it is not reloaded on page changes.
     */
    private void adview() {
        //banner ad
        bannerad2 = findViewById(R.id.bannerad2);
        AdRequest request2 = new AdRequest.Builder().build();
        bannerad2.loadAd(request2);

    }



    @Override
    public void onBackPressed() {
        try {
            // The exit ad is considered when dataclass.counter is a multiple of 5 or when count
            // exceeds 130, which happens about 131 s after onCreate. Otherwise Back behaves
            // normally.
            if (dataclass.counter %5 == 0 || count >130) {
                // A Next-press ad already requested, or an exit ad already handled (flag), lets
                // Back through without another request.
                if(isNextButtonAdShowed) {
                    super.onBackPressed();
                }else{
                    if (flag) {
                        super.onBackPressed();
                    } else {
                        spinkit.setVisibility(View.VISIBLE);
                        webMainview.setVisibility(View.GONE);
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        // Back is not passed on here; the exit-ad listener finishes the activity
                        // once the ad closes or fails.
                        FullScreenAd.loadAd(new AdRequest.Builder().build());
                    }
                }
            } else {
                super.onBackPressed();
            }
        }
        catch(Exception e){
            super.onBackPressed();

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the font dialog, then still passes the item to super for default handling.
        if (item.getItemId() == R.id.fontsize) {
            openFontModal();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void openFontModal() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        builder.setTitle("Select your font");
        // Positions 0–4 match the cases below from smallest to largest, and the stored names match
        // those setFontSize parses.
        String[] options = {"Samllest", "Small", "Normal", "Large", "Largest"};
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // Stores the WebSettings.TextSize constant name under key font and applies
                        // it at once to the current page.
                        storage.write("font", "SMALLEST");
                        web1.getSettings().setTextSize(WebSettings.TextSize.SMALLEST);
                        break;
                    case 1:
                        storage.write("font", "SMALLER");
                        web1.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
                        break;
                    case 2:
                        storage.write("font", "NORMAL");
                        web1.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                        break;
                    case 3:
                        storage.write("font", "LARGER");
                        web1.getSettings().setTextSize(WebSettings.TextSize.LARGER);
                        break;
                    case 4:
                        storage.write("font", "LARGEST");
                        web1.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
                        break;
                }
            }
        });
        builder.create().show();
    }

    public void setFontSize() {
        // Goes from the stored name to an index and then to a text size. For example, LARGER gives
        // 3 and then TextSize.LARGER. Any unmatched value, including empty, leaves i at -1 and
        // falls to NORMAL.
        String size = storage.read("font", dataclass.STRING).toString();
        int i = -1;
        switch (size) {
            case "SMALLEST":
                i = 0;
                break;
            case "SMALLER":
                i = 1;
                break;
            case "NORMAL":
                i = 2;
                break;
            case "LARGER":
                i = 3;
                break;
            case "LARGEST":
                i = 4;
                break;
        }
        switch (i) {
            case 0:
                web1.getSettings().setTextSize(WebSettings.TextSize.SMALLEST);
                break;
            case 1:
                web1.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
                break;
            case 2:
                web1.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                break;
            case 3:
                web1.getSettings().setTextSize(WebSettings.TextSize.LARGER);
                break;
            case 4:
                web1.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
                break;
            default:
                web1.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        }
    }

    /**
     * Returns true only when an active network is connected or connecting and the mobile or Wi‑Fi
     * network is as well. An active network of another type alone gives false.
     */
    public boolean isconnected(Context context) {
        ConnectivityManager connectivitymanager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connectivitymanager.getActiveNetworkInfo();
        if (activeInfo != null && activeInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivitymanager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivitymanager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Returns the builder for the caller to show; OK finishes the activity.
     */
    public android.app.AlertDialog.Builder building(Context context) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle("No internet Connection");
        builder.setMessage("You need to have Mobile Data or Wifi to access this. Press OK to exit");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        return builder;
    }

    /**
     * Maps the topic id to a toolbar title; an unmatched id leaves the title set earlier in
     * onCreate.
     */
    private void setEvent() {
        if ("basic".equals(id)) {
            toolbar.setTitle("Basic python");
        } else if ("oopconcept".equals(id)) {
            toolbar.setTitle("OOPs in python ");
        } else if ("patternprg".equals(id)) {
            toolbar.setTitle("Pattern program");
        } else if ("flask".equals(id)) {
            toolbar.setTitle("Python flask");
        } else if ("faq".equals(id)) {
            toolbar.setTitle("Frquently asked questions about python");
        } else if ("advance".equals(id)) {
            toolbar.setTitle("Advance Python");
        } else if ("mysql".equals(id)) {
            toolbar.setTitle("Python MySQL");
        } else if ("gui".equals(id)) {
            toolbar.setTitle("Python GUI programming");
        } else if ("keyword".equals(id)) {
            toolbar.setTitle("Python Keywords");
        } else if ("django".equals(id)) {
            toolbar.setTitle("Python Django");
        } else if ("numpy".equals(id)) {
            toolbar.setTitle("Python Numpy");
        } else if ("post".equals(id)) {
            toolbar.setTitle("Learn python PostgreSQL");
        }else if ("mongodb".equals(id)) {
            toolbar.setTitle("Learn python mongodb");
        }else if ("sqlite".equals(id)) {
            toolbar.setTitle("Learn python Sqlite");
        }

    }

    /**
     * Runs on first display and on every Prev or Next. It looks up the view again, prefixes the
     * asset-folder scheme to url, and reapplies the stored text size before loading.
     */
    private void displayActivity() {
        web1 = findViewById(R.id.web1);
        String key = "file:///android_asset/";
        String urls = key + url;
        setFontSize();
        Log.d("india", urls);
        web1.loadUrl(urls);

        WebSettings ws = web1.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        web1.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }

        });
        web1.getSettings().setBuiltInZoomControls(true);

    }

}
