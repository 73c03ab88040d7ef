/*
 * Takes the new Config stack and the old one, in that order, and returns Unit; the body reads
 * neither list.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

internal class HomePushObserver2 :
    (List<DefaultGoodsReturnRootComponent.Config>, List<DefaultGoodsReturnRootComponent.Config>) -> Unit {
    override operator fun invoke(
        newStack: List<DefaultGoodsReturnRootComponent.Config>,
        oldStack: List<DefaultGoodsReturnRootComponent.Config>
    ) {
    }
}
