/*
 * Holds one device record as read from the device list file. toString builds the text a Swing list
 * shows for each entry, using DeviceType to turn the pid into a label. The fields are public and
 * mutable. A null pid or sn makes the checks throw NullPointerException.
 */
package com.jalbevex;

public class UsbDevice {
    public String pid;
    public String sn;
    public String majorVersion;
    public String minorVersion;
    
    public UsbDevice(String pid,String sn, String majorVersion, String minorVersion) {
        this.pid = pid;
        this.sn = sn;
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
    }
    
    public boolean isAtmel() {
        // True only when both strings match exactly, including case.
        if (pid.equals("6124") && sn.equals("Atmel_SAMBA")) {
            return true;
        } else {
            return false;
        }
    }
    
    @Override
    public String toString() {
        // For example, pid "0110", sn "A12", major "1" and minor "4" give DSC Cell (0110) SN:"A12"
        // Version 1.4.
        return DeviceType() + " (" + pid + ") SN:\"" + sn + "\" Version " + 
                majorVersion + "." + minorVersion;
    }
    
    public String DeviceType() {
        // Pids made of digits are compared exactly, so "110" or " 0110" gives "Unknown". Pids with
        // letters are compared ignoring case, so "feed" and "FEED" both give "OLD Cell". Any pid
        // not listed gives "Unknown".
        if (pid.equals("0100")) {
            return "Common Power";
        } else if (pid.equals("0101")) {
            return "Common GDM";
        } else if (pid.equals("0102")) {
            return "Common Hub";
        } else if (pid.equals("0110")) {
            return "DSC Cell";
        } else if (pid.equals("0111")) {
            return "DSC Lid";
        } else if (pid.equals("0112")) {
            return "DSC Autosampler";
        } else if (pid.equals("0113")) {
            return "DSC LNP";
        } else if (pid.equals("0114")) {
            return "DSC PCA";
        } else if (pid.equals("0120")) {
            return "TGA Furnace";
        } else if (pid.equals("0121")) {
            return "TGA Autosampler";
        } else if (pid.equals("0130")) {
            return "SDT Autosampler";
        } else if (pid.equals("0131")) {
            return "SDT Driver";
        } else if (pid.equals("0132")) {
            return "SDT FEP";
        } else if (pid.equals("0140")) {
            return "SA Peltier";
        } else if (pid.equals("0141")) {
            return "SA Transducer";
        } else if (pid.equals("0142")) {
            return "SA Sample Chamber";
        } else if (pid.equals("6124")) {
            return "Atmel";
        } else if (pid.equalsIgnoreCase("FEED")) {
            return "OLD Cell";
        } else if (pid.equalsIgnoreCase("BEEF")) {
            return "OLD Power";
        } else if (pid.equalsIgnoreCase("B00B")) {
            return "OLD GDM";
        } else if (pid.equalsIgnoreCase("DEEF")) {
            return "OLD Hub";
        } else if (pid.equalsIgnoreCase("ABCD")) {
            return "OLD Lid";
        } else if (pid.equalsIgnoreCase("F00D")) {
            return "OLD Autosampler";
        } else if (pid.equalsIgnoreCase("FACE")) {
            return "OLD LNP";
        } else if (pid.equalsIgnoreCase("DADE")) {
            return "OLD TGA Furnace";
        } else if (pid.equalsIgnoreCase("FADE")) {
            return "OLD TGA Autosampler";
        } else {
            return "Unknown";
        }
    }
}
