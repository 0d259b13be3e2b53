package com.cyreto.wordsearchplus.util;

/**
 * Shared holder of the raw touch point that GameScreen.onTouchEvent clamps and reads back.
 */
public class MyMotionEvent {

    private static MyMotionEvent instance = null;

    private float rawX;
    private float rawY;

    public static MyMotionEvent getInstance() {
        if (instance == null) {
            instance = new MyMotionEvent();
        }
        return instance;
    }

    public float getRawX() {
        return rawX;
    }

    public void setRawX(float rawX) {
        this.rawX = rawX;
    }

    public float getRawY() {
        return rawY;
    }

    public void setRawY(float rawY) {
        this.rawY = rawY;
    }
}
