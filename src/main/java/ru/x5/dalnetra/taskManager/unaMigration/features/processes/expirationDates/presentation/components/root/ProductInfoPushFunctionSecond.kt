/*
 * Adds its fixed configuration as the new top entry, returning a new list one longer than the
 * input.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

internal class ProductInfoPushFunctionSecond(
    private val configuration: DefaultExpirationDateRootComponent.Config,

    ) : (
    List<DefaultExpirationDateRootComponent.Config>
) -> List<DefaultExpirationDateRootComponent.Config> {
    override fun invoke(
        stack: List<DefaultExpirationDateRootComponent.Config>
    ): List<DefaultExpirationDateRootComponent.Config> {
        // The result always ends with this configuration, even if an equal one is already in the
        // stack.
        return stack + configuration
    }
}
