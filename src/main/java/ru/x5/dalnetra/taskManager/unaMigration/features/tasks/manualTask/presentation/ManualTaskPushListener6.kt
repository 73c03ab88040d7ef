/*
 * Change listener for a push that ignores both the resulting and previous stacks and simply
 * returns Unit, so nothing happens after the change.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

class `DefaultManualTaskRootComponent$manualTaskComponent$lambda$0$$inlined$push$default$6` : (
    List<DefaultManualTaskRootComponent.Config>,
    List<DefaultManualTaskRootComponent.Config>,
) -> Unit {
    override fun invoke(
        newStack: List<DefaultManualTaskRootComponent.Config>,
        oldStack: List<DefaultManualTaskRootComponent.Config>
    ): Unit = Unit
}
