package ru.x5.aura.support.features.aichat.presentation.components.aiChat

/**
 * How the manual-turn-taking area reacts to a reserved-length (scroll-anchor) change.
 *
 * Pure description of an intent; executing it is left to the caller.
 */
internal sealed interface SpeechScrollAction {
    /** Nothing to do. */
    data object None : SpeechScrollAction

    /**
     * Scroll by [px] (positive = toward the bottom/newer, negative = toward the top/older).
     */
    data class ScrollBy(val px: Float) : SpeechScrollAction

    /** Bring the item at [index] into view. */
    data class ScrollToItem(val index: Int) : SpeechScrollAction
}
