/*
 * The no-argument constructor selects viewing with no pid or serial. The four-argument form sends
 * its last argument to deviceFile for UPGRADE_DEVICE and to newSn for every other command. Viewing
 * passes each output line to the event dispatch thread through the shared text buffer. The
 * one-shot commands show an error dialog when the tool exits with a nonzero code. The text area,
 * timestamps and device file are read only once run starts, so their setters must be called before
 * start.
 */
package com.jalbevex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Worker thread that runs one usbdbgterm command chosen by cmd. Viewing streams output into a text
 * area; the other commands run once, and waitForCompletion waits for them to end.
 */
public class UsbDbgTerm extends Thread {
    /**
     * Volatile so that a flag set by another thread through exitUsbDbgTerm is seen by the reading
     * loop.
     */
    private volatile boolean exitTerm = false;
    private Commands cmd;
    private JTextArea textArea;
    private boolean enableTimestamps = false;
    /**
     * Lines wait here between the reader thread and the event dispatch thread. Both lock on this
     * list.
     */
    private final ArrayList<String> text;
    private String pid;
    private String sn;
    private String deviceFile;
    private String newSn;
    /**
     * Volatile so that exitUsbDbgTerm, running on another thread, sees the process this thread
     * started or its reset to null.
     */
    private volatile Process dbgTermProcess;
    
    public void setDeviceFile(String s) {
        deviceFile = s;
    }
    
    public void setTimestamps(boolean on) {
        enableTimestamps = on;
    }
    
    public enum Commands {
        VIEW_DBG_MESSAGES, UPGRADE_DEVICE, SET_SN, RESET_DEVICE,
    }
    
    public UsbDbgTerm() {
        cmd = Commands.VIEW_DBG_MESSAGES;
        text =new ArrayList<>();
    }
    
    public UsbDbgTerm(Commands cmd,String pid,String sn) {
        text =new ArrayList<>();
        this.cmd = cmd;
        this.pid = pid;
        this.sn = sn;
    }
    
    public UsbDbgTerm(Commands cmd,String pid,String sn,String s) {
        text =new ArrayList<>();
        this.cmd = cmd;
        this.pid = pid;
        this.sn = sn;
        if (cmd == Commands.UPGRADE_DEVICE) {
            deviceFile=s;
        } else {
            // RESET_DEVICE also arrives here, and runResetDevice never uses newSn.
            newSn = s;
        }
    }
    
    /**
     * Sets the stop flag, blocks the caller for one second, then destroys the process if it is
     * still set. After destruction the reader stops, either at end of output or with an
     * IOException that is caught and printed.
     */
    public void exitUsbDbgTerm() {
        exitTerm = true;
        try {
            Thread.sleep(1000);
        } catch (InterruptedException ex) {
            System.out.println(ex);
        }
        // The reader thread may clear the field meanwhile, so it is read once.
        Process p = dbgTermProcess;
        if (p != null) {
            try {
                p.getInputStream().close();
                p.getOutputStream().close();
                p.getErrorStream().close();
                p.destroy();
            } catch (IOException ex) {
                Logger.getLogger(UsbDbgTerm.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
    
    private void runViewDebugMessages() {
        ProcessBuilder pb;
        if (enableTimestamps) {
            pb = new ProcessBuilder("/TABin/usbsvr/usbdbgterm", "--timestamp");
        } else {
            pb = new ProcessBuilder("/TABin/usbsvr/usbdbgterm");
        }
    
        try {
            dbgTermProcess = pb.start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(dbgTermProcess.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                synchronized (text) {
                    text.add(line);
                }
                // The flag is checked only after a line arrives, so a process that stays silent
                // keeps the loop waiting until exitUsbDbgTerm destroys it. The line just read is
                // buffered but never shown.
                if (exitTerm) {
                    dbgTermProcess.destroy();
                    dbgTermProcess = null;
                   return;
               }
                // One runnable is posted per line, but each one drains everything pending. If
                // three lines arrive before the event dispatch thread runs, the first runnable
                // appends all three and the other two append nothing.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (text) {
                            Iterator i = text.iterator();
                            while (i.hasNext()) {
                                textArea.append((i.next() + "\n"));
                            }
                            // Moving the caret to the end of the text keeps the newest line at the
                            // caret.
                            textArea.setCaretPosition(textArea.getDocument().getLength());
                            text.clear();
                        }
                    }
                });
            }
        } catch (IOException ex) {
            System.out.println(ex);
        } 
    }
    
    /**
     * Returns once this thread has ended, even when the command finished before this was called.
     * For VIEW_DBG_MESSAGES that is when the capture ends.
     */
    public void waitForCompletion() {
        try {
            // join returns at once if this thread has already ended or was never started. An
            // interruption is caught and printed, so this can also return early.
            this.join();
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    
    private void runResetDevice()  {
        // pid and sn pick the target device; they come from the constructor.
        ProcessBuilder pb = new ProcessBuilder("/TABin/usbsvr/usbdbgterm", "--reset-device", 
        "--pid", pid, "--sn", sn);
        try {
            Process p = pb.start();
            p.waitFor();
            // Only the exit code is examined; the tool's output is never read.
            if (p.exitValue() !=0) {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        JOptionPane.showMessageDialog(null, "Resetting "+pid+":"+sn+
                        " was unsuccessful.", "Reset Device Failed", JOptionPane.ERROR_MESSAGE);
                    }
                });
            }
            p.getInputStream().close();
            p.getOutputStream().close();
            p.getErrorStream().close();
            p.destroy();
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    
    private void runUpgradeDevice() {
        // deviceFile must be set, through the four-argument constructor or setDeviceFile, before
        // start.
        ProcessBuilder pb = new ProcessBuilder("/TABin/usbsvr/usbdbgterm", "--upgrade-file", deviceFile, 
        "--pid", pid, "--sn", sn);
        try {
            Process p = pb.start();   
            p.waitFor();
            if (p.exitValue() !=0) {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        JOptionPane.showMessageDialog(null, "Upgrading "+pid+":"+sn+
                        " was unsuccessful.", "Upgrade Device Failed", JOptionPane.ERROR_MESSAGE);
                    }
                });
            }
            p.getInputStream().close();
            p.getOutputStream().close();
            p.getErrorStream().close();           
            p.destroy();
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    
    private void runSetSerialNumber() {
        // newSn comes only from the four-argument constructor with a command other than
        // UPGRADE_DEVICE.
        ProcessBuilder pb = new ProcessBuilder("/TABin/usbsvr/usbdbgterm", "--set-sn", newSn, 
                "--pid", pid, "--sn", sn);
        try {
            Process p = pb.start();
            p.waitFor();
            if (p.exitValue() !=0) {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        JOptionPane.showMessageDialog(null, "Setting serial number on "+pid+":"+sn+
                        " was unsuccessful.", "Set Serial Number Failed", JOptionPane.ERROR_MESSAGE);
                    }
                });
            }
            p.getInputStream().close();
            p.getOutputStream().close();
            p.getErrorStream().close();
            p.destroy();
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    
    public void setTextArea(JTextArea tp) {
        textArea = tp;
    }
    
    @Override
    public void run() {
        // Each enum constant has a case, so the default branch is reached only by a value outside
        // the four listed.
        switch (cmd) {
            case VIEW_DBG_MESSAGES:
                runViewDebugMessages();
                break;
            case RESET_DEVICE:
                runResetDevice();
                break;
            case UPGRADE_DEVICE:
                runUpgradeDevice();
                break;
            case SET_SN:
                runSetSerialNumber();
                break;
            default:
                System.out.println("Unknown enum! " + cmd);
                break;
        }
    } 
}
