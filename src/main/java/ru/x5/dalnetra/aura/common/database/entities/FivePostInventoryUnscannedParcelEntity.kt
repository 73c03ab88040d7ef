/*
 * Defines a Room table row for one unscanned parcel, keyed by a caller-supplied string id.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No foreign key is declared, so the database does not link these rows to an inventory row.
 */
@Entity(tableName = "five_post_inventory_unscanned_parcel_table")
data class FivePostInventoryUnscannedParcelEntity(

    @PrimaryKey
    val id: String,

    val position: Int,
    val clientOrderId: String,
    val omniBarcode: String,
    val partnerBarcode: String,
    val partnerName: String,
)
