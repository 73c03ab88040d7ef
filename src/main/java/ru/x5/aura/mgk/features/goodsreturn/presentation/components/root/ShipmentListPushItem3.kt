/*
 * Push transform that places the configuration given at creation on top of the stack.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.root.DefaultGoodsReturnRootComponent.Config

internal class ShipmentListPushItem3(
    private val configuration: Config
) : (List<Config>) -> List<Config> {

    override fun invoke(stack: List<Config>): List<Config> {
        // An empty stack gives a single-element list that contains just this configuration.
        return stack + configuration
    }
}
