/*
 * Returns the given stack with the stored configuration appended on top, as a new list, and does
 * not touch the input list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.UnaMigrationDefaultReturnAndRelocationRootComponent.Config

private class ReturnAndRelocationPushSecond(
    private val configuration: Config,
) :
    (List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>) -> List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config> {
    override fun invoke(it: List<Config>): List<Config> {
        // No uniqueness check: with C stored, [A] becomes [A, C] and [C] becomes [C, C].
        return it + configuration
    }
}
