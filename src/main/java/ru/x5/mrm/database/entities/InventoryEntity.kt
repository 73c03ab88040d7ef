/*
 * Column names for the inventory table and a class that maps each constructor property onto one
 * column through Room's ColumnInfo. Only the table and id column names are public.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import java.time.LocalDateTime

const val DB_INVENTORY_TABLE = "inventory"
const val DB_INVENTORY_ID = "id"
private const val DB_INVENTORY_DOC_NUMBER = "docNumber"
private const val DB_INVENTORY_NAME = "name"
private const val DB_INVENTORY_TYPE_CODE = "typeCode"
private const val DB_INVENTORY_ORIGIN_CODE = "originCode"
private const val DB_INVENTORY_STATUS_CODE = "statusCode"
/**
 * creationDateTime is stored under the column updated_at, so queries that filter or sort by this
 * property must use that column name.
 */
private const val DB_INVENTORY_CREATION_DATE_TIME = "updated_at"
private const val DB_INVENTORY_POSITION_COUNT = "positionsCount"
private const val DB_INVENTORY_TOTAL_SUM = "totalSum"
private const val DB_INVENTORY_CREATED_FROM_SAP = "createdFromSap"
private const val DB_INVENTORY_ORIGIN = "origin"
/**
 * affordances is a nullable List<String>, unlike the non-null list in IncomingEntity. Like the
 * LocalDateTime in creationDateTime, the list needs a Room type converter to be stored.
 */
private const val DB_INVENTORY_AFFORDANCES = "affordances"

/**
 * This is a plain class, so instances compare by identity. id is a Long primary key with no
 * auto-generation, so its value comes from the caller.
 */
class InventoryEntity (
    @PrimaryKey
    @ColumnInfo(name = DB_INVENTORY_ID)
    val id: Long,

    @ColumnInfo(name = DB_INVENTORY_DOC_NUMBER)
    val docNumber: String,

    @ColumnInfo(name = DB_INVENTORY_NAME)
    val name: String,

    @ColumnInfo(name = DB_INVENTORY_TYPE_CODE)
    val typeCode: String,

    @ColumnInfo(name = DB_INVENTORY_ORIGIN_CODE)
    val originCode: String,

    @ColumnInfo(name = DB_INVENTORY_STATUS_CODE)
    val statusCode: String,

    @ColumnInfo(name = DB_INVENTORY_CREATION_DATE_TIME)
    val creationDateTime: LocalDateTime,

    @ColumnInfo(name = DB_INVENTORY_POSITION_COUNT)
    val positionsCount: Int,

    @ColumnInfo(name = DB_INVENTORY_TOTAL_SUM)
    val totalSum: Double,

    @ColumnInfo(name = DB_INVENTORY_CREATED_FROM_SAP)
    val createdFromSap: Boolean,

    @ColumnInfo(name = DB_INVENTORY_ORIGIN)
    val origin: String?,

    @ColumnInfo(name = DB_INVENTORY_AFFORDANCES)
    val affordances: List<String>?
)
