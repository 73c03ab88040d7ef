/*
 * Sends the component's root navigation to the home screen by calling navigateToHomeScreen.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

private suspend fun DefaultReMainScreenComponent.navigateToHomeFromAnalytics() {
    rootNavigation.navigateToHomeScreen()
}
