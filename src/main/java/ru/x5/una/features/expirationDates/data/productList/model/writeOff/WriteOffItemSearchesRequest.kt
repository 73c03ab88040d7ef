/*
 * Optional filters for searching write-off items, serialized with kotlinx.serialization; each
 * criterion defaults to null, so callers set only the filters they need.
 */
package ru.x5.una.features.expirationDates.data.productList.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
class WriteOffItemSearchesRequest(
    val limit: Int? = null,
    val itemIds: List<String>? = null,
    val itemNameContains: String? = null,
    val merchandiseGroupIds: List<String>? = null,
    val unitOfMeasureCode: String? = null,
    val writeOffId: Long? = null,
    val writeOffReasonCode: String? = null,
)
