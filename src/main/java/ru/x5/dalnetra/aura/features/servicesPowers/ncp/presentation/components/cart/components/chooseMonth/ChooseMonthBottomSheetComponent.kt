/*
 * Defines the contract of a month-picking bottom sheet: it takes dismiss and month-click intents
 * and exposes month numbers plus an optional selected and current month, with no effects.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.chooseMonth

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

interface ChooseMonthBottomSheetComponent : MviComponent<ChooseMonthBottomSheetComponent.Intent, ChooseMonthBottomSheetComponent.State, NoEffect> {

    sealed interface Intent : UiIntent {

        data object Dismissed : Intent

        /**
         * Carries a bare month number, which the implementation maps back to one of its dates.
         */
        class MonthClick(val month: Int) : Intent
    }

    data class State(
        val months: List<Int> = emptyList(),
        val selectedMonth: Int? = null,
        val currentMonth: Int? = null,
    ) : UiState
}
