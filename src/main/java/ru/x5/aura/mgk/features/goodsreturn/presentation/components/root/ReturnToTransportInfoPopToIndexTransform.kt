/*
 * Cuts a navigation stack back to the entries at positions 0 through index.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.root.DefaultGoodsReturnRootComponent.Config

internal class ReturnToTransportInfoPopToIndexTransform(private val index: Int) : (List<Config>) -> List<Config> {

    override fun invoke(stack: List<Config>): List<Config> {
        // Index 0 on [A, B] gives [A]; take(index + 1) keeps index itself, so the target stays on
        // top.
        return stack.take(index + 1)
    }
}
