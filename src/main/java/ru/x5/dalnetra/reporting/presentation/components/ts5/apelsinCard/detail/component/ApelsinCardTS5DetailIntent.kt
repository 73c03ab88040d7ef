/*
 * Lists the actions the detail component accepts as MVI intents: back, initial load,
 * pull-to-refresh, refresh and showing months.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

sealed interface ApelsinCardTS5DetailIntent : UiIntent {
    data object BackClicked : ApelsinCardTS5DetailIntent
    data object Init : ApelsinCardTS5DetailIntent
    data object PullToRefresh : ApelsinCardTS5DetailIntent
    data object Refresh : ApelsinCardTS5DetailIntent
    data object ShowMonths : ApelsinCardTS5DetailIntent
}
