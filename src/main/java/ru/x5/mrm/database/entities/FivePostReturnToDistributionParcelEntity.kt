/*
 * Defines the Room table of parcels being returned to distribution: a public table-name constant,
 * file-private column-name constants, and a data class whose constructor parameters map one-to-one
 * onto those columns. Room builds the schema from the annotations, so renaming a constant changes
 * the column in the database and needs a matching migration. Non-null properties become NOT NULL
 * columns; nullable ones accept missing values.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_TABLE = "five_post_return_to_distribution_parcels"

/**
 * The `barcode` property is stored in the column named "id", but that column is not the primary
 * key. Two rows with the same barcode are therefore not rejected by the key.
 */
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_ID: String = "id"

private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_CLIENT_ORDER_ID: String = "client_order_id"

private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_OMNI_BARCODE: String = "omni_barcode"

/**
 * Room stores the Boolean `redIndication` as an integer, 0 or 1.
 */
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_RED_INDICATION: String = "red_indication"

/**
 * The `withdrawBefore` property is stored in this column, so queries must use this column name,
 * not the property name.
 */
private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_WITHDRAWAL_OLD: String = "withdrawal_OLD"

private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_INCIDENT_ID: String = "incident_id"

private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_POINT_TYPE: String = "point_type"

private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_LOCALIZED_POINT_TYPE: String = "localized_point_type"

private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_PARTNER_NAME: String = "partner_name"

private const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_SHELF_NO: String = "shelf_no"

/**
 * Only the table name and this column name are visible outside the file, so code elsewhere can
 * refer to `position` by name.
 */
const val DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_POSITION: String = "position"

@Entity(tableName = DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_TABLE)
data class FivePostReturnToDistributionParcelEntity(
    @ColumnInfo(name = DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_ID)
    val barcode: String,
    @ColumnInfo(name = DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_CLIENT_ORDER_ID)
    val clientOrderId: String,
    @ColumnInfo(name = DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_OMNI_BARCODE)
    val omniBarcode: String,
    @ColumnInfo(name = DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_RED_INDICATION)
    val redIndication: Boolean,
    @ColumnInfo(name = DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_WITHDRAWAL_OLD)
    val withdrawBefore: String?,
    @ColumnInfo(name = DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_INCIDENT_ID)
    val incidentId: String?,
    @ColumnInfo(name = DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_POINT_TYPE)
    val pointType: String,
    @ColumnInfo(name = DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_LOCALIZED_POINT_TYPE)
    val localizedPointType: String?,
    @ColumnInfo(name = DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_PARTNER_NAME)
    val partnerName: String?,
    @ColumnInfo(name = DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_SHELF_NO)
    val shelfNo: String?,
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = DB_FIVE_POST_RETURN_TO_DISTRIBUTION_PARCEL_POSITION)
    val position: Int
)
