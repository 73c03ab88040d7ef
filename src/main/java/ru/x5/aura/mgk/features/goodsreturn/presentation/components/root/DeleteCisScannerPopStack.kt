/*
 * Removes the top configuration only when two or more remain: [A, B] becomes [A], while [A] or an
 * empty stack is returned as is.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

internal object DeleteCisScannerPopStack : (List<DefaultGoodsReturnRootComponent.Config>) -> List<DefaultGoodsReturnRootComponent.Config> {

    override fun invoke(stack: List<DefaultGoodsReturnRootComponent.Config>): List<DefaultGoodsReturnRootComponent.Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
