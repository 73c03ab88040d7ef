/*
 * A callback taking the new and old configuration stacks after a push; it ignores both and returns
 * Unit.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

internal class ManualTaskPushListener12 : (newStack: List<DefaultManualTaskRootComponent.Config>, oldStack: List<DefaultManualTaskRootComponent.Config>) -> Unit {
    override operator fun invoke(
        newStack: List<DefaultManualTaskRootComponent.Config>,
        oldStack: List<DefaultManualTaskRootComponent.Config>,
    ) = Unit
}
