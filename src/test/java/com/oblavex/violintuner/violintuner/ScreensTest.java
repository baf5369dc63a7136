/*
 * Robolectric tests of the screens the home screen opens. Each string screen must show its name
 * and pitch, and each tap on Play must write a tone whose pitch, counted from the PCM that
 * ShadowAudioTrack passes to a listener, is within 1% of the string's. The instructions screen
 * must show its text.
 */
package com.oblavex.violintuner.violintuner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/** The screens the home screen opens: the four strings and the tuning instructions. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Collects the bytes of every track write; it is reset before each tap so that only that tap's
     * tone is measured.
     */
    private final ByteArrayOutputStream pcm = new ByteArrayOutputStream();

    /** Taps Play twice and measures each tone's frequency from its upward zero crossings. */
    private void assertPlays(Class<? extends StringScreen> screen, String string, double hertz) {
        TextView label = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.stringLabel);
        // The \s+ accepts the newline that StringScreen puts between the name and the pitch.
        assertTrue(label.getText().toString().matches(string + " string\\s+" + String.format("%.2f Hz", hertz)));
        // The second tap checks that releasing the old track and building a new one gives the same
        // tone again.
        for (int tap = 1; tap <= 2; tap++) {
            pcm.reset();
            ((ViewGroup) label.getParent()).getChildAt(1).performClick();
            ShortBuffer samples = ByteBuffer.wrap(pcm.toByteArray()).order(ByteOrder.nativeOrder()).asShortBuffer();
            int crossings = 0;
            for (int i = 1; i < samples.limit(); i++) {
                if (samples.get(i - 1) < 0 && samples.get(i) >= 0) {
                    crossings++;
                }
            }
            // Upward crossings times the sample rate, divided by the sample count, gives hertz:
            // 440 Hz over 88200 samples makes about 880 crossings, and 880·44100/88200 = 440.
            assertEquals(hertz, crossings * 44100.0 / samples.limit(), hertz * 0.01);
        }
    }

    @Test
    public void eachStringScreenPlaysItsNote() {
        // The listener is registered once and receives the writes of all four screens; the reset
        // in assertPlays keeps each tap's bytes apart.
        ShadowAudioTrack.addAudioDataListener((track, audio, format) -> pcm.write(audio, 0, audio.length));
        assertPlays(G_String.class, "G", 196.00);
        assertPlays(D_string.class, "D", 293.66);
        assertPlays(A_string.class, "A", 440.00);
        assertPlays(E_string.class, "E", 659.26);
    }

    @Test
    public void tuningInstructionsShowTheirText() {
        TextView text = Robolectric.buildActivity(Tuning_Instructions.class).setup().get().findViewById(R.id.instructions);
        assertTrue(text.isShown());
        assertTrue(text.getText().toString().contains("tap Play"));
    }
}
