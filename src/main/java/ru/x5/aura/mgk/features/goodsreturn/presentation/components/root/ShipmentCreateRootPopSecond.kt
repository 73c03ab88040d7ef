/*
 * Removes the last configuration if more than one remains, so [A, B] becomes [A] and [A] is kept.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

@Suppress("MaxLineLength")
val ShipmentCreateRootPopSecond: (List<DefaultGoodsReturnRootComponent.Config>) -> List<DefaultGoodsReturnRootComponent.Config> = { stack ->
    if (stack.size > 1) {
        stack.dropLast(1)
    } else {
        stack
    }
}
