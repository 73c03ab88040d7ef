/*
 * Truncates a navigation stack so the entry at index becomes its top.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.root.DefaultGoodsReturnRootComponent.Config

class ReturnToShipmentListPopToIndexTransform(private val index: Int) : (List<Config>) -> List<Config> {

    override fun invoke(stack: List<Config>): List<Config> {
        // Index 1 on [A, B, C] gives [A, B]; an index past the end keeps the whole stack, and -1
        // gives an empty list.
        return stack.take(index + 1)
    }
}
