/*
 * Runs CcUtilControl and ForcedInstrumentStart against real ccutil and pgrep processes. Each check
 * waits through Await.until, because the labels change only after a two-second tick sees a new
 * count.
 */
package com.jalbevex;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Test;

public class CcUtilControlTest {
    private final JLabel insts = new JLabel();
    private final JLabel flashes = new JLabel();
    private final JButton instServers = new JButton();
    /**
     * The constructor schedules the polling task at once, so counting starts before each test body
     * runs.
     */
    private final CcUtilControl ccUtil = new CcUtilControl(insts, flashes, instServers);

    @After
    public void tearDown() {
        // Stops whatever the test started, then cancels the task so that no further counts run.
        ccUtil.runCcutil("--stop");
        ccUtil.cancel();
    }

    @Test
    public void toggleStartsAndStopsTheAttachedInstrumentsServers() throws Exception {
        TaUsbServerControl svrCtrl = new TaUsbServerControl(new JLabel(), new JLabel(), new JButton(),
                new JButton());
        // Starting the server writes the example devices, a DSC and a TGA among them, to
        // transducer0.conf.
        svrCtrl.StartServer();
        svrCtrl.StopServer();
        svrCtrl.cancel();
        // Waiting for the zero state first means the toggle below sees both counts at 0 and takes
        // the --start branch.
        Await.until("nothing running", () -> instServers.getText().equals("Start All Instrument Servers")
                && insts.getText().equals("Insts Running: 0") && Await.led(insts).equals("grey_led.png"));
        ccUtil.toggleCcutilControl();
        // Two instrument servers match the DSC and TGA that the server start above writes.
        Await.until("servers running", () -> insts.getText().equals("Insts Running: 2")
                && flashes.getText().equals("Flash Running: 1") && Await.led(insts).equals("green_led.png")
                && Await.led(flashes).equals("green_led.png")
                && instServers.getText().equals("Stop All Instrument Servers"));
        // With counts of 2 and 1, the same call now takes the --stop branch.
        ccUtil.toggleCcutilControl();
        Await.until("servers stopped", () -> insts.getText().equals("Insts Running: 0")
                && flashes.getText().equals("Flash Running: 0") && Await.led(flashes).equals("grey_led.png")
                && instServers.getText().equals("Start All Instrument Servers"));
    }

    @Test
    public void forcedStartTurnsItsLedGreenAndStopAllEndsIt() throws Exception {
        JLabel[] labels = new JLabel[7];
        JButton[] buttons = new JButton[7];
        for (int i = 0; i < 7; i++) {
            labels[i] = new JLabel();
            buttons[i] = new JButton();
        }
        ForcedInstrumentStart forced = new ForcedInstrumentStart(ccUtil, labels[0], labels[1], labels[2],
                labels[3], labels[4], labels[5], labels[6], buttons[0], buttons[1], buttons[2],
                buttons[3], buttons[4], buttons[5], buttons[6], new JButton());
        // Index 4 is TMA in NAMES, so this runs ccutil --force-start TMA.
        forced.StartInst(4);
        // Label 0 staying empty and button 0 staying enabled show that only index 4 changed.
        Await.until("TMA started", () -> Await.led(labels[4]).equals("green_led.png")
                && !buttons[4].isEnabled() && Await.led(labels[0]).isEmpty() && buttons[0].isEnabled()
                && insts.getText().equals("Insts Running: 1"));
        forced.StopAll();
        // StopAll greys and re-enables all seven entries, whether they were started or not.
        Await.until("all stopped", () -> {
            for (int i = 0; i < 7; i++) {
                if (!Await.led(labels[i]).equals("grey_led.png") || !buttons[i].isEnabled()) {
                    return false;
                }
            }
            return insts.getText().equals("Insts Running: 0");
        });
    }
}
