package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

// Drops the top configuration unless it is the only one left.
internal object CreateCreatePopStack : (List<DefaultGoodsReturnRootComponent.Config>) -> List<DefaultGoodsReturnRootComponent.Config> {

    /**
     * With [A, B] this returns [A]; a one-entry or empty stack comes back unchanged.
     */
    override fun invoke(stack: List<DefaultGoodsReturnRootComponent.Config>): List<DefaultGoodsReturnRootComponent.Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
