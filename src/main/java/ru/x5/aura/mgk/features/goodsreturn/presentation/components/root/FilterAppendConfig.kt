/*
 * Appends the stored configuration to the end of the stack, returning a new list such as [A, B]
 * from [A].
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

internal class FilterAppendConfig(
    private val configuration: DefaultGoodsReturnRootComponent.Config,
) : (List<DefaultGoodsReturnRootComponent.Config>) -> List<DefaultGoodsReturnRootComponent.Config> {

    /**
     * An equal configuration already in the stack does not stop another copy being added.
     */
    override fun invoke(stack: List<DefaultGoodsReturnRootComponent.Config>): List<DefaultGoodsReturnRootComponent.Config> =
        stack + configuration
}
