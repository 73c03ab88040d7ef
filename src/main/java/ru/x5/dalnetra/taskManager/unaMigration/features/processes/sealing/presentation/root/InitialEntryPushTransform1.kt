/*
 * Returns the stack with the constructor's Config added as its last entry, so [A, B] becomes [A,
 * B, C]. The input list is not changed.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root

import kotlin.collections.plus

class InitialEntryPushTransform1(
    private val configuration: UnaMigrationDefaultSealingRootComponent.Config,
) : (List<UnaMigrationDefaultSealingRootComponent.Config>) -> List<UnaMigrationDefaultSealingRootComponent.Config> {

    override fun invoke(
        it: List<UnaMigrationDefaultSealingRootComponent.Config>,
    ): List<UnaMigrationDefaultSealingRootComponent.Config> {
        return it + configuration
    }
}
