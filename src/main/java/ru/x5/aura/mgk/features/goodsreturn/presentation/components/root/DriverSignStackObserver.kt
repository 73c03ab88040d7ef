/*
 * Pop observer given the new and old stacks; it checks whether the new stack is shorter, but
 * neither outcome triggers any action.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

/**
 * Observer of stack after pop
 */
class DriverSignStackObserver:
    (List<DefaultGoodsReturnRootComponent.Config>, List<DefaultGoodsReturnRootComponent.Config>) -> Unit{

    override fun invoke(
        newStack: List<DefaultGoodsReturnRootComponent.Config>,
        oldStack: List<DefaultGoodsReturnRootComponent.Config>
    ) {
        if(newStack.size < oldStack.size) {
        }
    }
}
