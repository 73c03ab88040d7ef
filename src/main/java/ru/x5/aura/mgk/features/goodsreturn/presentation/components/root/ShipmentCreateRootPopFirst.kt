/*
 * Pops the top configuration but keeps a single or empty stack: [A, B] becomes [A], [A] stays [A].
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

@Suppress("MaxLineLength")
val ShipmentCreateRootPopFirst: (List<DefaultGoodsReturnRootComponent.Config>) -> List<DefaultGoodsReturnRootComponent.Config> = { stack ->
    if (stack.size > 1) {
        stack.dropLast(1)
    } else {
        stack
    }
}
