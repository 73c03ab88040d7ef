/*
 * Delegates the home screen transition to the component's root navigation.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

/**
 * Открыть домашний экран.
 */
internal suspend fun DefaultReMainScreenComponent.openHomeScreen() {
    rootNavigation.navigateToHomeScreen()
}
