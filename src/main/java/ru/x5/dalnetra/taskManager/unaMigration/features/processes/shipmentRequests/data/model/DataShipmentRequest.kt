/*
 * Holds one shipment request as an immutable record, with its recipient, its optional list of
 * positions and timestamps as zone-less LocalDateTime values; positionsCount is kept separately
 * and is not tied to the size of positions.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.model

import kotlinx.datetime.LocalDateTime

/**
 * Uses of this class draw a deprecation warning; only id, creationDateTime and positionsCount must
 * be supplied, and every other property defaults to null.
 */
@Deprecated("")
data class DataShipmentRequest(
    val id: Long,
    val name: String? = null,
    val status: String? = null,
    val docNumber: String? = null,
    val recipient: DataRecipient? = null,
    val shipmentTypeCode: String? = null,
    val incomingTypeCode: String? = null,
    val dueDateTime: LocalDateTime? = null,
    val creationDateTime: LocalDateTime,
    val releaseDateTime: LocalDateTime? = null,
    val positionsCount: Int,
    val summaryMarkusStatus: String? = null,
    val incomingId: Long? = null,
    val packageUomName: String? = null,
    val affordances: List<String>? = null,
    val documentTags: List<String>? = null,
    val contentTypeByAlcohol: String? = null,
    val positions: List<DataShipmentRequestPosition>? = null,
)
