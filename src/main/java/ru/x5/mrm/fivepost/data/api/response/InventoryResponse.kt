/*
 * Holds one inventory record decoded from JSON with kotlinx.serialization: cargo counts, store and
 * inventory identifiers, and the status, type and timestamps, all kept as raw strings.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so every key must be present in the JSON or decoding throws a
 * SerializationException. Only initiator, the closed and expire times, and tobaccoId may be null.
 */
@Serializable
data class InventoryResponse(
    @SerialName("address")
    val address: String,
    @SerialName("allCargoes")
    val allCargoes: Int,
    @SerialName("factCargoes")
    val factCargoes: Int,
    @SerialName("id")
    val id: String,
    @SerialName("initiator")
    val initiator: String?,
    @SerialName("inventoryClosedAt")
    val inventoryClosedAt: String?,
    @SerialName("inventoryExpireAt")
    val inventoryExpireAt: String?,
    @SerialName("inventorySerialNo")
    val inventorySerialNo: Int,
    @SerialName("inventoryStartedAt")
    val inventoryStartedAt: String,
    @SerialName("inventoryStatus")
    val inventoryStatus: String,
    @SerialName("inventoryType")
    val inventoryType: String,
    @SerialName("lostCargoes")
    val lostCargoes: Int,
    @SerialName("pickedUpCargoes")
    val pickedUpCargoes: Int,
    @SerialName("resortCargoes")
    val resortCargoes: Int,
    @SerialName("storeId")
    val storeId: String,
    @SerialName("tobaccoId")
    val tobaccoId: String?,
    @SerialName("unscannedCargoCount")
    val unscannedCargoCount: Int,
)
