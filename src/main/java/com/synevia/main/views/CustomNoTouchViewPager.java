/*
 * A ViewPager that ignores touch: both touch hooks return false, so it neither intercepts nor
 * consumes gestures, and those go to other views.
 */
package com.synevia.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that the finger does not swipe; pages change only through setCurrentItem.
 */
public class CustomNoTouchViewPager extends ViewPager {

    public CustomNoTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Passing false turns off the scroll animation, so each page change jumps at once.
        super.setCurrentItem(item, false);
    }
}
