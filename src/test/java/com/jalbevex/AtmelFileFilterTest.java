/*
 * Checks which names AtmelFileFilter accepts: directories, and extensions that match an added type
 * in any case.
 */
package com.jalbevex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AtmelFileFilterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void takesDirectoriesAndTheAddedTypesIgnoringCase() {
        AtmelFileFilter filter = new AtmelFileFilter();
        filter.addType("bin");
        assertTrue(filter.accept(new File("a.bin")));
        assertTrue(filter.accept(new File("A.BIN")));
        assertTrue(filter.accept(folder.getRoot()));
        assertFalse(filter.accept(new File("a.hex")));
        // The name bin has no dot, so lastIndexOf returns -1 and the filter rejects it even though
        // the whole name equals the added type.
        assertFalse(filter.accept(new File("bin")));
    }
}
