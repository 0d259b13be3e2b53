/*
 * Runs one word-search puzzle as an Android activity: it lays out a letter grid, lets the player
 * drag across it in any of eight directions, checks the dragged letters against the words still
 * hidden, scores each find by speed and saves progress so the puzzle can resume. onCreate builds
 * the root layout and a loading overlay. The DrawGame task then computes the grid geometry and
 * either restores a ResumeState from a private file or generates a new puzzle in start(); on the
 * UI thread it draws the timer bar, grid and word list and replays saved highlights. Touch
 * handling maps screen coordinates to 1-based cell positions and marks cells in isColoured.
 * checkFinish reads those marks and reorders countries so found words sit after index swap. Back
 * and onStop write the state file, and a finished game empties it so the next launch starts fresh.
 */
package com.cyreto.wordsearchplus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBOrientation;
import com.google.android.gms.ads.AdSize;
import com.cyreto.wordsearchplus.alerts.GameCompletedPopup;
import com.cyreto.wordsearchplus.ds.CustomHorizontalScrollView;
import com.cyreto.wordsearchplus.ds.GameEnglish;
import com.cyreto.wordsearchplus.ds.LanguageIdentifier;
import com.cyreto.wordsearchplus.ds.ResumeState;
import com.cyreto.wordsearchplus.ds.ScreenConstants;
import com.cyreto.wordsearchplus.util.CommonMethods;
import com.cyreto.wordsearchplus.util.MyMotionEvent;
import com.cyreto.wordsearchplus.util.Utility;
import com.startapp.android.publish.StartAppAd;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Cells are addressed by a 1-based position, row * no_of_column + column + 1 with zero-based row
 * and column. Position p shows charactor[p - 1] and is the id of its grid TextView. isColoured and
 * selectedColor are indexed by this position, and tillLast is one past the last valid one.
 */
public class GameScreen extends Activity{
	private static final String TAG = "GameScreen";
	/**
	 * Highlight palette filled by initColor; each new drag rectangle takes one of its entries at
	 * random.
	 */
	private int[] color;
	int number_column, number_row;
	boolean vertical, horizontal;
	/**
	 * Number of cells plus one, so positions 1 to tillLast - 1 are valid; index 0 of isColoured is
	 * not a cell.
	 */
	private int tillLast;
	int x_down, x_move, x_up, y, y_move, y_up; 
	/**
	 * Grid letters in row-major order; the cell at position p shows charactor[p - 1].
	 */
	private char[] charactor;
	/**
	 * Words to find. Entries 0 to swap are still hidden and entries after swap are found;
	 * checkFinish moves each found word to the end of the hidden range.
	 */
	private String[] countries;
	private int no_of_row, no_of_column;
	private int grid_Height, grid_Width;
	private int countStart = 0;
	/**
	 * Parallel lists with one entry per found word: its start position, end position and direction
	 * code. They are saved in ResumeState and replayed through drawRect when a game resumes.
	 */
	private ArrayList<Integer> saveStart = new ArrayList<Integer>();
	private ArrayList<Integer> saveEnd = new ArrayList<Integer>();
	private ArrayList<Integer> saveDirection = new ArrayList<Integer>();
	/**
	 * Set from each Rectangle.onDrawSelf call during a move; when true, the move handler runs a
	 * match check that keeps the rectangle on a miss.
	 */
	private boolean checkForFinish = false;
	/**
	 * Drag direction code set by the move handler: 1 right, 2 down-right, 3 down, 4 down-left, 5
	 * left, 6 up-left, 7 up, 8 up-right, 0 still inside the start cell. Codes 1-4 lead to higher
	 * positions and 5-8 to lower ones, which checkFinish relies on when reading letters.
	 */
	private int direction = 0;
	private String currentLanguage="English";
	private int game_top_margin;
	private int game_left_margin;
	/**
	 * One entry per position, filled with -1 by initGame and carried through ResumeState and the
	 * instance state bundle.
	 */
	private int[] selectedColor;
	private boolean[] isColoured;
	/**
	 * Index of the last hidden word in countries; starts at words - 1, drops by one per find and
	 * reaches -1 when all are found.
	 */
	private int swap;
	/**
	 * Count of words found; the game completes when it equals words.
	 */
	private int showDialog = 0;
	/**
	 * Advances on each find and wraps from 6 back to 0, so it stays within 0 to 5; saved and
	 * restored with the game.
	 */
	private int colourSelect = 0;
	private int words;
	private Rectangle rec;
	/**
	 * Number of found words; drawWordList crosses out the last doColor entries of countries, which
	 * are exactly the found ones.
	 */
	private int doColor = 0;
	/**
	 * Text sizes in sp for the word list and the grid letters; being static, a change applies to
	 * every later GameScreen.
	 */
	public static float wordListTextSize=10;
	public static float textSize=16;
	/**
	 * Vertical offset of the game area, 12% of the screen height. It equals verticalStart in
	 * onTouchEvent, so replayed highlights line up with dragged ones.
	 */
	private int top  = 0;
	private RelativeLayout mainContainer=null;
	private boolean gameCompleted = false;
	private boolean gameStarted = false;
	/**
	 * Request code for the completion popup, passed back to onActivityResult.
	 */
	private final int SHOW_SUBACTIVITY = 1;
	private final int GAMELAYOUT_ID = 100;
    /**
     * Category file name from the launching intent; FILE_NAME is the private file holding this
     * category's saved game.
     */
    private String wordsFileName ="";
    private String FILE_NAME = "";
    /**
     * Milliseconds already played, restored from the saved game; refreshWallPaper backdates the
     * chronometer by it.
     */
    private long timeElapsed = 0;
    /**
     * Target seconds for the whole puzzle, ten per word, used both for per-word scoring and for
     * the completion bonus.
     */
    private int optimumTime = 0;
    private float scoreSaved=0;
    /**
     * Set to 1 / words, so a puzzle solved with no delay between finds sums to 100 before the
     * bonus and the final factor of 15.
     */
    private float multiplicationFactor = 0;
    /**
     * Chronometer seconds at the previous find; the gap since then decides each find's score.
     */
    private long lastTimeCrackedInSec = 0;
    /**
     * Set by the interstitial delegate. A click makes onResume leave for the category screen, and
     * a shown ad stops onStop and the Back key from saving again.
     */
    private boolean chartboostADClicked = false;
	private boolean chartboostADShown = false;
	int colorBg;
	int row, column;
	int column_last_position, row_last_position;
	private String forSwap;
	LinearLayout frame;
	int gameRightCheckMargin;
	int position1, position2;
	String s;
	int maxScrollX = 0;
	int RB_GROUP = 1;
	
