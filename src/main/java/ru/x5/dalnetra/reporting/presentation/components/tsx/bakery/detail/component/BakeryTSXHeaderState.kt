/*
 * Models the header widget as one of three states (loading, loaded content or error); being
 * sealed, a when over it can cover every case.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.component

import androidx.compose.runtime.Stable
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.widget.model.BakeryTSXWidgetUI

@Stable
sealed interface BakeryTSXHeaderState {

    data object Loading : BakeryTSXHeaderState

    data class Content(
        val ui: BakeryTSXWidgetUI,
    ) : BakeryTSXHeaderState

    data object Error : BakeryTSXHeaderState
}
