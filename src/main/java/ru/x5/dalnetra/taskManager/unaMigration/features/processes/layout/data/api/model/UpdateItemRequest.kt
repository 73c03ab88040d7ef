/*
 * Serializable request carrying an item id under "item_id" and an integer status code.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
class UpdateItemRequest (
    @SerialName("item_id")
    val itemId: String,

    val status: Int,
)
