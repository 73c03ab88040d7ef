/*
 * User actions the previous-month detail screen sends to its component.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

sealed interface EbitdarPreviousMonthDetailIntent : UiIntent {
    data object BackClicked : EbitdarPreviousMonthDetailIntent
    /**
     * Toggles the table row whose id matches, so one intent both opens and closes a row.
     */
    data class OpenOrCloseRow(val id: String) : EbitdarPreviousMonthDetailIntent
    data object PullToRefresh : EbitdarPreviousMonthDetailIntent
    data object RetryClicked : EbitdarPreviousMonthDetailIntent
}
