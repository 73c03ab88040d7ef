/*
 * Stack-change callback whose body is empty, so calling it with any pair of stacks does nothing.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

internal class CreateCreateNoOpObserverTwo : (List<DefaultGoodsReturnRootComponent.Config>, List<DefaultGoodsReturnRootComponent.Config>) -> Unit {

    override fun invoke(
        newStack: List<DefaultGoodsReturnRootComponent.Config>,
        oldStack: List<DefaultGoodsReturnRootComponent.Config>,
    ) {
    }
}
