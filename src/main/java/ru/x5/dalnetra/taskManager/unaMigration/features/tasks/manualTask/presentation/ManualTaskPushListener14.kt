/*
 * Change listener for a push that takes the new and old stacks but ignores both and returns Unit,
 * so a push triggers no follow-up work.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

class `DefaultManualTaskRootComponent$manualTaskComponent$lambda$0$$inlined$push$default$14` : (
    List<DefaultManualTaskRootComponent.Config>,
    List<DefaultManualTaskRootComponent.Config>,
) -> Unit {
    override fun invoke(
        newStack: List<DefaultManualTaskRootComponent.Config>,
        oldStack: List<DefaultManualTaskRootComponent.Config>
    ) = Unit
}
