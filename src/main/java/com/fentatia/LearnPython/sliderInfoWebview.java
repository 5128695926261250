/*
 * Shows a bundled HTML page in a WebView, picking the page from the integer stored under "slider"
 * and applying the text size stored under "font". onCreate sets up the toolbar and storage, then
 * either shows a no-connection dialog whose OK button finishes the activity, or calls
 * viewtutorial. viewtutorial restores the font through setFontSize and then loads the asset page.
 * The font menu item opens a dialog that saves the chosen size name and applies it immediately.
 * setFontSize maps those same names back to text sizes, so both places must use identical strings.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class sliderInfoWebview extends AppCompatActivity {
    Context ctx=this;
    Toolbar toolbar;
    String url;
    dataclass storage;
    WebView sliderweb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider_info_webview);
        toolbar=findViewById(R.id.actiontoolbar);
        setSupportActionBar(toolbar);
         getSupportActionBar().setTitle("Learn python programming");
         getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         // Must exist before viewtutorial runs, since it and setFontSize read from it.
         storage=new dataclass(this);
         sliderweb=findViewById(R.id.sliderwebview);
       getSupportActionBar().setDisplayShowHomeEnabled(true);
       getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if(!isconnected(this))
        {
            building(this).show();
        }
        else
        {
            viewtutorial();
        }




    }
    /**
     * Home finishes the activity and the font item opens the size dialog. Every item, handled or
     * not, still returns the superclass result.
     */
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();

                break;
            }
            case R.id.fontsize:
            {
                openFontModal();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * True only when an active network is connected or connecting and, in addition, Wi-Fi or
     * mobile data is connected or connecting. For example, an active network of another type with
     * both Wi-Fi and mobile down gives false.
     */
    public boolean isconnected(Context ctx)
    {
        ConnectivityManager conm=(ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo=conm.getActiveNetworkInfo();
        if(netInfo!=null && netInfo.isConnectedOrConnecting())
        {
            NetworkInfo wifi=conm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile=conm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if(mobile!=null && mobile.isConnectedOrConnecting()  || wifi!=null && wifi.isConnectedOrConnecting())
                return true;
            else
                return false;
        }
        else
            return false;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }
    private void openFontModal()
    {
        AlertDialog.Builder builder=new AlertDialog.Builder(this,R.style.DialogTheme);
     builder.setTitle("Select your font");
     // Labels are shown as they stand; their index, not their text, selects the size.
     String [] items={"Samllest","Small","Normal","Large","Largest"};
     builder.setItems(items, new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
        // which is the tapped index, 0 to 4. For example, tapping the fourth label (3) stores
        // "LARGER" and sets LARGER. A stored string that matches no case in setFontSize restores
        // as NORMAL.
        switch(which)
        {
            case 0:
             storage.write("font","SMALLEST");
             sliderweb.getSettings().setTextSize(WebSettings.TextSize.SMALLEST);
                break;
            case 1:
                storage.write("font","SMALLER");
                sliderweb.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
                break;
            case 2:
                storage.write("font","NORMAL");
                sliderweb.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                break;
            case 3:
                storage.write("font","LARGER");
                sliderweb.getSettings().setTextSize(WebSettings.TextSize.LARGER);
                break;
            case 4:
                storage.write("font","LARGEST");
                sliderweb.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
                break;
            default:
                break;
        }
         }
     });
     AlertDialog dialog=builder.create();
     dialog.show();

    }
    public void setFontSize()
    {
   // A missing key comes back as the empty string, which matches no case.
   String size=storage.read("font",dataclass.STRING).toString();
   int resolveSize;
      // Maps the name to an index first, then the index to a size; -1 for unknown names falls to
      // the NORMAL default.
      switch(size)
      {
          case "SMALLEST":
              resolveSize=0;
              break;
          case "SMALLER":
              resolveSize=1;
              break;

          case "NORMAL":
              resolveSize=2;
              break;
          case "LARGER":
              resolveSize=3;
              break;
          case "LARGEST":
              resolveSize=4;
              break;
              default:
                  resolveSize=-1;
                  break;

      }
    switch (resolveSize)
    {
        case 0:
            sliderweb.getSettings().setTextSize(WebSettings.TextSize.SMALLEST);
            break;
        case 1:
            sliderweb.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
            break;
        case 2:
            sliderweb.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
            break;
        case 3:
            sliderweb.getSettings().setTextSize(WebSettings.TextSize.LARGER);
            break;
        case 4:
            sliderweb.getSettings().setTextSize(WebSettings.TextSize.LARGEST);

            break;
            default:
                sliderweb.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                break;
    }
    }

    /**
     * Returns the builder unshown, so the caller decides when to display it.
     */
    public android.app.AlertDialog.Builder building(Context ctx)
    {
        android.app.AlertDialog.Builder builder=new android.app.AlertDialog.Builder(ctx);
        builder.setTitle("No internet Connection");
        builder.setMessage("You need to have Mobile Data or Wifi to access this. Press OK to exit");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
               finish();
            }
        });
        return builder;
    }
    private void viewtutorial()
    {
        int wizardtype;
        // A missing key reads as 0.
        wizardtype=(Integer)storage.read("slider",dataclass.INTEGER);
        // Values 1 to 3 choose a tutorial page and 4 chooses the privacy page with its own title.
        // Other values, including 0, match no case and leave url unassigned here.
        switch(wizardtype)
        {
            case 1:
                toolbar.setTitle("Learn python programming");
              url="slider1.html";
                break;
            case 2:
                toolbar.setTitle("Learn python programming");
                url="slider2.html";
                break;
            case 3:
                toolbar.setTitle("Learn python programming");
                url="slider3.html";
                break;
            case 4:
               toolbar.setTitle("Privacy policy");
                url="privacy.html";
                break;
        }
        String path = "file:///android_asset/"+url;
        // Restores the saved text size before the page is requested.
        setFontSize();

        Log.d("india",path);
        sliderweb.loadUrl(path);
        WebSettings websettings=sliderweb.getSettings();
        websettings.setJavaScriptEnabled(true);
        websettings.setDomStorageEnabled(true);
        // Links followed inside the page load in this same WebView instead of being handed to
        // another app.
        sliderweb.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });
        sliderweb.getSettings().setBuiltInZoomControls(true);

    }


}
