/*
 * Builds one word-search puzzle and exposes its result in public fields. getGame collects
 * candidate words, either filtered from an asset file (type 1) or from Utility.getDailyPack (type
 * 2). It passes them to PuzzleGenerator, sized by the current ScreenConstants.ROWS and COLS, then
 * copies out the letter grid and the words actually placed.
 */
package com.cyreto.wordsearchplus.ds;

import android.app.Activity;

import com.cyreto.wordsearchplus.util.Utility;

import in.veltafen.puzzle.PuzzleGenerator;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

public class GameEnglish {

    public String language="";

    /**
     * Words the generator placed in the grid, in its order.
     */
    public String[] countries;
    public char[] charactor;
    public int row;
    public int words;

    /**
     * Any type other than 1 or 2 leaves list null when it reaches setList.
     */
    public void getGame(int type, Activity ctx, int difficultyLevel, String words_file_name, String CURRENTLANGUAGE){

        ArrayList<String> list=null;
        switch (type) {
            case 1:
                InputStream inStream=null;
                try {
                    inStream = ctx.getAssets().open(words_file_name);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Scanner splits on whitespace, so each token is one candidate word.
                Scanner file = new Scanner(inStream);

                list = new ArrayList<String>();
                String str;
                while (file.hasNext()){
                    boolean save=false;
                    str=file.next();
                    // keep only words made of ASCII letters
                    for(int i=0;i<str.length();i++){
                        // Accepts only A-Z (65-90) and a-z (97-122), so a token such as "Café" or
                        // "co-op" is dropped at its first other character.
                        if((str.charAt(i)>=65 && str.charAt(i)<=90) || (str.charAt(i)>=97 && str.charAt(i)<=122)){
                            save=true;
                        }else{
                            save=false;
                            break;
                        }
                    }

                    // Words need at least three letters, and duplicates are removed
                    // case-sensitively, so "Cat" and "cat" are both kept.
                    if(save && str.length()>2 && !list.contains(str)){
                        list.add(str);
                    }
                }

                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;

            case 2:
                list=Utility.getDailyPack(ctx);
                break;
        }

        PuzzleGenerator generator = new PuzzleGenerator();
        generator.setList(list);
        generator.generate(ScreenConstants.ROWS,ScreenConstants.COLS,difficultyLevel);

        charactor = generator.charArray;

        // Copies the generator's placed words into a plain array, so countries.length always
        // equals words.
        countries = new String[generator.stringsIntegrated.size()];
        for(int i=0;i<generator.stringsIntegrated.size();i++){
            countries[i] = generator.stringsIntegrated.elementAt(i);
        }

        row =ScreenConstants.ROWS;
        words = generator.stringsIntegrated.size();
        language=CURRENTLANGUAGE;

    }

    @Override
    protected void finalize() throws Throwable
    {            
        super.finalize();    //not necessary if extending Object.
        System.out.println("Finalize Called on GE");
    }
}
