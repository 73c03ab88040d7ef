/*
 * A two-argument callback for the new and old bottom-sheet configurations, either of which may be
 * null; it ignores both and returns Unit.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

internal class BottomSheetDismissListener : (newConfiguration: DefaultManualTaskRootComponent.BottomSheetConfig?, oldConfiguration: DefaultManualTaskRootComponent.BottomSheetConfig?) -> Unit {
    override operator fun invoke(
        newConfiguration: DefaultManualTaskRootComponent.BottomSheetConfig?,
        oldConfiguration: DefaultManualTaskRootComponent.BottomSheetConfig?,
    ) = Unit
}
