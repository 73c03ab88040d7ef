/*
 * Appends one fixed configuration to the top of a navigation stack, so a stack [A] becomes [A, B].
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

internal class CreateCreateAppendConfig(
    private val configuration: DefaultGoodsReturnRootComponent.Config,
) : (List<DefaultGoodsReturnRootComponent.Config>) -> List<DefaultGoodsReturnRootComponent.Config> {

    /**
     * Appends even when an equal configuration is already present, and returns a new list.
     */
    override fun invoke(stack: List<DefaultGoodsReturnRootComponent.Config>): List<DefaultGoodsReturnRootComponent.Config> =
        stack + configuration
}
