/*
 * Pops the top Config off a navigation stack but never empties it.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.root.DefaultGoodsReturnRootComponent.Config

internal object DropLastConfigTransform : (List<Config>) -> List<Config> {

    override operator fun invoke(stack: List<Config>): List<Config> {
        // [A, B] becomes [A]; [A] or an empty list fails takeIf and is returned unchanged.
        return stack
            .takeIf { it.size > 1 }
            ?.dropLast(1)
            ?: stack
    }
}
