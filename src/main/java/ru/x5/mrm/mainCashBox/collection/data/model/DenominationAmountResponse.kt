/*
 * Serializable response item with the same three fields as the request item.
 */
package ru.x5.mrm.mainCashBox.collection.data.model

import kotlinx.serialization.Serializable

@Serializable
data class DenominationAmountResponse(
    val type: String,
    val amount: Int,
    val quantity: Int
)
