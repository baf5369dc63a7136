/*
 * Runs the main screen: two banner ads, plus a preloaded interstitial ad in front of each button
 * and menu action. onCreate builds eight interstitials. Each one's onAdClosed does the same thing
 * its click handler does when no ad is ready, then loads a new ad. So each handler takes one of
 * two paths: it shows a loaded ad and leaves the action to onAdClosed, or it acts at once. The
 * public handlers take a View or MenuItem, the signature Android needs for click handlers named in
 * XML. They read fields that only onCreate assigns.
 */
package com.oblavex.violintuner.violintuner;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {
    /**
     * Both banners load the same AdRequest built in onCreate.
     */
    private AdView BannerAd , BannerAd1;
    /**
     * There is one interstitial per action: 1 to 5 for the screen buttons, 6 for Exit, 7 for Like
     * and 8 for Rating. Each is created, loaded and given its listener in onCreate, so they are
     * null until that runs.
     */
    private InterstitialAd interstitialAd1, interstitialAd2, interstitialAd3, interstitialAd4, interstitialAd5, interstitialAd6, interstitialAd7,
            interstitialAd8;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //Google add //
        // The id must exist in activity_main. findViewById returns null otherwise, and loadAd
        // below would throw.
        BannerAd = findViewById(R.id.AdMain1);
        // One request object is passed to both banners rather than built twice.
        AdRequest banner = new AdRequest.Builder().build();
        BannerAd.loadAd(banner);
        BannerAd1 = findViewById(R.id.AdMain2);
        BannerAd1.loadAd(banner);
        // The same app id is passed to initialize again before every interstitial below.
        MobileAds.initialize(this , getString(R.string.AppId));
        interstitialAd1 = new InterstitialAd(this);
        interstitialAd1.setAdUnitId(getString(R.string.InterAd1));
        AdRequest request = new AdRequest.Builder().build();
        // Loading starts here so an ad can be ready by the first tap. Until it finishes, isLoaded
        // stays false and G_string navigates directly.
        interstitialAd1.loadAd(request);
        interstitialAd1.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // The deferred navigation happens here. G_string only shows the ad when one is
                // loaded, so without this the user would stay on this screen after closing it.
                Intent startGString = new Intent(MainActivity.this , G_String.class);
                startActivity(startGString);
                // Loading a new request after each close lets isLoaded become true again for the
                // next tap.
                AdRequest request1 = new AdRequest.Builder().build();
                interstitialAd1.loadAd(request1);
            }
        });
        MobileAds.initialize(this , getString(R.string.AppId));
        interstitialAd2 = new InterstitialAd(this);
        interstitialAd2.setAdUnitId(getString(R.string.InterAd2));
        AdRequest request2 = new AdRequest.Builder().build();
        interstitialAd2.loadAd(request2);
        interstitialAd2.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                Intent startDString = new Intent(MainActivity.this , D_string.class);
                startActivity(startDString);
                AdRequest request2 = new AdRequest.Builder().build();
                interstitialAd2.loadAd(request2);
            }
        });
        MobileAds.initialize(this , getString(R.string.AppId));
        interstitialAd3 = new InterstitialAd(this);
        interstitialAd3.setAdUnitId(getString(R.string.InterAd3));
        AdRequest request3 = new AdRequest.Builder().build();
        interstitialAd3.loadAd(request3);
        interstitialAd3.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                Intent startAString = new Intent(MainActivity.this , A_string.class);
                startActivity(startAString);
                AdRequest request3 = new AdRequest.Builder().build();
                interstitialAd3.loadAd(request3);
            }
        });
        MobileAds.initialize(this , getString(R.string.AppId));
        interstitialAd4 = new InterstitialAd(this);
        // This interstitial uses the InterAd1 unit id. Ads 5 and 8 use InterAd2, ad 6 uses
        // InterAd3 and ad 7 uses InterAd1.
        interstitialAd4.setAdUnitId(getString(R.string.InterAd1));
        AdRequest request4 = new AdRequest.Builder().build();
        interstitialAd4.loadAd(request4);
        interstitialAd4.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                Intent startEString = new Intent(MainActivity.this , E_string.class);
                startActivity(startEString);
                AdRequest request4 = new AdRequest.Builder().build();
                interstitialAd4.loadAd(request4);
            }
        });
        MobileAds.initialize(this , getString(R.string.AppId));
        interstitialAd5 = new InterstitialAd(this);
        interstitialAd5.setAdUnitId(getString(R.string.InterAd2));
        AdRequest request5 = new AdRequest.Builder().build();
        interstitialAd5.loadAd(request5);
        interstitialAd5.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                Intent startTInstructions = new Intent(MainActivity.this , Tuning_Instructions.class);
                startActivity(startTInstructions);
                AdRequest request5 = new AdRequest.Builder().build();
                interstitialAd5.loadAd(request5);
            }
        });
        MobileAds.initialize(this , getString(R.string.AppId));
        interstitialAd6 = new InterstitialAd(this);
        interstitialAd6.setAdUnitId(getString(R.string.InterAd3));
        AdRequest request6 = new AdRequest.Builder().build();
        interstitialAd6.loadAd(request6);
        interstitialAd6.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // Closing ad 6 triggers no action besides the reload, because Exit shows its
                // dialog on its own.
                AdRequest request6 = new AdRequest.Builder().build();
                interstitialAd6.loadAd(request6);
            }
        });
        MobileAds.initialize(this , getString(R.string.AppId));
        interstitialAd7 = new InterstitialAd(this);
        interstitialAd7.setAdUnitId(getString(R.string.InterAd1));
        AdRequest request7 = new AdRequest.Builder().build();
        interstitialAd7.loadAd(request7);
        interstitialAd7.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // This opens the URI in string resource ViolinTunerPlayStoreLink with ACTION_VIEW,
                // the same target Like opens when no ad is ready.
                Intent like = new Intent(Intent.ACTION_VIEW , Uri.parse(getString(R.string.ViolinTunerPlayStoreLink)));
                startActivity(like);
                AdRequest request7 = new AdRequest.Builder().build();
                interstitialAd7.loadAd(request7);
            }
        });
        MobileAds.initialize(this , getString(R.string.AppId));
        interstitialAd8 = new InterstitialAd(this);
        interstitialAd8.setAdUnitId(getString(R.string.InterAd2));
        AdRequest request8 = new AdRequest.Builder().build();
        interstitialAd8.loadAd(request8);
        interstitialAd8.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // This is the same URI as ad 7, so Like and Rating differ only in which
                // interstitial goes in front.
                Intent rating = new Intent(Intent.ACTION_VIEW , Uri.parse(getString(R.string.ViolinTunerPlayStoreLink)));
                startActivity(rating);
                AdRequest request8 = new AdRequest.Builder().build();
                interstitialAd8.loadAd(request8);
            }
        });
    }
