/*
 * Builds a new Config stack by appending the stored configuration last, so [A, B] becomes [A, B,
 * H].
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

internal class HomePushConfig2(private val configuration: DefaultGoodsReturnRootComponent.Config) :
    (List<DefaultGoodsReturnRootComponent.Config>) -> List<DefaultGoodsReturnRootComponent.Config> {
    override operator fun invoke(it: List<DefaultGoodsReturnRootComponent.Config>) =
        it + configuration
}
