/*
 * Defines a Room table of cargo rows, each owned by one details row through details_id. The
 * foreign key cascades, so deleting a details row deletes all of its cargo rows. Only incidentNo
 * and planReceiptDate are nullable; every other column is NOT NULL and must be supplied.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

const val DB_FIVE_POST_BAG_TO_OBTAIN_CARGO_TABLE = "five_post_bag_to_obtain_cargo_table"
const val DB_FIVE_POST_BAG_TO_OBTAIN_CARGO_ID = "id"
const val DB_FIVE_POST_BAG_TO_OBTAIN_CARGO_DETAILS_ID = "details_id"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_CARGO_INCIDENT_NUMBER = "incident_number"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_CARGO_OMNI_BARCODE = "omni_barcode"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_CARGO_PARTNER_BARCODE = "partner_barcode"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_CARGO_PLAN_RECEIPT_DATE = "plan_receipt_date"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_CARGO_STATUS = "status"
private const val DB_FIVE_POST_BAG_TO_OBTAIN_LOCALIZED_POINT_TYPE = "localized_point_type"

/**
 * details_id must match an existing id in the details table, or the insert fails. That parent id
 * is the details table's primary key, so the link is unique.
 */
@Entity(
    tableName = DB_FIVE_POST_BAG_TO_OBTAIN_CARGO_TABLE,
    foreignKeys = [
        ForeignKey(
            entity = FivePostBagToObtainDetailsEntity::class,
            parentColumns = [DB_FIVE_POST_BAG_TO_OBTAIN_DETAILS_ID],
            childColumns = [DB_FIVE_POST_BAG_TO_OBTAIN_CARGO_DETAILS_ID],
            onDelete = ForeignKey.CASCADE
        ),
    ]
)
/**
 * planReceiptDate is stored as plain text, so the database neither checks nor orders it as a date.
 */
data class FivePostBagToObtainCargoEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_FIVE_POST_BAG_TO_OBTAIN_CARGO_ID)
    val id: String,
    @ColumnInfo(name = DB_FIVE_POST_BAG_TO_OBTAIN_CARGO_DETAILS_ID)
    val detailsId: String,
    @ColumnInfo(name = DB_FIVE_POST_BAG_TO_OBTAIN_CARGO_INCIDENT_NUMBER)
    val incidentNo: Int?,
    @ColumnInfo(name = DB_FIVE_POST_BAG_TO_OBTAIN_CARGO_OMNI_BARCODE)
    val omniBarcode: String,
    @ColumnInfo(name = DB_FIVE_POST_BAG_TO_OBTAIN_CARGO_PARTNER_BARCODE)
    val partnerBarcode: String,
    @ColumnInfo(name = DB_FIVE_POST_BAG_TO_OBTAIN_CARGO_PLAN_RECEIPT_DATE)
    val planReceiptDate: String?,
    @ColumnInfo(name = DB_FIVE_POST_BAG_TO_OBTAIN_CARGO_STATUS)
    val status: String,
    @ColumnInfo(name = DB_FIVE_POST_BAG_TO_OBTAIN_LOCALIZED_POINT_TYPE)
    val localizedPointType: String
)
