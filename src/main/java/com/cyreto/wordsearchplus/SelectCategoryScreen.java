/*
 * Builds a category-picker screen in code, loads the category list from the "live" asset folder on
 * a background task, and then shows a Facebook login and posting panel above that list. onCreate
 * adds the root container and the title column, and DrawCategoryList later attaches the column
 * once the list and panel are built. Tapping a row opens GameScreen with that category's words
 * file. The game-center button passes on the highest stored score seen during listing. The
 * Facebook client and runner are shared through static fields that drawBottomLayout sets, so
 * resetIfNeeded null-checks them in case onResume runs before the listing finishes.
 */
package com.cyreto.wordsearchplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdSize;
import com.cyreto.wordsearchplus.ds.Category;
import com.cyreto.wordsearchplus.ds.CategoryAdapter;
import com.cyreto.wordsearchplus.ds.ScreenConstants;
import com.cyreto.wordsearchplus.facebook.android.AsyncFacebookRunner;
import com.cyreto.wordsearchplus.facebook.android.BaseDialogListener;
import com.cyreto.wordsearchplus.facebook.android.BaseRequestListener;
import com.cyreto.wordsearchplus.facebook.android.Facebook;
import com.cyreto.wordsearchplus.facebook.android.FacebookError;
import com.cyreto.wordsearchplus.facebook.android.LoginButton;
import com.cyreto.wordsearchplus.facebook.android.SessionEvents;
import com.cyreto.wordsearchplus.facebook.android.SessionStore;
import com.cyreto.wordsearchplus.facebook.android.Util;
import com.cyreto.wordsearchplus.util.CommonMethods;
import com.cyreto.wordsearchplus.util.Utility;
import com.startapp.android.publish.StartAppAd;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectCategoryScreen extends Activity{

	private RelativeLayout mainContainer = null;
	private ProgressDialog dialog;
	/**
	 * Running maximum of the per-category high scores, updated by listAssetFiles on the background
	 * thread; it stays 0 when there are no categories or no stored scores.
	 */
	private long highScoreToSubmit = 0;
	
	/**
	 * Request code given to LoginButton.init, and matched again in onActivityResult to pass the
	 * login result to authorizeCallback.
	 */
	static private final int AUTHORIZE_ACTIVITY_RESULT_CODE = 0;
    static private final String FB_APP_ID = "YOUR_FACEBOOK_APP_ID";

    private LoginButton mLoginButton;
    private TextView mText;
    private ImageView mUserPic;


    /**
     * Permissions requested when the login button starts authorization in drawBottomLayout.
     */
    private String[] permissions = {"offline_access", "publish_stream", "user_photos", "publish_checkins", "photo_upload", "publish_actions"};
    private RelativeLayout wallpaper;
	/**
	 * Assigned in drawBottomLayout, which runs from onPostExecute on the main thread; request
	 * listeners post through it so their view updates run on that thread.
	 */
	private Handler mHandler;
	
	/* StartApp ad handler */
    private StartAppAd startAppAd = new StartAppAd(this);
    
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	if (FB_APP_ID == null) {
            Util.showAlert(this, "Warning", "Facebook Applicaton ID must be specified");
            return;
        }

    	// Constructed only for its side effects with this activity; the instance itself is
    	// discarded.
    	new ScreenConstants(this);
		// Must run before drawAdContainer, because its background task ends by adding its column
		// to mainContainer.
		drawMainContainer();
		drawAdContainer();
		CommonMethods commonMethods = new CommonMethods();
		// Starts tracking under the screen name that onStart and onStop also report.
		commonMethods.startTracker(this, "Select Category Screen");
		
    }

    /**
     * Adds the root layout with addContentView rather than setContentView, and keeps the screen
     * awake while it is shown.
     */
    private void drawMainContainer() {
    	mainContainer = new RelativeLayout(this);
    	mainContainer.setKeepScreenOn(true);
    	mainContainer.setBackgroundResource(R.drawable.bg);
		RelativeLayout.LayoutParams mainContainer_LP = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		addContentView(mainContainer, mainContainer_LP);
	}
   
	/**
	 * 
	 *   This function is creating entire game ui except banner and drawing
	 * them on UI canvas.
	 */
	private void drawAdContainer() {
    	/* Ad Container */
    	LinearLayout adContainer = new LinearLayout(this);
    	// Builds a vertical column that starts with a FrameLayout holding the inflated title view
    	// and the banner frame; DrawCategoryList appends the Facebook panel and list later and
    	// only then attaches the column.
    	adContainer.setOrientation(LinearLayout.VERTICAL);
    	LinearLayout.LayoutParams adContainer_LP = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		adContainer_LP.topMargin = 0;
		/* Ad Frame */
		FrameLayout fl = new FrameLayout(this);
		FrameLayout.LayoutParams fl_LP = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		/* Desktop Ad Parent Frame */
		LinearLayout.LayoutParams frame_LP = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		frame_LP.gravity = Gravity.CENTER_HORIZONTAL;
		/* Desktop Ad Frame */
		LinearLayout frame = new LinearLayout(this);
    	
		// Added first, so the title frame stays above the panel and list appended afterwards.
		adContainer.addView(fl, fl_LP);
		/* Set Ad For DeskTop*/
		Utility.setAds(this, AdSize.BANNER,frame);
		LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		View mView = vi.inflate(R.layout.select_category_title, null);
		ImageView mImage = (ImageView)mView.findViewById(R.id.select_category_title_bg);
		ImageView game_center = (ImageView)mView.findViewById(R.id.game_center);
		// setFillAfter keeps the title background in its final rotated position after the
		// animation ends.
		Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
		rotation.setFillAfter(true);
		mImage.startAnimation(rotation);
		TextView title = (TextView)mView.findViewById(R.id.title);
		TextView app_name_text = (TextView)mView.findViewById(R.id.app_name_text);
		// Vertical gradient over the first 50 pixels with CLAMP beyond them; one shader instance
		// is shared by both title paints.
		Shader textShader=new LinearGradient(0, 0, 0, 50,
		       new int[]{Color.GREEN,Color.BLUE,Color.WHITE},
		       new float[]{0,1,2}, TileMode.CLAMP);
		    title.getPaint().setShader(textShader);
		    app_name_text.getPaint().setShader(textShader);
		adContainer.setLayoutParams(adContainer_LP);
		fl.addView(mView);
		// Added after mView, so inside the FrameLayout the banner frame is drawn over the title
		// view.
		fl.addView(frame, frame_LP);
		
		// Sends whatever highScoreToSubmit holds at tap time, which is the maximum found by
		// listAssetFiles once the list has loaded.
		game_center.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CommonMethods commonMethods = new CommonMethods();
			    commonMethods.trackClick(SelectCategoryScreen.this, "Game Center", "Tapped to post score in game center", "Game Center");
				Intent intent = new Intent(SelectCategoryScreen.this, WordSearchGameCenter.class);
				intent.putExtra("HighScoreToSubmit", highScoreToSubmit);
				startActivity(intent);
			}
		});
		// Everything below the title is built in this task's onPostExecute, after the asset scan.
		new DrawCategoryList(adContainer).execute();
    }
    
    
    /**
     * Its parameter and result are unused; doInBackground fills mCategory, and onPostExecute reads
     * it on the main thread to build the views.
     */
    private class DrawCategoryList extends AsyncTask <String, Void, String>{
    	private LinearLayout adContainer;
    	private Dialog mProgressDialog;
    	private ArrayList<Category> mCategory;
    	
    	public DrawCategoryList(LinearLayout adContainer) {
			super();
			this.adContainer = adContainer;
		}
    	

		/* (non-Javadoc)
		 * @see android.os.AsyncTask#onPreExecute()
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog = new Dialog(SelectCategoryScreen.this);
			mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  
			mProgressDialog.setContentView(R.layout.custom_progress_dialog);  
			// Not cancelable, so the screen stays covered until the list is built and the dialog
			// is dismissed in onPostExecute.
			mProgressDialog.setCancelable(false);
			mProgressDialog.show(); 
		}

		/* (non-Javadoc)
		 * @see android.os.AsyncTask#doInBackground(Params[])
		 */
		@Override
		protected String doInBackground(String... obj) {
			// Runs off the main thread; besides building the list, it also raises the outer
			// highScoreToSubmit.
			mCategory = listAssetFiles("live");
			return null;
		}
		
		/* (non-Javadoc)
		 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
		 */
		@Override
		protected void onPostExecute(String result) {
			mProgressDialog.dismiss();
			// The panel goes in before the list, so it sits above the list in the vertical column.
			drawBottomLayout(adContainer);
			drawListlayout(mCategory,adContainer);
			// The column is attached only now, so nothing below the title shows until the scan
			// finishes.
			mainContainer.addView(adContainer);
		}
		
    }
	
	
	/**
	 * Makes one Category per file in the asset folder; for "Animals.txt" that gives the words file
	 * "Animals.txt", the name "Animals", the drawable "animals", the string resource "Animals",
	 * and the score from the preferences file "Animals". An empty folder returns an empty list,
	 * and any exception returns the entries built so far.
	 */
	private ArrayList<Category> listAssetFiles(String path) {
	    ArrayList<Category> mCategory = new ArrayList<Category>();
		try {
	        String [] list = getAssets().list(path);
	        if (list.length > 0) {
	            // This is a folder
	            for (String file : list) {
	            	Log.i("File name ", ""+file);
	            	Category ct = new Category();
	            	ct.WordsFileName = file;
	            	// replace strips every ".txt" occurrence, not only a trailing one.
	            	ct.CategoryName = file.replace(".txt", "");
	            	// A missing drawable yields identifier 0 rather than an exception.
	            	ct.CategoryImage = getResources().getIdentifier(file.replace(".txt", "").toLowerCase(), "drawable", this.getPackageName());
	            	// With no string resource of that name the identifier is 0, getString throws,
	            	// and the catch stops the scan with the categories collected so far.
	            	ct.CategoryDesc = getString(getResources().getIdentifier(ct.CategoryName, "string", this.getPackageName()));
	            	long highScore = getHighScore(ct.CategoryName);
	            	ct.CategoryHighScore = String.valueOf(highScore);
	            	// Keeps the largest score across categories; for scores 40, 95 and 10 it ends
	            	// at 95.
	            	if (highScoreToSubmit < highScore) {
	            		highScoreToSubmit = highScore;
	            	}
	            	mCategory.add(ct);
	            }
	        }else {
	            return mCategory;
	        }	        
	    } catch (Exception e) {
	    	return mCategory;
	    }
	    return mCategory;
	}

	private void drawListlayout(ArrayList<Category> mCategory, LinearLayout adContainer) {
		ListView mList = new ListView(this);
		// A transparent cache hint and no divider let the background show through while scrolling.
		mList.setCacheColorHint(0);
		mList.setDivider(null);
		CategoryAdapter cAdapter = new CategoryAdapter(this, mCategory);
		mList.setAdapter(cAdapter);
		Log.i("high Score To Submit", " : " +highScoreToSubmit);
		LinearLayout.LayoutParams list_LP = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		adContainer.addView(mList, list_LP);
		// Reads the tapped Category from the adapter by position and starts the game with its
		// words file; finish() keeps this screen from staying under the game.
		mList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				CategoryAdapter	adapter = (CategoryAdapter)parent.getAdapter();
				String wordsFileName = adapter.getItem(pos).WordsFileName;
				String categoryName = adapter.getItem(pos).CategoryName;
				CommonMethods commonMethods = new CommonMethods();
				commonMethods.trackClick(SelectCategoryScreen.this, categoryName, "Tapped to start playing " + categoryName, categoryName);
				Intent intent = new Intent(SelectCategoryScreen.this, GameScreen.class);
				intent.putExtra("WordsFileName", wordsFileName);
				startActivity(intent);
				finish();
				System.gc();
			}
		});
	}

	/**
	 * Overlays a loading background whose text is placed by screen fractions; on a 1080×1920
	 * display the left margin is 1080×0.2325 = 251 px and the top margin is 1920×0.7125 = 1368 px.
	 * mainContainer must already exist.
	 */
	private void drawWallpaper() {
		wallpaper =  new RelativeLayout(this);
		RelativeLayout.LayoutParams wallpaper_LP = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		wallpaper.setBackgroundResource(R.drawable.loading_bg);
		
		RelativeLayout parent = new RelativeLayout(this);
		RelativeLayout.LayoutParams  parent_LP = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		int device_width = getResources().getDisplayMetrics().widthPixels;
		int device_height = getResources().getDisplayMetrics().heightPixels;
	
		float loadingLeftMargin = (device_width * 0.2325f);
		Log.i("loadingLeftMargin",""+loadingLeftMargin);

		float loadingTopMargin = (device_height * 0.7125f);
		Log.i("loadingTopMargin",""+loadingTopMargin);
		
		TextView text =  new TextView(this);
	    text.setText(getResources().getString(R.string.loading));
	    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.categoryTextSize));
	    Shader textShader=new LinearGradient(0, 0, 0, 50,
	       new int[]{Color.GREEN,Color.BLUE,Color.WHITE},
	       new float[]{0,1,2}, TileMode.CLAMP);
	    text.getPaint().setShader(textShader);
	    text.setTypeface(Typeface.DEFAULT_BOLD);
	    RelativeLayout.LayoutParams text_LP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    text_LP.setMargins((int)loadingLeftMargin, (int)loadingTopMargin, 0, 0);
	    parent.addView(text, text_LP);
	    wallpaper.addView(parent , parent_LP);
	    mainContainer.addView(wallpaper, wallpaper_LP); 
	}
	
	/**
	 * Takes off the overlay that drawWallpaper added to mainContainer.
	 */
	private void refreshWallPaper() {
		mainContainer.removeView(wallpaper);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is consumed and shows the three-button dialog instead of leaving the screen.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			showAlertDialog(getString(R.string.BackPressText));
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Shared by the dialog's three buttons: "OK" opens the app's store page through a market URI,
	 * "Cancel" closes the dialog, and "Later" finishes the activity and ends the process with
	 * System.exit(0).
	 */
	DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
	    @Override
	    public void onClick(DialogInterface dialog, int which) {
	        switch (which){
		        case DialogInterface.BUTTON_POSITIVE:
		            Intent mIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.cyreto.wordsearchplus"));
					startActivity(mIntent);
					break;
		
		        case DialogInterface.BUTTON_NEGATIVE:
		            //Cancel button clicked
		        	dialog.dismiss();
		        	break;
		        
		        case DialogInterface.BUTTON_NEUTRAL:
		    		SelectCategoryScreen.this.finish();
		            System.gc();
		            System.exit(0);
	    				break;
	        }
	    }
	};
	
	/**
	 * Shows a custom view with the app name as its title; because it is not cancelable, one of the
	 * three buttons must close it.
	 */
	public void showAlertDialog(String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater mInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = mInflater.inflate(R.layout.alert_dialog_view, null);
		TextView title  = (TextView)layout.findViewById(R.id.title);
		TextView message  = (TextView)layout.findViewById(R.id.message);
		title.setText(R.string.app_name);
		message.setText(msg);
		builder.setView(layout);
		builder.setCancelable(false).setPositiveButton("OK", dialogClickListener)
		       .setNegativeButton("Cancel", dialogClickListener).setNeutralButton("Later", dialogClickListener);
		AlertDialog alert = builder.create();
		alert.show();
	}
	/**
	 * Each category keeps its own private preferences file named after it; a missing "HighScore"
	 * key reads as 0.
	 */
	private long getHighScore(String categoryName) {
		SharedPreferences sharedPreferences = getSharedPreferences(categoryName,
				Context.MODE_PRIVATE);
		return sharedPreferences.getLong("HighScore", 0);
	}
		
	/**
	 * Creates mHandler and the shared Facebook client and runner, restores any saved session,
	 * registers this screen's auth and logout listeners, and sets up the login button. The views
	 * and client must be assigned before requestUserData and resetIfNeeded, because both use them.
	 */
	private void drawBottomLayout(LinearLayout adContainer) {
		LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		View mView = vi.inflate(R.layout.fb_layout_category_select, null);
		adContainer.addView(mView);
		
		mHandler = new Handler();
        mText = (TextView)mView.findViewById(R.id.txt);
        mUserPic = (ImageView)mView.findViewById(R.id.user_pic);
        ImageButton post = (ImageButton)mView.findViewById(R.id.post);
        ImageView load_site = (ImageView)mView.findViewById(R.id.load_site);
        post.setBackgroundColor(Color.TRANSPARENT);
        // Replaces any client left in the static field by an earlier screen; restore and init
        // below both use this new instance.
        com.cyreto.wordsearchplus.facebook.android.Utility.mFacebook = new Facebook(FB_APP_ID);
        com.cyreto.wordsearchplus.facebook.android.Utility.mAsyncRunner = new AsyncFacebookRunner(com.cyreto.wordsearchplus.facebook.android.Utility.mFacebook);
        mLoginButton = (LoginButton) mView.findViewById(R.id.login);
        SessionStore.restore(com.cyreto.wordsearchplus.facebook.android.Utility.mFacebook, this);
        SessionEvents.addAuthListener(new FbAPIsAuthListener());
        SessionEvents.addLogoutListener(new FbAPIsLogoutListener());
        mLoginButton.init(this, AUTHORIZE_ACTIVITY_RESULT_CODE,
                com.cyreto.wordsearchplus.facebook.android.Utility.mFacebook, permissions);
        // Requests the profile only when the restored token is valid; otherwise resetIfNeeded
        // shows the logged-out text.
        if (com.cyreto.wordsearchplus.facebook.android.Utility.mFacebook.isSessionValid()) {
            requestUserData();
        }
        resetIfNeeded();
        
        post.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CommonMethods commonMethods = new CommonMethods();
				commonMethods.trackClick(SelectCategoryScreen.this, "Facebook Wall Post", "Tapped to start posting on Facebook Wall", "Facebook Wall Post");
				postOnWall();		
			}
		});
        load_site.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CommonMethods commonMethods = new CommonMethods();
				commonMethods.trackClick(SelectCategoryScreen.this, "Studio Site Visit", "Tapped to start visiting Studio Site", "Studio Site Visit");
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.studio.example"));
				startActivity(intent);
			}
		});
	}
	
	
	
	/**
	 * Reacts to session events: success fetches the profile, and failure shows the error text.
	 */
	public class FbAPIsAuthListener implements SessionEvents.AuthListener {

        public void onAuthSucceed() {
            requestUserData();
        }

        public void onAuthFail(String error) {
            mText.setText("Login Failed: " + error);
        }
    }

    /**
     * Updates the status text during logout and clears the profile picture when logout finishes.
     */
    public class FbAPIsLogoutListener implements SessionEvents.LogoutListener {
        public void onLogoutBegin() {
            mText.setText("Logging out...");

        }

        public void onLogoutFinish() {
            mText.setText("You have logged out! ");
            mUserPic.setImageBitmap(null);
        }
    }

    /**
     * Sets the status text, then asks the async runner for "me" with the listed fields;
     * UserRequestListener handles the reply.
     */
    public void  requestUserData() {
        mText.setText("Fetching user name, profile pic...");
        Bundle params = new Bundle();
        params.putString("fields", "name,picture,location,birthday");
        com.cyreto.wordsearchplus.facebook.android.Utility.mAsyncRunner.request("me", params, new UserRequestListener());
    }

    public class UserRequestListener extends BaseRequestListener {

        /**
         * Reads picture.data.url, name and id. A reply such as
         * {"id":"7","name":"N","picture":{"data":{"url":"u"}}} stores userUID "7" and shows
         * "Welcome N!". A missing key throws JSONException, which is only printed, so the fetching
         * text stays.
         */
        public void onComplete(final String response, final Object state) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(response);

                JSONObject jsonObject2 = jsonObject.getJSONObject("picture");
                JSONObject jsonObject3 = jsonObject2.getJSONObject("data");
                final String picURL = jsonObject3.getString("url");
                final String name = jsonObject.getString("name");
                com.cyreto.wordsearchplus.facebook.android.Utility.userUID = jsonObject.getString("id");

                // The view change and the AsyncTask start are posted to mHandler so they run on
                // the thread that created it.
                mHandler.post(new Runnable() {
                    public void run() {
                        mText.setText("Welcome " + name + "!");
                        new ImageDownloadAction().execute(picURL);
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Fetches the profile picture off the main thread and sets it on mUserPic in onPostExecute.
     */
    private class ImageDownloadAction extends AsyncTask<String, Void, Bitmap> {

        protected void onPreExecute() {

        }

        protected Bitmap doInBackground(String... urls) {

            return com.cyreto.wordsearchplus.facebook.android.Utility.getBitmap(urls[0]);
        }

        protected void onPostExecute(Bitmap img) {

            mUserPic.setImageBitmap(img);
        }
    }
    /**
     * Handles the reply to postOnWall's upload: it dismisses the progress dialog stored in the
     * dialog field, then shows a toast through mHandler.
     */
    public class PhotoUploadListener extends BaseRequestListener {

        public void onComplete(final String response, final Object state) {
            dialog.dismiss();

            mHandler.post(new Runnable() {

                public void run() {
                    Toast toast = Toast.makeText(SelectCategoryScreen.this,
                            "Wall Post Done.", Toast.LENGTH_SHORT);

                    toast.show();
                }
            });
        }

        public void onFacebookError(final FacebookError error) {
            dialog.dismiss();
            mHandler.post(new Runnable() {
                public void run() {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            "Facebook Error: " + error.getMessage(),
                            Toast.LENGTH_LONG);
                    toast.show();
                }
            });
        }
    }
	
	
	/**
	 * Resumes the ad handler and re-checks the session, since the token may have changed while the
	 * screen was away.
	 */
	public void onResume() {
        super.onResume();
        startAppAd.onResume();
        resetIfNeeded();
    }

    /**
     * Does nothing before drawBottomLayout has created the client. An invalid session shows
     * logged-out text and clears the picture; the view null checks cover the case where the panel
     * views are not built yet. A valid session asks for a token extension with no listener.
     */
    private void resetIfNeeded() {
        if (com.cyreto.wordsearchplus.facebook.android.Utility.mFacebook != null) {
            if (!com.cyreto.wordsearchplus.facebook.android.Utility.mFacebook.isSessionValid()) {
                if(mText != null) {
                    mText.setText("You are logged out! ");
                }
                if(mUserPic != null) {
                    mUserPic.setImageBitmap(null);
                }

            } else {
                com.cyreto.wordsearchplus.facebook.android.Utility.mFacebook.extendAccessTokenIfNeeded(this, null);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the login request code is forwarded; other results are ignored.
        switch (requestCode) {
            case AUTHORIZE_ACTIVITY_RESULT_CODE: {
                com.cyreto.wordsearchplus.facebook.android.Utility.mFacebook.authorizeCallback(requestCode, resultCode, data);
                break;
            }
        }
    }

    /**
     * Requires a valid session; otherwise it only alerts. It shows a cancelable indeterminate
     * dialog kept in the dialog field for PhotoUploadListener. It then uploads the loading_bg
     * image as PNG, where the quality value is ignored for this lossless format, with the app name
     * as caption.
     */
    private void postOnWall() {
    	
        if (!com.cyreto.wordsearchplus.facebook.android.Utility.mFacebook.isSessionValid()) {
            Util.showAlert(this, "Warning", "You must first log in.");
            return;
        }
        else {
            dialog = ProgressDialog.show(this, "", getString(R.string.please_wait), true, true);
            Bundle params = new Bundle();
    		try {
    			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.loading_bg);
    			ByteArrayOutputStream stream = new ByteArrayOutputStream();
    			bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
    			byte[] imageBytes = stream.toByteArray();
    			params.putByteArray("photo", imageBytes);
    			params.putString("caption", getString(R.string.app_name));
    			Random r = new Random();
    			// nextInt(2) gives 0 or 1; 1 picks desc2, and 0 keeps desc1, which is then
    			// formatted into app_desc.
    			int i = r.nextInt(2);
    			String message = getString(R.string.desc1);
    			if (i == 1) {
    				message = getString(R.string.desc2);
    			}
    			params.putString("message", getString(R.string.app_desc, message));
    		} catch (Exception e) {
    			e.printStackTrace();
    		} catch (Error e) {
    			e.printStackTrace();
    		}
            com.cyreto.wordsearchplus.facebook.android.Utility.mAsyncRunner.request("me/photos", params, "POST", new PhotoUploadListener(), null);
        }
    }
    
    /**
     * Opens the feed dialog with the app name as caption, description and name, a fixed picture
     * and a fixed link; UpdateStatusListener receives the result.
     */
    private void feedPostOnWall() {
    	Bundle params = new Bundle();
    	params.putString("caption", getString(R.string.app_name));
        params.putString("description", getString(R.string.app_name));
    	params.putString("picture", "https://lh6.ggpht.com/aWz77-qDHT2FBiWyUrKeZQeSSeDKKDwMRisCYnhy6JUBHNNUCvHmwi8KiDh84KhWY4k=w300-rw");
        params.putString("name", getString(R.string.app_name));
        params.putString("link", "https://play.google.com/store/apps/details?id=com.cyreto.memorypro");
      com.cyreto.wordsearchplus.facebook.android.Utility.mFacebook.dialog(SelectCategoryScreen.this, "feed", params, new UpdateStatusListener());
    }
    
    /**
     * Shows a toast on success only when the result bundle carries a post_id, and also on error or
     * cancel.
     */
    public class UpdateStatusListener extends BaseDialogListener {

        public void onComplete(Bundle values) {
        	
            final String postId = values.getString("post_id");
            if (postId != null) {
                Toast toast = Toast.makeText(SelectCategoryScreen.this.getApplicationContext(), "wall post made", Toast.LENGTH_SHORT);
                toast.show();
            }
        }

        public void onFacebookError(FacebookError error) {
            Toast.makeText(SelectCategoryScreen.this.getApplicationContext(),
                    "Facebook Error: " + error.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }

        public void onCancel() {
            Toast toast = Toast.makeText(SelectCategoryScreen.this.getApplicationContext(),
                    "Update status cancelled", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	public void onPause() {
		// Keeps the ad handler in step with the activity's pause.
		super.onPause();
		startAppAd.onPause();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onStart()
	 */
	@Override
	protected void onStart() {
		super.onStart();
		CommonMethods commonMethods = new CommonMethods();
		// Paired with reportStop in onStop under the same screen name.
		commonMethods.reportStart(this, "Select Category Screen");
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onStop()
	 */
	@Override
	protected void onStop() {
		super.onStop();
		CommonMethods commonMethods = new CommonMethods();
		commonMethods.reportStop(this, "Select Category Screen");
	}

}
