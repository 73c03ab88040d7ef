/*
 * Models the detail table as loading, failed, empty, or showing a FishTSXDetailUI.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.model.FishTSXDetailUI

sealed interface FishTSXTableState {

    data object Loading : FishTSXTableState
    data object Error : FishTSXTableState
    /**
     * Empty is its own case with no payload, so a table with no rows is kept apart from both Error
     * and Content.
     */
    data object Empty : FishTSXTableState
    data class Content(
        val data: FishTSXDetailUI
    ) : FishTSXTableState
}
