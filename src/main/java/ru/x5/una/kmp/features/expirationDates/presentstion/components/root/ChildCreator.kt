package ru.x5.una.kmp.features.expirationDates.presentstion.components.root

import com.arkivanov.decompose.ComponentContext

internal class ChildCreator(
    private val rootComponent: DefaultExpirationDateRootComponent
) : (DefaultExpirationDateRootComponent.Config, ComponentContext) -> ExpirationDatesRootComponent.Child {

    /**
     * Delegates to rootComponent.child so the child factory can be passed around as a function object.
     * It runs once per created stack entry.
     */
    override fun invoke(
        config: DefaultExpirationDateRootComponent.Config,
        componentContext: ComponentContext
    ): ExpirationDatesRootComponent.Child = rootComponent.child(config, componentContext)
}
