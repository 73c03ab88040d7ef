/*
 * Intents the detail screen accepts: initial load, back, retry, pull-to-refresh and opening the
 * month sheet, each a singleton.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.model.NpsTSHDOrderFieldUI

sealed interface NpsTSHDDetailIntent : UiIntent {
    data object Init : NpsTSHDDetailIntent
    data object BackClicked : NpsTSHDDetailIntent

    data object RetryClicked : NpsTSHDDetailIntent
    data object PullToRefresh : NpsTSHDDetailIntent
    data object OpenMonthSheet : NpsTSHDDetailIntent

    /**
     * The only intent with a payload, naming the order field whose sort to toggle.
     */
    data class ToggleSort(val field: NpsTSHDOrderFieldUI) : NpsTSHDDetailIntent
}
