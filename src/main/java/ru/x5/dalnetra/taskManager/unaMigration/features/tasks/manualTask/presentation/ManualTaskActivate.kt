/*
 * Replaces whatever bottom-sheet configuration is current with the one given at construction;
 * constructed with null, it yields null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

internal class ManualTaskActivate(
    private val configuration: DefaultManualTaskRootComponent.BottomSheetConfig?,
) : (DefaultManualTaskRootComponent.BottomSheetConfig?) -> DefaultManualTaskRootComponent.BottomSheetConfig? {
    override fun invoke(current: DefaultManualTaskRootComponent.BottomSheetConfig?) = configuration
}
