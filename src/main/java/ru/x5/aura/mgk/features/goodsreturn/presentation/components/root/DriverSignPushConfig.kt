/*
 * Returns a new list with the held configuration appended on top; duplicates are allowed, so
 * pushing A onto [A] gives [A, A].
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

class DriverSignPushConfig(
    private val configuration: DefaultGoodsReturnRootComponent.Config
): (List<DefaultGoodsReturnRootComponent.Config>) -> List<DefaultGoodsReturnRootComponent.Config> {

    override fun invoke(stack: List<DefaultGoodsReturnRootComponent.Config>): List<DefaultGoodsReturnRootComponent.Config> {
        return stack + configuration
    }
}
