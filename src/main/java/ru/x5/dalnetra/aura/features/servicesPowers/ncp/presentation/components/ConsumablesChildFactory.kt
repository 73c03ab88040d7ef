/*
 * Wraps the root component's child creation as a plain function value that takes a config and a
 * component context.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

import com.arkivanov.decompose.ComponentContext

internal class ConsumablesChildFactory(
    private val receiver: DefaultConsumablesRootComponent,
) : (DefaultConsumablesRootComponent.Config, ComponentContext) -> ConsumablesRootComponent.Child {
    override fun invoke(
        config: DefaultConsumablesRootComponent.Config,
        componentContext: ComponentContext,
    ): ConsumablesRootComponent.Child {
        // Passes both arguments straight to the receiver and returns its child unchanged.
        return receiver.createChild(config, componentContext)
    }
}
