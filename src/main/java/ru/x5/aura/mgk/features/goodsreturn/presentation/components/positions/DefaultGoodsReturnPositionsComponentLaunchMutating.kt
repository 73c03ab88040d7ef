package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import kotlinx.coroutines.CoroutineScope

// Coroutine body that simply runs the given block.
private class DefaultGoodsReturnPositionsComponentLaunchMutating(
    private val block: suspend () -> Unit,
) {
    /**
     * The scope argument is ignored, and the block runs in the caller's coroutine.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        block()
    }
}
