/*
 * Exposes DefaultQuantityRootComponent.child as a function value that builds a Child from a Config
 * and a ComponentContext, for code that takes such a factory.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

import com.arkivanov.decompose.ComponentContext

internal class ChildFactory(private val receiver: DefaultQuantityRootComponent) :
    (configuration: DefaultQuantityRootComponent.Config, context: ComponentContext) -> QuantityRootComponent.Child {

    override fun invoke(configuration: DefaultQuantityRootComponent.Config, context: ComponentContext) =
        receiver.child(configuration, context)
}
