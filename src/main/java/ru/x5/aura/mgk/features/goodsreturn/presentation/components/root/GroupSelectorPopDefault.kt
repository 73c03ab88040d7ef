/*
 * Returns the stack without its last Config when it holds at least two, so [A, B] gives [A], and
 * otherwise returns it unchanged.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

internal object GroupSelectorPopDefault :
    (List<DefaultGoodsReturnRootComponent.Config>) -> List<DefaultGoodsReturnRootComponent.Config> {
    override operator fun invoke(stack: List<DefaultGoodsReturnRootComponent.Config>) =
        // снять верхний экран, если он не единственный
        if (stack.size > 1) stack.dropLast(1) else stack
}
