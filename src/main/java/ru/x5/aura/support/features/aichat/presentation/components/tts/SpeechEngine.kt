package ru.x5.aura.support.features.aichat.presentation.components.tts

/** Источник речи: озвучивает текст и сообщает о ходе синтеза через [Listener]. */
interface SpeechEngine {
    /** Получатель событий движка. */
    var listener: Listener?

    fun speak(text: String, utteranceId: String)

    fun stop()

    fun setRate(rate: SpeechRate)

    /** Освободить ресурсы движка. */
    fun release()

    interface Listener {
        fun onReady()
        fun onWordBoundariesUnavailable()
        fun onAudioInterrupted(reason: SpeechPauseReason)
        // start and endExclusive are offsets into the text passed to speak.
        fun onRange(utteranceId: String, start: Int, endExclusive: Int)
        fun onDone(utteranceId: String)
        // utteranceId is null for an error outside any utterance, such as a failed start.
        fun onError(utteranceId: String?, error: SpeechError)
    }
}
