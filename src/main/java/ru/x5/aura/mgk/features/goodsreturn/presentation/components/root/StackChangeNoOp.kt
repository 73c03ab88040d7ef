package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.root.DefaultGoodsReturnRootComponent.Config

internal class StackChangeNoOp : (List<Config>, List<Config>) -> Unit {

    /**
     * Has the same effect for every stack change: nothing is done either way.
     */
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        // Computes whether the pop succeeded; nothing is done with the result.
        val isStackChanged = newStack.size < oldStack.size

        if (!isStackChanged)
            return
    }
}
