/*
 * Closed set of states for the detail table: loading, error, empty, or content carrying the data
 * to show. Being sealed, a when over it must cover all four.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.model.ApelsinCardTSXDetailUI

sealed interface ApelsinCardTSXTableState {
    data object Loading : ApelsinCardTSXTableState
    data object Error : ApelsinCardTSXTableState
    data object Empty : ApelsinCardTSXTableState
    data class Content(val data: ApelsinCardTSXDetailUI) : ApelsinCardTSXTableState
}
