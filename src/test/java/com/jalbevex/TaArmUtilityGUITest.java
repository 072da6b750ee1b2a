/*
 * Builds the main window on the event thread and checks its four tab titles and the about text.
 */
package com.jalbevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class TaArmUtilityGUITest {

    /**
     * Depth-first search that returns the first component of the given type, or null when none is
     * found, so the about check reads the first text pane found.
     */
    private static <T> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void windowHasItsFourTabsAndTheAboutText() throws Exception {
        // Swing components are built and read on the event thread; an assertion error thrown
        // inside comes back from invokeAndWait wrapped in an InvocationTargetException, which
        // fails the test.
        SwingUtilities.invokeAndWait(() -> {
            TaArmUtilityGUI gui = new TaArmUtilityGUI();
            JTabbedPane tabs = find(gui.getContentPane(), JTabbedPane.class);
            assertEquals(4, tabs.getTabCount());
            assertEquals("Program", tabs.getTitleAt(0));
            assertEquals("Debug Msgs", tabs.getTitleAt(1));
            assertEquals("About", tabs.getTitleAt(2));
            assertEquals("Manufacturing", tabs.getTitleAt(3));
            String about = find(gui.getContentPane(), JTextPane.class).getText();
            assertTrue(about, about.contains("TA Arm Service Utility") && about.contains("Version 1.0.2"));
            // Disposing releases the window so the test leaves no frame open.
            gui.dispose();
        });
    }
}
