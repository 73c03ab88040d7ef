/*
 * Stack observer that takes the new and old configuration stacks; it compares their sizes to
 * detect a pop but does nothing in either case.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

/**
 * Observer of scanner stack after pop
 */
class DriverScannerStackObserver:
    (List<DefaultGoodsReturnRootComponent.Config>, List<DefaultGoodsReturnRootComponent.Config>) -> Unit{

    override fun invoke(
        newStack: List<DefaultGoodsReturnRootComponent.Config>,
        oldStack: List<DefaultGoodsReturnRootComponent.Config>
    ) {
        if(newStack.size < oldStack.size) {
        }
    }
}
