/*
 * User actions the detail component receives: pull refresh, retry, back, and opening a selection
 * list identified by a string.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

sealed interface NpcTSXDetailIntent : UiIntent {
    data object PullToRefresh : NpcTSXDetailIntent

    data object RetryClicked : NpcTSXDetailIntent

    data object BackClicked : NpcTSXDetailIntent

    data class OnOpenSelectionList(val selectionItem: String) : NpcTSXDetailIntent
}
