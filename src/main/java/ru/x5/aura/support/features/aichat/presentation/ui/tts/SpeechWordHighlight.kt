package ru.x5.aura.support.features.aichat.presentation.ui.tts

import androidx.compose.runtime.Immutable
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechDocument

/** Current spoken word position and pause state used for word highlighting. */
@Immutable
class SpeechWordHighlight(
    private val document: SpeechDocument,
    private val displayedWordIndex: () -> Int?,
    private val paused: () -> Boolean,
) {
    /**
     * Null when no word is displayed. Both values are read through lambdas on every access, so
     * each read gives the current state.
     */
    val displayRange: IntRange?
        get() = displayedWordIndex()?.let(document::displayRangeOf)

    /**
     * Reflects the pause state at the moment of reading.
     */
    val isPaused: Boolean
        get() = paused()
}
