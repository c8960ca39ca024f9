/*
 * Opens the questionnaire from the Mine tab of a launched app, takes the intent started from the
 * application and builds WebActivity from it. It checks the page title, the url the WebView last
 * loaded, and that the back button finishes the page.
 */
package com.obvadex.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.synevia.main.AppTestSupport;
import com.synevia.main.R;
import com.synevia.main.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web page opened by a caller shows the title and loads the url. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void opensWithCallersTitleAndUrl() throws Exception {
        MainActivity main = AppTestSupport.launch().get();
        main.findViewById(R.id.tab_mine).performClick();
        // 500 ms of looper time lets the tab show; the questionnaire view is then found through
        // the activity, since the fragment's views are part of its hierarchy.
        AppTestSupport.idleFor(500);
        main.findViewById(com.alnedex.mudule_mine.R.id.questionnaire).performClick();
        // The page is started from the application, not the activity, so the application's queue
        // is read.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the questionnaire opened nothing", intent);

        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("调查问卷", ((TextView) web.findViewById(R.id.web_title)).getText().toString());
        WebView view = web.findViewById(R.id.web_view);
        // The WebView shadow records the last url passed to it, so this checks what the page
        // loaded.
        assertEquals("https://www.wjx.cn/vj/toXa3yo.aspx", shadowOf(view).getLastLoadedUrl());
        web.findViewById(R.id.web_back).performClick();
        assertTrue(web.isFinishing());
    }
}
