package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Columns take their property names, so sapCode is stored as column sapCode; only additionalNumber
 * is renamed.
 */
@Entity(tableName = "supermarket_table")
data class SupermarketEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: String,
    val phone: String?,
    @ColumnInfo(name = "phone_add")
    val additionalNumber: String?,
    val email: String,
    val address: String?,
    val sapCode: String,
)
