/*
 * Appends the held configuration to the end of the given stack list and returns the result as a
 * new list.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

class PalletsOverviewPushConfig9(
    private val configuration: UnaMigrationDefaultAcceptanceRootComponent.Config
) : (List<UnaMigrationDefaultAcceptanceRootComponent.Config>) -> List<UnaMigrationDefaultAcceptanceRootComponent.Config> {

    override fun invoke(stack: List<UnaMigrationDefaultAcceptanceRootComponent.Config>): List<UnaMigrationDefaultAcceptanceRootComponent.Config> {
        // There is no duplicate check, so an equal config already present is added again.
        return stack + configuration
    }

}
