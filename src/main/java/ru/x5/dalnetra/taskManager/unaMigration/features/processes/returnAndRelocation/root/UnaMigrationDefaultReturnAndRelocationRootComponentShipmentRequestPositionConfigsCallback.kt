/*
 * Supplies a two-argument function over lists of root component Config entries whose invoke
 * ignores both lists and returns Unit. Any caller that needs such a callback can pass it and get
 * no effect.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

/**
 * No-op completion callback used when pushing the shipment request position config.
 */
class UnaMigrationDefaultReturnAndRelocationRootComponentShipmentRequestPositionConfigsCallback :
    Function2<
        List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>,
        List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>,
        Unit
        >
{
    // Neither list is read or kept, and nothing is thrown, so calling it changes no state
    // regardless of list contents, order or emptiness.
    override fun invoke(config1: List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>, config2: List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>) {
    }

}
