/*
 * Tracks loading of the block list: loading, failure or the loaded blocks. Content defaults to an
 * empty list.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component

import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.model.BlockScoresModelUI

sealed interface StoreHealthBlocksState {

    object Loading : StoreHealthBlocksState

    object Error : StoreHealthBlocksState

    data class Content(
        val blocks: List<BlockScoresModelUI> = emptyList(),
    ) : StoreHealthBlocksState
}
