package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.root.DefaultGoodsReturnRootComponent.Config

/**
 * Transform that drops the top configuration on back navigation, keeping at least one in the stack.
 */
internal object OnBackClickedPopTransform : (List<Config>) -> List<Config> {

    override operator fun invoke(stack: List<Config>): List<Config> {
        // [A, B] becomes [A]; with one entry left the same stack is returned, so the root screen
        // stays.
        return stack
            .takeIf { it.size > 1 }
            ?.dropLast(1)
            ?: stack
    }
}
