/*
 * Pushes the constructor's Config onto the end of the given stack, so [A, B] becomes [A, B, C].
 * The input list itself is left untouched.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root

import kotlin.collections.plus

class CreateSealPushTransform2(
    private val configuration: UnaMigrationDefaultSealingRootComponent.Config,
) : (List<UnaMigrationDefaultSealingRootComponent.Config>) -> List<UnaMigrationDefaultSealingRootComponent.Config> {

    override fun invoke(
        it: List<UnaMigrationDefaultSealingRootComponent.Config>,
    ): List<UnaMigrationDefaultSealingRootComponent.Config> {
        return it + configuration
    }
}
