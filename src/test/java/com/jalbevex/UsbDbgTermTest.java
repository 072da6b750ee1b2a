/*
 * Runs UsbDbgTerm device commands against a started USB server: a timestamped capture of three
 * commands, completion of a command that ended early, and a failed reset.
 */
package com.jalbevex;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UsbDbgTermTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final TaUsbServerControl svrCtrl = new TaUsbServerControl(new JLabel(), new JLabel(),
            new JButton(), new JButton());

    @After
    public void tearDown() {
        svrCtrl.StopServer();
        svrCtrl.cancel();
    }

    @Test
    public void deviceCommandsCompleteAndTheCaptureShowsThemTimestamped() throws Exception {
        DefaultListModel model = new DefaultListModel();
        PollTransducerFile poll = new PollTransducerFile("/TABin/usbsvr/transducer0.conf", model,
                svrCtrl, new JButton(), new JButton(), new JButton());
        svrCtrl.StartServer();
        Await.until("devices listed", () -> model.size() == 3);
        JTextArea textArea = new JTextArea();
        UsbDbgTerm capture = new UsbDbgTerm();
        capture.setTextArea(textArea);
        capture.setTimestamps(true);
        capture.start();
        // The pause lets the capture start before the commands below run.
        Thread.sleep(1000);

        File image = folder.newFile("dsc.bin");
        Files.write(image.toPath(), new byte[] {7});
        Await.complete(new UsbDbgTerm(UsbDbgTerm.Commands.RESET_DEVICE, "0110", "DSC0001"));
        Await.complete(new UsbDbgTerm(UsbDbgTerm.Commands.UPGRADE_DEVICE, "0110", "DSC0001",
                image.getPath()));
        Await.complete(new UsbDbgTerm(UsbDbgTerm.Commands.SET_SN, "0110", "DSC0001", "AB12-0001"));
        try {
            Await.until("new serial listed", () -> model.size() == 3
                    && model.get(0).toString().equals("DSC Cell (0110) SN:\"AB12-0001\" Version 1.4"));
        } finally {
            // The finally block sets the serial back to DSC0001, so a failed wait still leaves the
            // example device in the state other tests expect.
            Await.complete(new UsbDbgTerm(UsbDbgTerm.Commands.SET_SN, "0110", "AB12-0001", "DSC0001"));
        }
        // Matches a stamp shaped like HH:MM:SS followed by a space at the start of a line; (?m)
        // makes ^ match after each newline.
        String time = "(?m)^\\d\\d:\\d\\d:\\d\\d ";
        // (?s) lets .* cross lines, so other output may sit between the expected lines, but those
        // lines must appear in this order.
        Await.until("captured lines", () -> textArea.getText().matches("(?s).*" + time
                + "Reset 0110:DSC0001: done\n.*" + time + "Upgrade 0110:DSC0001 from " + image
                + ": done\n.*" + time + "Set serial number of 0110:DSC0001 to AB12-0001: done\n.*"));

        capture.exitUsbDbgTerm();
        // The capture has ended once pgrep finds no full command line ending in usbdbgterm, with
        // or without --timestamp.
        Await.until("capture ended", () -> {
            try {
                return Await.output("pgrep", "-f", "usbdbgterm( --timestamp)?$").isEmpty();
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
    }

    /**
     * The timeout turns a waitForCompletion that blocks forever into a failure instead of a hang.
     */
    @Test(timeout = 15000)
    public void aCommandThatEndedBeforeTheWaitStillCompletes() throws Exception {
        svrCtrl.StartServer();
        UsbDbgTerm reset = new UsbDbgTerm(UsbDbgTerm.Commands.RESET_DEVICE, "0110", "DSC0001");
        reset.start();
        // Polling isAlive until the command thread ends makes waitForCompletion run only after the
        // command is done.
        while (reset.isAlive()) {
            Thread.sleep(100);
        }
        reset.waitForCompletion();
    }

    @Test
    public void aResetOfAnUnlistedDeviceIsReported() throws Exception {
        svrCtrl.StartServer();
        // NOSUCHSN is not among the listed serials, so the test expects the reset to fail with a
        // dialog.
        Await.complete(new UsbDbgTerm(UsbDbgTerm.Commands.RESET_DEVICE, "0110", "NOSUCHSN"));
        assertEquals("Reset Device Failed", Await.dialogTitle());
    }
}
