package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.UnaMigrationDefaultReturnAndRelocationRootComponent.Config

class PositionNoOp4 : (List<Config>, List<Config>) -> Unit {
    /**
     * Ignores both stacks, so nothing runs once this navigation completes.
     */
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) = Unit
}
