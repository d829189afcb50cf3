package feedback

import android.content.Context
import android.media.AudioManager

/**
 * Plays the system key-click sound, as a tap on a custom control would.
 */
fun playClickEffect(context: Context) {
    (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).playSoundEffect(AudioManager.FX_KEY_CLICK)
}
