/*
 * Pops the top configuration while at least two entries exist, and returns a single-entry or empty
 * stack unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

private object ShipmentDefectSelectorPop :
    (List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>) -> List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config> {
    override fun invoke(stack: List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>): List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config> {
        // Example: [A, B] gives [A]. An empty list passes through as is, since its size is not
        // above 1.
        return if (stack.size > 1) {
            stack.dropLast(1)
        } else {
            stack
        }
    }
}
