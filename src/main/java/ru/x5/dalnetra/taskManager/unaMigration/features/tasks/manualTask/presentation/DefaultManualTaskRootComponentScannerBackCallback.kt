/*
 * Its no-argument callback hands back navigation from the scanner to the root component's
 * onBackClicked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

internal class DefaultManualTaskRootComponentScannerBackCallback(
    private val rootComponent: DefaultManualTaskRootComponent,
) : () -> Unit {
    override fun invoke() {
        rootComponent.onBackClicked()
    }
}
