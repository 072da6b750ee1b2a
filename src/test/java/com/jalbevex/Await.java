package com.jalbevex;

import static org.junit.Assert.fail;

import java.awt.Window;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.function.BooleanSupplier;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Test helper: waits for what the timer tasks paint on the event thread, and reads the processes
 * and dialogs that the code leaves.
 */
final class Await {
    private Await() {
    }

    /** Checks the condition on the event thread until it holds, for at most 15 s. */
    static void until(String what, BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        final boolean[] holds = new boolean[1];
        while (true) {
            SwingUtilities.invokeAndWait(() -> holds[0] = condition.getAsBoolean());
            if (holds[0]) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(100);
        }
    }

    /** Waits for an error dialog, closes it and returns its title. */
    static String dialogTitle() throws Exception {
        final String[] title = new String[1];
        until("a dialog", () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    title[0] = ((JDialog) w).getTitle();
                    w.dispose();
                    return true;
                }
            }
            return false;
        });
        return title[0];
    }

    /** The LED a label shows, e.g. green_led.png. */
    static String led(JLabel label) {
        ImageIcon icon = (ImageIcon) label.getIcon();
        return icon == null ? "" : icon.getDescription().replaceAll(".*/", "");
    }

    /** Runs a device command as the window's buttons do: start, then wait for its completion. */
    static void complete(UsbDbgTerm command) {
        command.start();
        command.waitForCompletion();
    }

    /** Runs a command and returns its output. */
    static String output(String... command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        for (String line; (line = reader.readLine()) != null; ) {
            out.append(line).append('\n');
        }
        p.waitFor();
        return out.toString();
    }
}
