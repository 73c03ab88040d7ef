/*
 * Drops the last configuration when at least two are present, so [A, B] gives [A]; a stack of [A]
 * or an empty one is returned unchanged.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

internal object FilterPopStack : (List<DefaultGoodsReturnRootComponent.Config>) -> List<DefaultGoodsReturnRootComponent.Config> {

    override fun invoke(stack: List<DefaultGoodsReturnRootComponent.Config>): List<DefaultGoodsReturnRootComponent.Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
