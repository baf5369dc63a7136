/*
 * Screen for the E string, pitched at 659.26 Hz.
 */
package com.oblavex.violintuner.violintuner;

/**
 * The E string's screen: plays its open note, E5.
 */
public class E_string extends StringScreen {
    public E_string() {
        super("E", 659.26);
    }
}
