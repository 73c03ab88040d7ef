/*
 * Drops the last Config from the stack only when more than one is present, so [A, B, C] gives [A,
 * B] and [A] stays [A].
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

internal object FilterScannerPopDefault :
    (List<DefaultGoodsReturnRootComponent.Config>) -> List<DefaultGoodsReturnRootComponent.Config> {
    override operator fun invoke(stack: List<DefaultGoodsReturnRootComponent.Config>) =
        // снять верхний экран, если он не единственный
        if (stack.size > 1) stack.dropLast(1) else stack
}
