/*
 * Change listener for the photo viewer's pop that compares the new and old stack sizes but takes
 * no action, whether or not the stack shrank.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

class `DefaultManualTaskRootComponent$photoViewerComponent$lambda$0$$inlined$pop$default$2` :
    (List<DefaultManualTaskRootComponent.Config>, List<DefaultManualTaskRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultManualTaskRootComponent.Config>,
        oldStack: List<DefaultManualTaskRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
        }
    }
}
