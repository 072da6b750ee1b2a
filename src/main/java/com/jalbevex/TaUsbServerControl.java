/*
 * Watches the server process every two seconds on a daemon Timer. It reflects the process state
 * and the upgrade status in two labels and in start and stop buttons. Each tick runs MonitorServer
 * and then MonitorUpgradeStatus, so the upgrade icon uses the running flag just computed. Both
 * compare fresh results with the prior ones and post an update to the event dispatch thread only
 * on a change. A change in the running state resets priorUpgradeRc, which makes the upgrade label
 * redraw with an icon that matches the new state. StartServer and StopServer block their caller
 * until the launched command exits; the labels catch up on a later tick.
 */
package com.jalbevex;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class TaUsbServerControl extends TimerTask {
    private Timer timer;
    /**
     * Starts false, so if the server is down at the first tick nothing is posted, and the status
     * label and buttons keep whatever they were given.
     */
    private boolean priorRunning = false;
    /**
     * Written by MonitorServer on the timer thread, and read through isRunning and inside the
     * posted updates.
     */
    private boolean running = false;
    /**
     * None of the exit codes the icon logic distinguishes (0, 1 or 2) equals -2. Storing -2
     * therefore guarantees the next upgrade check sees a change and redraws.
     */
    private int priorUpgradeRc = -2;
    private int upgradeRc = -2;
    private String upgradeString;
    private String priorUpgradeString;
    private JLabel svrStatus;
    private JLabel upgradeStatus;
    JButton start;
    JButton stop;
    
    public boolean isRunning() {
        return running;
    }
    
    private void Init() {
        // The first check runs immediately, then roughly every 2000 ms.
        timer.schedule(this, 0, 2000);
    }
    
    public TaUsbServerControl(JLabel svrStatus,JLabel upgradeStatus,
        JButton start, JButton stop) {
        timer = new Timer(true);
        this.svrStatus = svrStatus;
        this.upgradeStatus = upgradeStatus;
        this.start = start;
        this.stop = stop;
        Init();
    }
    
    void StopServer() {
        // pkill sends SIGTERM to every process whose name matches the pattern. Its exit code is
        // not examined.
        ProcessBuilder pb = new ProcessBuilder("pkill", "-TERM", "TaUsbServer");
        try {
            Process p = pb.start();
            p.waitFor();
            p.getInputStream().close();
            p.getOutputStream().close();
            p.getErrorStream().close();
            p.destroy();
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    
    void StartServer() {
        ProcessBuilder pb = new ProcessBuilder("/TABin/usbsvr/TaUsbServer");
        // The server is launched with its own directory as the working directory.
        pb.directory(new File("/TABin/usbsvr"));
        // Nothing reads the server's output, so it is discarded rather than left to fill a pipe.
        pb.redirectErrorStream(true);
        pb.redirectOutput(ProcessBuilder.Redirect.DISCARD);
        try {    
            Process p = pb.start();
            // This blocks the calling thread until the started server process itself exits.
            p.waitFor();
            p.getInputStream().close();
            p.getOutputStream().close();
            p.getErrorStream().close();
            p.destroy();
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    
    private void MonitorServer() {
        ProcessBuilder pb = new ProcessBuilder("pgrep", "TaUsbServer");
        try {
            Process p = pb.start();
            p.waitFor();
            int rc = p.exitValue();
            p.getInputStream().close();
            p.getOutputStream().close();
            p.getErrorStream().close();
            p.destroy();           
            // pgrep exits 0 when at least one process matches. Any other code, whether no match or
            // an error, counts as not running.
            if (rc==0) {
                running = true;             
            } else {
                running = false;
            }
            if (priorRunning != running) {
                priorRunning = running;
                // Forces MonitorUpgradeStatus, which runs next in the same tick, to redraw so its
                // icon follows the new running state.
                priorUpgradeRc = -2;
                SwingUtilities.invokeLater(new Runnable() {
                   @Override
                   public void run() {
                       if (running) {
                           svrStatus.setText("USB Driver Server Active");
                           // Make green icon appear                                      
                           svrStatus.setIcon(new ImageIcon(
                             getClass().getResource("/com/jalbevex/resources/green_led.png")));
                           stop.setEnabled(true);
                           start.setEnabled(false);
                       } else {
                           svrStatus.setText("USB Driver Server Inactive");
                           // Make grey icon appear
                           svrStatus.setIcon(new ImageIcon(
                             getClass().getResource("/com/jalbevex/resources/grey_led.png")));
                           stop.setEnabled(false);
                           start.setEnabled(true);
                       }
                   } 
                });        
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    
    private void MonitorUpgradeStatus() {
        ProcessBuilder pb = new ProcessBuilder("/TABin/usbsvr/usbdbgterm", "--upgrade-status");
        try {
            Process p = pb.start();            
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(p.getInputStream()));
            // Only the first line of output is used. If the command prints nothing, this is null,
            // Objects.equals below handles it, and the label reads "Server Upgrade Status: null".
            upgradeString = reader.readLine();
            p.waitFor();
            upgradeRc = p.exitValue();
            p.getInputStream().close();
            p.getOutputStream().close();
            p.getErrorStream().close();
            p.destroy();
            // The label and icon change only when the exit code or the message changes.
            if (upgradeRc != priorUpgradeRc || !Objects.equals(upgradeString, priorUpgradeString)) {
                priorUpgradeRc = upgradeRc;
                priorUpgradeString = upgradeString;
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        upgradeStatus.setText("Server Upgrade Status: " + upgradeString);
                        // Icon choice: while the server is down the icon is always grey; otherwise
                        // exit code 0 gives green, 1 gives yellow, 2 gives red, and anything else
                        // gives grey. For example, rc=1 with the server up shows yellow.
                        if (!running) {
                            upgradeStatus.setIcon(new ImageIcon(
                                getClass().getResource("/com/jalbevex/resources/grey_led.png")));                         
                        } else if (upgradeRc == 0 ) {
                            upgradeStatus.setIcon(new ImageIcon(
                                getClass().getResource("/com/jalbevex/resources/green_led.png")));
                        } else if (upgradeRc == 1) {
                            upgradeStatus.setIcon(new ImageIcon(
                                getClass().getResource("/com/jalbevex/resources/yellow_led.png")));
                        } else if(upgradeRc == 2) {
                            upgradeStatus.setIcon(new ImageIcon(
                                getClass().getResource("/com/jalbevex/resources/red_led.png")));
                        } else {
                            upgradeStatus.setIcon(new ImageIcon(
                                getClass().getResource("/com/jalbevex/resources/grey_led.png")));  
                        }
                    }
                });       
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    @Override
    public void run() {
        MonitorServer();
        MonitorUpgradeStatus();
    }
}
