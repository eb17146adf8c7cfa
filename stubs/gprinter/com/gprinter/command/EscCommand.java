package com.gprinter.command;

import java.nio.charset.Charset;
import java.util.Vector;

/**
 * Stand-in for the printer vendor's SDK class of this name (served by no package registry): it
 * collects the ESC/POS bytes of a print job. Only the member the app calls is here.
 */
public class EscCommand {
    private final Vector<Byte> command = new Vector<>();

    /** Adds the text to the job, encoded as the printer's code page expects. */
    public void addText(String text) {
        for (byte b : text.getBytes(Charset.forName("GB18030"))) command.add(b);
    }
}
