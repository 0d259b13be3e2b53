/*
 * A half-transparent line view: onDrawSelf stores new endpoints and requests a redraw only when
 * they change, and onDraw then paints the line between them with the paint built in the
 * constructor.
 */
package com.cyreto.wordsearchplus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class Rectangle extends View
{
	private int x2 = 0, y2 = 0, x1 = 0, y1 = 0;
	private Paint paint = null;

    public Rectangle(Context context, int width, int color, int gridWidth, int gridHeight)
    {
        super(context);
        paint = new Paint();
        paint.setColor(color);
        // 127 of 255 makes the line about half transparent, so whatever is underneath stays
        // visible.
        paint.setAlpha(127);
        paint.setStyle(Paint.Style.FILL);
        // drawLine uses the stroke width as the line's thickness.
        paint.setStrokeWidth(width);
    }
    
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }
    
    // Returns true if the line moved and a redraw was requested
    public boolean onDrawSelf(int newX1, int newY1, int newX2, int newY2) 
    {
    	boolean isDraw = true;
    	
    	// Identical endpoints skip invalidate(), so repeated calls cause no redraw.
    	if (x1 == newX1 && x2 == newX2 && y1 == newY1 && y2 == newY2)
    	{
    		isDraw = false;
    	}
    	else
    	{
    		x1 = newX1;
    		y1 = newY1;
    		x2 = newX2;
    		y2 = newY2;
    		
    		invalidate();
    	}
    	return isDraw;

    }
}
