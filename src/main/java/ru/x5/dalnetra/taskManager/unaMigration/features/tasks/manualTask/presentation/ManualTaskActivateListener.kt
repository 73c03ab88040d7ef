/*
 * A two-argument callback for the new and old bottom-sheet configurations, either possibly null,
 * that ignores both and returns Unit.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

internal class ManualTaskActivateListener : (newConfiguration: DefaultManualTaskRootComponent.BottomSheetConfig?, oldConfiguration: DefaultManualTaskRootComponent.BottomSheetConfig?) -> Unit {
    override operator fun invoke(
        newConfiguration: DefaultManualTaskRootComponent.BottomSheetConfig?,
        oldConfiguration: DefaultManualTaskRootComponent.BottomSheetConfig?,
    ) = Unit
}
