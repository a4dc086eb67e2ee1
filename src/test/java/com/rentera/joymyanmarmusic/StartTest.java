package com.rentera.joymyanmarmusic;

import static org.junit.Assert.assertNotNull;

import com.rentera.joymyanmarmusic.activities.AuthenticationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherStarts() {
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.imageView));
    }
}
