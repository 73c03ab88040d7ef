/*
 * Supplies a callback over the new and old config stacks that ignores both and returns Unit.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

private class IgnoreOverviewChange8 :
    (List<DefaultGoodsReturnRootComponent.Config>, List<DefaultGoodsReturnRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultGoodsReturnRootComponent.Config>,
        oldStack: List<DefaultGoodsReturnRootComponent.Config>
    ) = Unit
}
