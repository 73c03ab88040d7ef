/*
 * Serializable model of one write-off position; affordances is null when the payload lacks it.
 */
package ru.x5.una.features.expirationDates.data.productList.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
class WriteOffItemResponse(
    val writeOffId: Long,
    val positionId: Long,
    val countedQuantity: Float,
    val affordances: List<String>? = null
)
