/*
 * Shows one bundled HTML page from the app's assets in a WebView, picked by the "id" extra, with a
 * banner ad, a font-size menu and a full-screen ad on the way back. onCreate checks connectivity
 * first: offline it only shows a dialog whose OK closes the screen; online it loads the page and
 * the banner, prepares the interstitial and starts a one-second Timer counting time on screen.
 * onBackPressed combines that count, the shared dataclass.counter and flag to either leave at once
 * or request the interstitial, whose listener then ends the screen. The chosen font size is saved
 * through storage under "font" and reapplied by setFontSize each time a page loads.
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class InterviewWebview extends AppCompatActivity {
    // WebView for showing our content which are create in HTML and shown in webview
    String url;
    WebView web3;
    CoordinatorLayout webMainview;
    Context ctx = this;
    Toolbar toolbar;
    dataclass storage;
    private AdView bannerad2;
    private InterstitialAd FullScreenAd;
    SpinKitView spinkit;
    /**
     * Roughly whole seconds on screen; incremented on the Timer's thread and read in
     * onBackPressed.
     */
    int count = 0;
    /**
     * delay and period are milliseconds: the first tick comes after one second, then one per
     * second, so count passes 130 after about 131 seconds.
     */
    int delay = 1000;
    int period = 1000;
    Timer timer;
    /**
     * Set once the interstitial has loaded, failed or closed; onBackPressed then leaves normally
     * instead of requesting another ad.
     */
    boolean flag=false;

    /**
     * Each end of the ad flow closes the screen: a close or a load failure calls finish, and a
     * loaded ad is shown at once so its close leads to finish as well. Each callback also hides
     * the spinner that onBackPressed showed while the ad loaded.
     */
    private AdListener interstitialAdListener = new AdListener() {
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            finish();
            flag=true;
            spinkit.setVisibility(View.GONE);
            // Brings back the page content that onBackPressed hid while the ad request was
            // pending, and clears the window's not-touchable flag.
            webMainview.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            spinkit.setVisibility(View.GONE);
            // Shown straight from the load callback, so the ad appears only after the user pressed
            // back and the request finished.
            FullScreenAd.show();
            flag=true;
        }

        @Override
        public void onAdFailedToLoad(int i) {
            super.onAdFailedToLoad(i);
            finish();
            flag=true;
            spinkit.setVisibility(View.GONE);
            webMainview.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_webview);
        toolbar = findViewById(R.id.actiontoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Python interview Que. and Ans.");  // For setting title in our toolbar
        allocatememory();    // For allocating memory
        // Offline, none of the online setup runs, so timer and FullScreenAd stay null; onDestroy
        // checks timer, and the catch in onBackPressed handles FullScreenAd.
        if (!isconnected(this)) {
            building(this).show();
        } else {
            viewtutorial();
            viewad();
            fullscreenad();
            timer = new Timer();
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

    private void allocatememory() {
        storage = new dataclass(this);
        web3 = findViewById(R.id.web3);
        spinkit = findViewById(R.id.spin_kit);
        webMainview = findViewById(R.id.mainWebview);
    }

    private void fullscreenad() {
        FullScreenAd = new InterstitialAd(this);
        // Only configures the ad; the request itself waits until onBackPressed.
        FullScreenAd.setAdUnitId(getResources().getString(R.string.fullscreenad14));
        FullScreenAd.setAdListener(interstitialAdListener);
    }


    private void viewad() {
        bannerad2 = findViewById(R.id.bannerad7);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerad2.loadAd(adRequest);
    }


    @Override
    public void onBackPressed() {
        try {
            // The ad path opens when the number of question pages opened is a multiple of 5 or the
            // user has stayed over 130 seconds; e.g. counter 7 with count 40 leaves directly,
            // while counter 10 or count 131 tries the ad.
            if (dataclass.counter % 5 == 0 || count > 130) {
                if (flag) {
                    super.onBackPressed();
                } else {

                    // Swaps the page for the spinner while the interstitial request runs; the
                    // listener's callbacks undo this.
                    spinkit.setVisibility(View.VISIBLE);
                    webMainview.setVisibility(View.GONE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    FullScreenAd.loadAd(adRequest);
                }
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.DialogTheme);
        alert.setTitle("Select your font");
        // The label's index is the case number below, so reordering the labels requires reordering
        // the cases.
        alert.setItems(new String[]{"Samllest", "Small", "Normal", "Large", "Largest"}, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // The stored strings must match setFontSize's case labels so the choice is
                        // reapplied the next time a page opens.
                        storage.write("font", "SMALLEST");
                        web3.getSettings().setTextSize(WebSettings.TextSize.SMALLEST);
                        break;
                    case 1:
                        storage.write("font", "SMALLER");
                        web3.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
                        break;
                    case 2:
                        storage.write("font", "NORMAL");
                        web3.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                        break;
                    case 3:
                        storage.write("font", "LARGER");
                        web3.getSettings().setTextSize(WebSettings.TextSize.LARGER);
                        break;
                    case 4:
                        storage.write("font", "LARGEST");
                        web3.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
                        break;
                }
            }
        });
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }


    public void setFontSize() {
        // Any stored value other than the five names falls to the default case and gives NORMAL.
        String fontname = storage.read("font", dataclass.STRING).toString();
        switch (fontname) {
            case "SMALLEST":
                web3.getSettings().setTextSize(WebSettings.TextSize.SMALLEST);
                break;
            case "SMALLER":
                web3.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
                break;
            case "NORMAL":
                web3.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                break;
            case "LARGER":
                web3.getSettings().setTextSize(WebSettings.TextSize.LARGER);
                break;
            case "LARGEST":
                web3.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
                break;
            default:
                web3.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        }
    }

    /**
     * Returns true only when an active network is connected or connecting and the Wi-Fi or mobile
     * network also reports connected or connecting; an active network of another type alone gives
     * false.
     */
    public boolean isconnected(Context context) {
        boolean outcome = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                outcome = true;
        }
        return outcome;
    }

    /**
     * Returns the builder without showing it, so the caller decides when to show it; OK ends the
     * screen.
     */
    public android.app.AlertDialog.Builder building(Context context) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle("No internet Connection")
                .setMessage("You need to have Mobile Data or Wifi to access this. Press OK to exit")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });
        return builder;
    }

    private void viewtutorial() {
        // Requires the launching intent to carry an "id" extra, as InterviewQuestion supplies; the
        // "jsontut" case is not sent by that caller.
        String data = getIntent().getExtras().getString("id");
        switch (data) {
            case "python":
                toolbar.setTitle("Python Interview Questions");
                url = "interview.html";
                break;

            case "gui":
                toolbar.setTitle("Gui Interview Questions");
                url = "interview2.html";
                break;

            case "django":
                toolbar.setTitle("Django Interview Questions");
                url = "interview3.html";
                break;

            case "jsontut":
                toolbar.setTitle("Learn JSON with python");
                url = "pyjson.html";
                break;

            case "numpy":
                toolbar.setTitle("Numpy Interview Questions");
                url = "interview4.html";
                break;

            case "panda":
                toolbar.setTitle("Pandas Interview Questions");
                url = "interview5.html";
                break;
        }
        final String path = "file:///android_asset/" + url;
        // Applied before loadUrl so the page renders at the saved size.
        setFontSize();
        Log.d("india", path);
        web3.loadUrl(path);
        WebSettings webSettings = web3.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Links the page follows are loaded into web3 itself rather than handed to another app.
        web3.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });
        web3.getSettings().setBuiltInZoomControls(true);
    }
}
