/*
 * Sends the root navigation straight to the home screen.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

internal suspend fun DefaultDigitalCoreTaskScreenComponent.navigateToHomeAfterFinishConfirmed() {
    rootNavigation.navigateToHomeScreen()
}
