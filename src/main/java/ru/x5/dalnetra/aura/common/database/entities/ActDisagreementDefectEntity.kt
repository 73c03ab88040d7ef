/*
 * Defines the Room table of defects recorded against a disagreement act's details, a view over
 * that table, and the names of both and of their columns. Each defect row points at its parent
 * details row through act_id, and deleting the parent deletes its defects. The view selects every
 * defect column, but its class maps only id and act_disagreement_details_id. The entity fills
 * act_disagreement_details_id from actId by default.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.DatabaseView
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a details row cascades to its defects and, through the attachment table's own foreign
 * key, on to their attachments. The second index serves lookups by act_id.
 */
@Entity(
    tableName = DB_ACT_DISAGREEMENT_DEFECT_TABLE,
    indices = [
        Index(value = [DB_ACT_DISAGREEMENT_DEFECT_ID]),
        Index(value = [DB_ACT_DISAGREEMENT_DEFECT_DETAILS_ID]),
    ],
    foreignKeys = [
        ForeignKey(
            entity = ActDisagreementDetailsEntity::class,
            parentColumns = [DB_ACT_DISAGREEMENT_DETAILS_ID],
            childColumns = [DB_ACT_DISAGREEMENT_DEFECT_DETAILS_ID],
            onDelete = ForeignKey.CASCADE,
        )
    ]
)
/**
 * Nullable properties such as count, percent and productionDateTime map to nullable columns. The
 * date and time values are kept as plain strings, so no type converter is involved.
 */
@Deprecated("")
data class ActDisagreementDefectEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DEFECT_ID)
    val id: Long,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DEFECT_SERVER_ID)
    val serverId: String,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DEFECT_DETAILS_ID)
    val actId: Long,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DEFECT_PLU)
    val plu: String,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DEFECT_COUNT)
    val count: Float?,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DEFECT_AVAILABLE_QUANTITY)
    val availableQuantity: Float,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DEFECT_PRODUCTION_DATE_TIME)
    val productionDateTime: String?,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DEFECT_EXPIRATION_DATE_TIME)
    val expirationDateTime: String,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DEFECT_PERCENT)
    val percent: Float?,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DEFECT_NAME)
    val name: String,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DEFECT_UNIT)
    val unit: String,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DEFECT_TYPE)
    val type: String?,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DEFECT_STATUS)
    val status: String?,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DEFECT_COMMENT)
    val comment: String?,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DEFECT_SUPPLIER_NAME)
    val supplierName: String?,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DEFECT_PALLET_NUMBER)
    val palletNumber: String,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DEFECT_PALLET_ID)
    val palletId: Long,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DEFECT_EXPIRATION_UNIT_COUNT)
    val expirationUnitCount: Int,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DEFECT_EXPIRATION_UNIT_TYPE)
    val expirationUnitType: String?,
) {
    // Declared outside the constructor, so it is left out of equals, hashCode, toString and copy.
    // A copy starts again with the copy's actId, and because it is a var, Room can still assign it
    // from a read row.
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DEFECT_ACT_DISAGREEMENT_DETAILS_ID)
    var actDisagreementDetailsId: Long = actId
}

/**
 * The view's SQL takes every column of the defect table, and Room fills only the two properties
 * this class declares, matching them by column name.
 */
@DatabaseView(viewName = DB_ACT_DISAGREEMENT_DETAILS_DEFECT_VIEW, value = "SELECT * FROM $DB_ACT_DISAGREEMENT_DEFECT_TABLE")
class ActDisagreementDetailsDefectView(
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DEFECT_ID)
    val id: Long,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DEFECT_ACT_DISAGREEMENT_DETAILS_ID)
    val actDisagreementDetailsId: Long,
)

const val DB_ACT_DISAGREEMENT_DEFECT_TABLE = "act_disagreement_defect"
/**
 * The act details' defects, as the details DAO's defect list reads them: the defects' own rows.
 */
const val DB_ACT_DISAGREEMENT_DETAILS_DEFECT_VIEW = "act_disagreement_details_defect"
/**
 * Shared by the entity's primary key and the view's id property.
 */
const val DB_ACT_DISAGREEMENT_DEFECT_ID = "id"
/**
 * The act's (its details') id, as the defect DAO's statements read it.
 */
const val DB_ACT_DISAGREEMENT_DEFECT_DETAILS_ID = "act_id"
/**
 * The act's details id again, as the details DAO's defect list reads it.
 */
const val DB_ACT_DISAGREEMENT_DEFECT_ACT_DISAGREEMENT_DETAILS_ID = "act_disagreement_details_id"
const val DB_ACT_DISAGREEMENT_DEFECT_SERVER_ID = "server_id"
const val DB_ACT_DISAGREEMENT_DEFECT_COUNT = "count"
const val DB_ACT_DISAGREEMENT_DEFECT_PLU = "product_plu"
const val DB_ACT_DISAGREEMENT_DEFECT_NAME = "name"
const val DB_ACT_DISAGREEMENT_DEFECT_PERCENT = "percent"
const val DB_ACT_DISAGREEMENT_DEFECT_UNIT = "unit"

const val DB_ACT_DISAGREEMENT_DEFECT_PALLET_ID = "pallet_id"
const val DB_ACT_DISAGREEMENT_DEFECT_PALLET_NUMBER = "product_pallet_number"
const val DB_ACT_DISAGREEMENT_DEFECT_TYPE = "type"
const val DB_ACT_DISAGREEMENT_DEFECT_SUPPLIER_NAME = "supplier_name"
const val DB_ACT_DISAGREEMENT_DEFECT_AVAILABLE_QUANTITY = "available_quantity"
const val DB_ACT_DISAGREEMENT_DEFECT_PRODUCTION_DATE_TIME = "production_date_time"
const val DB_ACT_DISAGREEMENT_DEFECT_EXPIRATION_DATE_TIME = "expiration_date_time"
const val DB_ACT_DISAGREEMENT_DEFECT_EXPIRATION_UNIT_TYPE = "expiration_unit_type"
/**
 * Holds an Int count, stored next to the nullable unit type string in expiration_unit_type.
 */
const val DB_ACT_DISAGREEMENT_DEFECT_EXPIRATION_UNIT_COUNT = "expiration_unit_count"
const val DB_ACT_DISAGREEMENT_DEFECT_COMMENT = "comment"
const val DB_ACT_DISAGREEMENT_DEFECT_STATUS = "status"
