package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.UnaMigrationDefaultReturnAndRelocationRootComponent.Config

class PositionNoOp2 : (List<Config>, List<Config>) -> Unit {
    /**
     * Ignores both stacks, so this push has no completion side effect.
     */
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) = Unit
}
