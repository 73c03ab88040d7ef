/*
 * Defines the Room table that stores one row per inventory, mapping each constructor property of
 * the data class to a column whose name comes from the constants below. Kotlin nullability decides
 * whether Room creates each column as nullable, so initiator, closedAt, expireAt and tobaccoId may
 * be absent, while every count, the status, type, store and start time must be present. Times are
 * kept as plain text, so Room applies no date conversion and SQL compares them as strings.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The string id is the sole primary key, so two rows with the same id cannot coexist; how a
 * repeated id is resolved depends on the conflict strategy of the insert that writes it.
 */
@Entity(tableName = DB_FIVE_POST_INVENTORY_TABLE)
data class FivePostInventoryEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_ID)
    val id: String,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_ADDRESS)
    val address: String,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_ALL_CARGOES)
    val allCargoes: Int,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_FACT_CARGOES)
    val factCargoes: Int,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_INITIATOR)
    val initiator: String?,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_INVENTORY_CLOSED_AT)
    val closedAt: String?,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_INVENTORY_EXPIRE_AT)
    val expireAt: String?,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_INVENTORY_INVENTORY_SERIAL_NO)
    val serialNo: Int,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_INVENTORY_INVENTORY_STARTED_AT)
    val startedAt: String,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_INVENTORY_INVENTORY_STATUS)
    val status: String,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_INVENTORY_INVENTORY_TYPE)
    val type: String,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_INVENTORY_LOST_CARGOES)
    val lostCargoes: Int,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_INVENTORY_PICKED_UP_CARGOES)
    val pickedUpCargoes: Int,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_INVENTORY_RESORT_CARGOES)
    val resortCargoes: Int,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_INVENTORY_STORE_ID)
    val storeId: String,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_INVENTORY_TOBACCO_ID)
    val tobaccoId: String?,

    @ColumnInfo(name = DB_FIVE_POST_INVENTORY_INVENTORY_UNSCANNED_CARGO_COUNT)
    val unscannedCargoCount: Int
)

/**
 * Public so queries outside this file can name the table; changing this value or any column name
 * below changes the Room schema and so needs a database migration.
 */
const val DB_FIVE_POST_INVENTORY_TABLE = "five_post_inventory_table"

const val DB_FIVE_POST_INVENTORY_ID = "id"
/**
 * The remaining column names are private because only the annotations in this file read them, and
 * a top-level private constant is visible to the whole file.
 */
private const val DB_FIVE_POST_INVENTORY_ADDRESS = "address"
private const val DB_FIVE_POST_INVENTORY_ALL_CARGOES = "all_cargoes"
private const val DB_FIVE_POST_INVENTORY_FACT_CARGOES = "fact_cargoes"
private const val DB_FIVE_POST_INVENTORY_INITIATOR = "initiator"
private const val DB_FIVE_POST_INVENTORY_INVENTORY_CLOSED_AT = "closed_at"
private const val DB_FIVE_POST_INVENTORY_INVENTORY_EXPIRE_AT = "expire_at"
private const val DB_FIVE_POST_INVENTORY_INVENTORY_INVENTORY_SERIAL_NO = "serial_no"
private const val DB_FIVE_POST_INVENTORY_INVENTORY_INVENTORY_STARTED_AT = "started_at"
private const val DB_FIVE_POST_INVENTORY_INVENTORY_INVENTORY_STATUS = "status"
private const val DB_FIVE_POST_INVENTORY_INVENTORY_INVENTORY_TYPE = "type"
private const val DB_FIVE_POST_INVENTORY_INVENTORY_LOST_CARGOES = "lost_cargoes"
private const val DB_FIVE_POST_INVENTORY_INVENTORY_PICKED_UP_CARGOES = "picked_up_cargoes"
private const val DB_FIVE_POST_INVENTORY_INVENTORY_RESORT_CARGOES = "resort_cargoes"
private const val DB_FIVE_POST_INVENTORY_INVENTORY_STORE_ID = "store_id"
private const val DB_FIVE_POST_INVENTORY_INVENTORY_TOBACCO_ID = "tobacco_id"
private const val DB_FIVE_POST_INVENTORY_INVENTORY_UNSCANNED_CARGO_COUNT =
    "unscanned_cargo_count"
