/*
 * Screen inputs: three singleton events, Init carrying a RecountReason, and two count updates with
 * nullable values.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.ui.calculation.model

import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.model.RecountReason
import ru.x5.mrm.mainCashBox.common.ui.Banknote

sealed class CalculationUIEvent {

    object Back : CalculationUIEvent()
    object Save : CalculationUIEvent()
    object GkAuthSuccess : CalculationUIEvent()

    class Init(val reason: RecountReason) : CalculationUIEvent()

    class BanknoteCountChanged(val banknote: Banknote, val count: Int?) : CalculationUIEvent()

    /**
     * Coins are one Double amount, unlike banknotes, which are counted per Banknote as Int.
     */
    class CoinsCountChanged(val count: Double?) : CalculationUIEvent()

}
