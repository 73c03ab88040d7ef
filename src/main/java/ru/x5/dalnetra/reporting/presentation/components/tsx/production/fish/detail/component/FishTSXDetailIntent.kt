/*
 * Lists the actions the fish detail component accepts: initial start, back, manual and pull
 * refresh, loading more, toggling sort on a field and opening the day sheet. Only ToggleSort
 * carries data, the field whose sort changes; the rest are singletons compared by identity.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.model.FishTSXOrderFieldUI

/**
 * Sealed, so a when over these intents covers every case without an else branch.
 */
sealed interface FishTSXDetailIntent : UiIntent {

    data object Init : FishTSXDetailIntent

    data object BackClicked : FishTSXDetailIntent

    data object Refresh : FishTSXDetailIntent

    data object PullToRefresh : FishTSXDetailIntent

    data object LoadMore : FishTSXDetailIntent

    data class ToggleSort(val field: FishTSXOrderFieldUI) : FishTSXDetailIntent

    data object OpenDaySheet : FishTSXDetailIntent
}
