/*
 * Receives two Config lists and discards them, so it can serve where a two-list callback must be
 * supplied but no action follows.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root

class DetailsComponentNoOp1 : (
    List<UnaMigrationDefaultSealingRootComponent.Config>, List<UnaMigrationDefaultSealingRootComponent.Config>,
) -> Unit {

    override fun invoke(
        list: List<UnaMigrationDefaultSealingRootComponent.Config>,
        list1: List<UnaMigrationDefaultSealingRootComponent.Config>,
    ) {
    }
}
