/*
 * Wraps the root component as a function value that turns a configuration and its component
 * context into a screen child.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

import com.arkivanov.decompose.ComponentContext

internal class ChildCreator(
    private val root: DefaultMainCashRootComponent,
) : (
    DefaultMainCashRootComponent.Config,
    ComponentContext,
) -> MainCashRootComponent.Child {
    override fun invoke(
        config: DefaultMainCashRootComponent.Config,
        componentContext: ComponentContext,
    ): MainCashRootComponent.Child {
        // All creation work is delegated to root.child.
        return root.child(config, componentContext)
    }
}
