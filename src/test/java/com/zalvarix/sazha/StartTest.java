/*
 * Runs AppStart.start with System.out captured, then checks that the printed text lists the Tune,
 * Manual and Options labels in order and that a screenshot 320 pixels wide was written. NATIVE
 * graphics mode makes Robolectric render real pixels for that image.
 */
package com.zalvarix.sazha;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {

    @Test
    public void startOpensTheMenuAndSavesItsScreenshot() throws Exception {
        File screenshot = new File("target/screenshot.png");
        // The old file is deleted first, so a screenshot left by an earlier run cannot pass the
        // width check.
        screenshot.delete();
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            new AppStart().start();
        } finally {
            // Restoring System.out in finally keeps later tests printing to the console even if
            // start throws.
            System.setOut(console);
        }
        // The labels must be separated by plain \n line breaks.
        assertTrue(printed.toString().contains("Tune\nManual\nOptions"));
        assertEquals(320, ImageIO.read(screenshot).getWidth());
    }
}
