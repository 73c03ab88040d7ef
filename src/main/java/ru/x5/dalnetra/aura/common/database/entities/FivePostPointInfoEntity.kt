/*
 * Defines a Room table row of feature flags for a location, with a numeric key that Room
 * generates.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The locationId index is not unique, so several rows may share one locationId.
 */
@Entity(
    tableName = "five_post_point_info_table",
    indices = [Index("locationId")]
)
/**
 * The id defaults to 0 so that Room assigns a fresh key when a new row is inserted.
 */
data class FivePostPointInfoEntity(

    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val locationId: String,
    val pointEnabled: Boolean,
    val bufferEnabled: Boolean,
    val storeId: String,
    val canCreateReceiveBagsIncident: Boolean,
    val canCreateCargoObtainIncident: Boolean,
    val canCreateReturnIncident: Boolean,
    val dynamicCapacityEnabled: Boolean,
    val linkBarcodeEnabled: Boolean,
)
