/*
 * Runs AtmelProgrammer through the bossac on the path and checks both outcomes: the image bytes
 * appear in the flash file, and a failed run brings up the error dialog.
 */
package com.jalbevex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AtmelProgrammerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void programsTheImageIntoTheFlash() throws Exception {
        File image = folder.newFile("board.bin");
        byte[] bytes = {0x12, 0x34, 0x56, 0x78};
        Files.write(image.toPath(), bytes);
        new AtmelProgrammer(image.getPath()).programDevice();
        assertArrayEquals(bytes, Files.readAllBytes(Paths.get("/TABin/usbsvr/atmel.flash")));
    }

    @Test
    public void aFailedProgrammingIsReported() throws Exception {
        // The test expects an empty image to end with a nonzero exit code, so programDevice queues
        // the failure dialog on the event thread; Await.dialogTitle waits for that dialog and
        // closes it.
        new AtmelProgrammer(folder.newFile("empty.bin").getPath()).programDevice();
        assertEquals("Atmel Programming Failed", Await.dialogTitle());
    }
}
