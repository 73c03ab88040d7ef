/*
 * Adds one configuration on top of the current stack and returns the longer list, e.g. [A] becomes
 * [A, B].
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

internal class CreateCreateNestedAppendConfig(
    private val configuration: DefaultGoodsReturnRootComponent.Config,
) : (List<DefaultGoodsReturnRootComponent.Config>) -> List<DefaultGoodsReturnRootComponent.Config> {

    /**
     * An empty stack yields a single-entry list holding just the configuration.
     */
    override fun invoke(stack: List<DefaultGoodsReturnRootComponent.Config>): List<DefaultGoodsReturnRootComponent.Config> =
        stack + configuration
}
