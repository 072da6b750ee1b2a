/*
 * Checks that TaUsbServerControl's status label, LED and start and stop buttons follow the USB
 * server, and that the upgrade label shows each upgrade's status line with an LED chosen by its
 * result.
 */
package com.jalbevex;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TaUsbServerControlTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final JLabel svrStatus = new JLabel();
    private final JLabel upgradeStatus = new JLabel();
    private final JButton start = new JButton();
    private final JButton stop = new JButton();
    private TaUsbServerControl svrCtrl;

    @Before
    public void setUp() {
        svrCtrl = new TaUsbServerControl(svrStatus, upgradeStatus, start, stop);
    }

    @After
    public void tearDown() {
        // Stopping in tearDown leaves no server running for the next test, even when an assertion
        // failed midway.
        svrCtrl.StopServer();
        svrCtrl.cancel();
    }

    @Test
    public void startAndStopFollowTheServer() throws Exception {
        svrCtrl.StartServer();
        Await.until("server active", () -> svrStatus.getText().equals("USB Driver Server Active")
                && Await.led(svrStatus).equals("green_led.png") && stop.isEnabled() && !start.isEnabled());
        svrCtrl.StopServer();
        // After a stop, the upgrade label also falls back to the not-running text with a grey LED.
        Await.until("server inactive", () -> svrStatus.getText().equals("USB Driver Server Inactive")
                && Await.led(svrStatus).equals("grey_led.png") && !stop.isEnabled() && start.isEnabled()
                && upgradeStatus.getText().equals("Server Upgrade Status: USB server not running")
                && Await.led(upgradeStatus).equals("grey_led.png"));
    }

    @Test
    public void upgradeLabelFollowsEachStatusLineAndItsCode() throws Exception {
        svrCtrl.StartServer();
        // Two upgrades in a row check that the label follows each new line rather than keeping the
        // first one.
        for (String name : new String[] {"first.bin", "second.bin"}) {
            File image = folder.newFile(name);
            Files.write(image.toPath(), new byte[] {1, 2, 3});
            Await.complete(new UsbDbgTerm(UsbDbgTerm.Commands.UPGRADE_DEVICE, "0110", "DSC0001",
                    image.getPath()));
            // The byte count in the line is the image size: three bytes were written, so the line
            // ends in (3 bytes).
            String line = "Server Upgrade Status: Upgraded 0110:DSC0001 from " + image + " (3 bytes)";
            Await.until(line, () -> upgradeStatus.getText().equals(line)
                    && Await.led(upgradeStatus).equals("green_led.png"));
        }
        // The test expects an empty image to fail, producing both an error dialog and a red LED
        // with the failed text.
        Await.complete(new UsbDbgTerm(UsbDbgTerm.Commands.UPGRADE_DEVICE, "0110", "DSC0001",
                folder.newFile("empty.bin").getPath()));
        // dialogTitle closes the dialog before the label is checked.
        assertEquals("Upgrade Device Failed", Await.dialogTitle());
        Await.until("failed upgrade", () -> upgradeStatus.getText().equals(
                "Server Upgrade Status: Upgrade of 0110:DSC0001 failed")
                && Await.led(upgradeStatus).equals("red_led.png"));
    }
}
