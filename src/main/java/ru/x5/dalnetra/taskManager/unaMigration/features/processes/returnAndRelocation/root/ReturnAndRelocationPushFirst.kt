/*
 * Appends the stored configuration as the new top of a given stack and returns a new list, leaving
 * the input list as it was.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.UnaMigrationDefaultReturnAndRelocationRootComponent.Config

private class ReturnAndRelocationPushFirst(
    private val configuration: Config,
) :
    (List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>) -> List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config> {
    override fun invoke(it: List<Config>): List<Config> {
        // Duplicates are not checked, so pushing C onto [A, C] gives [A, C, C], and an empty stack
        // becomes [C].
        return it + configuration
    }
}
