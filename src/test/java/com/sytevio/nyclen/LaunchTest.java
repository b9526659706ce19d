package com.sytevio.nyclen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherStarts() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CustomApplicontext);
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.module_gridview);
        assertEquals(0, grid.getCount());
    }
}
