/*
 * User actions the detail screen can send: choosing a sort field, going back, retrying, and
 * pull-to-refresh.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.model.LossesMonthOrderFieldUi

sealed interface LossesMonthDetailIntent : UiIntent {
    /**
     * Carries only the chosen field; no sort order is part of this intent.
     */
    data class SortBy(val sortBy: LossesMonthOrderFieldUi): LossesMonthDetailIntent
    data object BackClicked : LossesMonthDetailIntent
    data object RetryClicked : LossesMonthDetailIntent
    data object PullToRefresh : LossesMonthDetailIntent

}
