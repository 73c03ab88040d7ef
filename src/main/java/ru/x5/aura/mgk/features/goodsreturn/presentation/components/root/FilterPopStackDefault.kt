/*
 * Pops the top configuration unless one or none remain: [A, B, C] becomes [A, B], while [A] stays
 * [A].
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

internal object FilterPopStackDefault : (List<DefaultGoodsReturnRootComponent.Config>) -> List<DefaultGoodsReturnRootComponent.Config> {

    override fun invoke(stack: List<DefaultGoodsReturnRootComponent.Config>): List<DefaultGoodsReturnRootComponent.Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
