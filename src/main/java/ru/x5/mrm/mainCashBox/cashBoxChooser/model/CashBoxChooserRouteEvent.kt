/*
 * Navigation and dialog commands for the cash box chooser screen; only
 * ShowIdentifyVerificationDialog carries data, the bottom sheet content to display.
 */
package ru.x5.mrm.mainCashBox.cashBoxChooser.model

import ru.x5.mrm.mainCashBox.common.ui.IdentifyVerificationBottomSheetData

sealed class CashBoxChooserRouteEvent {
    data object Back : CashBoxChooserRouteEvent()
    data object Login : CashBoxChooserRouteEvent()
    data object CashBoxCounting : CashBoxChooserRouteEvent()
    data object CashBoxCollection : CashBoxChooserRouteEvent()

    class ShowIdentifyVerificationDialog(val data: IdentifyVerificationBottomSheetData) :
        CashBoxChooserRouteEvent()
}
