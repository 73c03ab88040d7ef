/*
 * Removes the top entry of a configuration stack but never takes away its last remaining entry.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

object
UnaMigrationDefaultReturnAndRelocationRootComponentShipmentRequestPositionComponentLambda0InlinedPop1 :
    Function1<List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>, List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>> {
    override operator fun invoke(
        stack: List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>
    ): List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config> {
        // A stack of one or zero entries comes back unchanged, so the bottom entry stays; for
        // example, [A, B, C] becomes [A, B], while [A] stays [A].
        return if (stack.size > 1) stack.dropLast(1) else stack
    }
}
