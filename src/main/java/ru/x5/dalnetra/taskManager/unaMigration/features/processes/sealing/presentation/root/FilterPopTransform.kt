/*
 * Removes the top Config from the stack, so [A, B, C] becomes [A, B]. A stack of size one or zero
 * is returned as it is.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root

object FilterPopTransform : (List<UnaMigrationDefaultSealingRootComponent.Config>) -> List<UnaMigrationDefaultSealingRootComponent.Config> {
    override fun invoke(
        stack: List<UnaMigrationDefaultSealingRootComponent.Config>
    ): List<UnaMigrationDefaultSealingRootComponent.Config> {
        return if (stack.size > 1) stack.dropLast(1) else stack
    }
}
