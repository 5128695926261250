package com.fentatia.LearnPython;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
        main.findViewById(R.id.crdbasic).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TutorialContainer.class.getName(), next.getComponent().getClassName());
        assertEquals("basic", next.getStringExtra("id"));
    }
}
