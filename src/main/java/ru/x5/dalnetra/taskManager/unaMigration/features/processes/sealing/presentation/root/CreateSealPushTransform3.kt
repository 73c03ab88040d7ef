/*
 * Returns a new stack with the stored Config added last, so an empty stack becomes [C]. The list
 * passed in is not modified.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root

import kotlin.collections.plus

class CreateSealPushTransform3(
    private val configuration: UnaMigrationDefaultSealingRootComponent.Config,
) : (List<UnaMigrationDefaultSealingRootComponent.Config>) -> List<UnaMigrationDefaultSealingRootComponent.Config> {

    override fun invoke(
        it: List<UnaMigrationDefaultSealingRootComponent.Config>,
    ): List<UnaMigrationDefaultSealingRootComponent.Config> {
        return it + configuration
    }
}
