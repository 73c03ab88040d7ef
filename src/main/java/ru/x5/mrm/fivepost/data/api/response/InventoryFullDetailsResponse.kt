/*
 * Serializable model that pairs an inventory with its per-item detail records, each property
 * matching a JSON key of the same name.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class InventoryFullDetailsResponse(
    val details: List<Detail>,
    val inventory: InventoryResponse
) {
    /**
     * Each detail refers to its inventory through inventoryId; properties without a default must
     * be present when decoding.
     */
    @Serializable
    data class Detail(
        val announcementId: String?,
        val cargoId: String?,
        val closeCargoStatus: String?,
        val id: String,
        val incidentId: String?,
        val incidentNum: Int?,
        val initialCargoStatus: String,
        val inventoryId: String,
        val lastUpdateTime: String,
        val pickupCargoId: String?,
        val problemType: String?,
        val scanId: String?,
        val scanStatus: String
    )
}
