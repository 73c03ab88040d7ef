/*
 * Enumerates the intents the detail component accepts: initial load, refresh, pull-to-refresh,
 * retry, back, opening the month sheet, and toggling a table row.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

sealed interface EbitdarPrevDetailTSXIntent : UiIntent {
    data object Init : EbitdarPrevDetailTSXIntent

    data object Refresh : EbitdarPrevDetailTSXIntent

    data object BackClicked : EbitdarPrevDetailTSXIntent

    data object PullToRefresh : EbitdarPrevDetailTSXIntent

    data object RetryClicked : EbitdarPrevDetailTSXIntent

    /**
     * code identifies the table row to expand or collapse.
     */
    data class OpenOrCloseTableRow(val code: String) : EbitdarPrevDetailTSXIntent

    data object OpenMonthSheet : EbitdarPrevDetailTSXIntent
}
