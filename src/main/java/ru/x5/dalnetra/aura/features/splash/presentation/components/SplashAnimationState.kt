/*
 * Enumerates the two splash animation states, INITIAL and FINAL.
 */
package ru.x5.dalnetra.aura.features.splash.presentation.components

enum class SplashAnimationState {
    INITIAL,
    FINAL,
}
