/*
 * Takes the new and previous stack lists and ignores both, so invoking it has no effect, even for
 * empty lists.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.UnaMigrationDefaultReturnAndRelocationRootComponent.Config

private class ReturnAndRelocationIgnoreFirst :
    (List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>, List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>) -> Unit {
    override fun invoke(
        ignoredStack: List<Config>,
        ignoredPrevious: List<Config>
    ) {
    }
}
