/*
 * Removes the top configuration from a stack but never empties it, so the last entry stays.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root.UnaMigrationDefaultPlanogramTaskRootComponent.Config

internal object ScannerPopStack : Function1<List<Config>, List<Config>> {

    /**
     * Example: [A, B] gives [A]; [A] and [] are returned unchanged.
     */
    override fun invoke(stack: List<Config>): List<Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
