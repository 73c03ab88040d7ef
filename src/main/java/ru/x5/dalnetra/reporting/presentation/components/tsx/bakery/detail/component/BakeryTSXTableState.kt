/*
 * Models the detail table as one of four states; unlike the header it has its own Empty case, so a
 * table with no rows is told apart from loading, content and error.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.component

import androidx.compose.runtime.Stable
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.model.BakeryTSXDetailUI

@Stable
sealed interface BakeryTSXTableState {

    data object Loading : BakeryTSXTableState

    data class Content(
        val data: BakeryTSXDetailUI,
    ) : BakeryTSXTableState

    data object Empty : BakeryTSXTableState

    data object Error : BakeryTSXTableState
}
