/*
 * Polls a device list file once a second on a daemon Timer and mirrors its "device" records into a
 * caller-owned Swing list model. While at least one device was read, three action buttons are
 * enabled; otherwise they are disabled. Each tick first asks the server control whether the server
 * is running. If it is not, the list is emptied. If it is, the file is reread only when its
 * modification time has changed. Parsing fills listElements under that list's own lock on the
 * timer thread, and the event dispatch thread then copies it into the model under the same lock.
 * The constructor starts polling at once, so every object passed to it must already be usable.
 */
package com.jalbevex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Scanner;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

public class PollTransducerFile extends TimerTask {
   
    private String filename;
    private Timer timer;
    private DefaultListModel DeviceList;
    /**
     * Zero forces the next tick to reread the file. The check is for inequality, so a modification
     * time that moves backwards also counts as a change.
     */
    private long lastModified = 0;
    /**
     * Shared between the timer thread, which fills it, and the event dispatch thread, which copies
     * it into DeviceList. Both sides lock on this list.
     */
    private final ArrayList<UsbDevice> listElements;
    private TaUsbServerControl svrCtrl;
    private JButton reprogramButton;
    private JButton resetButton;
    private JButton setSerialNumberButton;
    /**
     * After a parse it equals the number of records added to listElements. The event dispatch
     * thread reads it to choose the button state.
     */
    private int devCount=0;
    
    private void Init() {
        // The first run happens at once (delay 0), then repeats 1000 ms after each run starts,
        // with later runs pushed back when a run takes longer. A TimerTask can be scheduled only
        // once, so Init must run only once.
        timer.schedule(this, 0, 1000);
    }
    
    public PollTransducerFile(String filename, DefaultListModel DeviceList, 
        TaUsbServerControl svrCtrl,JButton reprogramButton,JButton resetButton,
        JButton setSerialNumberButton) {
        this.filename = filename;
        this.svrCtrl = svrCtrl;
        this.DeviceList = DeviceList;
        this.reprogramButton = reprogramButton;
        this.resetButton = resetButton;
        this.setSerialNumberButton = setSerialNumberButton;
        listElements = new ArrayList<>();
        timer  = new Timer(true);
        Init();
    }
    
   private void updateDevicesPresent() {
        Scanner s = null;
        synchronized(listElements) {
            listElements.clear();
            devCount=0;
            try {
                // Scanner splits on whitespace, so a record may span lines.
                s = new Scanner(new BufferedReader(new FileReader(filename)));
                while (s.hasNext()) {
                    String string = s.next();
                    // A record is five tokens: "device" followed by pid, serial, major and minor.
                    // For example, "device 0110 A12 1 4" yields UsbDevice("0110","A12","1","4").
                    // Any other token is skipped.
                    if (string.equals("device")) {
                        String pid = s.next();
                        String sn = s.next();
                        String major = s.next();
                        String minor = s.next();
                        UsbDevice dev = new UsbDevice(pid, sn, major, minor);
                        listElements.add(dev);
                        devCount++; 
                    }
                }
            } catch (Exception ex) {
                // A missing file, or a record cut short (next() then throws
                // NoSuchElementException), lands here. Devices added before the failure stay in
                // the list, and the interface is still updated below.
                System.out.println(ex);
            } finally {
                if (s != null) {
                    s.close();
                }
            }
        }
        // Swing models and buttons are touched only on the event dispatch thread. The list is
        // copied while locked, so a tick running meanwhile cannot change it mid-copy.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                DeviceList.clear();
                synchronized(listElements) {
                    Iterator i=listElements.iterator();
                    while (i.hasNext()) {
                        DeviceList.addElement(i.next());
                    }
                    if (devCount==0) {
                        reprogramButton.setEnabled(false);
                        resetButton.setEnabled(false);
                        setSerialNumberButton.setEnabled(false);
                    } else {
                        reprogramButton.setEnabled(true);
                        resetButton.setEnabled(true);
                        setSerialNumberButton.setEnabled(true);
                    }
                }
            }
        });
    }
   
    private void noDevicesPresent() {
        synchronized(listElements) {
            listElements.clear();
            // This clears the shared state that a later updateDevicesPresent would refill.
            devCount=0;
        }
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                reprogramButton.setEnabled(false);
                resetButton.setEnabled(false);
                setSerialNumberButton.setEnabled(false);
                DeviceList.clear();
            }
        });
   }

    @Override
    public void run() {
        // The File is only a path handle; isFile below returns false when nothing exists there. In
        // that case the list keeps whatever it last showed.
        File file = new File(filename);
        if(svrCtrl.isRunning()) {
            if (file.isFile()) {
                long modified = file.lastModified();
                if (lastModified != modified) {
                    lastModified = modified;
                    try {
                        // The read happens one second after the change is seen. This tick's thread
                        // is blocked for that second, so no other tick runs meanwhile.
                        Thread.sleep(1000);
                    } catch (InterruptedException ex) {
                        System.out.println(ex);
                    }
                    updateDevicesPresent();
                }
            }
        } else {
            // This runs on every poll while the server is down. lastModified is reset, so the
            // first poll after a restart rereads the file even if it is unchanged.
            lastModified = 0;
            noDevicesPresent();
        }
    }
 }
