package com.jalbevex;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Programs an Atmel device in SAM-BA mode with bossac: erase, write, verify, boot from flash and
 * reset. A failure is reported only through an error dialog shown on the event thread.
 */
public class AtmelProgrammer {
    private String binFile;
    
    public AtmelProgrammer(String binFile) {
        this.binFile = binFile;
    }
    
    public void programDevice() {
        ProcessBuilder pb = new ProcessBuilder("bossac", "-e", "-w", "-v", "-b", "-R", binFile);
        pb.redirectErrorStream(true);
        // -1 stands for a bossac that could not be run at all.
        int rc = -1;
        try {
            Process p = pb.start();
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(p.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                System.out.println(line);
            }
            p.waitFor();
            rc = p.exitValue();
            p.getInputStream().close();
            p.getOutputStream().close();
            p.getErrorStream().close();
            p.destroy();
        } catch (Exception ex) {
            System.out.println(ex);
        }
        if (rc != 0) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    JOptionPane.showMessageDialog(null, "Programming the Atmel device with " + binFile +
                    " was unsuccessful.", "Atmel Programming Failed", JOptionPane.ERROR_MESSAGE);
                }
            });
        }
    }
}
