/*
 * Sends the root navigation to the home screen, then starts observing deeplinks, in that order.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

private suspend fun DefaultRootComponent.navigateToHomeAndObserve() {
    rootNavigation.navigateToHomeScreen()
    observeDeeplink()
}
