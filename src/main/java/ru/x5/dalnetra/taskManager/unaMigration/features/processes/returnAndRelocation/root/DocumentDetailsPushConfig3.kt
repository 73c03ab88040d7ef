/*
 * Stack transformer that returns a new list ending with the stored configuration, so that
 * configuration becomes the top entry.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.UnaMigrationDefaultReturnAndRelocationRootComponent.Config

class DocumentDetailsPushConfig3(
    private val configuration: Config,
) : (List<Config>) -> List<Config> {
    override fun invoke(stack: List<Config>) = stack + configuration
}
