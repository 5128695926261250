/*
 * Shows one HTML tutorial page bundled in the app's assets in a WebView and lets the user step
 * through an ordered list of page paths passed in by the launching screen. onCreate reads the
 * extras first. Only when online does it then load the page, wire the previous/next buttons,
 * request a banner, prepare two interstitial ads and start a one-second counter. Both the next
 * button and the back key can trigger a full-screen ad; while one loads, a spinner replaces the
 * content and the window ignores touches until a listener callback restores them. The chosen text
 * size is saved through storage and reapplied on every page load.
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

public class PythonMethodsWeb extends AppCompatActivity {


    //interstitial ads
    private InterstitialAd FullScreenAd, FullScreenAdonnextbutton;
    Context ctx = this;
    SpinKitView spinkit;
    Toolbar toolbar;
    CoordinatorLayout webMainview;
    dataclass storage;

    //banner
    private AdView bannerad1;

    WebView web2;

    /**
     * url holds the asset-relative path of the page now shown. The prev/next handlers locate it
     * with tutorialList.indexOf, so if it is not an entry of the list, indexOf gives -1 and next
     * jumps to entry 0.
     */
    String url, id;
    Button btnprev, btnnext;
    ArrayList<String> tutorialList;


    //timer
    int count = 0;
    /**
     * The timer adds one to count each second after a one-second delay, so count > 130 in
     * onBackPressed means the screen has been open a little over 130 seconds.
     */
    int delay = 1000, period = 1000;
    Timer timer;
    /**
     * Set once the back-key ad has loaded or failed, so a later back press leaves instead of
     * requesting another ad.
     */
    boolean flag = false;
    /**
     * Set when a next-button ad is requested; from then on the back key never requests the exit
     * ad.
     */
    private boolean isNextButtonAdShowed = false;


    /**
     * Counts next taps for the life of this screen; every eighth tap requests an ad instead of
     * moving on.
     */
    private int nextCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_methods_webview);
        toolbar = findViewById(R.id.actiontoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Python Methods");
        allocatememory();
        // Offline, only the exit dialog is shown: no page, buttons, ads or timer are set up, so
        // FullScreenAd, FullScreenAdonnextbutton and timer stay null.
        if (!isconnected(this)) {
            building(this).show();
        } else {
            displayActivity();
            prevNextBtn();
            adview();
            fullscreenad();

            timer = new Timer();
            //Set the schedule function
            timer.scheduleAtFixedRate(new TimerTask() {

                @Override
                public void run() {
                    count++;

                }

            }, delay, period);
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

    /**
     * Extras must carry "id", "url" and "strArray"; with no extras at all, getExtras returns null
     * and the first getString call throws.
     */
    private void allocatememory() {
        storage = new dataclass(ctx);
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        tutorialList = (ArrayList<String>) getIntent().getSerializableExtra("strArray");
        url = bundle.getString("url");
        btnprev = findViewById(R.id.btnprev3);
        btnnext = findViewById(R.id.btnnext3);
        spinkit = findViewById(R.id.spin_kit);
        webMainview = findViewById(R.id.mainWebview);

    }

    private void prevNextBtn() {
        // Sets button visibility for the first page shown: the last entry hides next, entry 0
        // hides prev, and a one-entry list hides both.
        int pos = tutorialList.indexOf(url);
        if (pos == tutorialList.size() - 1) {
            btnnext.setVisibility(View.INVISIBLE);
        }
        if (pos == 0) {
            btnprev.setVisibility(View.INVISIBLE);
        }
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Incremented before the ad check, so taps 8, 16, 24 and so on take the ad branch
                // while all others advance.
                nextCounter++;
                int pos = tutorialList.indexOf(url);
                int goto_position = pos + 1;
                // Leaving entry 0 makes prev usable again.
                if (goto_position == 1) {
                    btnprev.setVisibility(View.VISIBLE);
                }
                // On an ad tap, url is left unchanged, so the page does not advance; the user must
                // tap next again once interstitialAdListeneronnext restores the view.
                if (nextCounter % 8 == 0) {
                    try {
                        isNextButtonAdShowed = true;
                        spinkit.setVisibility(View.VISIBLE);
                        webMainview.setVisibility(View.GONE);
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        FullScreenAdonnextbutton.loadAd(new AdRequest.Builder().build());
                        // The page stays, so prev stays hidden if this is the first page.
                        if (goto_position == 1) {
                            btnprev.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception exception) {
                        if (goto_position < tutorialList.size()) {
                            if (goto_position == tutorialList.size() - 1) {

                                btnnext.setVisibility(View.INVISIBLE);
                            }
                            url = tutorialList.get(goto_position);
                            displayActivity();
                        }
                    }
                } else {
                    // Example with five entries: from index 3, goto_position is 4, which equals
                    // size - 1, so next hides and entry 4 loads; from index 4, goto_position is 5
                    // and nothing happens.
                    if (goto_position < tutorialList.size()) {
                        if (goto_position == tutorialList.size() - 1) {

                            btnnext.setVisibility(View.INVISIBLE);
                        }
                        url = tutorialList.get(goto_position);
                        displayActivity();
                    }
                }
            }
        });
        btnprev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = tutorialList.indexOf(url);
                int goto_position = pos - 1;
                // Stepping back from the last entry re-shows next; with five entries, moving from
                // index 4 to 3 gives goto_position 3 = size - 2.
                if (goto_position == tutorialList.size() - 2) {
                    btnnext.setVisibility(View.VISIBLE);
                }
                // From entry 0, goto_position is -1 and the tap does nothing.
                if (goto_position >= 0) {
                    if (goto_position == 0) {
                        btnprev.setVisibility(View.INVISIBLE);
                    }
                    url = tutorialList.get(goto_position);
                    displayActivity();
                }
            }
        });


    }

    /**
     * Both interstitials get the same ad unit for the section named by id, and the toolbar gets a
     * matching title. An id matching no case leaves the unit unset and the title unchanged. A null
     * id makes the String switch throw NullPointerException.
     */
    private void fullscreenad() {
        FullScreenAd = new InterstitialAd(this);
        FullScreenAdonnextbutton = new InterstitialAd(this);
        switch (id) {

            case "builtfn":
                toolbar.setTitle("Built In Function");
                FullScreenAd.setAdUnitId(getResources().getString(R.string.fullscreenad15));
                FullScreenAdonnextbutton.setAdUnitId(getResources().getString(R.string.fullscreenad15));
                break;
            case "strfn":
                toolbar.setTitle("String function");
                FullScreenAd.setAdUnitId(getResources().getString(R.string.fullscreenad16));
                FullScreenAdonnextbutton.setAdUnitId(getResources().getString(R.string.fullscreenad16));
                break;
            case "listfn":
                toolbar.setTitle("List Functions");
                FullScreenAd.setAdUnitId(getResources().getString(R.string.fullscreenad17));
                FullScreenAdonnextbutton.setAdUnitId(getResources().getString(R.string.fullscreenad17));
                break;
            case "dicsfn":
                toolbar.setTitle("Dictionary Functions");
                FullScreenAd.setAdUnitId(getResources().getString(R.string.fullscreenad18));
                FullScreenAdonnextbutton.setAdUnitId(getResources().getString(R.string.fullscreenad18));
                break;
            case "setfn":
                toolbar.setTitle("Set Functions");
                FullScreenAd.setAdUnitId(getResources().getString(R.string.fullscreenad19));
                FullScreenAdonnextbutton.setAdUnitId(getResources().getString(R.string.fullscreenad19));
                break;
            case "filefn":
                toolbar.setTitle("File Functions");
                FullScreenAd.setAdUnitId(getResources().getString(R.string.fullscreenad20));
                FullScreenAdonnextbutton.setAdUnitId(getResources().getString(R.string.fullscreenad20));
                break;
        }
        // Each ad has its own listener because the back-key ad ends by closing the screen, while
        // the next-button ad returns to the page.
        FullScreenAd.setAdListener(interstitialAdListener);
        FullScreenAdonnextbutton.setAdListener(interstitialAdListeneronnext);
    }

    private void adview() {
        bannerad1 = findViewById(R.id.bannerad9);
        AdRequest adReq = new AdRequest.Builder().build();
        bannerad1.loadAd(adReq);
    }

    @Override
    public void onBackPressed() {
        try {
            // The exit ad is tried only when the shared dataclass.counter is a multiple of 5 or
            // the screen has been open over about 130 seconds; otherwise back leaves at once.
            if (dataclass.counter % 5 == 0 || count > 130) {
                if (isNextButtonAdShowed) {
                    super.onBackPressed();

                } else {
                    if (flag) {
                        super.onBackPressed();
                    } else {
                        // The content is hidden and touches are blocked, and the screen stays open
                        // until interstitialAdListener reports a load or a failure.
                        spinkit.setVisibility(View.VISIBLE);
                        webMainview.setVisibility(View.GONE);
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        FullScreenAd.loadAd(new AdRequest.Builder().build());
                    }
                }

            } else {
                super.onBackPressed();
            }
        }catch (Exception ex){
            super.onBackPressed();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Every item, including this one, still passes to super, which handles the others.
        if (id == R.id.fontsize) {
            openFontModal();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.webview_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void openFontModal() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        builder.setTitle("Select your font");
        String[] options = {"Samllest", "Small", "Normal", "Large", "Largest"};
        // Each choice is applied at once and saved under "font" using the same names setFontSize
        // matches, so later pages and later visits keep it.
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        storage.write("font", "SMALLEST");
                        web2.getSettings().setTextSize(WebSettings.TextSize.SMALLEST);
                        break;
                    case 1:
                        storage.write("font", "SMALLER");
                        web2.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
                        break;
                    case 2:
                        storage.write("font", "NORMAL");
                        web2.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                        break;
                    case 3:
                        storage.write("font", "LARGER");
                        web2.getSettings().setTextSize(WebSettings.TextSize.LARGER);
                        break;
                    case 4:
                        storage.write("font", "LARGEST");
                        web2.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
                        break;
                }

            }
        });
        builder.create().show();
    }

    /**
     * Must run after web2 is assigned, since it changes web2's settings; displayActivity assigns
     * web2 before calling it.
     */
    public void setFontSize() {
        String size = storage.read("font", dataclass.STRING).toString();
        // Any stored value other than the five names falls back to NORMAL.
        switch (size) {
            case "SMALLEST":
                web2.getSettings().setTextSize(WebSettings.TextSize.SMALLEST);
                break;
            case "SMALLER":
                web2.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
                break;
            case "NORMAL":
                web2.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                break;
            case "LARGER":
                web2.getSettings().setTextSize(WebSettings.TextSize.LARGER);
                break;
            case "LARGEST":
                web2.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
                break;
            default:
                web2.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                break;
        }
    }

    //networkcheckermethod
    public boolean isconnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active_network = connectivityManager.getActiveNetworkInfo();

        // Counts as online only when the active network is connected or connecting and, in
        // addition, the Wi-Fi or the mobile network is; an active network of any other type
        // returns false.
        if (active_network != null && active_network.isConnectedOrConnecting()) {
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if ((wifi != null && wifi.isConnectedOrConnecting()) || (mobile != null && mobile.isConnectedOrConnecting())) {
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * Returns the builder unshown so the caller decides when to show it; OK closes this screen.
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

    //diaplaywebview method
    private void displayActivity() {
        web2 = findViewById(R.id.web3);
        String substr = "file:///android_asset/" + url;

        // web2 was assigned just above, so the saved font size is applied to this view before the
        // page loads.
        setFontSize();
        Log.d("india", substr);
        web2.loadUrl(substr);
        WebSettings webSettings = web2.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Links tapped in the page load inside this WebView rather than being handed to another
        // app.
        web2.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });
        web2.getSettings().setBuiltInZoomControls(true);


    }

    //fullscreenadListner
    private AdListener interstitialAdListener = new AdListener() {
        @Override
        public void onAdClosed() {
            // Closing the back-key ad finishes the screen, which completes the exit that the back
            // press was held for.
            super.onAdClosed();
            finish();
            flag = true;
            spinkit.setVisibility(View.GONE);
            webMainview.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        public void onAdLoaded() {
            // The ad is shown and touches are restored, but the content stays hidden because
            // closing the ad ends the screen.
            super.onAdLoaded();
            spinkit.setVisibility(View.GONE);
            FullScreenAd.show();
            flag = true;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        }

        @Override
        public void onAdFailedToLoad(int i) {
            // A failed load still completes the exit, so back never leaves the user stuck behind
            // the spinner.
            super.onAdFailedToLoad(i);
            finish();
            flag = true;
            spinkit.setVisibility(View.GONE);
            webMainview.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
        }
    };
    //next button ad listener
    private AdListener interstitialAdListeneronnext = new AdListener() {
        @Override
        public void onAdClosed() {
            // Restores the page the user was on. nextCounter keeps counting, so the next ad comes
            // at the following multiple of eight.
            super.onAdClosed();
            spinkit.setVisibility(View.GONE);
            webMainview.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            spinkit.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            FullScreenAdonnextbutton.show();

        }

        @Override
        public void onAdFailedToLoad(int i) {
            super.onAdFailedToLoad(i);
            // A failed load restores the same page as a close does; the tap that requested it did
            // not advance.
            spinkit.setVisibility(View.GONE);
            webMainview.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
        }
    };
}
