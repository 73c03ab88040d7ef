/*
 * Immutable snapshot of one speech playback session; its computed properties derive display
 * values, and a seek preview index overrides the playing word index for highlight, position and
 * progress.
 */
package ru.x5.aura.support.features.aichat.presentation.components.tts

data class SpeechPlayerState(
    val text: String = "",
    val words: List<SpeechWord> = emptyList(),
    val currentWordIndex: Int? = null,
    val seekPreviewWordIndex: Int? = null,
    val status: SpeechStatus = SpeechStatus.IDLE,
    val rate: SpeechRate = SpeechRate.default,
    val wordBoundariesAvailable: Boolean = true,
    val pauseReason: SpeechPauseReason? = null,
    val error: SpeechError? = null,
) {
    val displayedWordIndex: Int? get() = seekPreviewWordIndex ?: currentWordIndex
    val wordCount: Int get() = words.size

    val wordPosition: Int
        get() {
            if (words.isEmpty()) return 0
            // One-based position clamped to the word count: index 7 of 5 words shows 5, and no
            // index shows 1.
            return (displayedWordIndex ?: 0).plus(1).coerceIn(1, words.size)
        }

    val progress: Float
        get() {
            if (words.isEmpty()) return 0f
            // With one word, lastIndex is 0 and cannot be divided by, so progress stays 0 until
            // completion.
            if (words.size == 1) return if (status == SpeechStatus.COMPLETED) 1f else 0f
            val index = (displayedWordIndex ?: 0).toFloat()
            // Example: index 2 of 5 words gives 2 / 4 = 0.5.
            return (index / words.lastIndex.toFloat()).coerceIn(0f, 1f)
        }

    val isSessionActive: Boolean
        get() = status != SpeechStatus.IDLE && status != SpeechStatus.INITIALIZING

    val isSeekAvailable: Boolean
        get() = wordBoundariesAvailable && words.isNotEmpty()

    val isPausedByInterruption: Boolean
        get() = status == SpeechStatus.PAUSED &&
            pauseReason != null &&
            pauseReason != SpeechPauseReason.USER
}
