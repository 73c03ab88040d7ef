/*
 * Takes a new and an old Config list and ignores both, filling a two-list callback slot where
 * nothing needs to happen.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root

class InitialEntryNoOp1 : (
    List<UnaMigrationDefaultSealingRootComponent.Config>, List<UnaMigrationDefaultSealingRootComponent.Config>,
) -> Unit {

    override fun invoke(
        list: List<UnaMigrationDefaultSealingRootComponent.Config>,
        list1: List<UnaMigrationDefaultSealingRootComponent.Config>,
    ) {
    }
}
