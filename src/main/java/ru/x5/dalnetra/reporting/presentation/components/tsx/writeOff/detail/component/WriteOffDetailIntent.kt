/*
 * Closed set of actions the write-off detail component accepts, from start-up and paging to
 * refreshing and sorting.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.model.WriteOffOrderFieldUi

sealed interface WriteOffDetailIntent : UiIntent {
    /**
     * Carries the column whose sort should be toggled.
     */
    data class ToggleSort(val field: WriteOffOrderFieldUi) : WriteOffDetailIntent

    data object Refresh : WriteOffDetailIntent

    data object LoadMore : WriteOffDetailIntent

    data object PullToRefresh : WriteOffDetailIntent

    data object Init : WriteOffDetailIntent
}
