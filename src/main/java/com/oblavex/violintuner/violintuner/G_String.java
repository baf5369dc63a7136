/*
 * Screen for the G string, pitched at 196 Hz.
 */
package com.oblavex.violintuner.violintuner;

/**
 * The G string's screen: plays its open note, G3.
 */
public class G_String extends StringScreen {
    public G_String() {
        super("G", 196.00);
    }
}
