/*
 * Returns the stack without its last Config, so [A, B] becomes [A]. A stack of zero or one entries
 * comes back unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root

object CreateSealPopTransform : (List<UnaMigrationDefaultSealingRootComponent.Config>) -> List<UnaMigrationDefaultSealingRootComponent.Config> {
    override fun invoke(
        stack: List<UnaMigrationDefaultSealingRootComponent.Config>
    ): List<UnaMigrationDefaultSealingRootComponent.Config> {
        return if (stack.size > 1) stack.dropLast(1) else stack
    }
}
