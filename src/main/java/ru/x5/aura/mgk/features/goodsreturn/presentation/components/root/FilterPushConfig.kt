/*
 * Returns a new Config stack with the constructor's configuration appended last, so [A, B] becomes
 * [A, B, C].
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

internal class FilterPushConfig(private val configuration: DefaultGoodsReturnRootComponent.Config) :
    (List<DefaultGoodsReturnRootComponent.Config>) -> List<DefaultGoodsReturnRootComponent.Config> {
    override operator fun invoke(it: List<DefaultGoodsReturnRootComponent.Config>) =
        it + configuration
}
