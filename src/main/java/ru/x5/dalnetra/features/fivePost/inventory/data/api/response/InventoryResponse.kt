/*
 * Holds one inventory record decoded with kotlinx.serialization, where several JSON keys carrying
 * an "inventory" prefix map to shorter property names.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every non-null property here has no default, so decoding fails if any of those keys is missing;
 * only the nullable fields accept an explicit null.
 */
@Serializable
data class InventoryResponse(
    val id: String,
    val address: String,
    val allCargoes: Int,
    val factCargoes: Int,
    val initiator: String?,
    @SerialName("inventoryClosedAt")
    val closedAt: String?,
    @SerialName("inventoryExpireAt")
    val expireAt: String?,
    @SerialName("inventorySerialNo")
    val serialNo: Int,
    @SerialName("inventoryStartedAt")
    val startedAt: String,
    @SerialName("inventoryStatus")
    val status: String,
    @SerialName("inventoryType")
    val type: String,
    val lostCargoes: Int,
    val pickedUpCargoes: Int,
    val resortCargoes: Int,
    val storeId: String,
    val tobaccoId: String?,
    val unscannedCargoCount: Int
)
