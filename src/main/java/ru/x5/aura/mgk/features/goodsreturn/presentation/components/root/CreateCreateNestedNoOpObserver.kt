/*
 * Stack-change callback that takes the new and old stacks and ignores both, so it has no effect.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

internal class CreateCreateNestedNoOpObserver : (List<DefaultGoodsReturnRootComponent.Config>, List<DefaultGoodsReturnRootComponent.Config>) -> Unit {

    override fun invoke(
        newStack: List<DefaultGoodsReturnRootComponent.Config>,
        oldStack: List<DefaultGoodsReturnRootComponent.Config>,
    ) {
    }
}
