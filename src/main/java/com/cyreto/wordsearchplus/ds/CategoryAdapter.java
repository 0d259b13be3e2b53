/*
 * Binds a list of Category objects to list rows. Each row inflates category_item when no recycled
 * view is given, then fills its image, title, description and formatted high score from the
 * Category at that position.
 */
package com.cyreto.wordsearchplus.ds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyreto.wordsearchplus.R;

import java.util.ArrayList;

public class CategoryAdapter extends ArrayAdapter<Category> {

	private Context ctx;

	/**
	 * Same list handed to the superclass, so getView reads exactly the rows the adapter counts.
	 */
	private ArrayList<Category> items;

	/**
	 * assign values to global variables
	 *
	 * @param context
	 * @param objects
	 */

	public CategoryAdapter(Context context, ArrayList<Category> objects) 
	{
		super(context, 0, objects);
		this.items=objects;
		this.ctx=context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		// A recycled convertView is reused as is, and a new row is inflated only when none is
		// supplied.
		if ( convertView == null ) 
		{
			LayoutInflater inflater = ( LayoutInflater ) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE );
			convertView = inflater.inflate( R.layout.category_item, null );
		}

		Category row = items.get(position);
		if ( row != null ) 
		{

			//getting the id`s of the UI elements
			ImageView category_item_image			= 	( ImageView ) convertView.findViewById(R.id.category_item_image);
			TextView category_title_name 			= 	( TextView ) convertView.findViewById(R.id.category_title_name);
			TextView category_desc 					= 	( TextView ) convertView.findViewById(R.id.category_desc);
			TextView score_text 					= 	( TextView ) convertView.findViewById(R.id.score_text);

			// Each view is checked for null, so the layout may leave any of these four views out
			// without a crash.
			if(category_item_image!=null){
				category_item_image.setImageResource(row.CategoryImage);
			}

			if(category_title_name!=null){
				category_title_name.setText(row.CategoryName);
			}

			if(category_desc!=null){
				category_desc.setText(row.CategoryDesc);
			}

			if(score_text!=null){
				// high_score is a format string whose single argument is filled with the
				// category's stored score text.
				score_text.setText(ctx.getString(R.string.high_score,row.CategoryHighScore));
			}
		}

		return convertView;
	}
}
