/*
 * Room entity for the supermarket table: one row per store, keyed by a numeric id, with its column
 * names declared alongside.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Phone, additional number and address may be null. Name, email and sapCode are NOT NULL, so every
 * inserted row must supply all three.
 */
@Entity(tableName = DB_SUPERMARKET_TABLE)
@Deprecated("")
data class SupermarketEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_SUPERMARKET_ID)
    val id: Long,
    @ColumnInfo(name = DB_SUPERMARKET_NAME)
    val name: String,
    @ColumnInfo(name = DB_SUPERMARKET_PHONE)
    val phone: String?,
    @ColumnInfo(name = DB_SUPERMARKET_ADDITIONAL_NUMBER)
    val additionalNumber: String?,
    @ColumnInfo(name = DB_SUPERMARKET_EMAIL)
    val email: String,
    @ColumnInfo(name = DB_SUPERMARKET_ADDRESS)
    val address: String?,
    @ColumnInfo(name = DB_SUPERMARKET_SAP_CODE)
    val sapCode: String
)

/**
 * Only the table name is public, for queries elsewhere. The column names are private to this file,
 * so other code cannot reference these constants.
 */
const val DB_SUPERMARKET_TABLE = "supermarket"
private const val DB_SUPERMARKET_ID = "id"
private const val DB_SUPERMARKET_NAME = "name"
private const val DB_SUPERMARKET_PHONE = "phone"
private const val DB_SUPERMARKET_ADDITIONAL_NUMBER = "additional_number"
private const val DB_SUPERMARKET_EMAIL = "email"
private const val DB_SUPERMARKET_ADDRESS = "address"
private const val DB_SUPERMARKET_SAP_CODE = "sap_code"
