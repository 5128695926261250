/*
 * Tests the interview topic screen, the info pages, the coding area, the shared font setting and
 * the offline dialog, starting each test from a new MainActivity. A page counts as shown when its
 * WebView loaded the expected asset URL and that asset file opens. dataclass.counter and the
 * stored "font" value are shared across screens, and the tests check how they carry from one
 * screen to the next.
 */
package com.fentatia.LearnPython;

import static com.fentatia.LearnPython.Screens.chooseFont;
import static com.fentatia.LearnPython.Screens.loaded;
import static com.fentatia.LearnPython.Screens.tap;
import static com.fentatia.LearnPython.Screens.title;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InterviewInfoCodingTest {
    private MainActivity main;

    @Before
    public void start() {
        // A new dashboard for each test, so taps in one test start no screen in another.
        main = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void interviewCardsOpenTheirPagesAndCountTowardTheAd() throws Exception {
        InterviewQuestion topics = tap(main, R.id.crdinterview, InterviewQuestion.class);
        int[] cards = {R.id.crdpythoninterview, R.id.crdpythoninterviewgui, R.id.crddjangointerview,
                R.id.crdnumpyinterview, R.id.crdpandasinterview};
        String[] pages = {"interview.html", "interview2.html", "interview3.html", "interview4.html", "interview5.html"};
        String[] titles = {"Python Interview Questions", "Gui Interview Questions", "Django Interview Questions",
                "Numpy Interview Questions", "Pandas Interview Questions"};
        for (int i = 0; i < cards.length; i++) {
            // counter is static, so it is read before each tap and must rise by exactly one for
            // each interview page opened.
            int before = dataclass.counter;
            InterviewWebview page = tap(topics, cards[i], InterviewWebview.class);
            assertEquals(before + 1, dataclass.counter);
            assertEquals(titles[i], title(page));
            assertEquals("file:///android_asset/" + pages[i], loaded(page, R.id.web3));
            // Opening the asset proves the file exists, not only that the URL was requested.
            page.getAssets().open(pages[i]).close();
        }
        topics.findViewById(R.id.crdpythoninterview).performClick();
        Screens.timerEndsWithThePage(topics);
    }

    @Test
    public void interviewBackTriesTheAdOnEveryFifthPageAndClosesWhenThereIsNone() {
        InterviewQuestion topics = tap(main, R.id.crdinterview, InterviewQuestion.class);
        // Starting at 3, opening the numpy page makes the count 4, so Back just closes. Opening
        // pandas then makes it 5, the case where Back tries the ad first.
        dataclass.counter = 3;
        InterviewWebview page = tap(topics, R.id.crdnumpyinterview, InterviewWebview.class);
        page.onBackPressed();
        assertTrue(page.isFinishing());

        Screens.backTriesTheAdAndCloses(tap(topics, R.id.crdpandasinterview, InterviewWebview.class));
    }

    @Test
    public void infoCardsShowTheirPagesAndTheUpArrowCloses() throws Exception {
        int[] cards = {R.id.crdslider1, R.id.crdslider2, R.id.crdslider3, R.id.crdprivacy};
        String[] pages = {"slider1.html", "slider2.html", "slider3.html", "privacy.html"};
        for (int i = 0; i < cards.length; i++) {
            sliderInfoWebview info = tap(main, cards[i], sliderInfoWebview.class);
            // Index 3 is the privacy card, the only one with its own title.
            assertEquals(i == 3 ? "Privacy policy" : "Learn python programming", title(info));
            assertEquals("file:///android_asset/" + pages[i], loaded(info, R.id.sliderwebview));
            info.getAssets().open(pages[i]).close();
            // The up arrow is delivered as the android.R.id.home menu item.
            shadowOf(info).clickMenuItem(android.R.id.home);
            assertTrue(info.isFinishing());
        }
    }

    @Test
    public void codingAreaShowsTheLoaderThenAsksForTheCompiler() {
        codingArea coding = tap(main, R.id.crdcodingarea, codingArea.class);
        // The loader is the dialog shown while the coding page opens.
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        assertEquals("https://rextester.com/l/python3_online_compiler", loaded(coding, R.id.webcodearea));
        // The loader must still show at 4100 ms and be gone by 4200 ms, which places its dismissal
        // between the two.
        ShadowLooper.idleMainLooper(4100, MILLISECONDS);
        assertTrue(loader.isShowing());
        ShadowLooper.idleMainLooper(100, MILLISECONDS);
        assertFalse(loader.isShowing());
    }

    @Test
    public void fontSizeChosenOnOnePageIsAppliedOnTheOthers() {
        InterviewQuestion topics = tap(main, R.id.crdinterview, InterviewQuestion.class);
        InterviewWebview interview = tap(topics, R.id.crdpythoninterview, InterviewWebview.class);
        // Choice 4 maps to LARGEST, and the test then opens a different screen to check that the
        // size carries over.
        chooseFont(interview, 4);
        assertEquals(WebSettings.TextSize.LARGEST, ((WebView) interview.findViewById(R.id.web3)).getSettings().getTextSize());

        sliderInfoWebview info = tap(main, R.id.crdslider1, sliderInfoWebview.class);
        WebView web = info.findViewById(R.id.sliderwebview);
        assertEquals(WebSettings.TextSize.LARGEST, web.getSettings().getTextSize());
        // Choice 1 is SMALLER. It is stored under "font" as that enum's name and applied at once.
        chooseFont(info, 1);
        assertEquals("SMALLER", new dataclass(info).read("font", dataclass.STRING));
        assertEquals(WebSettings.TextSize.SMALLER, web.getSettings().getTextSize());
        // A page opened after the change must read the stored size when it loads.
        InterviewWebview later = tap(topics, R.id.crdnumpyinterview, InterviewWebview.class);
        assertEquals(WebSettings.TextSize.SMALLER, ((WebView) later.findViewById(R.id.web3)).getSettings().getTextSize());
    }

    @Test
    public void offlineScreensShowTheDialogLoadNothingAndOkCloses() {
        InterviewQuestion topics = tap(main, R.id.crdinterview, InterviewQuestion.class);
        // Connectivity is switched off before any of the three screens opens, so each one starts
        // offline.
        Screens.offline();
        Screens.closedByOfflineDialog(tap(topics, R.id.crdpythoninterview, InterviewWebview.class), R.id.web3);
        Screens.closedByOfflineDialog(tap(main, R.id.crdslider2, sliderInfoWebview.class), R.id.sliderwebview);
        Screens.closedByOfflineDialog(tap(main, R.id.crdcodingarea, codingArea.class), R.id.webcodearea);
    }

}
