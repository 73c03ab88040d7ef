package ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component

import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.model.BlockScoresModelUI

/**
 * Tracks loading of a single final result: loading, failure, or Content holding one
 * BlockScoresModelUI rather than a list.
 */
sealed interface StoreHealthFinalState {

    object Loading : StoreHealthFinalState

    object Error : StoreHealthFinalState

    data class Content(
        val healthContent: BlockScoresModelUI,
    ) : StoreHealthFinalState
}
