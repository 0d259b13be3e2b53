package com.cyreto.wordsearchplus.util;

import android.app.Activity;
import android.view.View;

public class ListenerProvider {

    private static ListenerProvider instance = null;

    /**
     * Created on the first call and reused after that, so every caller shares one instance.
     */
    public static ListenerProvider getInstance() {
        if (instance == null) {
            instance = new ListenerProvider();
        }
        return instance;
    }

    /**
     * to add click Listener a the array of ids.
     *
     * @param ids      array Int
     * @param activity Activity
     * @param listener Listener
     */
    public void addClickListener(int[] ids, Activity activity, View.OnClickListener listener) {
        // An empty array adds nothing. Every view gets the same listener object.
        for (int i = 0; i < ids.length; i++) {
            addClickListener(ids[i], activity, listener);
        }
    }

    /**
     * this function will used to add the click Listener
     *
     * @param id the id of the View
     * @param activity the activity reference
     * @param listener the listener for action recording.
     */
    public void addClickListener(int id, Activity activity, View.OnClickListener listener) {
        // findViewById returns null if the id is not in the activity's current layout, and the
        // next call then throws NullPointerException.
        View view = activity.findViewById(id);
        addClickListener(view, listener);
    }

    /**
     * Add click listener to view.
     *
     * @param view     the view  where the listener will be added.
     * @param listener Listener
     */
    public void addClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

}
