/*
 * Integer timing values for the highlight and transition animations, visible only inside this
 * module.
 */
package ru.x5.mrm.composeUiComponents.animation

/**
 * Highlight animation constants
 */
internal const val HIGHLIGHT_START_DURATION: Int = 150
internal const val HIGHLIGHT_START_DELAY: Int = 100
internal const val HIGHLIGHT_END_DURATION: Int = 400
/**
 * Zero lets the end phase of the highlight start with no delay.
 */
internal const val HIGHLIGHT_END_DELAY: Int = 0

/**
 * Transition animation constants
 */
internal const val TRANSITION_ANIMATION_DURATION: Int = 300
