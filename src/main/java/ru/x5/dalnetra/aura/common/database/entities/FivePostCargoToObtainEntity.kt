/*
 * Holds one cargo-to-obtain record as immutable values, with incidentId as the only nullable
 * field.
 */
package ru.x5.dalnetra.aura.common.database.entities

data class FivePostCargoToObtainEntity(
    val partnerBarcode: String,
    val omniBarcode: String,
    val clientOrderId: String,
    val partnerName: String,
    val localizedPointType: String,
    val incidentId: String?,
    val position: Int,
)
