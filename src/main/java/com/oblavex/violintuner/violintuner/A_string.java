/*
 * Screen for the A string, pitched at 440 Hz.
 */
package com.oblavex.violintuner.violintuner;

/**
 * The A string's screen: plays its open note, A4.
 */
public class A_string extends StringScreen {
    public A_string() {
        super("A", 440.00);
    }
}
