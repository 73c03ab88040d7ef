/*
 * Lists the intents the details component accepts: sorting by a table column, pull-to-refresh and
 * the initial load.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.MainIndicatorsUIColumns

sealed interface MainIndicatorsDetailUIIntent : UiIntent {


    /**
     * Carries only the column; the sort direction is not part of the intent.
     */
    data class SortClick(val column: MainIndicatorsUIColumns) : MainIndicatorsDetailUIIntent

    data object PullToRefresh : MainIndicatorsDetailUIIntent

    data object Init : MainIndicatorsDetailUIIntent


}
