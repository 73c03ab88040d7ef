/*
 * Removes the top config from a navigation stack but never empties it. For example, [A, B] becomes
 * [A], while [A] or [] comes back unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

internal object DefaultManualTaskRootComponentScannerPopStack :
    (List<DefaultManualTaskRootComponent.Config>) -> List<DefaultManualTaskRootComponent.Config> {
    override fun invoke(stack: List<DefaultManualTaskRootComponent.Config>) =
        if (stack.size > 1) {
            stack.dropLast(1)
        } else {
            stack
        }
}
