/*
 * Cycles a list of text rows vertically like a ticker, each row sliding up into place every six
 * seconds. setDate inflates one row per string and highlights the part of the string between its
 * first and last space. It also wires click handlers that report the row's position. start then
 * loads those rows into the flipper and begins flipping. The rows built by setDate are kept in a
 * list and appear only after start is called.
 */
package com.alnedex.module_goods.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.obvadex.common.utils.SpannableUtils;
import com.alnedex.module_answer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RxTextViewVerticalMore extends ViewFlipper {
    private boolean isSetAnimDuration = false;

    /**
     * Milliseconds between flips, passed to setFlipInterval in init.
     */
    private int interval = 6000;

    /**
     * Used both as the animation length in milliseconds and as the slide distance in pixels: rows
     * enter from 300 px below and leave to 300 px above.
     */
    private int animDuration = 300;
    private Context mContext;

    public RxTextViewVerticalMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        setFlipInterval(interval);
        Animation animIn = new TranslateAnimation(0,0,animDuration,0);
        animIn.setDuration(animDuration);
        animIn.setInterpolator(new DecelerateInterpolator());
        Animation animOut = new TranslateAnimation(0,0,0,-animDuration);
        animOut.setDuration(animDuration);
        animOut.setInterpolator(new DecelerateInterpolator());
        setInAnimation(animIn);
        setOutAnimation(animOut);
    }

    private ArrayList<View> views;

    /**
     * Reuses and clears the cached list, so each call replaces earlier rows. An empty list leaves
     * it empty, and a later start then returns early, keeping any rows already on screen.
     */
    public void setDate(Context context, List<String> list){
        if (views==null){
            views = new ArrayList<>();
        }
        views.clear();
        for(int i=0;i<list.size();i++){
            LinearLayout view = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.answer_item_view, null);
            TextView tv = view.findViewById(R.id.tv1);
            TextView title_tv = view.findViewById(R.id.title_tv1);
            TextView tv2 = view.findViewById(R.id.tv2);
            TextView title_tv2 = view.findViewById(R.id.title_tv2);
            RelativeLayout rl = view.findViewById(R.id.rl);
            RelativeLayout rl2 = view.findViewById(R.id.rl2);
            views.add(view);
            tv.setText(SpannableUtils.getColorString(list.get(i),cutString(list.get(i)," "," ")
                    ,context.getResources().getColor(R.color.answer_back_orange2)));

            // The position is stored as a tag and read back at click time. Both halves of the row
            // report rl's tag, so a tap on either gives position i.
            rl.setTag(i);
            rl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checked at click time, so a listener set after setDate still receives
                    // clicks.
                    if(onItemClickListener != null){
                        onItemClickListener.onItemClick((Integer)rl.getTag());
                    }
                }
            });
            rl2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onItemClickListener != null){
                        onItemClickListener.onItemClick((Integer)rl.getTag());
                    }
                }
            });

        }
    }
    /**
     * Builds the pattern from the marks without quoting, so they act as regex syntax. The greedy
     * group spans from the first mark to the last: with spaces as marks, "a b c d" yields "b c".
     * With no match the input is returned whole. A greedy match leaves no room for a second find.
     */
    public String cutString(String content,String mark1,String mark2) {
        String regEx = mark1+"(.*)"+mark2;
        Pattern p=Pattern.compile(regEx);
        Matcher m = p.matcher(content);
        while (m.find()){
            //括号内的分组即两个标记之间的内容
            content=m.group(1);
        }
        return content;
    }

    public void start(){
        setViews(views);
    }
    public void setViews(List<View> views) {
        if (views == null || views.size() == 0) return;
        // Removing children first lets the same row views be added again on a repeated start,
        // since a view that already has a parent cannot be added.
        this.removeAllViews();

        for (int i = 0; i < views.size(); i++) {
            addView(views.get(i));
        }
        startFlipping();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Receives the index of the tapped row within the list given to setDate.
     */
    public interface  OnItemClickListener{
        public void onItemClick(int position);
    }
}
