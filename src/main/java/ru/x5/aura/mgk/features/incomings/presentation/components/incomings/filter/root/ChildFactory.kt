/*
 * Adapts the root component into a function that turns a navigation config and its component
 * context into a child by delegating to the component's child method.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root

import com.arkivanov.decompose.ComponentContext

private class ChildFactory(
    private val component: DefaultIncomingsFilterRootComponent,
) : (DefaultIncomingsFilterRootComponent.Config, ComponentContext) -> IncomingsFilterRootComponent.Child {
    override fun invoke(config: DefaultIncomingsFilterRootComponent.Config, componentContext: ComponentContext) =
        component.child(config, componentContext)
}
