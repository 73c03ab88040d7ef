/*
 * Appends one stored configuration to the end of a stack of root configurations and returns the
 * longer list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

class UnaMigrationDefaultReturnAndRelocationRootComponentShipmentRequestDetailComponentLambda0InlinedPushDefault1(
    private val configuration: Any
) : Function1<List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>, List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>> {
    /**
     * The standard plus operator builds a new list, so the passed stack is left as it was; for
     * example, [A, B] with C stored gives [A, B, C].
     */
    override operator fun invoke(
        it: List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>
    ): List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config> =
        (it + configuration) as List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>
}
