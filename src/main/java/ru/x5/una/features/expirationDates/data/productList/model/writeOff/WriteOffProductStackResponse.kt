/*
 * Models one product stack decoded from a write-off response.
 */
package ru.x5.una.features.expirationDates.data.productList.model.writeOff

import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so missing JSON keys still decode.
 */
@Serializable
internal class WriteOffProductStackResponse(
    val productionDate: String? = null,
    val expirationDate: String? = null,
    val addedWithDM: Boolean? = null,
    val countedQuantity: Float? = null
)
