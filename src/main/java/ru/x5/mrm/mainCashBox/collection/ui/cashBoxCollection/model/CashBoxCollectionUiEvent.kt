/*
 * Sealed set of user and lifecycle inputs for the cash box collection screen, so a handler can
 * match every case exhaustively. Cases without data are data objects, which gives them readable
 * toString and value equality. Cases with data are plain classes, which are compared by identity.
 */
package ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model

import ru.x5.mrm.mainCashBox.collection.ui.smallDenominations.SmallDenominationsScreenResult

sealed class CashBoxCollectionUiEvent {

    class SmallDenominationsResult(
        val entries: Map<SmallDenominationsScreenResult.UiSmallDenomination, Int?>
    ) : CashBoxCollectionUiEvent()

    class Init(val isShowIdentifyVerificationDialog: Boolean) : CashBoxCollectionUiEvent()

    data object Save : CashBoxCollectionUiEvent()

    data object Back : CashBoxCollectionUiEvent()

    data object OnConfirmVerificationClick : CashBoxCollectionUiEvent()

    data object OnNegativeVerificationClick : CashBoxCollectionUiEvent()

    data object FocusChanged : CashBoxCollectionUiEvent()

    data object SmallDenominationsClick : CashBoxCollectionUiEvent()

    /**
     * Plain class, so two events with the same denomination and count are not equal.
     */
    class MoneyCountChanged(
        val uiDenomination: UiDenomination,
        val count: Int?
    ) : CashBoxCollectionUiEvent()

    class BagNumberChanged(
        val name: String
    ) : CashBoxCollectionUiEvent()

    data object GkAuthSuccess : CashBoxCollectionUiEvent()
}
