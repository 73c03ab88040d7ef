/*
 * Serializable close response: a balance name and its amount as a Long.
 */
package ru.x5.mrm.mainCashBox.collection.data.model

import kotlinx.serialization.Serializable

@Serializable
class CloseCashBoxCollectionResponse(
    val balanceName: String,
    val amount: Long
)
