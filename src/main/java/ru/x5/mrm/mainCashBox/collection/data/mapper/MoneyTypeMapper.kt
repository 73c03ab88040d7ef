/*
 * Turns a money type into the lowercase string form that the collection mapper also parses.
 */
package ru.x5.mrm.mainCashBox.collection.data.mapper

import ru.x5.mrm.mainCashBox.collection.data.model.DataMoneyType

/**
 * Строковое представление типа денег
 */
private const val NOTE = "note"
private const val COIN = "coin"

/**
 * [DataMoneyType] в [String]
 */
internal object MoneyTypeMapper : (DataMoneyType) -> String {
    /**
     * The when has no else branch, so a new money type value won't compile until it gets a case
     * here.
     */
    override fun invoke(type: DataMoneyType): String {
        return when (type) {
            DataMoneyType.COIN -> COIN
            DataMoneyType.NOTE -> NOTE
        }
    }
}
