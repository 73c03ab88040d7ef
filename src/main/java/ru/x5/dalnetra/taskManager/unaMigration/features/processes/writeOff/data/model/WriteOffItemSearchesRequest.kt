/*
 * Holds optional, null-defaulting search filters for write-off items in a serializable payload.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model

import kotlinx.serialization.Serializable

/**
 * Under default Json settings, unset null fields are omitted when encoding.
 */
@Serializable
class WriteOffItemSearchesRequest(
    val limit: Int? = null,
    val itemIds: List<String>? = null,
    val itemNameContains: String? = null,
    val merchandiseGroupIds: List<String>? = null,
    val unitOfMeasureCode: String? = null,
    val writeOffId: Long? = null,
    val writeOffReasonCode: String? = null
)
