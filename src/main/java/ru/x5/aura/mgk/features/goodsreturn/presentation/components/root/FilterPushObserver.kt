/*
 * Receives the Config stack after and before a change, in that order, and returns Unit without
 * reading either list.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

internal class FilterPushObserver :
    (List<DefaultGoodsReturnRootComponent.Config>, List<DefaultGoodsReturnRootComponent.Config>) -> Unit {
    override operator fun invoke(
        newStack: List<DefaultGoodsReturnRootComponent.Config>,
        oldStack: List<DefaultGoodsReturnRootComponent.Config>
    ) {
    }
}
