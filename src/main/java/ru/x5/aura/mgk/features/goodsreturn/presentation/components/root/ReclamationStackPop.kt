/*
 * Pops the top config from a stack but never removes the last remaining entry.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

private object ReclamationStackPop :
    (List<DefaultGoodsReturnRootComponent.Config>) -> List<DefaultGoodsReturnRootComponent.Config> {
    /**
     * For example, [A, B] gives [A], while [A] and an empty list come back unchanged.
     */
    override fun invoke(
        stack: List<DefaultGoodsReturnRootComponent.Config>
    ): List<DefaultGoodsReturnRootComponent.Config> =
        stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
}
