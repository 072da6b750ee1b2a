/*
 * Checks UsbDevice's lookup from PID to type and which devices count as the Atmel board.
 */
package com.jalbevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UsbDeviceTest {

    private static String type(String pid) {
        return new UsbDevice(pid, "SN1", "1", "0").DeviceType();
    }

    @Test
    public void deviceTypeMatchesDigitPidsExactlyAndLetteredPidsIgnoringCase() {
        assertEquals("DSC Cell", type("0110"));
        // 110 lacks the leading zero, so a PID made of digits must match exactly, while the
        // lettered feed matches in either case.
        assertEquals("Unknown", type("110"));
        assertEquals("OLD Cell", type("feed"));
        assertEquals("OLD Cell", type("FEED"));
        assertEquals("Unknown", type("0199"));
    }

    @Test
    public void onlyTheSambaBoardIsAtmel() {
        assertTrue(new UsbDevice("6124", "Atmel_SAMBA", "0", "0").isAtmel());
        // Both the PID 6124 and the serial Atmel_SAMBA in exact case are required.
        assertFalse(new UsbDevice("6124", "atmel_samba", "0", "0").isAtmel());
        assertFalse(new UsbDevice("0110", "Atmel_SAMBA", "0", "0").isAtmel());
    }
}
