/*
 * Drops the top configuration from a stack of configs, unless one or no entries remain.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

private object BackClickedPop :
    (List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>) -> List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config> {
    override fun invoke(stack: List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config>): List<UnaMigrationDefaultReturnAndRelocationRootComponent.Config> {
        // For [A, B] this yields [A], while [A] or an empty list comes back as the same list,
        // unchanged.
        return if (stack.size > 1) {
            stack.dropLast(1)
        } else {
            stack
        }
    }
}
