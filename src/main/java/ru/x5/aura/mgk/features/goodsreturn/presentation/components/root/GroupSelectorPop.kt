/*
 * Pops the top Config off the stack unless it is the only one, so [A, B] gives [A] and [A] or an
 * empty list is returned as is.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

internal object GroupSelectorPop :
    (List<DefaultGoodsReturnRootComponent.Config>) -> List<DefaultGoodsReturnRootComponent.Config> {
    override operator fun invoke(stack: List<DefaultGoodsReturnRootComponent.Config>) =
        // снять верхний экран, если он не единственный
        if (stack.size > 1) stack.dropLast(1) else stack
}
