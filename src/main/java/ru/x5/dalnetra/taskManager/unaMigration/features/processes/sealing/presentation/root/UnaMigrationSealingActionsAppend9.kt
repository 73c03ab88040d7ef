/*
 * Stack transformer that adds its fixed Config on top of the given stack.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root

private class UnaMigrationSealingActionsAppend9(
    private val configuration: UnaMigrationDefaultSealingRootComponent.Config
) : (List<UnaMigrationDefaultSealingRootComponent.Config>) -> List<UnaMigrationDefaultSealingRootComponent.Config> {

    /**
     * The input list is not modified; repeats are allowed.
     */
    override fun invoke(it: List<UnaMigrationDefaultSealingRootComponent.Config>) =
        it + configuration
}
