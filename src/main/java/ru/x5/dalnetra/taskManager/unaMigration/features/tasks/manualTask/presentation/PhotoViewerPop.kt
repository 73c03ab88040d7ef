/*
 * Stack transform for the photo viewer that removes the top configuration, but only when at least
 * two entries are present.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

object `DefaultManualTaskRootComponent$photoViewerComponent$lambda$0$$inlined$pop$default$1` :
    (List<DefaultManualTaskRootComponent.Config>) -> List<DefaultManualTaskRootComponent.Config> {
    /**
     * For example, [A, B] becomes [A], while [A] or [] is returned as the same list.
     */
    override fun invoke(
        stack: List<DefaultManualTaskRootComponent.Config>
    ) =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
