/*
 * Declares the Room table for bags to obtain, with one row per bag keyed by its barcode. Each row
 * also holds the bag's point type, whether it can be placed, its cargo count, rank, serial number
 * and an integer position. Every column is non-null.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val DB_FIVE_POST_BAG_TO_OBTAIN_TABLE = "five_post_bag_to_obtain_table"
/**
 * The barcode property is stored in a column named id, so raw queries must refer to id rather than
 * barcode.
 */
const val DB_FIVE_POST_BAG_TO_OBTAIN_ID = "id"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_LOCALIZED_POINT_TYPE = "localized_point_type"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_CAN_BE_PLACED = "can_be_placed"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_CARGOES_COUNT = "cargoes_count"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_RANK = "rank"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_SERIAL_NO = "serial_number"
/**
 * Only the table, id and position names are public. The other column names are private to this
 * file.
 */
const val DB_FIVE_POST_BAG_TO_OBTAIN_POSITION = "position"

/**
 * Because barcode is the primary key, a second row with the same barcode cannot coexist with the
 * first. What happens on such an insert depends on the DAO's conflict strategy.
 */
@Entity(tableName = DB_FIVE_POST_BAG_TO_OBTAIN_TABLE)
data class FivePostBagToObtainEntity(
    @PrimaryKey @ColumnInfo(name = DB_FIVE_POST_BAG_TO_OBTAIN_ID) val barcode: String,
    @ColumnInfo(name = DB_FIVE_POST_BAG_TO_OBTAIN_LOCALIZED_POINT_TYPE) val localizedPointType: String,
    @ColumnInfo(name = DB_FIVE_POST_BAG_TO_OBTAIN_CAN_BE_PLACED) val canBePlaced: Boolean,
    @ColumnInfo(name = DB_FIVE_POST_BAG_TO_OBTAIN_CARGOES_COUNT) val cargoesCount: Int,
    @ColumnInfo(name = DB_FIVE_POST_BAG_TO_OBTAIN_RANK) val rank: Int,
    @ColumnInfo(name = DB_FIVE_POST_BAG_TO_OBTAIN_SERIAL_NO) val serialNo: String,
    @ColumnInfo(name = DB_FIVE_POST_BAG_TO_OBTAIN_POSITION) val position: Int,
)
