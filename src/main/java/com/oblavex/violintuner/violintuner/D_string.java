/*
 * Screen for the D string, pitched at 293.66 Hz.
 */
package com.oblavex.violintuner.violintuner;

/**
 * The D string's screen: plays its open note, D4.
 */
public class D_string extends StringScreen {
    public D_string() {
        super("D", 293.66);
    }
}
