/*
 * Opens a remote Python compiler page in a WebView, but only when a mobile or Wi‑Fi network is up;
 * offline, a dialog offers only to exit. loadLoader shows a progress dialog that a Handler cancels
 * after 4.2 seconds, then setwebview loads the page. An exception in either step raises a retry
 * dialog whose status code says which step to rerun. The toolbar Home arrow finishes the activity.
 */
package com.fentatia.LearnPython;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class codingArea extends AppCompatActivity {
    private WebView codingarea;
    private ProgressBar p1;
    /**
     * Kept as a field so the delayed runnable can cancel it.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coding_area);

        // check network connection
        if (!isconnected(this)) {
            // Offline, the toolbar is still set up below, but codingarea stays null and nothing is
            // loaded.
            building(this).show();
        }else{
            loadLoader();
        }

        Toolbar toolbar = findViewById(R.id.actiontoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Write your code here..");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    private void loadLoader() {
        try{
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Coding Area");
            progressDialog.setMessage("Loaading");
            progressDialog.show();
            Runnable progressRunnable = new Runnable() {

                @Override
                public void run() {
                    progressDialog.cancel();
                }
            };

            // Created on the UI thread, so the runnable later runs there as well.
            Handler pdCanceller = new Handler();
            // Fixed 4200 ms; the dialog closes then whether or not the page has finished loading.
            pdCanceller.postDelayed(progressRunnable, 4200);
            codingarea = findViewById(R.id.webcodearea);

         // setwebview catches its own exceptions and raises the status 2 dialog, so a failure
         // there does not reach the status 1 catch below.
         setwebview();
        }catch(Exception e){
           alertDialog(1);
        }
    }
    /**
     * Status 1 retries loadLoader and status 2 retries setwebview. Any other status shows a toast
     * and finishes. Cancel always finishes.
     */
    private void alertDialog(int status){

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Something went wrong");
        builder.setPositiveButton("Try again", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(status == 1){
                   loadLoader();
                }
                else if(status == 2){
                    // If setwebview fails again, it raises this dialog again with status 2, so
                    // retries can repeat.
                    setwebview();
                }else{
                    Toast.makeText(codingArea.this, "Something went wrong..", Toast.LENGTH_SHORT).show();
                    codingArea.this.finish();
                }


            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                codingArea.this.finish();
            }
        });
        builder.create().show();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Home arrow is enabled in onCreate; pressing it finishes the activity, and super
        // still gets the item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setwebview() {
        try{
            String url = "https://rextester.com/l/python3_online_compiler";
            Log.d("india", url);
            codingarea.loadUrl(url);
            WebSettings ws = codingarea.getSettings();
            ws.setJavaScriptEnabled(true);
            // Links followed inside the page load in this same WebView instead of an external app.
            codingarea.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return false;
                }
            });
        }catch(Exception e){
            alertDialog(2);
        }
    }

    /**
     * The same check as in TutorialWebView: true only if the active network is up and the mobile
     * or Wi‑Fi network is connected or connecting.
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
     * Returns the builder for onCreate to show; OK finishes this activity.
     */
    public android.app.AlertDialog.Builder building(Context context) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle("No internet Connection");
        builder.setMessage("You need to have Mobile Data or Wifi to access this. Press OK to exit");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                codingArea.this.finish();
            }
        });
        return builder;
    }
}
