package unnamed

import android.media.MediaPlayer
import com.garrilix.answer.R
import com.garrilix.common.app.AppConfig

/** The idiom challenge's own background music: its track looping while the stored music switch is on. */
object MusicManager {
    private var player: MediaPlayer? = null

    fun start() {
        if (!SpHelper.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)) return
        if (player == null) player = MediaPlayer.create(AppConfig.mApp, R.raw.answer_music)?.apply { isLooping = true }
        player?.start()
    }

    fun pause() {
        if (player?.isPlaying == true) player?.pause()
    }
}
