/*
 * Returns a new Config stack with the constructor's configuration added at the end, so [A] becomes
 * [A, H].
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

internal class HomePushConfig(private val configuration: DefaultGoodsReturnRootComponent.Config) :
    (List<DefaultGoodsReturnRootComponent.Config>) -> List<DefaultGoodsReturnRootComponent.Config> {
    override operator fun invoke(it: List<DefaultGoodsReturnRootComponent.Config>) =
        it + configuration
}
