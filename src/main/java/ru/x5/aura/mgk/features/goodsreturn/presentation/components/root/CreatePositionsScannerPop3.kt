/*
 * Drops the top Config from a stack, but never shrinks it below one entry.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

object CreatePositionsScannerPop3 : (List<DefaultGoodsReturnRootComponent.Config>) -> List<DefaultGoodsReturnRootComponent.Config> {
    override fun invoke(stack: List<DefaultGoodsReturnRootComponent.Config>): List<DefaultGoodsReturnRootComponent.Config> {
        // With two or more entries the last one is removed, so [A, B] gives [A]; with one or zero
        // entries the same stack is returned.
        return stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
    }
}
