/*
 * Takes a new and an old stack of Config values and ignores both, so calling it changes nothing
 * and returns Unit.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

class CreatePositionsComponentNoOp2 : (List<DefaultGoodsReturnRootComponent.Config>, List<DefaultGoodsReturnRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultGoodsReturnRootComponent.Config>,
        oldStack: List<DefaultGoodsReturnRootComponent.Config>,
    ) {
        // no op
    }
}
