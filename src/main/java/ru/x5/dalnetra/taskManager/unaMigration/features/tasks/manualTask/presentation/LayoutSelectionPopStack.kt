/*
 * Drops the top configuration from a stack, but never the last remaining one.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

internal object LayoutSelectionPopStack : (List<DefaultManualTaskRootComponent.Config>) -> List<DefaultManualTaskRootComponent.Config> {
    /**
     * For [A, B] the result is [A]; [A] and an empty list come back unchanged.
     */
    override fun invoke(stack: List<DefaultManualTaskRootComponent.Config>) =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
