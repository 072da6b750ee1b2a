package com.jalbevex;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Timer task that every 2000 ms counts the running instrument servers and Flash GUIs, and runs
 * ccutil to start or stop them. Labels and the button are updated only when a count changes.
 */
public class CcUtilControl extends TimerTask {
    private Timer timer;
    /**
     * -1 means nothing has been counted yet, so the first real counts always differ and get
     * painted.
     */
    private int priorInsts = -1;
    private int priorFlashes = -1;
    private int insts = 0;
    private int flashes = 0;
    private JLabel instsRunning;
    private JLabel flashesRunning;
    private JButton instServers;
    
    private void Init() {
        timer.schedule(this, 0, 2000);
    }
    
    public CcUtilControl(JLabel instsRunning, JLabel flashesRunning, JButton instServers) {
        timer = new Timer(true);
        this.instsRunning = instsRunning;
        this.flashesRunning = flashesRunning;
        this.instServers = instServers;
        Init();
    }
    
    /**
     * Runs /TABin/ccutil/ccutil with the given arguments and waits for it. Returns its exit code,
     * or -1 when it can't be run.
     */
    int runCcutil(String... args) {
        ArrayList<String> command = new ArrayList<>();
        command.add("/TABin/ccutil/ccutil");
        command.addAll(Arrays.asList(args));
        ProcessBuilder pb = new ProcessBuilder(command);
        try {
            Process p = pb.start();
            p.waitFor();
            int rc = p.exitValue();
            p.getInputStream().close();
            p.getOutputStream().close();
            p.getErrorStream().close();
            p.destroy();
            return rc;
        } catch (Exception ex) {
            System.out.println(ex);
            return -1;
        }
    }
    
    /**
     * Stops all instrument servers and Flash GUIs while any of them runs, else starts them. The
     * choice follows the last count, which is also what the button reads.
     */
    void toggleCcutilControl() {
        if (insts > 0 || flashes > 0) {
            runCcutil("--stop");
        } else {
            runCcutil("--start");
        }
    }
    
    private int countProcesses(String name) {
        ProcessBuilder pb = new ProcessBuilder("pgrep", "-c", name);
        try {
            Process p = pb.start();
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(p.getInputStream()));
            // pgrep prints the count, 0 included, and exits 1 when nothing matches.
            String count = reader.readLine();
            p.waitFor();
            p.getInputStream().close();
            p.getOutputStream().close();
            p.getErrorStream().close();
            p.destroy();
            return Integer.parseInt(count.trim());
        } catch (Exception ex) {
            System.out.println(ex);
            return 0;
        }
    }
    
    private ImageIcon led(int count) {
        if (count > 0) {
            return new ImageIcon(getClass().getResource("/com/jalbevex/resources/green_led.png"));
        } else {
            return new ImageIcon(getClass().getResource("/com/jalbevex/resources/grey_led.png"));
        }
    }

    @Override
    public void run() {
        insts = countProcesses("InstServer");
        flashes = countProcesses("FlashGui");
        if (insts != priorInsts || flashes != priorFlashes) {
            priorInsts = insts;
            priorFlashes = flashes;
            final int instCount = insts;
            final int flashCount = flashes;
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    instsRunning.setText("Insts Running: " + instCount);
                    instsRunning.setIcon(led(instCount));
                    flashesRunning.setText("Flash Running: " + flashCount);
                    flashesRunning.setIcon(led(flashCount));
                    if (instCount > 0 || flashCount > 0) {
                        instServers.setText("Stop All Instrument Servers");
                    } else {
                        instServers.setText("Start All Instrument Servers");
                    }
                }
            });
        }
    }
}
