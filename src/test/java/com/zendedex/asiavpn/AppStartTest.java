/*
 * Starts the app from its launcher through AppHost before each test and closes it after, then
 * checks what the home screen shows from the loaded server data and that the options menu opens
 * the privacy policy.
 */
package com.zendedex.asiavpn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;

import com.zendedex.asiavpn.ui.privacy.PrivacyPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private AppHost host;

    @Before
    public void start() {
        host = new AppHost();
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void homeScreenShowsTheFirstServerOfTheLoadedData() {
        // Before any connection, the time field shows the server's sixty minutes as 00:60:00.
        assertEquals("United Kingdom", host.homeText(R.id.fastestServerCountry));
        assertEquals("00:60:00", host.homeText(R.id.timeLeftVal));
    }

    @Test
    public void menuOpensThePrivacyPolicy() {
        RoboMenu menu = new RoboMenu(host.launcher);
        // The test fills a RoboMenu by calling onCreateOptionsMenu directly. The started intent is
        // only recorded, so the test reads it from the activity's shadow.
        host.launcher.onCreateOptionsMenu(menu);
        MenuItem item = menu.getItem(0);
        assertEquals("Privacy Policy", item.getTitle().toString());
        host.launcher.onOptionsItemSelected(item);
        Intent started = shadowOf(host.launcher).getNextStartedActivity();
        assertEquals(PrivacyPolicy.class.getName(), started.getComponent().getClassName());
    }
}
