/*
 * Removes the top config from the stack when more than one entry is present. Otherwise it returns
 * the stack as given.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

private object ScannerPop :
    (List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>) -> List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config> {
    override fun invoke(stack: List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>): List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config> {
        // With [A, B, C] the result is [A, B], but [A] stays [A], so the last remaining config is
        // never removed.
        return if (stack.size > 1) {
            stack.dropLast(1)
        } else {
            stack
        }
    }
}
