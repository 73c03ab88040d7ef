/*
 * Takes two Config lists and does nothing with them, so it can fill a two-list callback slot that
 * needs no reaction.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root

class CreateSealNoOp2 : (
    List<UnaMigrationDefaultSealingRootComponent.Config>, List<UnaMigrationDefaultSealingRootComponent.Config>,
) -> Unit {

    override fun invoke(
        list: List<UnaMigrationDefaultSealingRootComponent.Config>,
        list1: List<UnaMigrationDefaultSealingRootComponent.Config>,
    ) {
    }
}
