/*
 * Pops the topmost config off the stack, but hands back the same list when it holds one config or
 * none.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

private object ShipmentDocumentDetailsPop :
    (List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>) -> List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config> {
    override fun invoke(stack: List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>): List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config> {
        // Example: [A, B] gives [A], while [A] is returned as is, so the bottom config always
        // stays.
        return if (stack.size > 1) {
            stack.dropLast(1)
        } else {
            stack
        }
    }
}
