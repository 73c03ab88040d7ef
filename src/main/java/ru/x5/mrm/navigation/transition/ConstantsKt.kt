/*
 * Shared duration in milliseconds for every navigation transition animation.
 */
package ru.x5.mrm.navigation.transition

const val TRANSITION_ANIMATION_DURATION = 300
