/*
 * Removes the last configuration if more than one remains, so [A, B] becomes [A] and [A] or an
 * empty stack is returned as is.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

@Suppress("MaxLineLength")
val RecipientSearchDefaultPop: (List<DefaultGoodsReturnRootComponent.Config>) -> List<DefaultGoodsReturnRootComponent.Config> = { stack ->
    if (stack.size > 1) {
        stack.dropLast(1)
    } else {
        stack
    }
}
