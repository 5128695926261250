/*
 * Tests the practice categories. Each category card must open a numbered list titled with the
 * card's label. A program page steps only through its own category and stores no read flag. The
 * pattern category must show a two-column image grid that marks opened cells and stores the last
 * one under "starlast". start() opens PythonPractice from a new dashboard for each test.
 */
package com.fentatia.LearnPython;

import static com.fentatia.LearnPython.Screens.loaded;
import static com.fentatia.LearnPython.Screens.row;
import static com.fentatia.LearnPython.Screens.rowCount;
import static com.fentatia.LearnPython.Screens.tap;
import static com.fentatia.LearnPython.Screens.title;
import static com.fentatia.LearnPython.Screens.tapRow;
import static com.fentatia.LearnPython.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    private MainActivity main;
    private PythonPractice practice;

    @Before
    public void start() {
        main = Robolectric.setupActivity(MainActivity.class);
        practice = tap(main, R.id.crdprograms, PythonPractice.class);
    }

    @Test
    public void eachCategoryListsItsNumberedPrograms() {
        // Twenty-one cards that open PracticePythonContainer. The pattern card opens its own grid
        // and is tested separately.
        int[] cards = {R.id.crdbasicprg1, R.id.crdbasicprg2, R.id.crdfunctionprg, R.id.crdarrayprg,
                R.id.crdconditionalprg, R.id.crdlistprg, R.id.crdstringprg, R.id.crddictionalry,
                R.id.crdsetprg, R.id.crdtupleprg, R.id.crdrecursionprg, R.id.crdfileprg, R.id.crdmathprg,
                R.id.crdoopprg, R.id.crdsearchprg, R.id.crdsqliteprg, R.id.crdlambdaprg, R.id.crdosprg,
                R.id.crdjsonprg, R.id.crdcollectionprg, R.id.crddateprg};
        for (int card : cards) {
            PracticePythonContainer category = tap(practice, card, PracticePythonContainer.class);
            // The expected title is the text of the card's first child view, so the card and the
            // list's title string must agree.
            String label = ((TextView) ((ViewGroup) practice.findViewById(card)).getChildAt(0)).getText().toString();
            assertEquals(label, title(category));
            assertTrue(rowCount(category, R.id.rectutorial) >= 2);
            // The second row shows "2", because the list numbers its rows from 1.
            assertEquals("2", text(row(category, R.id.rectutorial, 1), R.id.lblcount1));
        }
        PracticePythonContainer tuples = tap(practice, R.id.crdtupleprg, PracticePythonContainer.class);
        assertEquals("Tuple programs", title(tuples));
    }

    @Test
    public void programOpensItsPageAndWalksOnlyItsCategory() {
        // A tutorial section read first must leave no mark on the program lists.
        TutorialContainer basic = tap(main, R.id.crdbasic, TutorialContainer.class);
        tapRow(basic, R.id.rectutorial, 0, TutorialWebView.class);

        PracticePythonContainer recursion = tap(practice, R.id.crdrecursionprg, PracticePythonContainer.class);
        View first = row(recursion, R.id.rectutorial, 0);
        // No mark shows, because the practice list turns off last-visited marks and keeps no read
        // flags.
        assertEquals(View.GONE, first.findViewById(R.id.imgmark).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.lastvisited).getVisibility());
        assertEquals("Factorial using recursion", text(first, R.id.lbltutorialtitle));
        TutorialWebView page = tapRow(recursion, R.id.rectutorial, 0, TutorialWebView.class);
        // The page gets the category key and that category's link list, two pages for recursion.
        assertEquals("recursion", page.getIntent().getStringExtra("id"));
        ArrayList<String> links = (ArrayList<String>) page.getIntent().getSerializableExtra("strArray");
        assertEquals(2, links.size());
        assertEquals("file:///android_asset/prg_factorial.html", loaded(page, R.id.web1));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.btnprev).getVisibility());
        page.findViewById(R.id.btnnext).performClick();
        assertEquals("file:///android_asset/prg_fibonacci.html", loaded(page, R.id.web1));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.btnnext).getVisibility());
        // recursion0 stays false after the page is viewed, because program pages store no read
        // flag.
        assertEquals(false, new dataclass(page).read("recursion0", dataclass.BOOLEAN));
    }

    @Test
    public void patternGridShowsImagesOpensPagesAndMarksThem() {
        StarpatternContainer patterns = tap(practice, R.id.crdpatternprg, StarpatternContainer.class);
        assertEquals("Pattern programs", title(patterns));
        RecyclerView grid = patterns.findViewById(R.id.rectutorial);
        // Two columns, and each cell's lbltutorialtitle is an ImageView that must hold a drawable.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertNotNull(((ImageView) row(patterns, R.id.rectutorial, 0).findViewById(R.id.lbltutorialtitle)).getDrawable());
        assertNotNull(((ImageView) row(patterns, R.id.rectutorial, 1).findViewById(R.id.lbltutorialtitle)).getDrawable());

        TutorialWebView page = tapRow(patterns, R.id.rectutorial, 1, TutorialWebView.class);
        // The tapped cell is marked at once.
        assertEquals(View.VISIBLE, row(patterns, R.id.rectutorial, 1).findViewById(R.id.imgmark).getVisibility());
        assertEquals("Pattern program", title(page));
        assertEquals("file:///android_asset/pattern_square.html", loaded(page, R.id.web1));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.btnnext).getVisibility());
        page.findViewById(R.id.btnprev).performClick();
        assertEquals("file:///android_asset/pattern_pyramid.html", loaded(page, R.id.web1));

        View cell = row(tap(practice, R.id.crdpatternprg, StarpatternContainer.class), R.id.rectutorial, 1);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.imgmark).getVisibility());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.lastvisited4).getVisibility());
        // "starlast" holds the position of the last pattern opened, here 1.
        assertEquals(1, new dataclass(page).read("starlast", dataclass.INTEGER));
    }
}
