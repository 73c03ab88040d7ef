/*
 * Receives the Config stack after and before a change and only compares their sizes, doing nothing
 * else with either list.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

internal class GroupSelectorPopObserver :
    (List<DefaultGoodsReturnRootComponent.Config>, List<DefaultGoodsReturnRootComponent.Config>) -> Unit {
    override operator fun invoke(
        newStack: List<DefaultGoodsReturnRootComponent.Config>,
        oldStack: List<DefaultGoodsReturnRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
            // при возврате назад с селектора групп
        }
    }
}
