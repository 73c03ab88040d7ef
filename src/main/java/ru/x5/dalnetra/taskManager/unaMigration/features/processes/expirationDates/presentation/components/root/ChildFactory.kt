/*
 * Turns the owning root component's child(config, componentContext) into a plain function value
 * that stack navigation can use as its child factory.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

import com.arkivanov.decompose.ComponentContext

internal class ChildFactory(
    private val owner: DefaultExpirationDateRootComponent,
) : (DefaultExpirationDateRootComponent.Config, ComponentContext) -> ExpirationDatesRootComponent.Child {
    /**
     * Delegates straight to owner and keeps no state of its own.
     */
    override fun invoke(
        config: DefaultExpirationDateRootComponent.Config,
        componentContext: ComponentContext,
    ): ExpirationDatesRootComponent.Child = owner.child(config, componentContext)
}
