/*
 * Appends the held configuration to the end of a given config stack and returns the result as a
 * new list.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

private class AppendOverviewConfig3(
    private val configuration: DefaultGoodsReturnRootComponent.Config
) : (List<DefaultGoodsReturnRootComponent.Config>) -> List<DefaultGoodsReturnRootComponent.Config> {
    /**
     * There is no duplicate check, so [A] with configuration A gives [A, A].
     */
    override fun invoke(stack: List<DefaultGoodsReturnRootComponent.Config>): List<DefaultGoodsReturnRootComponent.Config> =
        stack + configuration
}
