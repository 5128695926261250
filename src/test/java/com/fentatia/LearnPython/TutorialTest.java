/*
 * Drives the app as a user would, starting each test from a fresh MainActivity: it taps dashboard
 * cards, list rows, next and previous buttons, the font menu and back, then reads titles, rows,
 * loaded URLs and stored values. Read marks and the font are checked by reopening screens from
 * main, so they must come from storage rather than from the open list. The static
 * dataclass.counter is set directly before back or next to choose whether the ad is tried. Idle
 * steps run the posted no-ad answer that ends each ad attempt.
 */
package com.fentatia.LearnPython;

import static com.fentatia.LearnPython.Screens.chooseFont;
import static com.fentatia.LearnPython.Screens.idle;
import static com.fentatia.LearnPython.Screens.loaded;
import static com.fentatia.LearnPython.Screens.row;
import static com.fentatia.LearnPython.Screens.rowCount;
import static com.fentatia.LearnPython.Screens.tap;
import static com.fentatia.LearnPython.Screens.title;
import static com.fentatia.LearnPython.Screens.tapRow;
import static com.fentatia.LearnPython.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    private MainActivity main;

    @Before
    public void start() {
        // setupActivity runs the whole start lifecycle, so the dashboard's cards are clickable at
        // once.
        main = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void sectionListsNumberedTopicsAndSearchFiltersThem() {
        TutorialContainer basic = tap(main, R.id.crdbasic, TutorialContainer.class);
        assertEquals("Learn basic python", title(basic));
        assertNotNull(((ImageView) basic.findViewById(R.id.imgnewlogo)).getDrawable());
        assertEquals(3, rowCount(basic, R.id.rectutorial));
        assertEquals("1", text(row(basic, R.id.rectutorial, 0), R.id.lblcount1));
        assertEquals("Introduction to Python", text(row(basic, R.id.rectutorial, 0), R.id.lbltutorialtitle));

        SearchView box = Screens.search(basic);
        // "OPERat" still matches "Operators", so the filter ignores case and matches part of a
        // title; passing false means only the text change filters, with no submit.
        box.setQuery("OPERat", false);
        assertEquals(1, rowCount(basic, R.id.rectutorial));
        assertEquals("Operators", text(row(basic, R.id.rectutorial, 0), R.id.lbltutorialtitle));
        box.setQuery("decorator", false);
        assertEquals(0, rowCount(basic, R.id.rectutorial));
        // An empty query brings back all 3 topics.
        box.setQuery("", false);
        assertEquals(3, rowCount(basic, R.id.rectutorial));
    }

    @Test
    public void libraryCardsOpenTheirSections() {
        LibDashboard libraries = tap(main, R.id.crdlibraries, LibDashboard.class);
        // cards and titles are parallel arrays: index i pairs a card with the title of the section
        // it opens, and each of these sections has 2 rows.
        int[] cards = {R.id.crdnumpy, R.id.crddjango, R.id.crdflask};
        String[] titles = {"Learn Python Numpy", "Learn Python Django", "Learn Flask"};
        for (int i = 0; i < cards.length; i++) {
            TutorialContainer section = tap(libraries, cards[i], TutorialContainer.class);
            assertEquals(titles[i], title(section));
            assertEquals(2, rowCount(section, R.id.rectutorial));
        }
    }

    @Test
    public void topicOpensItsPageWalksTheSectionAndIsMarkedRead() throws Exception {
        TutorialContainer basic = tap(main, R.id.crdbasic, TutorialContainer.class);
        // Row 1 of the basic section opens basic_variables; the steps below show row 0 is
        // basic_intro and row 2 is basic_operators.
        TutorialWebView page = tapRow(basic, R.id.rectutorial, 1, TutorialWebView.class);
        // The tapped row is marked at once in the list that is still open.
        assertEquals(View.VISIBLE, row(basic, R.id.rectutorial, 1).findViewById(R.id.imgmark).getVisibility());
        assertEquals("Basic python", title(page));
        assertEquals("file:///android_asset/basic_variables.html", loaded(page, R.id.web1));
        // Opening the asset throws IOException if the page file is missing.
        page.getAssets().open("basic_variables.html").close();
        View prev = page.findViewById(R.id.btnprev);
        View next = page.findViewById(R.id.btnnext);
        assertEquals(View.VISIBLE, prev.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        assertEquals("file:///android_asset/basic_operators.html", loaded(page, R.id.web1));
        // Operators is the last page, so next hides itself; going back twice reaches intro, the
        // first page, which hides previous instead.
        assertEquals(View.INVISIBLE, next.getVisibility());
        prev.performClick();
        prev.performClick();
        assertEquals("file:///android_asset/basic_intro.html", loaded(page, R.id.web1));
        assertEquals(View.INVISIBLE, prev.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());

        TutorialContainer again = tap(main, R.id.crdbasic, TutorialContainer.class);
        View read = row(again, R.id.rectutorial, 1);
        assertEquals(View.VISIBLE, read.findViewById(R.id.imgmark).getVisibility());
        assertEquals(View.VISIBLE, read.findViewById(R.id.lastvisited).getVisibility());
        View unread = row(again, R.id.rectutorial, 2);
        // Row 2 stays unmarked even though its page was shown through next, so only a page opened
        // from the list is checked as read.
        assertEquals(View.GONE, unread.findViewById(R.id.imgmark).getVisibility());
        assertEquals(View.GONE, unread.findViewById(R.id.lastvisited).getVisibility());

        unread.performClick();
        // Starts that page, expects exactly one new thread named "Timer-", then destroys the page
        // and waits up to 2 seconds for the thread to stop.
        Screens.timerEndsWithThePage(again);
    }

    @Test
    public void mysqlKeepsItsReadMarksUnderSql() {
        TutorialContainer mysql = tap(main, R.id.crdmysql, TutorialContainer.class);
        tapRow(mysql, R.id.rectutorial, 1, TutorialWebView.class);
        dataclass storage = new dataclass(main);
        // MySQL row 1 is stored under "sql1", not "mysql1", and "mysqllast" holds the tapped
        // position, 1.
        assertEquals(true, storage.read("sql1", dataclass.BOOLEAN));
        assertEquals(false, storage.read("mysql1", dataclass.BOOLEAN));
        assertEquals(1, storage.read("mysqllast", dataclass.INTEGER));
        View row = row(tap(main, R.id.crdmysql, TutorialContainer.class), R.id.rectutorial, 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgmark).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.lastvisited).getVisibility());
    }

    @Test
    public void fontSizeIsStoredAndAppliedNowAndOnEveryLaterPage() {
        TutorialContainer basic = tap(main, R.id.crdbasic, TutorialContainer.class);
        TutorialWebView page = tapRow(basic, R.id.rectutorial, 0, TutorialWebView.class);
        WebView web = page.findViewById(R.id.web1);
        assertEquals(WebSettings.TextSize.NORMAL, web.getSettings().getTextSize());
        // Item 3 of the dialog's 5 sizes stores "LARGER" and applies it to the open page.
        chooseFont(page, 3);
        assertEquals("LARGER", new dataclass(page).read("font", dataclass.STRING));
        assertEquals(WebSettings.TextSize.LARGER, web.getSettings().getTextSize());
        // Resetting to NORMAL proves that next applies the stored font again rather than keeping
        // the old setting.
        web.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        page.findViewById(R.id.btnnext).performClick();
        assertEquals(WebSettings.TextSize.LARGER, web.getSettings().getTextSize());
        TutorialWebView later = tapRow(basic, R.id.rectutorial, 2, TutorialWebView.class);
        assertEquals(WebSettings.TextSize.LARGER,
                ((WebView) later.findViewById(R.id.web1)).getSettings().getTextSize());
    }

    @Test
    public void offlinePageShowsTheDialogLoadsNothingAndOkCloses() {
        TutorialContainer basic = tap(main, R.id.crdbasic, TutorialContainer.class);
        // Going offline before the tap makes the page find no active network when it starts.
        Screens.offline();
        TutorialWebView page = tapRow(basic, R.id.rectutorial, 0, TutorialWebView.class);
        Screens.closedByOfflineDialog(page, R.id.web1);
    }

    @Test
    public void backTriesTheAdOnEveryFifthPageAndClosesWhenThereIsNone() {
        TutorialContainer basic = tap(main, R.id.crdbasic, TutorialContainer.class);
        TutorialWebView page = tapRow(basic, R.id.rectutorial, 0, TutorialWebView.class);
        // With counter at 11, back closes the page at once; with 10, it first tries the ad.
        dataclass.counter = 11;
        page.onBackPressed();
        assertTrue(page.isFinishing());

        page = tapRow(basic, R.id.rectutorial, 0, TutorialWebView.class);
        dataclass.counter = 10;
        Screens.backTriesTheAdAndCloses(page);
    }

    @Test
    public void eighthNextPressTriesTheAdAndTheSamePageIsShownAgain() {
        TutorialContainer basic = tap(main, R.id.crdbasic, TutorialContainer.class);
        TutorialWebView page = tapRow(basic, R.id.rectutorial, 0, TutorialWebView.class);
        View next = page.findViewById(R.id.btnnext);
        // Each of the 7 rounds goes next then back to intro, so the page never reaches the end;
        // press 8 below is the one that tries the ad.
        for (int press = 1; press < 8; press++) {
            next.performClick();
            page.findViewById(R.id.btnprev).performClick();
        }
        String before = loaded(page, R.id.web1);
        next.performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.spin_kit).getVisibility());
        // The no-ad answer hides the spinner and shows the web view again without leaving the page
        // that was open before.
        idle();
        assertEquals(before, loaded(page, R.id.web1));
        assertEquals(View.GONE, page.findViewById(R.id.spin_kit).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.mainWebview).getVisibility());
        assertFalse(page.isFinishing());
        dataclass.counter = 10;
        // After that failed attempt, back at counter 10 closes the page with no idle step, unlike
        // the first back in the test above.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
