/*
 * Navigates to the home screen through root navigation, with no checks.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

internal suspend fun DefaultDigitalCoreTaskScreenComponent.navigateToHomeOnResume() {
    rootNavigation.navigateToHomeScreen()
}
