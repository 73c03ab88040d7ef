/*
 * Takes the new Config stack and the old one, in that order, and returns Unit; neither list is
 * read by the body.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

internal class FilterPushObserver2 :
    (List<DefaultGoodsReturnRootComponent.Config>, List<DefaultGoodsReturnRootComponent.Config>) -> Unit {
    override operator fun invoke(
        newStack: List<DefaultGoodsReturnRootComponent.Config>,
        oldStack: List<DefaultGoodsReturnRootComponent.Config>
    ) {
    }
}
