/*
 * Named balance whose amount the mapper has already divided by 100.
 */
package ru.x5.mrm.mainCashBox.collection.domain.model

class RkoBalance(
    val balanceName: String,
    val amount: Double
)
