/*
 * Serializable snapshot of an in-progress game, holding grid, words, selections, colours, score
 * and timing, so that Java serialization can store it and rebuild it.
 */
package com.cyreto.wordsearchplus.ds;

import java.io.Serializable;
import java.util.ArrayList;

public class ResumeState implements Serializable{
	
	/**
	 * A fixed serialVersionUID keeps already stored states readable while the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	public ArrayList<Integer> saveStart;
	public ArrayList<Integer> saveEnd;
	public ArrayList<Integer> saveDirection;
	public int[] selectedColor;
	public String[] countries;
	public char[] charactor;
	public int colourSelect;
	public int doColor;
	public int swap;
	public int words;
	public int showDialog; 
	public String currentLanguage="";
	public long timeElapsed=0;
	public float scoreSaved=0;
	public long lastTimeCrackedInSec=0;
}
