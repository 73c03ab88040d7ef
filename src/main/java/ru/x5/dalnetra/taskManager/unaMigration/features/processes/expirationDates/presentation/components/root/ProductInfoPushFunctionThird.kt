/*
 * Appends the configuration passed at construction to the end of a stack, which the pop functions
 * treat as its top.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

internal class ProductInfoPushFunctionThird(
    private val configuration: DefaultExpirationDateRootComponent.Config,

    ) : (
    List<DefaultExpirationDateRootComponent.Config>
) -> List<DefaultExpirationDateRootComponent.Config> {
    override fun invoke(
        stack: List<DefaultExpirationDateRootComponent.Config>
    ): List<DefaultExpirationDateRootComponent.Config> {
        // Nothing is checked or removed, so an empty stack becomes a single-entry stack.
        return stack + configuration
    }
}
