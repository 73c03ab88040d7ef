/*
 * Builds a new Config stack by adding the stored configuration at the end, so [A] becomes [A, C]
 * and the input list is left as given.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

internal class FilterPushConfig2(private val configuration: DefaultGoodsReturnRootComponent.Config) :
    (List<DefaultGoodsReturnRootComponent.Config>) -> List<DefaultGoodsReturnRootComponent.Config> {
    override operator fun invoke(it: List<DefaultGoodsReturnRootComponent.Config>) =
        it + configuration
}
