/*
 * Lists the intents the meat detail screen can send: init, refresh by button or by pull, loading
 * more, opening the day sheet, going back, and toggling the sort on one table field.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.model.MeatOrderFieldUI

sealed interface MeatDetailIntent : UiIntent {

    data object Init : MeatDetailIntent

    data object Refresh : MeatDetailIntent

    data object PullToRefresh : MeatDetailIntent

    data object LoadMore : MeatDetailIntent

    data object OpenDaySheet : MeatDetailIntent

    data object BackClicked : MeatDetailIntent

    data class ToggleSort(
        val field: MeatOrderFieldUI
    ) : MeatDetailIntent
}
