/*
 * Serializable request body for creating a write-off with a reason code, name, comment and article
 * items.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CreateWriteOffFromGoodsInfoRequest(
    val reasonCode: String,
    val name: String,
    val comment: String,
    @SerialName("positionsCreationParameters")
    val items: List<Item>,
) {

    /**
     * Sent under "positionsCreationParameters"; quantity is sent as "countedQuantity", and it and
     * defect default to null.
     */
    @Serializable
    class Item(
        val article: String,
        @SerialName("countedQuantity")
        val quantity: Double? = null,
        val defect: String? = null,
    )
}
