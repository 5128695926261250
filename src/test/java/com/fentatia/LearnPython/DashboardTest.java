/*
 * Taps every dashboard card on one launched MainActivity and checks what each tap starts. The ten
 * tutorial cards must send their section key in the "id" extra, and five cards must open their own
 * screens. Each info card must leave its number, 1 to 4, stored under "slider".
 */
package com.fentatia.LearnPython;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void eachCardOpensItsScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Learn Python", main.getSupportActionBar().getTitle());
        int[] sections = {R.id.crdbasic, R.id.crdadvance, R.id.crdoopconcept, R.id.crdfaq, R.id.crdmysql,
                R.id.crdgui, R.id.crdkeyword, R.id.crdsqlite, R.id.crdmongodb, R.id.crdpost};
        String[] ids = {"basic", "advance", "oopconcept", "faq", "mysql", "gui", "keyword", "sqlite",
                "mongodb", "post"};
        // sections and ids are paired by index, so both arrays must keep the same order.
        for (int i = 0; i < sections.length; i++) {
            assertEquals(ids[i], opened(main, sections[i], TutorialContainer.class).getStringExtra("id"));
        }
        opened(main, R.id.crdlibraries, LibDashboard.class);
        opened(main, R.id.crdmethods, PythonMethods.class);
        opened(main, R.id.crdprograms, PythonPractice.class);
        opened(main, R.id.crdinterview, InterviewQuestion.class);
        opened(main, R.id.crdcodingarea, codingArea.class);
        int[] info = {R.id.crdslider1, R.id.crdslider2, R.id.crdslider3, R.id.crdprivacy};
        for (int i = 0; i < info.length; i++) {
            opened(main, info[i], sliderInfoWebview.class);
            // A new dataclass reads the stored value, and i + 1 is expected because the info cards
            // are numbered from 1.
            assertEquals(i + 1, new dataclass(main).read("slider", dataclass.INTEGER));
        }
    }

    /**
     * performClick runs the card's listener. The Intent from Screens.started is returned so
     * callers can read its extras.
     */
    private Intent opened(MainActivity main, int card, Class<?> screen) {
        main.findViewById(card).performClick();
        return Screens.started(main, screen);
    }
}
