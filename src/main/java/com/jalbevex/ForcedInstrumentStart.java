package com.jalbevex;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Force-starts single instrument servers and the Flash GUI through ccutil, whatever devices are
 * attached, and stops them all. Index i of the labels and buttons is instrument i of NAMES; the
 * Flash GUI comes last.
 */
public class ForcedInstrumentStart {
    private static final String[] NAMES = {"DSC", "TGA", "SDT", "SA", "TMA", "DMA", "Flash GUI"};
    private static final int FLASH = 6;
    private CcUtilControl ccUtil;
    private JLabel[] labels;
    private JButton[] buttons;
    
    /**
     * The Stop All button stays enabled at all times, so it is not kept.
     */
    public ForcedInstrumentStart(CcUtilControl ccUtil,
            JLabel dsc, JLabel tga, JLabel sdt, JLabel sa, JLabel tma, JLabel dma, JLabel flash,
            JButton dscStart, JButton tgaStart, JButton sdtStart, JButton saStart,
            JButton tmaStart, JButton dmaStart, JButton flashStart, JButton stopAll) {
        this.ccUtil = ccUtil;
        labels = new JLabel[] {dsc, tga, sdt, sa, tma, dma, flash};
        buttons = new JButton[] {dscStart, tgaStart, sdtStart, saStart, tmaStart, dmaStart, flashStart};
    }
    
    public void StartInst(int i) {
        start(i, "--force-start", NAMES[i]);
    }
    
    public void StartFlash() {
        start(FLASH, "--start-flash");
    }
    
    private void start(final int i, String... args) {
        final int rc = ccUtil.runCcutil(args);
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                if (rc == 0) {
                    labels[i].setIcon(new ImageIcon(
                        getClass().getResource("/com/jalbevex/resources/green_led.png")));
                    buttons[i].setEnabled(false);
                } else {
                    JOptionPane.showMessageDialog(null, "Forced start of " + NAMES[i] +
                    " was unsuccessful.", "Forced Start Failed", JOptionPane.ERROR_MESSAGE);
                }
            }
        });
    }
    
    public void StopAll() {
        ccUtil.runCcutil("--stop");
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < labels.length; i++) {
                    labels[i].setIcon(new ImageIcon(
                        getClass().getResource("/com/jalbevex/resources/grey_led.png")));
                    buttons[i].setEnabled(true);
                }
            }
        });
    }
}
