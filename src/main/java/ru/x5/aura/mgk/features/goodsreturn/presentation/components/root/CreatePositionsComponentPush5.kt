/*
 * Builds a new stack list by appending the Config given at construction to the end, leaving the
 * input list untouched; for example, [A, B] becomes [A, B, C].
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

class CreatePositionsComponentPush5(private val configuration: DefaultGoodsReturnRootComponent.Config) :
    (List<DefaultGoodsReturnRootComponent.Config>) -> List<DefaultGoodsReturnRootComponent.Config> {
    override fun invoke(stack: List<DefaultGoodsReturnRootComponent.Config>): List<DefaultGoodsReturnRootComponent.Config> {
        return stack + configuration
    }
}
