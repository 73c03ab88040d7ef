/*
 * Holds an immutable snapshot of the detail screen. Header, weeks and table each have their own
 * state type, and all three start as Loading.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class PriceVerificationDetailState(
    val headerState: PriceVerificationHeaderState = PriceVerificationHeaderState.Loading,
    val weeksState: PriceVerificationWeeksState = PriceVerificationWeeksState.Loading,
    val tableState: PriceVerificationTableState = PriceVerificationTableState.Loading,
    val filterState: PriceVerificationFilterState = PriceVerificationFilterState(),
    val selectedWeek: Int? = null,
    val weeks: List<Int> = emptyList(),
    val pullRefreshing: Boolean = false,
    val isOrientationUnlocked: Boolean = false
) : UiState
