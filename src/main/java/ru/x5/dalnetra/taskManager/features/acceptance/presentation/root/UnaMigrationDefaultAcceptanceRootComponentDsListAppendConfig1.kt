/*
 * Appends the stored Config to the end of whatever Config list it receives.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

class UnaMigrationDefaultAcceptanceRootComponentDsListAppendConfig1(
    private val configuration: UnaMigrationDefaultAcceptanceRootComponent.Config,
) : (List<UnaMigrationDefaultAcceptanceRootComponent.Config>) -> List<UnaMigrationDefaultAcceptanceRootComponent.Config> {
    /**
     * The result is a new list and the input is left intact; a duplicate Config is added again,
     * not skipped.
     */
    override fun invoke(
        it: List<UnaMigrationDefaultAcceptanceRootComponent.Config>,
    ): List<UnaMigrationDefaultAcceptanceRootComponent.Config> = it + configuration
}
