/*
 * Base for the four string screens: each subclass passes a name and a pitch in hertz, onCreate
 * shows both in the label, and Play builds a new sine tone and plays it through a static
 * AudioTrack. At most one track is held at a time, because release frees the previous one before
 * each new tone and again when the screen is destroyed.
 */
package com.oblavex.violintuner.violintuner;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

/**
 * One open string's screen: shows the string and its reference pitch, and its Play button plays
 * that note as a computed sine tone, about two seconds of 16-bit mono PCM.
 */
public abstract class StringScreen extends AppCompatActivity {
    private static final int SAMPLE_RATE = 44100;
    private final String name;
    private final double frequency;
    /**
     * Kept between taps so that the next Play or onDestroy can release it; it is null whenever no
     * tone has been built yet or after release.
     */
    private AudioTrack track;

    protected StringScreen(String name, double frequency) {
        this.name = name;
        this.frequency = frequency;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_string);
        TextView label = findViewById(R.id.stringLabel);
        label.setText(String.format(Locale.US, "%s string\n%.2f Hz", name, frequency));
    }

    public void Play(View view) {
        release();
        // The count of 16-bit samples: 44100 a second for two seconds is 88200 samples, which is
        // 176400 bytes for the buffer, the track and the write.
        int samples = SAMPLE_RATE * 2;
        ByteBuffer tone = ByteBuffer.allocateDirect(samples * 2).order(ByteOrder.nativeOrder());
        for (int i = 0; i < samples; i++) {
            // The amplitude is 0.8 of full scale, so the cast to short never overflows; at 440 Hz,
            // sample i has phase 2π·440·i/44100, about 0.0627 radians per sample.
            tone.putShort((short) (0.8 * Short.MAX_VALUE * Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE)));
        }
        // flip sets the limit to the bytes just written and moves the position back to zero, so
        // write reads the whole tone from its start.
        tone.flip();
        track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, samples * 2, AudioTrack.MODE_STATIC);
        // A MODE_STATIC track plays only data already written to it, so the whole buffer goes in,
        // blocking, before play.
        track.write(tone, samples * 2, AudioTrack.WRITE_BLOCKING);
        track.play();
    }

    @Override
    protected void onDestroy() {
        release();
        super.onDestroy();
    }

    private void release() {
        if (track != null) {
            track.release();
            track = null;
        }
    }
}
