/*
 * Serializable search filter for write-off items, where every field is optional and defaults to
 * null, so an empty instance sets no filter.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model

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
