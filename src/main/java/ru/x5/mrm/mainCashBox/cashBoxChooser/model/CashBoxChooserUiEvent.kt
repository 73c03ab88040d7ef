/*
 * Inputs to the cash box chooser screen: initialization, back, authentication success, choosing
 * counting or collection, and answering the identity verification prompt.
 */
package ru.x5.mrm.mainCashBox.cashBoxChooser.model

sealed class CashBoxChooserUiEvent {
    data object Back : CashBoxChooserUiEvent()

    data object Init : CashBoxChooserUiEvent()

    data object GkAuthSuccess : CashBoxChooserUiEvent()

    /**
     * The flag tells whether this click should show the identity verification dialog.
     */
    class CashBoxCollectionClick(val isShowIdentifyVerificationDialog: Boolean) :
        CashBoxChooserUiEvent()

    class CashBoxCountingClick(val isShowIdentifyVerificationDialog: Boolean) :
        CashBoxChooserUiEvent()

    data object OnConfirmVerificationClick : CashBoxChooserUiEvent()

    data object OnNegativeVerificationClick : CashBoxChooserUiEvent()
}
