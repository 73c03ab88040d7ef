/*
 * Defines the Room row for a supermarket's contact details. Its table name and column names are
 * written as literals on the entity.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Columns take their property names except phone_add, so sapCode is stored as sapCode. id is a
 * generated Long, and name, email and sapCode are required.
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

const val DB_SUPERMARKET_TABLE = "supermarket"

private const val DB_SUPERMARKET_ID = "id"
private const val DB_SUPERMARKET_SAP_CODE = "sap_code"
private const val DB_SUPERMARKET_PHONE = "phone"
private const val DB_SUPERMARKET_ADDITIONAL_NUMBER = "additional_number"
private const val DB_SUPERMARKET_EMAIL = "email"
private const val DB_SUPERMARKET_ADDRESS = "address"
private const val DB_SUPERMARKET_NAME = "name"
private const val DB_SUPERMARKET_DEFAULT_ID = 0L
