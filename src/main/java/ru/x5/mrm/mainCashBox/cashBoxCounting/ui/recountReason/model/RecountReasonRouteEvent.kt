/*
 * Navigation commands that the recount reason screen emits, each variant naming one destination or
 * dialog.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.ui.recountReason.model

import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.model.RecountReason
import ru.x5.mrm.mainCashBox.common.ui.IdentifyVerificationBottomSheetData

sealed class RecountReasonRouteEvent {
    /**
     * Carries the recount reason along to the calculation route.
     */
    class OpenCalculation(val reason: RecountReason) : RecountReasonRouteEvent()
    data object Back : RecountReasonRouteEvent()
    data object Login : RecountReasonRouteEvent()
    class ShowIdentifyVerificationDialog(val data: IdentifyVerificationBottomSheetData) : RecountReasonRouteEvent()
}
