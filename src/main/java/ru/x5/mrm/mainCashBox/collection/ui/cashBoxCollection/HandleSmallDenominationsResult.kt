/*
 * Forwards the small-denominations screen's count map to the collection screen as an event. It
 * then asks the result manager to clear the stored result, which happens even when the result is
 * null.
 */
package ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection

import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model.CashBoxCollectionUiEvent
import ru.x5.mrm.mainCashBox.collection.ui.smallDenominations.SmallDenominationsScreenResult
import ru.x5.mrm.navigation.result.ResultManager

internal fun CashBoxCollectionScreen.handleSmallDenominationsResult(
    result: Any?,
    manager: ResultManager,
    key: String?
) {
    result?.let {
        it as SmallDenominationsScreenResult
        postEvent(CashBoxCollectionUiEvent.SmallDenominationsResult(it.countMap))
    }
    // A null key falls back to the result class's canonical name.
    manager.clearResult(key ?: SmallDenominationsScreenResult::class.java.canonicalName!!)
}
