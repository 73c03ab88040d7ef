/*
 * Receives the new Config list and the prior one and returns Unit without reading them.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

class UnaMigrationDefaultAcceptanceRootComponentDsListConfigListListener4 :
    (List<UnaMigrationDefaultAcceptanceRootComponent.Config>, List<UnaMigrationDefaultAcceptanceRootComponent.Config>) -> Unit {
    /**
     * Neither argument is used, so its size and content change nothing.
     */
    override fun invoke(
        it: List<UnaMigrationDefaultAcceptanceRootComponent.Config>,
        was: List<UnaMigrationDefaultAcceptanceRootComponent.Config>,
    ) = Unit
}
