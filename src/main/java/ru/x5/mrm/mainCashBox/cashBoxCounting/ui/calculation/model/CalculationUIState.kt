/*
 * Screen state as an immutable data class, except banknotes, which is a mutable Compose state map.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.ui.calculation.model

import androidx.compose.runtime.mutableStateMapOf
import java.math.BigDecimal
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.model.RecountReason
import ru.x5.mrm.mainCashBox.common.ui.Banknote

data class CalculationUIState(
    val subTitle: String = "",
    val currentReason: RecountReason,
    val banknotes: MutableMap<Banknote, BanknoteWrapper> = mutableStateMapOf(),
    val isExpectedAmountExist : Boolean = false,
    val count: BigDecimal? = null,
    val coins: CoinsWrapper = CoinsWrapper(null, null),
    val registry: BigDecimal? = null,
    val isSaveEnabled: Boolean = false
)