// Start Activities
    public void G_string(View view) {
        // Both branches end on G_String: through interstitialAd1's onAdClosed when an ad is ready,
        // or directly otherwise. For example, a tap before the first load completes skips the ad
        // and opens G_String at once.
        if (interstitialAd1.isLoaded()) {
            interstitialAd1.show();
        }else {
            Intent startGString = new Intent(MainActivity.this , G_String.class);
            startActivity(startGString);
        }
    }

    public void D_string(View view) {
        // This follows the G_string pattern, with interstitialAd2 in front of D_string.
        if (interstitialAd2.isLoaded()) {
            interstitialAd2.show();
        }else {
            Intent startDString = new Intent(MainActivity.this , D_string.class);
            startActivity(startDString);
        }
    }

    public void A_string(View view) {
        // This follows the same pattern, with interstitialAd3 in front of A_string.
        if (interstitialAd3.isLoaded()) {
            interstitialAd3.show();
        }else {
            Intent startAString = new Intent(MainActivity.this , A_string.class);
            startActivity(startAString);
        }
    }

    public void E_string(View view) {
        // This follows the same pattern, with interstitialAd4 in front of E_string.
        if (interstitialAd4.isLoaded()) {
            interstitialAd4.show();
        }else {
            Intent startEString = new Intent(MainActivity.this , E_string.class);
            startActivity(startEString);
        }
    }

    public void TInstruction(View view) {
        // Tuning_Instructions is reached this way from the button, through interstitialAd5. The
        // Info menu item opens it without any ad.
        if (interstitialAd5.isLoaded()) {
            interstitialAd5.show();
        }else {
            Intent startTInstructions = new Intent(MainActivity.this , Tuning_Instructions.class);
            startActivity(startTInstructions);
        }
    }


//Menu //
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The items of R.menu.main are added before the default handling runs.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The share branch has no return, so control falls on to the Info check. That check cannot
        // match, because resource ids are distinct, and the method still ends with true.
        if (item.getItemId() == R.id.shareId) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT , "Violin tuner");
            intent.putExtra(Intent.EXTRA_TEXT , "Violin Tuner is Very Good Apps Download it this link https://short-link.example/tuner");
            startActivity(Intent.createChooser(intent, "share with"));

        }if (id == R.id.Info){
            Intent startTuningInstruction = new Intent(this , Tuning_Instructions.class);
            startActivity(startTuningInstruction);
            return true;
        }
        // Every path returns true, so items other than share and Info are never handed to the
        // superclass here.
        return true;
    }

    public void Exit(MenuItem item) {
        // The dialog below is built and shown whether or not the ad was shown. Nothing waits for
        // interstitialAd6 to close.
        if (interstitialAd6.isLoaded()){
            interstitialAd6.show();
        }
        AlertDialog.Builder AlertD = new AlertDialog.Builder(this);
        AlertD.create();
        AlertD.setTitle("Comfirm Exit?");
        AlertD.setMessage("Are your sure want to exit?");
        // Only Yes calls finish. No shows a toast and Cancel dismisses the dialog, and both leave
        // the user on this screen.
        AlertD.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        AlertD.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(getApplicationContext(), "You Click on No", Toast.LENGTH_LONG).show();
            }
        });
        AlertD.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertD.show();

        }

    public void Like(MenuItem item) {
        // When the ad is shown, the URI opens later from interstitialAd7's onAdClosed. Otherwise
        // it opens at once.
        if (interstitialAd7.isLoaded()){
        interstitialAd7.show();
        }else {
            Intent like = new Intent(Intent.ACTION_VIEW , Uri.parse(getString(R.string.ViolinTunerPlayStoreLink)));
            startActivity(like);
        }
    }

    public void Rating(MenuItem item) {
        // This mirrors Like but uses interstitialAd8, whose onAdClosed opens the same URI.
        if (interstitialAd8.isLoaded()){
            interstitialAd8.show();
        }else {
            Intent rating = new Intent(Intent.ACTION_VIEW , Uri.parse(getString(R.string.ViolinTunerPlayStoreLink)));
            startActivity(rating);
        }
    }
}
