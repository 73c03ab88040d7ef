/*
 * Adds one fixed Config, captured at construction, after the last element of each incoming Config
 * list.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

class UnaMigrationDefaultAcceptanceRootComponentAlcoholPackageAcceptanceAppendConfig5(
    private val configuration: UnaMigrationDefaultAcceptanceRootComponent.Config,
) : (List<UnaMigrationDefaultAcceptanceRootComponent.Config>) -> List<UnaMigrationDefaultAcceptanceRootComponent.Config> {
    /**
     * Returns a fresh list one element longer than the input; an empty input yields a list holding
     * just this Config.
     */
    override fun invoke(
        it: List<UnaMigrationDefaultAcceptanceRootComponent.Config>,
    ): List<UnaMigrationDefaultAcceptanceRootComponent.Config> = it + configuration
}