	/**
	 * StartApp
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	
	
	
    /**
     * Builds the screen in a fixed order. mainContainer must exist before drawWallpaper adds the
     * loading overlay to it, the palette must exist before any touch, and the ad client must exist
     * before onStart uses cb. The puzzle itself is prepared by DrawGame, so file reading and
     * generation run off the UI thread and drawing waits for its onPostExecute.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    System.gc();
	    
	    // Screen measurements are taken only on the first launch after the category screen;
	    // DrawGame raises launchCounter and callSelectCategoryActivity resets it to 0.
	    if(LanguageIdentifier.launchCounter == 0){
	    	new ScreenConstants(this);
	    }
	    
		if(getIntent().hasExtra("WordsFileName")){
			wordsFileName = getIntent().getStringExtra("WordsFileName"); 
			// The .txt suffix is swapped for .tmp, e.g. Animals.txt gives Animals.tmp, so each
			// category keeps its own saved game.
			FILE_NAME = wordsFileName.replace(".txt", "") + ".tmp";
		}
	    top  = (ScreenConstants.SCREENHEIGHT * 12)/100;
	    drawMainContainer();
	    System.gc();
	    drawWallpaper();
	    System.gc();
	    initColor();
	    chartboostSettings();
	    new DrawGame().execute(this);
	    new CommonMethods().startTracker(this, "Game Screen");
    }
	/**
	 * Parses the hex strings into colour ints once; the palette length bounds random.nextInt in
	 * onTouchEvent and drawRect.
	 */
	private void initColor() {
		String colorValues[] = {
				   "#FF3300",
				   "#fe4141",
				   "#24ff00",
				   "#ff0000",
				   "#f000ff",
				   "#00cfcd",
				   "#FF00CC",
				   "#DC143C",
				   "#167FF0",
				   "#2209DF",
				   "#8D2407",
				   "#547B07",
		};
		
		color = new int[colorValues.length];
		for(int i=0;i<colorValues.length;i++){
			color[i] = Color.parseColor(colorValues[i]);
		}
	}
	/**
	 * Forwards the start to the ad client; cb is set in onCreate, which always runs before
	 * onStart.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		new CommonMethods().reportStart(this, "Game Screen");
		Log.d("Inside Start "+countStart, "sssssssssss");
		if (cb!=null) {
			cb.onStart(this);
			cb.startSession();
		}
	}
	RelativeLayout wallpaper;

	/**
	 * Covers the screen with a loading background and label while DrawGame prepares the puzzle;
	 * refreshWallPaper removes this view once the grid is drawn.
	 */
	private void drawWallpaper(){
    	wallpaper = new RelativeLayout(this);
    	RelativeLayout.LayoutParams wallpaper_LP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    	// Catches Error rather than Exception, so a failure to decode the background leaves the
    	// overlay without an image instead of ending the activity.
    	try{
			wallpaper.setBackgroundResource(R.drawable.loading_bg);
		}catch (Error e){
			System.gc();
			e.printStackTrace();
		}
    	
    	RelativeLayout parent = new RelativeLayout(this);
		RelativeLayout.LayoutParams parent_LP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		int device_width = getResources().getDisplayMetrics().widthPixels;
		int device_height = getResources().getDisplayMetrics().heightPixels;
		
		float loadingLeftMargin = 0.2325f * device_width;
		Log.i("loadingLeftMargin", loadingLeftMargin+"");
		float loadingTopMargin = 0.7125f * device_height;
		Log.i("loadingTopMargin", loadingTopMargin+"");
		
		
		TextView text = new TextView(this);
		text.setText(getResources().getString(R.string.loading));
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textSizeLarge));
		
		Shader textShader=new LinearGradient(0, 0, 0, 50, 
				   new int[]{Color.GREEN,Color.BLUE,Color.WHITE},
				   new float[]{0, 1, 2}, TileMode.CLAMP);
			text.getPaint().setShader(textShader);
			text.setTypeface(Typeface.DEFAULT_BOLD);
			
		RelativeLayout.LayoutParams text_LP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		text_LP.addRule(RelativeLayout.CENTER_IN_PARENT);
		// Top padding of a quarter plus a sixth of the height, e.g. 480 + 320 = 800 px on a 1920
		// px screen, pushes the centred label well below the middle.
		text.setPadding(0, device_height/4 + device_height/6, 0, 0);
		parent.addView(text,text_LP);
		wallpaper.addView(parent,parent_LP);
		mainContainer.addView(wallpaper,wallpaper_LP);
	}
    /**
     * Root view for everything the game adds, kept on screen while the activity is visible; added
     * with addContentView so it sits in the window's content frame.
     */
    private void drawMainContainer(){
    	mainContainer = new RelativeLayout(this);
	    mainContainer.setKeepScreenOn(true);
	    mainContainer.setBackgroundResource(R.drawable.bg);
	    RelativeLayout.LayoutParams mainContainer_LP =  new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	    addContentView(mainContainer,mainContainer_LP);
    }
    /**
     * Builds the letter grid as a TableLayout of no_of_row rows and no_of_column cells, gives each
     * TextView its 1-based position as id and resets isColoured for every cell. It returns false
     * without adding anything when charactor holds fewer letters than the grid needs, and
     * onPostExecute then generates a new puzzle.
     */
    private boolean drawGameLayout(){
		RelativeLayout parentLayout = new RelativeLayout(this);
		parentLayout.setId(GAMELAYOUT_ID);
		TableLayout gameContainer = new TableLayout(this);
		gameContainer.setBackgroundColor(Color.TRANSPARENT);
		RelativeLayout.LayoutParams parentLayout_LP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Places the grid below the header band plus the centring margin computed in start().
		parentLayout_LP.topMargin = top+game_top_margin;
		parentLayout_LP.leftMargin = game_left_margin;
		gameContainer.setId(1000);
	    gameContainer.setOnTouchListener(null);
	    gameContainer.setFocusableInTouchMode(true);
		int id = 0;
		int charid = 0;
		RelativeLayout.LayoutParams text_LP = new RelativeLayout.LayoutParams(grid_Width, grid_Height);
		
		// E.g. a saved grid of 12 rows by 8 columns has 96 letters; if this screen fits 9 columns
		// the grid needs 108 and the check fails.
		if(charactor.length >= no_of_row*no_of_column){
			
		for(int i = 0; i < no_of_row; i++){
			TableRow row = new TableRow(this);
			for(int j = 0; j < no_of_column; j++){
				id++;
				isColoured[id] = false;
				FrameLayout cont = new FrameLayout(this);
				cont.setPadding(0, 0, 0, 0);
				final TextView text = new TextView(this);
				text.setTextColor(Color.BLACK);
				text.setGravity(Gravity.CENTER);
				text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
				text.setBackgroundColor(Color.TRANSPARENT);
				final char c= charactor[charid];
				// Each letter is padded with a space on both sides, and the tag holds the same
				// padded text.
				final String str = " " + c +" ";
				text.setText(str);
				text.setFocusableInTouchMode(true);
				text.setTag(str);
				text.setId(id);
				cont.addView(text, text_LP);
				row.addView(cont);
				charid++;
			}
			gameContainer.addView(row);
		}
		parentLayout.addView(gameContainer);
		mainContainer.addView(parentLayout, parentLayout_LP);
		return true;
		}else
			return false;
	}

	/**
	 * Loop indices shared by the move handler and drawWordList; in the diagonal branches j also
	 * holds the line's end position.
	 */
	int i, j, down_row, down_column, start_Position;
	/**
	 * -1 while no drag is active; otherwise the DOWN y measured from verticalStart.
	 */
	int y_down = -1;
	int endPoint_X, endPoint_Y;
	/**
	 * Start and end positions of the current line, recorded in the saved lists on a match; reset
	 * to 0 on each DOWN.
	 */
	int saveStartPosition =0;
	int saveLastPosition = 0;
	
	
	/**
	 * Rightmost raw x the touch handler uses, set in onPostExecute. With 8 columns of 123 px and a
	 * 48 px margin it is 984 + 24 = 1008. A touch at x 1060 is then read as 1008, which still
	 * falls in the last column (960 / 123 = 7).
	 */
	int XUpperLimit = 0;
	int count = 0;
	
	
	/**
	 * Handles the drag that selects a word. Inside the game area, DOWN fixes the start cell and
	 * adds a fresh Rectangle, each MOVE redraws it toward the current cell and re-marks the
	 * covered cells, and UP runs the final match check. Leaving the area removes the rectangle and
	 * sets y_down to -1, so later MOVE events do nothing until the next DOWN. Touches are ignored
	 * until DrawGame has drawn the grid.
	 */
	public boolean onTouchEvent(MotionEvent ev) {
		if(!gameStarted)
			return false;
		
		
		final int action = ev.getAction();
		float rawMargin = 0;
		int screenHeight = ScreenConstants.SCREENHEIGHT;
		int verticalStart = (screenHeight*12)/100;
		// Clamps x to XUpperLimit so a finger past the grid's right side still maps to the last
		// column.
		if (ev.getRawX()>XUpperLimit) {
			rawMargin = ev.getRawX() - XUpperLimit;
		}
		
			MyMotionEvent motionEvent = MyMotionEvent.getInstance();
			motionEvent.setRawX(ev.getRawX() - rawMargin);
			motionEvent.setRawY(ev.getRawY());
			
			endPoint_Y = (int) (motionEvent.getRawY());
			endPoint_X = (int) (motionEvent.getRawX());
			
			// Game area: from the top margin below the header down to the bottom of the grid band,
			// and between the two side margins.
			if(endPoint_Y <= (ScreenConstants.SCREENHEIGHT *77/ 100- game_top_margin+verticalStart)  && endPoint_Y >= game_top_margin + verticalStart
					&& endPoint_X >= game_left_margin && endPoint_X <= ScreenConstants.SCREENWIDTH - game_left_margin ){
				
		if (action == MotionEvent.ACTION_DOWN) {
			saveStartPosition=0;
			saveLastPosition=0;
			// x is measured from the grid's left edge and y from verticalStart. With 80 px cells
			// and 9 columns, x 250 and y 170 give row 2, column 3 and position 2 * 9 + 3 + 1 = 22.
			x_down = (int)motionEvent.getRawX()- game_left_margin;
			y_down = (int)motionEvent.getRawY()-verticalStart;
			down_row = y_down / grid_Height;
			down_column = x_down / grid_Width;
			start_Position = ((y_down / grid_Height) * no_of_column + x_down / grid_Width + 1);
			Random random = new Random();
			// Each drag gets its own Rectangle in a random palette colour; on a match it is left
			// in place as that word's highlight.
			rec = new Rectangle(GameScreen.this, grid_Height - (grid_Height/3),
					color[random.nextInt(color.length)],grid_Width,grid_Height);
			mainContainer.addView(rec);
			end=0;
			column_last_position=start_Position;
		}
		if (action == MotionEvent.ACTION_MOVE) {
		// Only continues a drag that began inside the area; y_down is -1 after a cancel or a
		// matched word.
		if (y_down != -1) {
				x_move = (int)motionEvent.getRawX()- game_left_margin;
				y_move = (int)motionEvent.getRawY()-verticalStart;
				row = y_move / grid_Height;
				column = x_move / grid_Width;
				int move_Position = ((y_move / grid_Height) * no_of_column + x_move / grid_Width + 1);
				// number_row is the absolute column distance from the start cell and number_column
				// the absolute row distance; the diagonal branches use number_row as the step
				// count.
				number_row = column - down_column;
				if(column - down_column<0)
					number_row = number_row * -1;
				number_column = row - down_row;
				if(row - down_row<0)
					number_column = number_column * -1;
//---------------Condition for horizontal movement rightwards---------------
				
				if(down_row == row && down_column < column){
					// Dragging right along the start row. Each direction branch first clears every
					// mark, so only the cells of the current line stay marked.
					direction = 1;
					for(i = 1; i < tillLast; i++){
						isColoured[i] = false;
					}
					// Draws only while both ends are real cells: from the start cell's left edge
					// to the current cell's right edge at mid-height. temp is the 1-based column,
					// with remainder 0 meaning the last column; with 9 columns, position 27 gives
					// 27 % 9 = 0, so temp is 9.
					if(start_Position < tillLast && move_Position < tillLast){
						int local_start_Position_x = (start_Position - 1) % no_of_column * grid_Width + game_left_margin;
						int local_start_Position_y = (start_Position - 1) / no_of_column * grid_Height + (grid_Height/2)+game_top_margin;
						int temp=(move_Position % no_of_column);
						if(temp==0)
							temp=no_of_column;
						int local_last_Position_x = (temp*grid_Width)+game_left_margin;
						int local_last_Position_y = (move_Position-1) / no_of_column * grid_Height+(grid_Height/2)+game_top_margin;
						checkForFinish = rec.onDrawSelf(local_start_Position_x, local_start_Position_y+verticalStart,
								local_last_Position_x, local_last_Position_y+verticalStart);
						// Kept for checkFinish, which records them if the word matches.
						saveStartPosition=start_Position;
						saveLastPosition=move_Position;
					}
					// Marks the start through the current position inclusive, all in one row.
					for (i = start_Position; i < tillLast && i <= move_Position; i++) {
						isColoured[i] = true;
					}
				}
				
//---------------Condition for horizontal movement leftwards---------------
				
				else if(down_row == row && down_column > column){
					// Dragging left: the rectangle runs from the start cell's right edge to the
					// current cell's left edge, and cells are marked from the start down to the
					// current position.
					direction = 5;
					for(i = 1; i < tillLast; i++){
						isColoured[i] = false;
					}
					if(start_Position < tillLast && move_Position < tillLast){
						int temp=(start_Position % no_of_column);
						if(temp==0)
							temp=no_of_column;
						int local_start_Position_x = (temp*grid_Width)+game_left_margin;
						int local_start_Position_y = (start_Position - 1) / no_of_column * grid_Height+(grid_Height/2)+game_top_margin;
						int local_last_Position_x = (move_Position % no_of_column - 1) * grid_Width+game_left_margin;
						int local_last_Position_y = (move_Position - 1) / no_of_column * grid_Height+(grid_Height/2)+game_top_margin;
						checkForFinish = rec.onDrawSelf(local_start_Position_x, local_start_Position_y+verticalStart,
								local_last_Position_x, local_last_Position_y+verticalStart);
						saveStartPosition=start_Position;
						saveLastPosition=move_Position;
					}
					for (i = start_Position; i < tillLast && i >= move_Position; i--) {
						isColoured[i] = true;
					}
				}
//---------------Condition for vertical movement downwards---------------
				
				else if(down_row < row && down_column == column){
					// Dragging down the start column: a centre-line rectangle from the start
					// cell's top to the current cell's bottom, marking every no_of_column
					// positions.
					direction=3;
					for(i = 1; i < tillLast; i++){
						isColoured[i] = false;
					}
					if(start_Position < tillLast && move_Position < tillLast){
						int local_start_Position_x = (start_Position - 1) % no_of_column * grid_Width + (grid_Width/2)+game_left_margin;
						int local_start_Position_y = (start_Position - 1) / no_of_column * grid_Height+game_top_margin;
						int temp=(move_Position % no_of_column);
						if(temp==0)
							temp=no_of_column;
						int local_last_Position_x = (temp-1) * grid_Width + (grid_Width/2)+game_left_margin;
						int local_last_Position_y = (move_Position-1) / no_of_column * grid_Height+grid_Height+game_top_margin;
						checkForFinish = rec.onDrawSelf(local_start_Position_x, local_start_Position_y+verticalStart,
								local_last_Position_x, local_last_Position_y+verticalStart);
						saveStartPosition=start_Position;
						saveLastPosition=move_Position;
					}
					for (i = start_Position; i <= move_Position && i < tillLast; i+= no_of_column) {
						isColoured[i] = true;
					}
				}

//---------------Condition for vertical movement upwards---------------
				
				else if(down_row > row && down_column == column){
					// Dragging up: from the start cell's bottom to the current cell's top, marking
					// one row higher per step.
					direction=7;
					for(i = 1; i < tillLast; i++){
						isColoured[i] = false;
					}
					if(start_Position < tillLast && move_Position < tillLast){
						int local_start_Position_x = (start_Position - 1) % no_of_column * grid_Width + (grid_Width/2)+game_left_margin;
						int local_start_Position_y = ((start_Position - 1) / no_of_column+1) * grid_Height+game_top_margin;
						int temp=(move_Position % no_of_column);
						if(temp==0)
							temp=no_of_column;
						int local_last_Position_x = (temp-1) * grid_Width + (grid_Width/2)+game_left_margin;
						int local_last_Position_y =  (move_Position - 1) / no_of_column * grid_Height+game_top_margin;
						checkForFinish = rec.onDrawSelf(local_start_Position_x, local_start_Position_y+verticalStart,
								local_last_Position_x, local_last_Position_y+verticalStart);
						saveStartPosition=start_Position;
						saveLastPosition=move_Position;
					}
					for (i = start_Position; i < tillLast && i >= move_Position; i-=no_of_column) {
						isColoured[i] = true;
					}
				}
				
//-----------Condition for diagonal movement bottom right---------------
				
				else if(down_row < row && down_column < column){
					// Diagonal down-right. The end j is the start plus the column distance times
					// no_of_column + 1, so it lies on the diagonal however far the finger drifts
					// vertically. With start 22, 9 columns and 2 columns right, j = 22 + 2 * 10 =
					// 42, which is row 4, column 5 counting from 0. Both ends are inset by a
					// quarter cell.
					direction=2;
					j = start_Position + number_row * (no_of_column + 1);
					for(i = 1; i < tillLast; i++){
						isColoured[i] = false;
					}
					// j must also be a real cell, since a long sideways drag can carry it past the
					// last row while the finger is still inside.
					if(start_Position < tillLast && move_Position < tillLast && j < tillLast){
						int local_start_Position_x = (start_Position - 1) % no_of_column * grid_Width + (grid_Width/4)+game_left_margin;
						int local_start_Position_y = (start_Position - 1) / no_of_column * grid_Height+(grid_Height/4)+game_top_margin;
						int temp=(j % no_of_column);
						if(temp==0)
							temp=no_of_column;
						int local_last_Position_x = (temp*grid_Width)-(grid_Width/4)+game_left_margin;
						int local_last_Position_y = ((j - 1) / no_of_column+1) * grid_Height-(grid_Height/4)+game_top_margin;
						checkForFinish = rec.onDrawSelf(local_start_Position_x, local_start_Position_y+verticalStart,
								local_last_Position_x, local_last_Position_y+verticalStart);
						saveStartPosition=start_Position;
						saveLastPosition=j;
					}
					for (i = start_Position; i < tillLast && i <= j; i += no_of_column + 1)
						isColoured[i] = true;
				}
				
//-----------Condition for diagonal movement bottom left---------------
				
				else if(down_row < row && down_column > column){
					
					// Diagonal down-left: each step adds no_of_column - 1, one row down and one
					// column left.
					j = start_Position + number_row * (no_of_column - 1);
					direction = 4;
					for(i = 1; i < tillLast; i++){
						isColoured[i] = false;
					}
					if(start_Position < tillLast && move_Position < tillLast && j < tillLast){
						int local_start_Position_x = ((start_Position-1)%no_of_column+1) * (grid_Width) - (grid_Width / 4) +game_left_margin;
						int local_start_Position_y = (start_Position - 1) / no_of_column * grid_Height+(grid_Height/4)+game_top_margin;
						int temp=(j % no_of_column);
						if(temp==0)
							temp=no_of_column;
						int local_last_Position_x = (temp-1) * grid_Width + (grid_Width/4)+game_left_margin;
						int local_last_Position_y =((j - 1) / no_of_column+1) * grid_Height - (grid_Height / 4)+game_top_margin;
						checkForFinish = rec.onDrawSelf(local_start_Position_x, local_start_Position_y+verticalStart,
								local_last_Position_x, local_last_Position_y+verticalStart);
						saveStartPosition=start_Position;
						saveLastPosition=j;
					}
					// Stops after a first-column cell (position % no_of_column == 1) so the walk
					// does not wrap. With 9 columns, 19 + 8 = 27 would jump to the right end of
					// the same row.
					for (i = start_Position; i < tillLast && i <= j; i += no_of_column - 1){
						isColoured[i] = true;
						if(i%no_of_column == 1)
							break;
					}
				}
				
//-----------Condition for diagonal movement top left---------------
				
				else if(down_row > row && down_column > column){
					// Diagonal up-left: j is the start minus the column distance times
					// no_of_column + 1, and it must stay at position 1 or higher.
					j = start_Position - number_row * (no_of_column + 1);
					direction = 6;
					for(i = 1; i < tillLast; i++){
						isColoured[i] = false;
					}
					if(start_Position < tillLast && move_Position < tillLast && j > 0){
						int local_start_Position_x = ((start_Position-1)%no_of_column+1)*grid_Width - (grid_Width / 4)+game_left_margin;
						int local_start_Position_y = ((start_Position-1)/no_of_column+1)*grid_Height - (grid_Height / 4)+game_top_margin;
						int temp=(j % no_of_column);
						if(temp==0)
							temp=no_of_column;
						int local_last_Position_x = ( temp-1)*grid_Width + (grid_Width / 4)+game_left_margin;
						int local_last_Position_y = ( j-1)/no_of_column*grid_Height + (grid_Height / 4)+game_top_margin;
						checkForFinish = rec.onDrawSelf(local_start_Position_x, local_start_Position_y+verticalStart,
								local_last_Position_x, local_last_Position_y+verticalStart);
						saveStartPosition=start_Position;
						saveLastPosition=j;
					}
					// Uses the same first-column stop as down-left, so the walk never continues
					// from the left edge to a last-column cell.
					for (i = start_Position; i < tillLast && i >= 1 && i >= j; i -= no_of_column + 1){
						isColoured[i] = true;
						if(i%no_of_column == 1)
							break;
					}
				}
				
//-----------Condition for diagonal movement top right---------------
				
				else if(down_row > row && down_column < column){
					// Diagonal up-right: each step subtracts no_of_column - 1, one row up and one
					// column right, and the walk stops after a last-column cell (position %
					// no_of_column == 0).
					j = start_Position - number_row * (no_of_column - 1);
					direction = 8;
					for(i = 1; i < tillLast; i++){
						isColoured[i] = false;
					}
					if(start_Position < tillLast && move_Position < tillLast && j > 0){
						int local_start_Position_x = (start_Position - 1) % no_of_column * grid_Width + (grid_Width / 4)+game_left_margin;
						int local_start_Position_y = ((start_Position-1)/no_of_column+1)*grid_Height - (grid_Height / 4)+game_top_margin;
						int temp=(j % no_of_column);
						if(temp==0)
							temp=no_of_column;
						int local_last_Position_x = grid_Width * temp- (grid_Width / 4)+game_left_margin;
						int local_last_Position_y = ((j-1)/no_of_column*grid_Height + (grid_Height / 4))+game_top_margin;
						checkForFinish = rec.onDrawSelf(local_start_Position_x, local_start_Position_y+verticalStart,
								local_last_Position_x, local_last_Position_y+verticalStart);
						saveStartPosition=start_Position;
						saveLastPosition=j;
					}
					for (i = start_Position; i < tillLast && i >= 1  && i >= j; i -= no_of_column - 1){
						isColoured[i] = true;
						if(i % no_of_column == 0)
							break;
					}
				}
				
//-----------Condition for staying within the start cell---------------
				
				else if(down_row == row && down_column == column){
					// Finger still in the start cell: a short rectangle inset by a fifth of a cell
					// is drawn, but no cells are marked and no positions are recorded.
					direction = 0;
					if(start_Position < tillLast && move_Position < tillLast){
						int local_start_Position_x = (start_Position - 1) % no_of_column * grid_Width + (grid_Width/5)+game_left_margin;
						int local_start_Position_y = (start_Position - 1) / no_of_column * grid_Height +(grid_Height/2)+game_top_margin;
						int temp=(move_Position % no_of_column);
						if(temp==0)
							temp=no_of_column;
						int local_last_Position_x = (temp*grid_Width)-(grid_Width/5)+game_left_margin;
						int local_last_Position_y = (move_Position-1) / no_of_column * grid_Height+(grid_Height/2)+game_top_margin;
						checkForFinish = rec.onDrawSelf(local_start_Position_x, local_start_Position_y+verticalStart,
								local_last_Position_x, local_last_Position_y+verticalStart);
					}
				}
			}
		// A true draw result runs the match check mid-drag with removeRect false. A miss keeps the
		// rectangle for further moves, while a hit ends the drag at once.
		if (checkForFinish == true) {
			count++;
			try {
				checkFinish(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			checkForFinish = false;	
		}
		}else if(action == MotionEvent.ACTION_UP){
			try {
				// Finger lifted: the final check, where a miss removes the rectangle.
				checkFinish(true);
			} catch (Exception e) {
				e.printStackTrace();
			}
			System.gc();
		
		}

		}else if(endPoint_Y >(ScreenConstants.SCREENHEIGHT *77/ 100- game_top_margin+verticalStart)  || endPoint_Y < game_top_margin + verticalStart
				|| endPoint_X < game_left_margin || endPoint_X > ScreenConstants.SCREENWIDTH - game_left_margin ){
			// Leaving the area cancels an active drag and removes its unmatched rectangle.
			if(y_down != -1){
				mainContainer.removeView(rec);
				rec = null;
			}
			y_down = -1;	}
	return  super.onTouchEvent(ev);	
	}

	TextView textLabel;
	
	/**
	 * Shows the found word in red at the centre, then after 500 ms spins it once and fades it out
	 * over 3 s. fillAfter keeps the end state, so the label stays in mainContainer at zero
	 * opacity, and textLabel refers only to the newest one. The delay is posted through
	 * wordList_Layout, so it runs on the UI thread.
	 */
	private void doTextAnimation(String textName){
		textLabel = new TextView(this);
		textLabel.setText(textName);
		textLabel.setTextColor(Color.RED);
		textLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 3);
		textLabel.setTypeface(null,Typeface.BOLD);
		RelativeLayout.LayoutParams text_LP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		text_LP.addRule(RelativeLayout.CENTER_IN_PARENT);
		final AnimationSet myAnimation = new AnimationSet(true);
		
		AccelerateInterpolator interpolator = new AccelerateInterpolator(1f);
		
		myAnimation.setInterpolator(interpolator);
		myAnimation.setFillAfter(true);
		RotateAnimation rot_anim = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rot_anim.setDuration(3000);
		rot_anim.setInterpolator(interpolator);
		
		AlphaAnimation alpha_anim = new AlphaAnimation(1.0f, 0.0f);
		alpha_anim.setInterpolator(interpolator);
		alpha_anim.setDuration(3000);
		
		myAnimation.addAnimation(rot_anim);
		myAnimation.addAnimation(alpha_anim);
		
		mainContainer.addView(textLabel, text_LP);
		
		wordList_Layout.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				textLabel.startAnimation(myAnimation);
			}
		}, 500);
	}
	/**
	 * During play, Back stops the clock, saves the game and asks for an interstitial; the delegate
	 * opens the category screen when the ad closes or fails to load. Once an ad has been shown,
	 * Back is consumed and does nothing more. Before the grid is drawn the key is not handled
	 * here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(gameStarted && keyCode == KeyEvent.KEYCODE_BACK){
			if(!chartboostADShown){
				if(timer_text != null)
					timer_text.stop();
				saveState();
				cb.showInterstitial();		
			}
			return true;
		}
		return false;
	}

	/**
	 * Adds the top bar, 15% of the screen height, holding the inflated timer_n_words view
	 * (category name, gradient title and chronometer) and a banner frame. It assigns timer_text,
	 * which refreshWallPaper, checkFinish and saveState read, so onPostExecute calls it first.
	 */
	private void drawAdContainer(){
		LinearLayout adContainer = new LinearLayout(this);
		adContainer.setOrientation(LinearLayout.VERTICAL);
		
		LinearLayout.LayoutParams adContainer_LP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (ScreenConstants.SCREENHEIGHT * 15)/100);
		adContainer_LP.topMargin = 0;
		
		FrameLayout fl = new FrameLayout(this);
		FrameLayout.LayoutParams fl_LP = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams frame_LP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		frame_LP.gravity = Gravity.CENTER_HORIZONTAL;
		LinearLayout frame = new LinearLayout(this);
        adContainer.addView(fl, fl_LP);
        Utility.setAds(this,AdSize.BANNER,frame);
		
        LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View mView = vi.inflate(R.layout.timer_n_words, null);
	    
		TextView category_text = (TextView) mView.findViewById(R.id.category_text);
		// Category name shown without its .txt suffix.
		category_text.setText(wordsFileName.replace(".txt", ""));
		TextView app_name_text = (TextView) mView.findViewById(R.id.app_name_text);
		Shader textShader=new LinearGradient(0, 0, 0, 50, 
				   new int[]{Color.GREEN,Color.BLUE,Color.WHITE},
				   new float[]{0, 1, 2}, TileMode.CLAMP);
		app_name_text.getPaint().setShader(textShader);
		
		timer_text = (Chronometer) mView.findViewById(R.id.timer_text);
		fl.addView(mView);
		fl.addView(frame, frame_LP);
		mainContainer.addView(adContainer, adContainer_LP);
	}
	
	
    /**
     * Reads the marked cells as a word and compares it with each hidden word. On a match it
     * records the highlight, moves the word out of the hidden range, rebuilds the word list, plays
     * the label animation and adds a speed score; on the last word it opens the completion popup.
     * The drag then ends but its rectangle stays. On a miss it cancels the drag only when
     * removeRect is true, and it does nothing when no drag is active.
     */
    private void checkFinish(boolean removeRect) {
    	if(y_down != -1){
    		result = new String();
    		// Directions 1-4 lead to higher positions, so an upward scan yields the letters in
    		// drag order, while 5-8 lead lower and are scanned downward. A leftward drag over 24,
    		// 23, 22 reads charactor[23], [22], [21]. Direction 0 leaves result empty.
    		if(direction == 1 || direction == 2 || direction == 3 || direction == 4){
    			for(int i = 1; i < tillLast; i++){
    				if(isColoured[i] == true){
    					result = result + charactor[i-1];
    				}
    			}
    		}
    		else if(direction == 5 || direction == 6 || direction == 7 || direction == 8){
        			for(int i = tillLast-1; i >0; i--){
        				if(isColoured[i] == true){
        					result = result + charactor[i-1];
        				}
        			}
        		}
    		
    			boolean isMatched = false;
    	    	int temp=0;
	    		// Searches only indices 0 to swap, so found words cannot match again, and nothing
	    		// is searched once swap is -1. Case is ignored.
	    		for(temp = 0; temp <= swap; temp++){
    			if(countries[temp].equalsIgnoreCase(result)){
    				isMatched = true;
	    				break;
    			}
	    		}
    		if(!isMatched){
    			if(removeRect == true){
    				mainContainer.removeView(rec);
    				rec = null;
    				y_down = -1;
    				direction = 0;
    			}
    			return;
    		}
    		
    		// Records the line's ends and direction so the highlight can be replayed after a
    		// resume.
    		saveStart.add(saveStartPosition);
    		saveEnd.add(saveLastPosition);
    		saveDirection.add(direction);
    		// Swaps the match into index swap and shrinks the hidden range: with 6 words, a find
    		// at index 1 exchanges entries 1 and 5 and swap becomes 4.
    		forSwap = countries[temp];
    		countries[temp] = countries[swap];
    		countries[swap] = forSwap;
			swap--;
			showDialog = showDialog + 1;
			doColor = doColor + 1;
			// The word list is rebuilt rather than updated, so its crossed entries follow the new
			// doColor.
			wordList_Layout.setVisibility(View.GONE);
			wordList_Layout.removeAllViews();
			mainContainer.removeView(wordList_Layout);
    		drawWordList();
    		doTextAnimation(result);
    		// Score for this find is (1 / words) * ((optimumTime - diff) / optimumTime) * 100,
    		// where diff is the seconds since the previous find. With 6 words, optimumTime 60 and
    		// diff 15 it is (1/6) * (45/60) * 100 = 12.5. A gap longer than optimumTime gives a
    		// negative score.
    		long currentTimeElapsedInSec = (SystemClock.elapsedRealtime() - timer_text.getBase())/1000;
    		long diff = currentTimeElapsedInSec - lastTimeCrackedInSec;
    		lastTimeCrackedInSec = currentTimeElapsedInSec;
    		float calculatedScore = multiplicationFactor * ((optimumTime - diff)/(float)optimumTime) * 100;
    		Log.i("diff In Sec", ": "+diff);
    		Log.i("calculated Score", ": "+calculatedScore);
    		scoreSaved = scoreSaved + calculatedScore;
    		Log.i("optimum Time", ": "+optimumTime);
    		Log.i("current Time Elapsed In Sec", ": "+currentTimeElapsedInSec);
    		Log.i("score saved", ": "+scoreSaved);
    		// Last word: unused seconds of optimumTime are added as a bonus and the clock stops.
    		// The popup receives the clock text, the category and the score multiplied by 15.
    		// gameCompleted makes the next saveState empty the file.
    		if(showDialog == words){
				long bonusTime = optimumTime - currentTimeElapsedInSec;
				if(bonusTime>0){
					scoreSaved = scoreSaved + bonusTime;
				}
    			gameCompleted = true;
    			LanguageIdentifier.showReviewPopUp = true;
				timer_text.stop();
				Intent popupIntent = new Intent(this, GameCompletedPopup.class);
			    popupIntent.putExtra("TimeTaken", timer_text.getText().toString());
			    popupIntent.putExtra("CategoryName", wordsFileName.replace(".txt", ""));
			    popupIntent.putExtra("Score", scoreSaved * 15);
			        startActivityForResult(popupIntent,SHOW_SUBACTIVITY);
    		}
			colourSelect++;
			if(colourSelect == 6)
				colourSelect = 0;
			
    		// Ends the drag so the remaining moves of the same gesture are ignored.
    		y_down = -1;
    		direction = 0;
    	}
	}
	
	int end;
	RelativeLayout wordList_Layout;
	private Chronometer timer_text;

	 
	String result =""; 
	
	/**
	 * Builds the bottom strip listing all words in three rows inside a horizontally scrolling
	 * view, with arrow images that scroll it by a third of the screen width. With a remainder, the
	 * first two rows get words / 3 + 1 entries and the third takes the rest; 10 words give rows of
	 * 4, 4 and 2. Entries at index words - doColor and above, the found ones, get a cross
	 * background.
	 */
	void drawWordList()
	{

		// Each entry is a third of the screen width wide.
		RelativeLayout.LayoutParams text_LP = new RelativeLayout.LayoutParams(ScreenConstants.SCREENWIDTH/3, LayoutParams.WRAP_CONTENT);
		wordList_Layout = new RelativeLayout(this);
		wordList_Layout.setGravity(Gravity.BOTTOM);
		wordList_Layout.setBackgroundResource(R.drawable.bottom_strip);
		
		 final LayoutInflater vi = (LayoutInflater)GameScreen.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	     final View mView = vi.inflate(R.layout.bottom_navigation, null);
	        
	    ImageView left_nav = (ImageView)mView.findViewById(R.id.left_nav);
	    ImageView right_nav = (ImageView)mView.findViewById(R.id.right_nav);
	    
	    // The left arrow starts invisible; both arrows and the rotation are handed to
	    // CustomHorizontalScrollView.
	    final Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
	    rotation.setFillAfter(true);
	    left_nav.startAnimation(rotation);
	    left_nav.clearAnimation();
	    left_nav.setVisibility(View.INVISIBLE);


		RelativeLayout.LayoutParams wordList_Layout_LP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.bottomStripDimension));
		wordList_Layout_LP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		wordList_Layout_LP.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
	    final CustomHorizontalScrollView parentLayout = new CustomHorizontalScrollView(this, left_nav, right_nav, rotation);
	    parentLayout.setHorizontalScrollBarEnabled(true);
	    
	    RelativeLayout.LayoutParams parentLayout_LP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    parentLayout.setBackgroundColor(Color.TRANSPARENT);
	    
	        left_nav.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					parentLayout.scrollBy(-(getResources().getDisplayMetrics().widthPixels/3), 0);
				}
			});
	        
	        right_nav.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					parentLayout.scrollBy(getResources().getDisplayMetrics().widthPixels/3, 0);
				}
			});
		
		int n = 0;
		TableLayout gameContainer1;
		gameContainer1 = new TableLayout(this);
		
			int extra = words%3;
			for( i = 0; i < 3; i++){
				int till = words/3;
				if(extra>0)
				{
					till++;
					if(i==2)
						till = words - till*2;
				}
				TableRow row1 = new TableRow(this);
				for( j = 0; j < till; j++, n++)
				{
					FrameLayout cont1 = new FrameLayout(this);
					TextView text1 = new TextView(this);
					text1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
					text1.setTextColor(Color.BLACK);
					text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, wordListTextSize);
					text1.setBackgroundColor(Color.TRANSPARENT);
					if(n >= words - doColor)
						text1.setBackgroundResource(R.drawable.cross);
					text1.setText(countries[n].toUpperCase());
					cont1.addView(text1,text_LP);
					row1.addView(cont1);
				}
				gameContainer1.addView(row1);
			}
			RelativeLayout.LayoutParams gamecontainer1_LP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			gamecontainer1_LP.addRule(RelativeLayout.CENTER_IN_PARENT);
			
			parentLayout.addView(gameContainer1,gamecontainer1_LP);
			wordList_Layout.addView(parentLayout,parentLayout_LP);
			wordList_Layout.addView(mView);
			
		mainContainer.addView(wordList_Layout,wordList_Layout_LP);
	}

	public void MessageBox(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    outState.putIntArray("color", selectedColor);
	    super.onSaveInstanceState(outState);
	}
	/**
	 * Saves progress whenever the activity stops, except after an interstitial has been shown,
	 * since the Back path saved just before showing it.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		new CommonMethods().reportStop(this, "Game Screen");
		if(!chartboostADShown)
				saveState();
		if (cb!=null) {
			cb.onStop(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (cb!=null) {
			cb.onDestroy(this);
		}
	}	
	
	/**
	 * Writes the game to FILE_NAME, which openFileOutput truncates. For a finished game, or before
	 * any puzzle exists, only the object-stream header is written. getState's readObject then
	 * fails and returns null, so the next start() generates a new puzzle. Otherwise the full
	 * ResumeState is written: letters, word order, found highlights, score and elapsed time.
	 */
	void saveState(){
		try {
			FileOutputStream fos = openFileOutput(FILE_NAME,Context.MODE_PRIVATE);
			ObjectOutputStream out = new ObjectOutputStream(fos);
			if(gameCompleted == true){
				out.flush();
				out.reset();
				fos.flush();
				fos.close();
			}else{
			ResumeState obj = new ResumeState();
			obj.colourSelect = colourSelect;
			obj.countries = countries;
			obj.doColor = doColor;
			obj.selectedColor = selectedColor;
			obj.showDialog = showDialog;
			obj.swap = swap;
			obj.currentLanguage = LanguageIdentifier.lang;
			obj.words = words;
			// Stores the time shown on the clock, or the time loaded with the game while the clock
			// does not exist yet. refreshWallPaper sets the base back by this
			// amount, so the clock continues from where it stopped.
			long timeElapsed = this.timeElapsed;
			if(timer_text !=null)
				timeElapsed = SystemClock.elapsedRealtime() - timer_text.getBase();
			obj.timeElapsed = timeElapsed;
			Log.i("Time elapsed", timeElapsed+"");
			if(charactor == null){
				out.flush();
				out.reset();
				fos.flush();
				fos.close();
			}else{
			obj.charactor = charactor;
			obj.saveStart = saveStart;
			obj.saveEnd = saveEnd;
			obj.saveDirection = saveDirection;
			obj.scoreSaved = scoreSaved;
			obj.lastTimeCrackedInSec = lastTimeCrackedInSec;
            out.writeObject(obj);
            out.close();
            fos.close();
			}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Empties the saved game the same way a finished game does, so the next getState returns null.
	 */
	private void resetFileState(){
		try {
			FileOutputStream fos = openFileOutput(FILE_NAME,Context.MODE_PRIVATE);
			ObjectOutputStream out = new ObjectOutputStream( fos );
			
			out.flush(); 
			out.reset(); 
			fos.flush(); 
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
		
	ResumeState obj = null;
	/**
	 * Reads the saved ResumeState and returns null when the file is missing, empty or unreadable.
	 * A missing file surfaces as an IOException from openFileInput. The local obj shadows the
	 * field, which start() assigns from the result.
	 */
	private ResumeState getState(){
		try {
			ResumeState obj = null;
			FileInputStream fis = openFileInput(FILE_NAME);
            ObjectInputStream in = new ObjectInputStream(fis);
            try {
            	obj  = (ResumeState)in.readObject();
            } catch (ClassNotFoundException e) {
				e.printStackTrace();
			} finally {
	            in.close();
	            fis.close();
			}
            return obj;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Starts another GameScreen for the same category; loading() has already emptied the file, so
	 * the new one begins a fresh puzzle.
	 */
	void startNewGame()
	{
		Intent i = new Intent(this,GameScreen.class);
		i.putExtra("WordsFileName",wordsFileName);
		startActivity(i);
		System.gc();
	}
	
	/**
	 * Generates a new puzzle for lang through GameEnglish. The position-indexed arrays are sized
	 * from the generator's row count and the current no_of_column, so start() must have set the
	 * column count first. English reads the category file under live/, Daily uses generator type
	 * 2, and other languages use fixed files. All words start hidden, with swap = words - 1.
	 */
	void initGame(String lang)
	{
		GameEnglish g= new GameEnglish();
		int type=1;
		String name="";
		
		if(lang.equals("English")){
			currentLanguage = "English";
			name = "live/"+wordsFileName;
		}else if(lang.equals("German")){
			currentLanguage = "German";
			name = "german.txt";
		}else if(lang.equals("French")){
			currentLanguage = "French";
			name = "french.txt";
		}else if(lang.equals("Italian")){
			currentLanguage = "Italian";
			name = "italian.txt";
		}else if(lang.equals("Spanish")){
			currentLanguage = "Spanish";
			name = "spanish.txt";
		}else if (lang.equals("Portuguese")) {
			currentLanguage = "Portuguese";
			name = "portugal.txt";
		}else if (lang.equalsIgnoreCase("Daily")){
			currentLanguage = "Daily";
			type = 2;
			name = "daily.txt";
		}
			g.getGame(type, this, ScreenConstants.MAX_LENGTH, name,currentLanguage);
			charactor = g.charactor;
			countries = g.countries;
			no_of_row = g.row;
			words = g.words;
			tillLast = (no_of_row * no_of_column) + 1;
			swap = words -1;
			isColoured = new boolean[tillLast];
			
			selectedColor = new int[tillLast];
			for(int i = 0; i < tillLast; i++){
				selectedColor[i] = -1;
			}
		LanguageIdentifier.lang = currentLanguage;
	}
	/**
	 * Redraws the highlight of a saved find with the same edge geometry as the onTouchEvent branch
	 * for direction dia, where move_Position is the saved end. It offsets by top, equal to
	 * verticalStart there. Each call picks a fresh random colour, so a restored highlight may
	 * change colour.
	 */
	public void drawRect(int dia,int start_Position, int move_Position)
	{
		Random random = new Random();
		rec = new Rectangle(GameScreen.this, grid_Height - (grid_Height/3),
				color[random.nextInt(color.length)],grid_Width,grid_Height);
		mainContainer.addView(rec);
		if(dia ==1 ) {
			int local_start_Position_x = (start_Position - 1) % no_of_column * grid_Width + game_left_margin;
			int local_start_Position_y = (start_Position - 1) / no_of_column * grid_Height + (grid_Height/2)+game_top_margin;
			int temp=(move_Position % no_of_column);
			if(temp==0)
				temp=no_of_column;
			int local_last_Position_x = (temp*grid_Width)+game_left_margin;
			int local_last_Position_y = (move_Position-1) / no_of_column * grid_Height+(grid_Height/2)+game_top_margin;
			rec.onDrawSelf(local_start_Position_x, local_start_Position_y+top,
					local_last_Position_x, local_last_Position_y+top);
		}
		else if(dia ==2 )
		{
				int local_start_Position_x = (start_Position - 1) % no_of_column * (grid_Width) +(grid_Width/4)+game_left_margin;
				int local_start_Position_y = (start_Position - 1) / no_of_column * (grid_Height) + (grid_Height/4)+game_top_margin;
				int temp=(move_Position % no_of_column);
				if(temp==0)
					temp=no_of_column;
				int local_last_Position_x = (temp*grid_Width)-(grid_Width/4)+game_left_margin;
				int local_last_Position_y =  ((move_Position - 1) / no_of_column+1) * (grid_Height)-(grid_Height/4)+game_top_margin;
				rec.onDrawSelf(local_start_Position_x, local_start_Position_y+top,
						local_last_Position_x, local_last_Position_y+top); 
		}
		else if(dia==3)
		{
			int local_start_Position_x = (start_Position - 1) % no_of_column * grid_Width + (grid_Width/2)+game_left_margin;
			int local_start_Position_y = (start_Position - 1) / no_of_column * grid_Height+game_top_margin;
			int temp=(move_Position % no_of_column);
			if(temp==0)
				temp=no_of_column;
			int local_last_Position_x = (temp-1) * grid_Width + (grid_Width/2)+game_left_margin;
			int local_last_Position_y = (move_Position-1) / no_of_column * grid_Height+grid_Height+game_top_margin;
			rec.onDrawSelf(local_start_Position_x, local_start_Position_y+top,
					local_last_Position_x, local_last_Position_y+top);
		}
		else if(dia == 4)
		{
			int local_start_Position_x = ((start_Position-1)%no_of_column+1) * (grid_Width) - (grid_Width / 4) +game_left_margin;
			int local_start_Position_y = (start_Position - 1) / no_of_column * grid_Height+(grid_Height/4)+game_top_margin;
			int temp=(move_Position % no_of_column);
			if(temp==0)
				temp=no_of_column;
			int local_last_Position_x = (temp-1) * grid_Width + (grid_Width/4)+game_left_margin;
			int local_last_Position_y =((move_Position - 1) / no_of_column+1) * grid_Height - (grid_Height / 4)+game_top_margin;
			rec.onDrawSelf(local_start_Position_x, local_start_Position_y+top,
					local_last_Position_x, local_last_Position_y+top);
		}
		else if(dia == 5)
		{
			int temp=(start_Position % no_of_column);
			if(temp==0)
				temp=no_of_column;
			int local_start_Position_x = (temp*grid_Width)+game_left_margin;
			int local_start_Position_y = (start_Position - 1) / no_of_column * grid_Height+(grid_Height/2)+game_top_margin;
			int local_last_Position_x = (move_Position % no_of_column - 1) * grid_Width+game_left_margin;
			int local_last_Position_y = (move_Position - 1) / no_of_column * grid_Height+(grid_Height/2)+game_top_margin;
			rec.onDrawSelf(local_start_Position_x, local_start_Position_y+top,
					local_last_Position_x, local_last_Position_y+top);
		}
		else if(dia == 6)
		{
			int local_start_Position_x = ((start_Position-1)%no_of_column+1)*grid_Width - (grid_Width / 4)+game_left_margin;
			int local_start_Position_y = ((start_Position-1)/no_of_column+1)*grid_Height - (grid_Height / 4)+game_top_margin;
			int temp=(move_Position % no_of_column);
			if(temp==0)
				temp=no_of_column;
			int local_last_Position_x = ( temp-1)*grid_Width + (grid_Width / 4)+game_left_margin;
			int local_last_Position_y = ( move_Position-1)/no_of_column*grid_Height + (grid_Height / 4)+game_top_margin;
			rec.onDrawSelf(local_start_Position_x, local_start_Position_y+top,
					local_last_Position_x, local_last_Position_y+top);
		}
		else if(dia == 7)
		{
			int local_start_Position_x = (start_Position - 1) % no_of_column * grid_Width + (grid_Width/2)+game_left_margin;
			int local_start_Position_y = ((start_Position-1)/no_of_column+1)*grid_Height+game_top_margin;
		int temp=(move_Position % no_of_column);
		if(temp==0)
			temp=no_of_column;
			int local_last_Position_x = (temp-1) * grid_Width + (grid_Width/2)+game_left_margin;
			int local_last_Position_y = (move_Position-1)/no_of_column*grid_Height+game_top_margin;
			rec.onDrawSelf(local_start_Position_x, local_start_Position_y+top,
					local_last_Position_x, local_last_Position_y+top);
		}
		else if(dia == 8)
		{
			int local_start_Position_x = (start_Position - 1) % no_of_column * grid_Width + (grid_Width / 4)+game_left_margin;
			int local_start_Position_y = ((start_Position-1)/no_of_column+1)*grid_Height - (grid_Height / 4)+game_top_margin;
			int temp=(move_Position % no_of_column);
			if(temp==0)
				temp=no_of_column;
			int local_last_Position_x = grid_Width * temp- (grid_Width / 4)+game_left_margin;
			int local_last_Position_y = ((move_Position-1)/no_of_column*grid_Height + (grid_Height / 4))+game_top_margin;
			rec.onDrawSelf(local_start_Position_x, local_start_Position_y+top,
					local_last_Position_x, local_last_Position_y+top);
		}
		
		
	}
	
	/**
	 * Prepares the puzzle in the background with start() and draws it on the UI thread in
	 * onPostExecute; doInBackground always returns true. obj is set to the activity passed in, so
	 * saved highlights are always replayed.
	 */
	private class DrawGame extends AsyncTask<GameScreen, Void, Boolean>{

		GameScreen obj = null;
		@Override
		protected Boolean doInBackground(GameScreen... objArray) {
			obj = objArray[0];
			start();
			return true;
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			drawAdContainer();
			if(result == true){
				// A false result means the restored letters do not fill this screen's grid; the
				// saved file is cleared and a new puzzle is generated and drawn instead.
				boolean isSuccessfullyDrawn = drawGameLayout();
				if(!isSuccessfullyDrawn){
					resetFileState();
					currentLanguage = LanguageIdentifier.lang;
					initGame(currentLanguage);
					drawGameLayout();
				}
				drawWordList();
				if(obj!=null){
					// Replays each found word's highlight from the parallel saved lists.
					for(int i=0;i<saveStart.size();i++){
						drawRect(saveDirection.get(i), saveStart.get(i), saveEnd.get(i));
					}
				}
				XUpperLimit = no_of_column*grid_Width + game_left_margin/2;
				// From here onTouchEvent handles touches.
				gameStarted = true;
				if(LanguageIdentifier.showReviewPopUp){
					LanguageIdentifier.showReviewPopUp = false;
				}
				// Counting this launch makes later onCreate calls skip measuring the screen.
				LanguageIdentifier.launchCounter++;
				// Removes the loading overlay and starts the clock from the restored time.
				refreshWallPaper();
			}
		}
	}
	
	/**
	 * Computes the grid geometry, then loads or generates the puzzle; runs on DrawGame's
	 * background thread. Cells are square, sized so ROWS rows fill 77% of the screen height, with
	 * as many columns as fit and leftover space split into margins. On 1080 x 1920 with 12 rows:
	 * 1478 / 12 = 123 px cells, 8 columns, top margin (1478 - 1476) / 2 = 1 and left margin (1080
	 * - 984) / 2 = 48.
	 */
	void start(){
	    no_of_row = ScreenConstants.ROWS;
	    grid_Height = ((ScreenConstants.SCREENHEIGHT*77)/100/no_of_row);
	    grid_Width = grid_Height;
	    no_of_column = ScreenConstants.SCREENWIDTH/grid_Width;
	    game_top_margin = ((ScreenConstants.SCREENHEIGHT*77)/100-grid_Height*no_of_row)/2;
	    game_left_margin = (ScreenConstants.SCREENWIDTH-grid_Width*no_of_column)/2;
	    
	    ScreenConstants.COLS = no_of_column;
	    gameCompleted = false;
	    obj  = getState();
	    // A saved game counts only when it holds letters; then every progress field is restored
	    // and the marks array is rebuilt for the current grid size.
	    if(obj!=null && obj.charactor!=null){
	    	colourSelect = obj.colourSelect;
	    	countries = obj.countries;
	    	doColor = obj.doColor;
	    	selectedColor = obj.selectedColor;
	    	showDialog = obj.showDialog;
	    	swap = obj.swap;
	    	currentLanguage = obj.currentLanguage;
	    	saveStart = obj.saveStart;
	    	saveEnd = obj.saveEnd;
	    	saveDirection = obj.saveDirection;
	    	LanguageIdentifier.lang = currentLanguage;
	    	words = obj.words;
	    	charactor = obj.charactor;
	    	timeElapsed = obj.timeElapsed;
	    	scoreSaved = obj.scoreSaved;
	    	lastTimeCrackedInSec = obj.lastTimeCrackedInSec;
	    	tillLast = (no_of_row * no_of_column) + 1;
	    	isColoured = new boolean[tillLast];
	    }
	    else{
	    	currentLanguage = LanguageIdentifier.lang;
	    	scoreSaved = 0;
	    	initGame(currentLanguage);
	    }
	    // Scoring constants: ten target seconds per word and a per-word weight of 1 / words.
	    optimumTime = words*10;
	    multiplicationFactor = 1/(float)words;
	}
	
	/**
	 * Refresh timer and wallpaper
	 */
	private void refreshWallPaper(){
		// Backdating the chronometer base by timeElapsed makes it resume, e.g. 95000 ms saved
		// shows 01:35 and keeps counting.
		mainContainer.removeView(wallpaper);
		if(timer_text != null){
			timer_text.setBase(SystemClock.elapsedRealtime() - timeElapsed);
			timer_text.start();
		}
	}
	
	/**
	 * Chartboost settings
	 */
	private Chartboost cb;
	/**
	 * Sets up the shared interstitial client with chartBoostDelegate, fixes portrait orientation
	 * and opens a session; onStart opens another on each start.
	 */
	private void chartboostSettings(){
		cb = Chartboost.sharedChartboost();
		String appId = "YOUR_CHARTBOOST_APP_ID";
		String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
		cb.onCreate(this, appId, appSignature, chartBoostDelegate);
		cb.setOrientation(CBOrientation.PORTRAIT);
		cb.startSession();
		cb.setIdentityTrackingDisabledOnThisDevice(true);
		cb.setIgnoreErrors(false);
	}
	
	/**
	 * Callbacks that allow every request and display and turn interstitial outcomes into
	 * navigation. A load failure and a close both leave for the category screen, a click is
	 * remembered for onResume, and showing marks the ad as shown.
	 */
	private ChartboostDelegate chartBoostDelegate = new ChartboostDelegate(){
		@Override public boolean shouldRequestInterstitial(String location) {
		Log.i(TAG, "SHOULD REQUEST INSTERSTITIAL '" + location + "'?");
		return true;
		}
		
		@Override public boolean shouldDisplayInterstitial(String location) {
		Log.i(TAG, "SHOULD DISPLAY INTERSTITIAL '" + location + "'?");
		return true;
		}

		@Override
		public void didCacheInterstitial(String location) {
			Log.i(TAG, "INTERSTITIAL '" + location + "' CACHED");
		}

		// Leaves the game when no interstitial could be loaded.
		@Override
		public void didFailToLoadInterstitial(String location) {
			Log.i(TAG, "INTERSTITIAL '" + location + "' REQUEST FAILED");
			Log.i(TAG, "Interstitial '" + location + "' Load Failed");
			callSelectCategoryActivity();
		}

		// Caches another interstitial for the same location.
		@Override
		public void didDismissInterstitial(String location) {
			cb.cacheInterstitial(location);
			Log.i(TAG, "INTERSTITIAL '" + location + "' DISMISSED");
			Log.i(TAG, "Dismissed Interstitial '" + location + "'");
		}

		@Override
		public void didCloseInterstitial(String location) {
			Log.i(TAG, "INSTERSTITIAL '" + location + "' CLOSED");
			Log.i(TAG, "Closed Interstitial '" + location + "'");
			callSelectCategoryActivity();
		}

		@Override
		public void didClickInterstitial(String location) {
			Log.i(TAG, "DID CLICK INTERSTITIAL '" + location + "'");
			Log.i(TAG, "Clicked Interstitial '" + location + "'");
			// onResume reads this when the player comes back from the ad and leaves the game.
			chartboostADClicked = true;
		}

		@Override
		public void didShowInterstitial(String location) {
			Log.i(TAG, "INTERSTITIAL '" + location + "' SHOWN");
			chartboostADShown = true;
		}

		@Override
		public void didFailToLoadUrl(String url) {
			Log.i(TAG, "URL '" + url + "' REQUEST FAILED");
			Log.i(TAG, "URL '" + url + "' Load Failed");
		}
		@Override
		public boolean shouldRequestMoreApps() {
			return true;
		}
		@Override
		public boolean shouldDisplayMoreApps() {
			Log.i(TAG, "SHOULD DISPLAY MORE APPS?");
			return true;
		}

		@Override
		public boolean shouldDisplayLoadingViewForMoreApps() {
			return true;
		}

		@Override
		public void didFailToLoadMoreApps() {
			Log.i(TAG, "MORE APPS REQUEST FAILED");
			Log.i(TAG, "More Apps Load Failed");
		}

		@Override
		public void didCacheMoreApps() {
			Log.i(TAG, "MORE APPS CACHED");
		}

		@Override
		public void didDismissMoreApps() {
			Log.i(TAG, "MORE APPS DISMISSED");
			Log.i(TAG, "Dismissed More Apps");
		}

		@Override
		public void didCloseMoreApps() {
			Log.i(TAG, "MORE APPS CLOSED");
			Log.i(TAG, "Closed More Apps");
		}

		@Override
		public void didClickMoreApps() {
			Log.i(TAG, "MORE APPS CLICKED");
			Log.i(TAG, "Clicked More Apps");
		}

		@Override
		public void didShowMoreApps() {
			Log.i(TAG, "MORE APPS SHOWN");
		}

		@Override
		public boolean shouldRequestInterstitialsInFirstSession() {
			return true;
		}
	};
	
	/**
	 * Resets launchCounter so the next GameScreen measures the screen again, then opens the
	 * category screen and finishes this activity.
	 */
	private void callSelectCategoryActivity(){
		LanguageIdentifier.launchCounter = 0;
		Intent intent = new Intent(this,SelectCategoryScreen.class);
		startActivity(intent);
		finish();
	}
	
	/**
	 * Coming back after an interstitial click goes straight to the category screen.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		startAppAd.onResume();
		Log.i(TAG, "resumed before clicked");
		if(chartboostADClicked){
			Log.i(TAG, "resumed after clicked");
			callSelectCategoryActivity();
		}
	}


	@Override
	protected void onPause() {
		super.onPause();
		startAppAd.onPause();
	}
	/**
	 * Handles the completion popup's choice when it returns RESULT_OK. An ID extra of 1, also the
	 * default, replays the same category; any other value opens the category screen.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		final int id = data.getIntExtra("ID", 1);
		if(resultCode == RESULT_OK){
			if(id == 1){
				new CommonMethods().trackClick(this, "Play again", "Tapped to start playing again the same category", "Play again");
				loading();
			}else{
				new CommonMethods().trackClick(this, "Main Menu", "Tapped to go Category Screen", "Main Menu");
				Intent i = new Intent(GameScreen.this, SelectCategoryScreen.class);
				startActivity(i);
				finish();

			}
		}
	}
	/**
	 * Marks the game completed so saveState empties the file. It then posts finish and
	 * startNewGame to run after the current message, so the new GameScreen gets a fresh puzzle of
	 * the same category.
	 */
	void loading(){
		gameCompleted = true;
		saveState();
	    Handler handler = new Handler(); 
	    handler.post(new Runnable(){ 
	      @Override 
	      public void run() { 
	    	  GameScreen.this.finish();
	    	  startNewGame(); 
	      }		
	    }); 
	}
}
