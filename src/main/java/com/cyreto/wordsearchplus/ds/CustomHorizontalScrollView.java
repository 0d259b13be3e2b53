/*
 * Horizontal scroll view that shows or hides two arrow images according to the scroll position.
 * After the first layout it records maxScrollX, the farthest possible offset. Each scroll change
 * then compares the new left offset against 0 and that maximum.
 */
package com.cyreto.wordsearchplus.ds;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

public class CustomHorizontalScrollView extends HorizontalScrollView{
	private ImageView left_arrow;
	private ImageView right_arrow;
	private Animation rotation;
	/**
	 * Stays 0 until the first layout pass, so before then any positive offset counts as the right
	 * end.
	 */
	private int maxScrollX = 0; 
	public CustomHorizontalScrollView(Context context, ImageView _left_arrow, ImageView _right_arrow, Animation _rotation) {
		super(context);

		left_arrow=_left_arrow;
		right_arrow=_right_arrow;
		rotation=_rotation;

		ViewTreeObserver vto = this.getViewTreeObserver();  
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() 
		{  
			@Override  
			public void onGlobalLayout()
			{  
				// The listener removes itself so the width is measured once; for example, a child
				// 1200 px wide in a 480 px view gives maxScrollX 720.
				getViewTreeObserver().removeGlobalOnLayoutListener(this);  
				maxScrollX =  getChildAt(0).getMeasuredWidth()-getMeasuredWidth();	

				Log.i("maxScrollX",""+maxScrollX);
			} 
		});
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		Log.i("l",":"+l);
		Log.i("oldl",":"+oldl);
		
		// At the left edge, the left arrow stops animating and hides, while the right arrow shows.
		if(l<=0){
			left_arrow.clearAnimation();
			left_arrow.setVisibility(View.INVISIBLE);
			right_arrow.setVisibility(View.VISIBLE);
			
		}else if(l!=0 && l>=maxScrollX){
			
			// At or beyond the right end, only the animated left arrow stays visible.
			left_arrow.startAnimation(rotation);
			left_arrow.setVisibility(View.VISIBLE);
			right_arrow.setVisibility(View.INVISIBLE);

		}else{
			left_arrow.startAnimation(rotation);
			left_arrow.setVisibility(View.VISIBLE);
			right_arrow.setVisibility(View.VISIBLE);
		}
		
		left_arrow.invalidate();
		right_arrow.invalidate();
		
	}
}
