/*
 * Called with the Config stack after a change and the one before it, and returns Unit without
 * using either list.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

internal class FilterPushObserver3 :
    (List<DefaultGoodsReturnRootComponent.Config>, List<DefaultGoodsReturnRootComponent.Config>) -> Unit {
    override operator fun invoke(
        newStack: List<DefaultGoodsReturnRootComponent.Config>,
        oldStack: List<DefaultGoodsReturnRootComponent.Config>
    ) {
    }
}
