/*
 * Converts a domain MoneyType to the UI money type, mapping NOTE and COIN one to one.
 */
package ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model.mapper

import ru.x5.mrm.mainCashBox.collection.domain.model.MoneyType
import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model.UiMoneyType

internal object UiMoneyTypeMapper : (MoneyType) -> UiMoneyType {
    override fun invoke(moneyType: MoneyType): UiMoneyType {
        // Any other domain value throws IllegalArgumentException, so only NOTE or COIN may be
        // passed.
        return when (moneyType) {
            MoneyType.NOTE -> UiMoneyType.NOTE
            MoneyType.COIN -> UiMoneyType.COIN
            else -> throw IllegalArgumentException("Unknown status: $moneyType")
        }
    }
}
