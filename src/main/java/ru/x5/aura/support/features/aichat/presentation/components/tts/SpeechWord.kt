package ru.x5.aura.support.features.aichat.presentation.components.tts

/**
 * One word of the speech text: its position in the document's word list and its offsets into the
 * speech text (end exclusive).
 */
data class SpeechWord(
    val index: Int,
    val start: Int,
    val endExclusive: Int,
)
