/*
 * setAds builds a banner AdView of the given size, requests an ad and adds it, centred, to the
 * given layout. getDailyPack reads each line of a bundled text asset into a list.
 */
package com.cyreto.wordsearchplus.util;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Utility {

    /**
     * setAds has a parameter with the same name that shadows this field, so setAds never writes to
     * it.
     */
    static LinearLayout frame;
    public static void setAds(Activity activity, AdSize size, LinearLayout frame) {
        AdView adView = new AdView(activity);
        adView.setAdSize(size);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Width and height wrap the ad's content, and weight 1.0 lets the view take a share of the
        // layout's spare space.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,1.0f);
        AdRequest adRequest = new AdRequest.Builder().setGender(AdRequest.GENDER_FEMALE).build();
        adView.loadAd(adRequest);
        frame.setGravity(Gravity.CENTER_HORIZONTAL);
        frame.addView(adView,param);
    }

    public static ArrayList<String> getDailyPack(Activity activity) {
        BufferedReader br = null;
        // If opening the asset fails, result stays null and the caller gets null rather than an
        // empty list. A failure partway through the read returns the lines read so far.
        ArrayList<String> result = null;
        try {
            br = new BufferedReader(new InputStreamReader(activity.getAssets().open("coutries.txt")));
            result = new ArrayList<>();
            String line = null;
            while ((line = br.readLine())!=null){
                result.add(line);
            }

        } catch (Exception e) {

        } finally {
            try {
                // br is still null when open throws, so close is skipped in that case.
                if (br != null)
                    br.close();
            } catch (IOException e) {
            }
        }
        return result;
    }
}
