/*
 * Drops the top configuration only when more than one is present: [A, B] becomes [A], while [A] or
 * an empty stack returns unchanged.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

object DriverSignPopLast: (List<DefaultGoodsReturnRootComponent.Config>) -> List<DefaultGoodsReturnRootComponent.Config> {

    override fun invoke(stack: List<DefaultGoodsReturnRootComponent.Config>): List<DefaultGoodsReturnRootComponent.Config> {
        return if(stack.size > 1)
            stack.dropLast(1)
        else
            stack
    }
}
