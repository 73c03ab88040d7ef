/*
 * Completion callback that compares the sizes of the new and old stacks and performs no action in
 * either case.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

internal class FilterObserverDefault : (List<DefaultGoodsReturnRootComponent.Config>, List<DefaultGoodsReturnRootComponent.Config>) -> Unit {

    override fun invoke(
        newStack: List<DefaultGoodsReturnRootComponent.Config>,
        oldStack: List<DefaultGoodsReturnRootComponent.Config>,
    ) {
        // Returns when the stack shrank, as after a pop; otherwise it falls through to the end of
        // the body.
        if (newStack.size < oldStack.size) return
    }
}
