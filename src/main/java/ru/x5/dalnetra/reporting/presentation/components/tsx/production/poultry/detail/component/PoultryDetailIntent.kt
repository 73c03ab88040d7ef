/*
 * Lists, as a sealed set, the intents the poultry detail component accepts. Six are argument-free
 * objects; only ToggleSort carries data.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.model.PoultryOrderFieldUI

sealed interface PoultryDetailIntent : UiIntent {
    data object Init : PoultryDetailIntent
    data object Refresh : PoultryDetailIntent
    data object PullToRefresh : PoultryDetailIntent
    data object BackClicked : PoultryDetailIntent
    data object OpenDaySheet : PoultryDetailIntent
    data object LoadMore : PoultryDetailIntent
    /**
     * Carries the column field whose sort should be toggled.
     */
    data class ToggleSort(
        val field: PoultryOrderFieldUI,
    ) : PoultryDetailIntent
}
