/*
 * Plain holder for one category's display fields and words file name.
 */
package com.cyreto.wordsearchplus.ds;

public class Category{
	
	public String CategoryName;
	public String WordsFileName;
	public int CategoryImage;
	public String CategoryDesc;
	public String CategoryHighScore;
}
