/*
 * Stack transformer that removes the top configuration but never removes the last remaining entry.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.UnaMigrationDefaultReturnAndRelocationRootComponent.Config

object PositionDropLast : (List<Config>) -> List<Config> {
    /**
     * Example: [A, B] becomes [A], while [A] and an empty list come back unchanged.
     */
    override fun invoke(stack: List<Config>): List<Config> =
        if (stack.size > 1) stack.dropLast(1) else stack
}
