/*
 * One denomination entry, combining coin or note with amount and quantity.
 */
package ru.x5.mrm.mainCashBox.collection.domain.model

class DenominationAmount(
    val type: MoneyType,
    val amount: Int,
    val quantity: Int
)
