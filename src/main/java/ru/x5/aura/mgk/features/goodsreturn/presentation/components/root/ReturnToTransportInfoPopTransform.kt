package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.root.DefaultGoodsReturnRootComponent.Config

/**
 * Transform that drops the top configuration when returning to the transport info,
 * keeping at least one in the stack.
 */
internal object ReturnToTransportInfoPopTransform : (List<Config>) -> List<Config> {

    override operator fun invoke(stack: List<Config>): List<Config> {
        // [A, B] becomes [A]; a single-entry stack is returned as is, so no completion fires.
        return stack
            .takeIf { it.size > 1 }
            ?.dropLast(1)
            ?: stack
    }
}
