/*
 * A slice of text with its start and exclusive end offsets.
 */
package ru.x5.aura.support.features.aichat.presentation.components.tts

data class SpeechSegment(
    val start: Int,
    val endExclusive: Int,
    val text: String,
)
