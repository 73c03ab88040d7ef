/*
 * Holds one Config and, when called, returns the given Config list with that item appended.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root.UnaMigrationDefaultPlanogramTaskRootComponent.Config

class AppendConfigFunction3(
    private val configuration: Config,
) : (List<Config>) -> List<Config> {
    /**
     * Builds a new list and leaves the input unchanged; duplicates stay, so [a] gives [a, c].
     */
    override fun invoke(list: List<Config>): List<Config> = list + configuration
}
