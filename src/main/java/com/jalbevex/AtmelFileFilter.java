package com.jalbevex;

import java.io.File;
import java.util.ArrayList;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that lists directories and the files whose extension, after the last dot, is
 * one of the added types, compared ignoring case.
 */
public class AtmelFileFilter extends FileFilter {
    private final ArrayList<String> types = new ArrayList<>();
    private String description;
    
    public void addType(String type) {
        types.add(type);
    }
    
    public void setDescription(String description) {
        this.description = description;
    }
    
    @Override
    public boolean accept(File f) {
        if (f.isDirectory()) {
            return true;
        }
        String name = f.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return false;
        }
        String extension = name.substring(dot + 1);
        for (String type : types) {
            if (type.equalsIgnoreCase(extension)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public String getDescription() {
        return description;
    }
}
