/*
 * Appends the one stored configuration to a stack, returning a new list and leaving the input list
 * unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root.UnaMigrationDefaultPlanogramTaskRootComponent.Config

internal class ProductInfoPushConfigFirst(
    private val configuration: Config,
) : (List<Config>) -> List<Config> {

    /**
     * Example: [A] with C stored gives [A, C]; an existing C is kept, so [C] gives [C, C].
     */
    override fun invoke(it: List<Config>): List<Config> =
        it + configuration
}
