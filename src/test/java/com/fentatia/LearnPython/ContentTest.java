/*
 * Checks the string-array resources that every list screen reads. For each pair of title array and
 * link array, it asserts at least two entries and equal lengths. It checks that no page is linked
 * twice across all lists and that each linked asset opens. For the pattern list, it also checks an
 * image asset under star/ named after each title.
 */
package com.fentatia.LearnPython;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    /** Each list's title array and the array of pages it links, as the screens pair them. */
    private static final String[][] LISTS = {
            {"basic", "basiclink"}, {"advance", "advancelink"}, {"oopmain", "oopmainlink"}, {"faq", "faqlink"},
            {"flask", "flasklink"}, {"mysql", "mysqllink"}, {"gui", "guilink"}, {"django", "djaongourl"},
            {"numpy", "numpyurl"}, {"keyword", "keywordurl"}, {"sqlite", "sqliteurl"}, {"mongodb", "mongodburl"},
            {"postgre", "postgreurl"}, {"built", "builturl"}, {"stringfn", "stringfnurl"}, {"listfn", "listfnurl"},
            {"dictionaryfn", "dictionaryfnurl"}, {"filefn", "filefnurl"}, {"setfn", "setfnurl"},
            {"patternprg", "patternprglink"}, {"simple1", "simple1link"}, {"simple2", "simple2link"},
            {"fnprg", "fnprglink"}, {"arrayprg", "arrayprglink"}, {"conditionprg", "conditionprglink"},
            {"list", "listlink"}, {"string", "stringlink"}, {"dictionary", "dictionarylink"}, {"sets", "setslink"},
            {"without", "withoutlink"}, {"recursion", "recursionlink"}, {"file", "filelink"}, {"math", "mathlink"},
            {"oop", "ooplink"}, {"other", "otherlink"}, {"sqliteprg", "sqliteprglink"}, {"lamba", "lambalink"},
            {"os", "oslink"}, {"json", "jsonlink"}, {"coll", "colllink"}, {"date", "datelink"}};

    @Test
    public void everyListLinksItsOwnPagesThatExist() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Shared by all lists, so a page linked twice anywhere makes add return false and fails
        // the test.
        Set<String> pages = new HashSet<>();
        for (String[] list : LISTS) {
            // getIdentifier returns 0 for an unknown name, and getStringArray then throws, so a
            // misspelled name in LISTS fails here.
            String[] titles = res.getStringArray(res.getIdentifier(list[0], "array", "com.fentatia.LearnPython"));
            String[] links = res.getStringArray(res.getIdentifier(list[1], "array", "com.fentatia.LearnPython"));
            // The minimum of two matches PracticeTest, which reads the second row of each list.
            assertTrue(list[0], titles.length >= 2);
            assertEquals(list[0], titles.length, links.length);
            for (int i = 0; i < links.length; i++) {
                assertTrue(links[i] + " links twice", pages.add(links[i]));
                // open throws if the asset is missing, which fails the test; close releases the
                // stream.
                res.getAssets().open(links[i]).close();
                // Only the pattern titles are also image file names, found under star/.
                if (list[0].equals("patternprg")) {
                    res.getAssets().open("star/" + titles[i]).close();
                }
            }
        }
    }
}
