/*
 * A callback for the new and old stacks after a layout-selection push; it ignores both and does
 * nothing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

internal class LayoutSelectionPushListener : (
    newStack: List<DefaultManualTaskRootComponent.Config>,
    oldStack: List<DefaultManualTaskRootComponent.Config>,
) -> Unit {
    override fun invoke(
        newStack: List<DefaultManualTaskRootComponent.Config>,
        oldStack: List<DefaultManualTaskRootComponent.Config>,
    ) = Unit
}
