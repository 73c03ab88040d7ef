/*
 * Serializable request item giving a denomination's type, amount and quantity.
 */
package ru.x5.mrm.mainCashBox.collection.data.model

import kotlinx.serialization.Serializable

@Serializable
data class DenominationAmountRequest(
    val type: String,
    val amount: Int,
    val quantity: Int
)
