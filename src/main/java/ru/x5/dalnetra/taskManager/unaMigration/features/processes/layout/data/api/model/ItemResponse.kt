/*
 * Serializable item returned by the basket calls; groupCode reads the key merch_group_code and
 * defaults to null when absent, photos may be null, and fields without defaults must be present in
 * the JSON.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
class ItemResponse(
    val id: String,
    val plu: String,
    val name: String,
    val category: Int,
    val photos: Photos?,
    val unit: String,

    @SerialName("merch_group_code")
    val groupCode: String? = null,
    val status: Int
)
