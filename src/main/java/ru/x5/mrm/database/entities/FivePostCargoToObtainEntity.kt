/*
 * Declares the Room table for cargoes to obtain, with one row per cargo keyed by its partner
 * barcode. Each row also holds an omni barcode, a client order id, the partner name, the point
 * type and a position. The incident id is the one nullable column.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val DB_FIVE_POST_CARGO_TO_OBTAIN_TABLE = "five_post_cargo_to_obtain_table"
/**
 * The partnerBarcode property is stored under the column name id. The omni barcode is a plain
 * column, so it is neither unique nor the key.
 */
private const val DB_FIVE_POST_CARGO_TO_OBTAIN_ID = "id"
private const val DB_FIVE_POST_CARGO_TO_OBTAIN_OMNI_BARCODE = "omni_barcode"
private const val DB_FIVE_POST_CARGO_TO_OBTAIN_CLIENT_ORDER_ID = "client_order_id"
private const val DB_FIVE_POST_CARGO_TO_OBTAIN_PARTNER_NAME = "partner_name"
private const val DB_FIVE_POST_CARGO_TO_OBTAIN_LOCALIZED_POINT_TYPE = "localized_point_type"
/**
 * This is the only nullable column in the table. A cargo row with no incident stores NULL here.
 */
private const val DB_FIVE_POST_CARGO_TO_OBTAIN_INCIDENT_ID = "incident_id"
/**
 * The position column name is public, as in the two bag tables, so other code can refer to it by
 * this constant.
 */
const val DB_FIVE_POST_CARGO_TO_OBTAIN_POSITION = "position"

@Entity(tableName = DB_FIVE_POST_CARGO_TO_OBTAIN_TABLE)
data class FivePostCargoToObtainEntity(
    @PrimaryKey @ColumnInfo(name = DB_FIVE_POST_CARGO_TO_OBTAIN_ID) val partnerBarcode: String,
    @ColumnInfo(name = DB_FIVE_POST_CARGO_TO_OBTAIN_OMNI_BARCODE) val omniBarcode: String,
    @ColumnInfo(name = DB_FIVE_POST_CARGO_TO_OBTAIN_CLIENT_ORDER_ID) val clientOrderId: String,
    @ColumnInfo(name = DB_FIVE_POST_CARGO_TO_OBTAIN_PARTNER_NAME) val partnerName: String,
    @ColumnInfo(name = DB_FIVE_POST_CARGO_TO_OBTAIN_LOCALIZED_POINT_TYPE) val localizedPointType: String,
    @ColumnInfo(name = DB_FIVE_POST_CARGO_TO_OBTAIN_INCIDENT_ID) val incidentId: String?,
    @ColumnInfo(name = DB_FIVE_POST_CARGO_TO_OBTAIN_POSITION) val position: Int,
)
