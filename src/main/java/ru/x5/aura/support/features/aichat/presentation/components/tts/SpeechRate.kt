/*
 * Playback speed choices, each with its multiplier; X1 is the default.
 */
package ru.x5.aura.support.features.aichat.presentation.components.tts

enum class SpeechRate(val multiplier: Float) {
    X1(1.0f),
    X1_2(1.2f),
    X1_5(1.5f),
    X2(2.0f),
    ;

    companion object {
        val default: SpeechRate = X1
    }
}
