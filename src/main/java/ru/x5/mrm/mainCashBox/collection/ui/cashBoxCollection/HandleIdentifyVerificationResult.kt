/*
 * Turns the identity-verification screen's returned result into a confirm or negative event for
 * the collection screen. It then asks the result manager to clear the result under the given key.
 * Clearing happens even when the result is null.
 */
package ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection

import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model.CashBoxCollectionUiEvent
import ru.x5.mrm.mainCashBox.common.ui.IdentifyVerificationResultScreen
import ru.x5.mrm.navigation.result.ResultManager

fun CashBoxCollectionScreen.handleIdentifyVerificationResult(
    result: Any?,
    manager: ResultManager,
    key: String?
) {
    result?.let {
        // A non-null result of any other type throws ClassCastException here.
        it as IdentifyVerificationResultScreen
        postEvent(
            if (it.isConfirmed) CashBoxCollectionUiEvent.OnConfirmVerificationClick
            else
                CashBoxCollectionUiEvent.OnNegativeVerificationClick
        )
    }
    // A null key falls back to the result class's canonical name.
    manager.clearResult(key ?: IdentifyVerificationResultScreen::class.java.canonicalName!!)
}
