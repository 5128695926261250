/*
 * Tests the methods screens: six categories list their methods, the search box filters them, and a
 * method page steps through its category, applies the stored font size and handles being offline.
 * A method counts as read when its row shows a mark and "builtfn" plus its position is stored as
 * true. Every test starts from PythonMethods, opened from a new dashboard in start().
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

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.SearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MethodsTest {
    private PythonMethods methods;

    @Before
    public void start() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        methods = tap(main, R.id.crdmethods, PythonMethods.class);
    }

    /**
     * Opens the built-in category and taps the row at position, returning the page it starts.
     */
    private PythonMethodsWeb openBuiltIn(int position) {
        PythonMethodContainer builtin = tap(methods, R.id.crdbuiltfn, PythonMethodContainer.class);
        return tapRow(builtin, R.id.recmethods, position, PythonMethodsWeb.class);
    }

    @Test
    public void categoriesListTheirMethodsAndSearchFiltersThem() {
        int[] cards = {R.id.crdbuiltfn, R.id.crdstringfn, R.id.crdlistfn, R.id.crddicsandtuples,
                R.id.crdfilefn, R.id.crdsetfn};
        String[] titles = {"Buitlt-In Methods", "String Methods", "List Methods",
                "Dicstionary & Tuple Methods", "File Methods", "Set Methods"};
        // Row counts follow the order of cards.
        int[] counts = {3, 2, 2, 3, 2, 2};
        for (int i = 0; i < cards.length; i++) {
            PythonMethodContainer category = tap(methods, cards[i], PythonMethodContainer.class);
            assertEquals(titles[i], title(category));
            assertEquals(counts[i], rowCount(category, R.id.recmethods));
        }
        PythonMethodContainer builtin = tap(methods, R.id.crdbuiltfn, PythonMethodContainer.class);
        View first = row(builtin, R.id.recmethods, 0);
        // Row numbers start at 1, so the first row shows "1".
        assertEquals("1", text(first, R.id.lblcount3));
        assertEquals("abs()", text(first, R.id.lblmethods));
        SearchView box = Screens.search(builtin);
        // "LEN" finds len(), so matching ignores case. "upper" matches no built-in, and an empty
        // query brings back all three rows.
        box.setQuery("LEN", false);
        assertEquals(1, rowCount(builtin, R.id.recmethods));
        box.setQuery("upper", false);
        assertEquals(0, rowCount(builtin, R.id.recmethods));
        box.setQuery("", false);
        assertEquals(3, rowCount(builtin, R.id.recmethods));
    }

    @Test
    public void methodOpensItsPageWalksTheCategoryAndIsMarkedRead() throws Exception {
        PythonMethodContainer builtin = tap(methods, R.id.crdbuiltfn, PythonMethodContainer.class);
        PythonMethodsWeb page = tapRow(builtin, R.id.recmethods, 1, PythonMethodsWeb.class);
        // The read mark shows on the list at once, before the list is reopened.
        assertEquals(View.VISIBLE, row(builtin, R.id.recmethods, 1).findViewById(R.id.imgmark2).getVisibility());
        assertEquals("Built In Function", title(page));
        assertEquals("file:///android_asset/fn_len.html", loaded(page, R.id.web3));
        page.getAssets().open("fn_len.html").close();
        View prev = page.findViewById(R.id.btnprev3);
        View next = page.findViewById(R.id.btnnext3);
        // From len() at position 1, next reaches sorted(), the last row, which hides next. Two
        // presses of prev reach abs(), the first row, which hides prev and shows next again.
        next.performClick();
        assertEquals("file:///android_asset/fn_sorted.html", loaded(page, R.id.web3));
        assertEquals(View.INVISIBLE, next.getVisibility());
        prev.performClick();
        prev.performClick();
        assertEquals("file:///android_asset/fn_abs.html", loaded(page, R.id.web3));
        assertEquals(View.INVISIBLE, prev.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());

        View read = row(tap(methods, R.id.crdbuiltfn, PythonMethodContainer.class), R.id.recmethods, 1);
        assertEquals(View.VISIBLE, read.findViewById(R.id.imgmark2).getVisibility());
        assertEquals(View.VISIBLE, read.findViewById(R.id.lastvisited3).getVisibility());
        // The read flag is stored under the category key plus the row position.
        assertEquals(true, new dataclass(page).read("builtfn1", dataclass.BOOLEAN));
        View other = row(tap(methods, R.id.crdstringfn, PythonMethodContainer.class), R.id.recmethods, 1);
        // Position 1 of the string category stays unmarked, so read flags are kept separately for
        // each category.
        assertEquals(View.GONE, other.findViewById(R.id.imgmark2).getVisibility());

        row(builtin, R.id.recmethods, 0).performClick();
        Screens.timerEndsWithThePage(builtin);
    }

    @Test
    public void fontSizeIsStoredAndAppliedOnEveryLoad() {
        PythonMethodsWeb page = openBuiltIn(0);
        WebView web = page.findViewById(R.id.web3);
        chooseFont(page, 0);
        assertEquals("SMALLEST", new dataclass(page).read("font", dataclass.STRING));
        assertEquals(WebSettings.TextSize.SMALLEST, web.getSettings().getTextSize());
        // Resetting to NORMAL before next shows that the stored size is applied again on each
        // load, not only when it is chosen.
        web.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        page.findViewById(R.id.btnnext3).performClick();
        assertEquals(WebSettings.TextSize.SMALLEST, web.getSettings().getTextSize());
    }

    @Test
    public void offlinePageShowsTheDialogAndOkCloses() {
        Screens.offline();
        PythonMethodsWeb page = openBuiltIn(0);
        Screens.closedByOfflineDialog(page, R.id.web3);
    }

    @Test
    public void eighthNextPressStaysAndBackOnTheFifthPageClosesWithNoAd() {
        PythonMethodsWeb page = openBuiltIn(0);
        View next = page.findViewById(R.id.btnnext3);
        // Seven next-and-prev pairs come before the eighth press of next.
        for (int press = 1; press < 8; press++) {
            next.performClick();
            page.findViewById(R.id.btnprev3).performClick();
        }
        next.performClick();
        idle();
        // After the eighth press, the page is still on fn_abs, stays visible and does not close.
        assertEquals("file:///android_asset/fn_abs.html", loaded(page, R.id.web3));
        assertEquals(View.VISIBLE, page.findViewById(R.id.mainWebview).getVisibility());
        assertFalse(page.isFinishing());

        page = openBuiltIn(0);
        // A count of 5 is the case where Back tries the ad before closing.
        dataclass.counter = 5;
        Screens.backTriesTheAdAndCloses(page);
    }
}
