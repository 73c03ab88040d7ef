/*
 * Stack-change callback with an empty body that ignores both lists, so invoking it has no effect.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root

private class UnaMigrationSealingActionsNoOp6 :
    (List<UnaMigrationDefaultSealingRootComponent.Config>, List<UnaMigrationDefaultSealingRootComponent.Config>) -> Unit {
    override fun invoke(
        previous: List<UnaMigrationDefaultSealingRootComponent.Config>,
        current: List<UnaMigrationDefaultSealingRootComponent.Config>,
    ) {
    }
}
