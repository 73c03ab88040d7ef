/*
 * Drops the top configuration only when at least two exist; [A, B, C] becomes [A, B].
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

@Suppress("MaxLineLength")
val RecipientSearchPop: (List<DefaultGoodsReturnRootComponent.Config>) -> List<DefaultGoodsReturnRootComponent.Config> = { stack ->
    if (stack.size > 1) {
        stack.dropLast(1)
    } else {
        stack
    }
}
