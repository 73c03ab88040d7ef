/*
 * Change listener for the pushNew transform that compares the new and old stack sizes but does
 * nothing in either case.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

class `DefaultManualTaskRootComponent$manualTaskComponent$lambda$0$$inlined$pushNew$default$4` :
    (List<DefaultManualTaskRootComponent.Config>, List<DefaultManualTaskRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultManualTaskRootComponent.Config>,
        oldStack: List<DefaultManualTaskRootComponent.Config>
    ) {
        if (newStack.size > oldStack.size) {
        }
    }
}
