/*
 * Maps one row of a Room table for an unscanned parcel in a five-post inventory. Each row has a
 * text id as its key, an integer position, a client order id, two barcodes and a partner name, and
 * every column is non-null.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because id is the primary key, no two rows can share an id; what happens on a duplicate insert
 * depends on the insert call's conflict strategy.
 */
@Entity(tableName = DB_FIVE_POST_INVENTORY_UNSCANNED_PARCEL_TABLE)
data class FivePostInventoryUnscannedParcelEntity(
    @ColumnInfo(DB_FIVE_POST_INVENTORY_UNSCANNED_PARCEL_ID) @PrimaryKey val id: String,
    @ColumnInfo(DB_FIVE_POST_INVENTORY_UNSCANNED_PARCEL_POSITION) val position: Int,
    @ColumnInfo(DB_FIVE_POST_INVENTORY_UNSCANNED_PARCEL_CLIENT_ORDER_ID) val clientOrderId: String,
    @ColumnInfo(DB_FIVE_POST_INVENTORY_UNSCANNED_OMNI_BARCODE) val omniBarcode: String,
    @ColumnInfo(DB_FIVE_POST_INVENTORY_UNSCANNED_PARTNER_BARCODE) val partnerBarcode: String,
    @ColumnInfo(DB_FIVE_POST_INVENTORY_UNSCANNED_PARTNER_NAME) val partnerName: String,
)

const val DB_FIVE_POST_INVENTORY_UNSCANNED_PARCEL_TABLE = "five_post_inventory_unscanned_parcel_table"
/**
 * Unlike the other column names, this one is public, so code outside this file can name the
 * position column, for example to sort rows in a query.
 */
const val DB_FIVE_POST_INVENTORY_UNSCANNED_PARCEL_POSITION = "position"

private const val DB_FIVE_POST_INVENTORY_UNSCANNED_PARCEL_ID = "id"
private const val DB_FIVE_POST_INVENTORY_UNSCANNED_PARCEL_CLIENT_ORDER_ID = "client_order_id"
private const val DB_FIVE_POST_INVENTORY_UNSCANNED_OMNI_BARCODE = "omni_barcode"
private const val DB_FIVE_POST_INVENTORY_UNSCANNED_PARTNER_BARCODE = "partner_barcode"
private const val DB_FIVE_POST_INVENTORY_UNSCANNED_PARTNER_NAME = "partner_name"
