/*
 * Room entity for a product tied to an equipment record by equipmentId, keyed by its own id.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No foreign key is declared, so Room does not check equipmentId against the equipment table.
 */
@Entity(tableName = DB_EQUIPMENT_PRODUCT_TABLE)
@Deprecated("")
data class UnaMigrationEquipmentProductEntity (
    @PrimaryKey @ColumnInfo(name = DB_EQUIPMENT_PRODUCT_ID) val id: String,
    @ColumnInfo(name = DB_EQUIPMENT_PRODUCT_PLU) val plu: String,
    @ColumnInfo(name = DB_EQUIPMENT_PRODUCT_NAME) val name: String,
    @ColumnInfo(name = DB_EQUIPMENT_PRODUCT_PHOTO) val photo: String,
    @ColumnInfo(name = DB_EQUIPMENT_PRODUCT_EQUIPMENT_ID) val equipmentId: String,
)
