/*
 * Removes the top Config from a stack but keeps a lone entry, so [A, B] gives [A], while [A] and
 * an empty list come back unchanged.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

internal object FilterScannerPop :
    (List<DefaultGoodsReturnRootComponent.Config>) -> List<DefaultGoodsReturnRootComponent.Config> {
    override operator fun invoke(stack: List<DefaultGoodsReturnRootComponent.Config>) =
        // снять верхний экран, если он не единственный
        if (stack.size > 1) stack.dropLast(1) else stack
}
