/*
 * Push observer that receives the new and old configuration stacks; its body is empty, so calling
 * it has no effect on either list.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

/**
 * Observer of stack after push
 */
class DriverSignPushObserver:
    (List<DefaultGoodsReturnRootComponent.Config>, List<DefaultGoodsReturnRootComponent.Config>) -> Unit{

    override fun invoke(
        newStack: List<DefaultGoodsReturnRootComponent.Config>,
        oldStack: List<DefaultGoodsReturnRootComponent.Config>
    ) {
    }
}
