/*
 * Checks that PollTransducerFile fills the device list and enables the three device buttons only
 * while the USB server runs, and empties the list and disables the buttons when the server stops.
 */
package com.jalbevex;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PollTransducerFileTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final DefaultListModel model = new DefaultListModel();
    private final JButton reprogram = new JButton();
    private final JButton reset = new JButton();
    private final JButton setSerial = new JButton();
    private final TaUsbServerControl svrCtrl = new TaUsbServerControl(new JLabel(), new JLabel(),
            new JButton(), new JButton());
    /**
     * Each test creates its own poller, and tearDown cancels it together with the server control.
     */
    private PollTransducerFile poll;

    @After
    public void tearDown() {
        svrCtrl.StopServer();
        svrCtrl.cancel();
        poll.cancel();
    }

    private boolean buttonsEnabled(boolean enabled) {
        return reprogram.isEnabled() == enabled && reset.isEnabled() == enabled
                && setSerial.isEnabled() == enabled;
    }

    @Test
    public void listsTheAttachedDevicesWhileTheServerRuns() throws Exception {
        poll = new PollTransducerFile("/TABin/usbsvr/transducer0.conf", model, svrCtrl, reprogram,
                reset, setSerial);
        svrCtrl.StartServer();
        // The three entries match the example devices that the server start writes: a DSC, a TGA
        // and the SAMBA board.
        Await.until("devices listed", () -> model.size() == 3 && buttonsEnabled(true));
        assertEquals("DSC Cell (0110) SN:\"DSC0001\" Version 1.4", model.get(0).toString());
        assertEquals("TGA Furnace (0120) SN:\"TGA0001\" Version 2.0", model.get(1).toString());
        assertEquals("Atmel (6124) SN:\"Atmel_SAMBA\" Version 0.0", model.get(2).toString());
        svrCtrl.StopServer();
        Await.until("list emptied", () -> model.isEmpty() && buttonsEnabled(false));
    }

    @Test
    public void aShortLastRecordKeepsTheDevicesReadBeforeItAndARestartRereadsThem() throws Exception {
        File conf = folder.newFile("transducer0.conf");
        // The second record has a PID and a serial but no version fields; the test expects it to
        // be dropped while the first record is kept.
        Files.write(conf.toPath(), "device 0140 SA0001 3 1\ndevice 0141 SA0002\n".getBytes());
        poll = new PollTransducerFile(conf.getPath(), model, svrCtrl, reprogram, reset, setSerial);
        svrCtrl.StartServer();
        Await.until("one device listed", () -> model.size() == 1 && buttonsEnabled(true));
        // The fields map to PID 0140, serial SA0001 and version parts 3 and 1, which give Version
        // 3.1.
        assertEquals("SA Peltier (0140) SN:\"SA0001\" Version 3.1", model.get(0).toString());
        svrCtrl.StopServer();
        Await.until("list emptied", () -> model.isEmpty() && buttonsEnabled(false));
        // Restarting the server without changing the file must list the device again.
        svrCtrl.StartServer();
        Await.until("device listed again", () -> model.size() == 1 && buttonsEnabled(true));
    }
}
