/*
 * Receives the stack before and after a navigation change and checks whether the change made the
 * new stack shorter than the old one.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

/**
 * Moves the root component to the home screen and then starts observing deeplinks, in that order,
 * as a suspending step.
 */
internal class OnboardingNavigation(private val root: DefaultRootComponent) {
    suspend fun navigate() {
        root.rootNavigation.navigateToHomeScreen()
        root.observeDeeplink()
    }
}
