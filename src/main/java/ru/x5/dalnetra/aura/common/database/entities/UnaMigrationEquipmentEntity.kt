/*
 * Room entity for the deprecated equipment table, keyed by its string id, with its column names
 * taken from shared constants.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.LocalDate

/**
 * Not a data class, so instances compare by identity; the LocalDate fields need a Room type
 * converter to be stored.
 */
@Entity(tableName = DB_EQUIPMENT_TABLE)
@Deprecated("")
class UnaMigrationEquipmentEntity (
    @PrimaryKey @ColumnInfo(name = DB_EQUIPMENT_ID) val id: String,
    @ColumnInfo(name = DB_EQUIPMENT_NAME) val name: String,
    @ColumnInfo(name = DB_EQUIPMENT_ITEMS_COUNT) val itemsCount: Int,
    @ColumnInfo(name = DB_EQUIPMENT_START_DATE) val startDate: LocalDate,
    @ColumnInfo(name = DB_EQUIPMENT_END_DATE) val endDate: LocalDate,
    @ColumnInfo(name = DB_EQUIPMENT_SUPPLIER_NAME) val supplierName: String,
    @ColumnInfo(name = DB_EQUIPMENT_STATE) val state: Int,
    @ColumnInfo(name = DB_EQUIPMENT_CATEGORY_ID) val categoryId: Int,
)
