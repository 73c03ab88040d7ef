/*
 * Screen state holding the selected reason, null by default.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.ui.recountReason.model

import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.model.RecountReason

data class RecountReasonUIState(
    val reason: RecountReason? = null
)
