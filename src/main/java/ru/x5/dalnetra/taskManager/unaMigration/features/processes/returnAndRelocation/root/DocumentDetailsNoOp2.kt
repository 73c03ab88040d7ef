/*
 * Stack-change callback that ignores both the new and the old configuration stacks, so nothing
 * happens on that change.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.UnaMigrationDefaultReturnAndRelocationRootComponent.Config

class DocumentDetailsNoOp2 : (List<Config>, List<Config>) -> Unit {
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) = Unit
}
