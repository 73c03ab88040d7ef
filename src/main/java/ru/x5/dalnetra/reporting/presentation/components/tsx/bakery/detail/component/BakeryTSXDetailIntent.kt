/*
 * Lists the intents the bakery detail component accepts. Each one is a singleton data object,
 * except ToggleSort, which carries the field whose column was tapped. The interface is not sealed,
 * so a when expression over it needs an else branch.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.model.BakeryTSXOrderFieldUI

interface BakeryTSXDetailIntent : UiIntent {

    data object Init : BakeryTSXDetailIntent

    data object PullToRefresh : BakeryTSXDetailIntent

    data object Refresh : BakeryTSXDetailIntent

    data object LoadMore : BakeryTSXDetailIntent

    data object OpenDaySheet : BakeryTSXDetailIntent

    data object OpenDefrostSheet : BakeryTSXDetailIntent

    data object ResetDefrost : BakeryTSXDetailIntent

    /** Tap on a column header to toggle sorting by [field]. */
    data class ToggleSort(val field: BakeryTSXOrderFieldUI) : BakeryTSXDetailIntent

    data object BackClicked : BakeryTSXDetailIntent
}
