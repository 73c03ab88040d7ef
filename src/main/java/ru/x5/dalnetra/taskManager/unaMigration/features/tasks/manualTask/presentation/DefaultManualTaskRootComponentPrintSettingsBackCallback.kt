/*
 * Its no-argument callback hands back navigation for print settings to the root component's
 * onBackClicked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

internal class DefaultManualTaskRootComponentPrintSettingsBackCallback(
    private val rootComponent: DefaultManualTaskRootComponent,
) : () -> Unit {
    override fun invoke() {
        rootComponent.onBackClicked()
    }
}
