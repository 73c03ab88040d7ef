/*
 * Two-list callback with an empty body; the new and old stacks are accepted and discarded without
 * effect.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root

private class UnaMigrationSealingActionsNoOp8 :
    (List<UnaMigrationDefaultSealingRootComponent.Config>, List<UnaMigrationDefaultSealingRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<UnaMigrationDefaultSealingRootComponent.Config>,
        oldStack: List<UnaMigrationDefaultSealingRootComponent.Config>,
    ) {
    }
}
