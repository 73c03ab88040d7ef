/*
 * Stack transformer that appends one fixed Config as the new top entry.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root

private class UnaMigrationSealingActionsAppend7(
    private val configuration: UnaMigrationDefaultSealingRootComponent.Config
) : (List<UnaMigrationDefaultSealingRootComponent.Config>) -> List<UnaMigrationDefaultSealingRootComponent.Config> {

    /**
     * Returns a new list; duplicates are not filtered out.
     */
    override fun invoke(it: List<UnaMigrationDefaultSealingRootComponent.Config>) =
        it + configuration

}
