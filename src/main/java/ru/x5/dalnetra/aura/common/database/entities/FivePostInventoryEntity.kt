/*
 * Defines a Room table row for one inventory record, keyed by a string id that the caller supplies
 * rather than Room generating, with cargo counts and status kept as plain columns.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Times are stored as text, so Room needs no type converter for them.
 */
@Entity(tableName = "five_post_inventory_table")
data class FivePostInventoryEntity(

    @PrimaryKey
    val id: String,
    val address: String,
    val allCargoes: Int,
    val factCargoes: Int,
    val initiator: String?,
    val closedAt: String?,
    val expireAt: String?,
    val serialNo: Int,
    val startedAt: String,
    val status: String,
    val type: String,
    val lostCargoes: Int,
    val pickedUpCargoes: Int,
    val resortCargoes: Int,
    val storeId: String,
    val tobaccoId: String?,
    val unscannedCargoCount: Int,
)
