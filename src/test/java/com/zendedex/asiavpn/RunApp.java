package com.zendedex.asiavpn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: runs the app from its launcher as Android would and prints what the home
 * screen shows. Not a test: surefire picks it up only by name (mvn test -Dtest=RunApp).
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() {
        // Builds and tears down the app exactly as the tests do, so what it prints is what a test
        // would see.
        AppHost host = new AppHost();
        System.out.println("Server:    " + host.homeText(R.id.fastestServerCountry));
        System.out.println("Time left: " + host.homeText(R.id.timeLeftVal));
        host.close();
    }
}
