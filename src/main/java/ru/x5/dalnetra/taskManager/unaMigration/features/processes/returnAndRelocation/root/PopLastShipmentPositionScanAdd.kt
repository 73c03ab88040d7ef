package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.UnaMigrationDefaultReturnAndRelocationRootComponent.Config

/** Drops the top configuration while more than one is left in the stack. */
object PopLastShipmentPositionScanAdd : (List<Config>) -> List<Config> {
    /**
     * A one-entry stack comes back unchanged, so the root configuration always stays; for example
     * [A, B, C] becomes [A, B], and [A] stays [A].
     */
    override fun invoke(stack: List<Config>): List<Config> = stack.run { if (size > 1) dropLast(1) else this }
}
