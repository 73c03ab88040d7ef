package ru.x5.aura.support.features.aichat.presentation.components.tts

/** Runs an action after a delay; the player's initialization timeout goes through it. */
interface SpeechTimer {

    /** Runs [action] once after [delayMillis], unless the returned handle is cancelled first. */
    fun schedule(delayMillis: Long, action: () -> Unit): Handle

    /** A scheduled action. */
    fun interface Handle {
        fun cancel()
    }

    companion object {
        /** A timer whose actions never run. */
        val never: SpeechTimer = object : SpeechTimer {
            override fun schedule(delayMillis: Long, action: () -> Unit): Handle = Handle { }
        }
    }
}
