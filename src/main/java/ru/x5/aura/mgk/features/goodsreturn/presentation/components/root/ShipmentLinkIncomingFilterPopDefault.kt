/*
 * Pop transform for the stack that removes only the topmost configuration.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.root.DefaultGoodsReturnRootComponent.Config

internal object ShipmentLinkIncomingFilterPopDefault : (List<Config>) -> List<Config> {

    override fun invoke(stack: List<Config>): List<Config> {
        // It drops the last entry only when more than one remains, so [A, B] gives [A] and [A]
        // stays [A].
        return if (stack.size > 1) stack.dropLast(1) else stack
    }
}
