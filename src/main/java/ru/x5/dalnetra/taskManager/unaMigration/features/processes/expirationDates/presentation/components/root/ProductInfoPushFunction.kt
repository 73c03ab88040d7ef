/*
 * Pushes the configuration given at construction onto the top of a stack by returning a new list
 * with it appended.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

internal class ProductInfoPushFunction(
    private val configuration: DefaultExpirationDateRootComponent.Config,

    ) : (
    List<DefaultExpirationDateRootComponent.Config>
) -> List<DefaultExpirationDateRootComponent.Config> {
    override fun invoke(
        stack: List<DefaultExpirationDateRootComponent.Config>
    ): List<DefaultExpirationDateRootComponent.Config> {
        // There is no duplicate check: if the configuration is already present, the result holds
        // it twice.
        return stack + configuration
    }
}
