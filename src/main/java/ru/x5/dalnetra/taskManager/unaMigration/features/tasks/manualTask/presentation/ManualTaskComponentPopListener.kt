/*
 * Change listener that, after a stack change, tells the currently active manual task component
 * that it was reassigned.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent

/**
 * The root component is kept so that the active child can be looked up each time the listener
 * runs, not fixed when the listener is created.
 */
class `DefaultManualTaskRootComponent$manualTaskComponent$lambda$0$0$$inlined$pop$2`(
    private val root: DefaultManualTaskRootComponent,
) : (List<DefaultManualTaskRootComponent.Config>, List<DefaultManualTaskRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultManualTaskRootComponent.Config>,
        oldStack: List<DefaultManualTaskRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
        }
        // This runs whatever the size comparison gives, so it also fires when the stack did not
        // shrink; if activeManualTaskComponent returns null, nothing is posted.
        root.activeManualTaskComponent()?.postIntent(ManualTaskComponent.Intent.Reassigned)
    }
}
