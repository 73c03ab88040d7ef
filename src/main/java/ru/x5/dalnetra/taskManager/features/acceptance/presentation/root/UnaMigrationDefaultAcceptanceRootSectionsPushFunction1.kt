/*
 * Pushes one preset config onto a navigation stack by returning a new list with it appended.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

class UnaMigrationDefaultAcceptanceRootSectionsPushFunction1(
    private val configuration: UnaMigrationDefaultAcceptanceRootComponent.Config,
) : (List<UnaMigrationDefaultAcceptanceRootComponent.Config>) -> List<UnaMigrationDefaultAcceptanceRootComponent.Config> {

    /**
     * For example, [A, B] with configuration C yields [A, B, C]. An empty stack yields [C], and
     * duplicates are not checked.
     */
    override fun invoke(stack: List<UnaMigrationDefaultAcceptanceRootComponent.Config>): List<UnaMigrationDefaultAcceptanceRootComponent.Config> = stack + configuration
}
