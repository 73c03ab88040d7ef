/*
 * Wraps the root component's createChild as a (Config, ComponentContext) -> Child function value,
 * passing both arguments straight through and returning its Child.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.root

import com.arkivanov.decompose.ComponentContext

internal class CreateChildReference(
    private val receiver: DefaultDemoRootComponent,
) : (DefaultDemoRootComponent.Config, ComponentContext) -> DemoRootComponent.Child {
    override fun invoke(
        p0: DefaultDemoRootComponent.Config,
        p1: ComponentContext
    ): DemoRootComponent.Child {
        return receiver.createChild(
            p0,
            p1,
        )
    }
}
