/*
 * Pairs a money type with an Int amount and an Int quantity.
 */
package ru.x5.mrm.mainCashBox.collection.data.model

class DataDenominationAmount(
    val type: DataMoneyType,
    val amount: Int,
    val quantity: Int
)
