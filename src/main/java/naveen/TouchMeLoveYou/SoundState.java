/*
 * Holds a SoundPool, an Integer map, an AudioManager and a Context; the constructor sets nothing,
 * so all start null.
 */
package naveen.TouchMeLoveYou;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public final class SoundState {
    public SoundPool soundPool;
    public HashMap<Integer, Integer> soundIds;
    public AudioManager audioManager;
    public Context context;

    public SoundState() {

    }

}
