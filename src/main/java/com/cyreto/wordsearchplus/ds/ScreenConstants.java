/*
 * Fits the game to the device. The constructor reads the display's pixel size into static fields,
 * then uses the screen-size class to set grid ROWS, MAX_LENGTH and the text sizes in GameScreen
 * and Popup. Every result is static, so one construction sets values for all later readers. COLS
 * is never changed here and stays 10.
 */
package com.cyreto.wordsearchplus.ds;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.cyreto.wordsearchplus.GameScreen;
import com.cyreto.wordsearchplus.alerts.Popup;

public class ScreenConstants {
	/**
	 * Defaults that hold until the constructor runs.
	 */
	public static int ROWS 				= 10;
	public static int COLS 				= 10;
	public static int MAX_LENGTH	=10;
	public static int SCREENWIDTH;
	public static int SCREENHEIGHT;
	
    public ScreenConstants(Activity screen){
        
        //getting the screen width and height
        DisplayMetrics dm = new DisplayMetrics();
	    screen.getWindowManager().getDefaultDisplay().getMetrics(dm);
	    SCREENWIDTH = dm.widthPixels;
	    SCREENHEIGHT = dm.heightPixels;  
	    
	    
	    // The mask isolates the size bits of screenLayout, so other layout flags do not affect the
	    // comparison.
	    if((screen.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==  Configuration.SCREENLAYOUT_SIZE_SMALL){
	         System.out.println("SCREENLAYOUT_SIZE_SMALL");
	        
			 GameScreen.textSize=20;
			 GameScreen.wordListTextSize=14;
			 
			 Popup.headerTextSize=25;
			 Popup.buttonTextSize=20;
			 Popup.buttonTextSize=12;

			 ROWS=8;
			 // A small screen gives ROWS 8 and MAX_LENGTH 7.
			 MAX_LENGTH=ROWS-1;
	    }else{
	    	 if((screen.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==  Configuration.SCREENLAYOUT_SIZE_NORMAL){
	    		 System.out.println("SCREENLAYOUT_SIZE_NORMAL");
	    	     
				 GameScreen.textSize=20;
				 GameScreen.wordListTextSize=15;
				 
				 Popup.headerTextSize=25;
				 Popup.buttonTextSize=20;
				 Popup.buttonTextSize=12;
				 
				 ROWS=10;
				 MAX_LENGTH=ROWS-2;

				 // A normal screen at least 480 px wide gets ROWS 12 and MAX_LENGTH 10, while 320
				 // px stays at 10 and 8.
				 if(SCREENWIDTH>=480){
					 ROWS=12;
					 MAX_LENGTH=ROWS-2;
				 }
	    	 }else{
	    	     if((screen.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==  Configuration.SCREENLAYOUT_SIZE_LARGE){
	    	    	 System.out.println("SCREENLAYOUT_SIZE_LARGE");

					 GameScreen.textSize=21;
					 GameScreen.wordListTextSize=14;
					 
					 Popup.headerTextSize=30;
					 Popup.buttonTextSize=25;
					 Popup.buttonTextSize=14;

					 ROWS=16;
					 MAX_LENGTH=ROWS-4;
	    	     }
	    	     else{
	    	    	 // Any size class other than small, normal or large ends here with 16 rows and
	    	    	 // MAX_LENGTH 15.
	    	    	 GameScreen.textSize=25;
	    	    	 GameScreen.wordListTextSize=17;

	    	    	 Popup.headerTextSize=45;
	    	    	 Popup.buttonTextSize=35;
	    	    	 Popup.buttonTextSize=18;

	    	    	 ROWS=16;
	    	    	 MAX_LENGTH=ROWS-1;

					 System.out.println("SCREENLAYOUT_SIZE_EXTRA");
	    	     }
	    	 }
	    }
    }
}
