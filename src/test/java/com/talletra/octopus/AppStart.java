package com.talletra.octopus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (see README): opens the app from its launcher under Robolectric against the backend stand-in,
 * lets it settle, prints the texts of the visible screen and writes a PNG of it to target/screen.png.
 * Not a test: surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Host host = Host.launch().settle(Long.getLong("settle", 5000));
        System.out.println("Screen: " + host.top().getClass().getSimpleName());
        for (String text : host.texts()) {
            System.out.println("  " + text);
        }
        File png = new File("target/screen.png");
        host.png(png);
        System.out.println("PNG: " + png.getAbsolutePath());
    }
}
