/*
 * Converts a UI money type to the domain MoneyType, usable wherever a function from UiMoneyType to
 * MoneyType is expected.
 */
package ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model.mapper

import ru.x5.mrm.mainCashBox.collection.domain.model.MoneyType
import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model.UiMoneyType

internal object MoneyTypeMapper : (UiMoneyType) -> MoneyType {
    override fun invoke(uiMoneyType: UiMoneyType): MoneyType {
        // The when covers both UI values, so adding a third UI value breaks compilation until it
        // is mapped here.
        return when (uiMoneyType) {
            UiMoneyType.NOTE -> MoneyType.NOTE
            UiMoneyType.COIN -> MoneyType.COIN
        }
    }
}
