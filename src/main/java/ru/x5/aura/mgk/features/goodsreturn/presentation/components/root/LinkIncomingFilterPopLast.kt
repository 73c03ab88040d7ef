/*
 * Removes the top configuration when the stack has two or more entries, so [A, B, C] becomes [A,
 * B]; a single entry or an empty stack returns unchanged.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

/**
 * Pop last configuration from the stack
 */
object LinkIncomingFilterPopLast: (List<DefaultGoodsReturnRootComponent.Config>) -> List<DefaultGoodsReturnRootComponent.Config> {

    override fun invoke(stack: List<DefaultGoodsReturnRootComponent.Config>): List<DefaultGoodsReturnRootComponent.Config> {
        return if(stack.size > 1)
            stack.dropLast(1)
        else
            stack
    }
}
