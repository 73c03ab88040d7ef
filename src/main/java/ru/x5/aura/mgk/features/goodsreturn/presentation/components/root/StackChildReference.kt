/*
 * Passes each Config and ComponentContext straight to the root component's child factory and
 * returns the Child it builds.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import com.arkivanov.decompose.ComponentContext
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.root.DefaultGoodsReturnRootComponent.Config
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.root.GoodsReturnRootComponent.Child

internal class StackChildReference(
    private val root: DefaultGoodsReturnRootComponent,
) : (Config, ComponentContext) -> Child {

    override fun invoke(config: Config, componentContext: ComponentContext): Child {
        // Holds no state of its own, so every call yields whatever root.child returns for that
        // pair.
        return root.child(config, componentContext)
    }
}
