/*
 * Receives the new and old stacks after a navigation change and does nothing with either.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.root.DefaultGoodsReturnRootComponent.Config

internal class StackChangeIgnored : (List<Config>, List<Config>) -> Unit {

    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        /* no-op */
    }
}
