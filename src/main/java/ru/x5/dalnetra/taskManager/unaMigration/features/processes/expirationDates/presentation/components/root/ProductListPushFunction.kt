/*
 * Pushes the configuration given at construction onto a stack by returning a copy with it appended
 * as the last entry.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

internal class ProductListPushFunction(
    private val configuration: DefaultExpirationDateRootComponent.Config,

    ) : (
    List<DefaultExpirationDateRootComponent.Config>
) -> List<DefaultExpirationDateRootComponent.Config> {
    override fun invoke(
        stack: List<DefaultExpirationDateRootComponent.Config>
    ): List<DefaultExpirationDateRootComponent.Config> {
        // No duplicate check is made; an already present configuration is added again.
        return stack + configuration
    }
}
