/*
 * Lists the intents the detail component accepts. Because the interface is sealed and every case
 * is a data object, a when over these intents can be exhaustive without an else branch.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

sealed interface ApelsinCardTSXDetailIntent : UiIntent {

    data object Init : ApelsinCardTSXDetailIntent

    data object Refresh : ApelsinCardTSXDetailIntent

    data object PullToRefresh : ApelsinCardTSXDetailIntent

    data object BackClicked : ApelsinCardTSXDetailIntent

    data object ShowMonths : ApelsinCardTSXDetailIntent
}
