/*
 * Extends any Config list by the single Config held since construction, placing it at the end.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

class UnaMigrationDefaultAcceptanceRootComponentDcListAppendConfig5(
    private val configuration: UnaMigrationDefaultAcceptanceRootComponent.Config,
) : (List<UnaMigrationDefaultAcceptanceRootComponent.Config>) -> List<UnaMigrationDefaultAcceptanceRootComponent.Config> {
    /**
     * Empty input gives a one-element list; there is no check for a Config already in the list.
     */
    override fun invoke(
        it: List<UnaMigrationDefaultAcceptanceRootComponent.Config>,
    ): List<UnaMigrationDefaultAcceptanceRootComponent.Config> = it + configuration
}
