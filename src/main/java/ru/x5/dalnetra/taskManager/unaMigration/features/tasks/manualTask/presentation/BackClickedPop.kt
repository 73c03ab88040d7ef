/*
 * Stack transform that removes the top configuration, but returns a stack of one or zero entries
 * unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

object `DefaultManualTaskRootComponent$onBackClicked$$inlined$pop$1` :
    (List<DefaultManualTaskRootComponent.Config>) -> List<DefaultManualTaskRootComponent.Config> {
    /**
     * For example, [A, B, C] becomes [A, B], while [A] stays [A], so the last entry is never
     * removed.
     */
    override fun invoke(
        stack: List<DefaultManualTaskRootComponent.Config>
    ) =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
