/*
 * Holds one product record as plain values: article, full name, alcohol flag and shelf-life
 * necessity are required, while every other field is nullable and defaults to null, so callers may
 * leave it out. Equality and copy come from the data class.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.model

import kotlinx.datetime.LocalDateTime

/**
 * Deprecated at the default warning level with an empty message.
 */
@Deprecated("")
data class DataShipmentRequestProduct(
    val article: String,
    val fullName: String,
    val merchandiseGroupId: String? = null,
    val merchandiseGroupName: String? = null,
    val unitOfMeasureCode: String? = null,
    val alcohol: Boolean,
    val stock: Float? = null,
    val veterinaryRiskCategory: DataVeterinaryRiskCategory? = null,
    val shelfLifeNecessity: String,
    val addAllowed: Boolean? = null,
    val messageForAdd: String? = null,
    val shelfLifeDaysLimit: Int? = null,
    val price: Float? = null,
    val netWeight: Float? = null,
    val expirationDateTime: LocalDateTime? = null,
    val affordances: List<String>? = null,
)
