/*
 * Receives a new and an old stack of Config values and has no effect; even when the new stack is
 * shorter than the old one, its branch does nothing.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

class CreatePositionsScannerNoOp2 : (List<DefaultGoodsReturnRootComponent.Config>, List<DefaultGoodsReturnRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultGoodsReturnRootComponent.Config>,
        oldStack: List<DefaultGoodsReturnRootComponent.Config>,
    ) {
        if (newStack.size < oldStack.size) {
            // no op
        }
    }
}
