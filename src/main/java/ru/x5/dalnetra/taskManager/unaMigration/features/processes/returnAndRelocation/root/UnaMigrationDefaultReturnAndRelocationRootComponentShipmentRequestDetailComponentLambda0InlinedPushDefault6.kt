/*
 * Takes two configuration stacks and does nothing with either, so it can serve as a do-nothing
 * callback wherever one of this shape is required.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

class UnaMigrationDefaultReturnAndRelocationRootComponentShipmentRequestDetailComponentLambda0InlinedPushDefault6 :
    Function2<List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>, List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>, Unit> {
    /**
     * Both lists are ignored and Unit is returned, whatever they hold, even if empty.
     */
    override operator fun invoke(
        p1: List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>,
        p2: List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>
    ): Unit = Unit
}
