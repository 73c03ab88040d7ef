package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

const val DB_ACT_DISAGREEMENT_DEFECT_TABLE = "act_disagreement_defect"
const val DB_ACT_DISAGREEMENT_DEFECT_ID = "id"
const val DB_ACT_DISAGREEMENT_DEFECT_SERVER_ID = "server_id"
/**
 * When an entity is built in code, both this column and act_disagreement_id are filled from the
 * same actId value.
 */
const val DB_ACT_DISAGREEMENT_DEFECT_DETAILS_ID = "act_details_id"
/**
 * The id of the act (act_disagreement) the defect belongs to, as the details DAO's defect list reads it.
 */
const val DB_ACT_DISAGREEMENT_DEFECT_ACT_ID = "act_disagreement_id"
const val DB_ACT_DISAGREEMENT_DEFECT_PLU = "plu"
const val DB_ACT_DISAGREEMENT_DEFECT_COUNT = "count"
const val DB_ACT_DISAGREEMENT_DEFECT_AVAILABLE_QUANTITY = "available_quantity"
/**
 * Production and expiration date-times are stored as plain text. Any ordering or comparison done
 * in SQL therefore follows string order, not time order.
 */
const val DB_ACT_DISAGREEMENT_DEFECT_PRODUCTION_DATE_TIME = "production_date_time"
const val DB_ACT_DISAGREEMENT_DEFECT_EXPIRATION_DATE_TIME = "expiration_date_time"
const val DB_ACT_DISAGREEMENT_DEFECT_PERCENT = "percent"
const val DB_ACT_DISAGREEMENT_DEFECT_NAME = "name"
const val DB_ACT_DISAGREEMENT_DEFECT_UNIT = "unit"
const val DB_ACT_DISAGREEMENT_DEFECT_TYPE = "type"
const val DB_ACT_DISAGREEMENT_DEFECT_STATUS = "status"
const val DB_ACT_DISAGREEMENT_DEFECT_COMMENT = "comment"
const val DB_ACT_DISAGREEMENT_DEFECT_SUPPLIER_NAME = "supplier_name"
const val DB_ACT_DISAGREEMENT_DEFECT_PALLET_NUMBER = "pallet_number"
const val DB_ACT_DISAGREEMENT_DEFECT_PALLET_ID = "pallet_id"
const val DB_ACT_DISAGREEMENT_DEFECT_EXPIRATION_UNIT_COUNT = "expiration_unit_count"
const val DB_ACT_DISAGREEMENT_DEFECT_EXPIRATION_UNIT_TYPE = "expiration_unit_type"

/**
 * NO_ACTION blocks deleting a details row that still has defects when foreign keys are enforced.
 * The index is non-unique because many defects share one details id.
 */
@Entity(
    tableName = DB_ACT_DISAGREEMENT_DEFECT_TABLE,
    foreignKeys = [
        ForeignKey(
            entity  = ActDisagreementDetailsEntity::class,
            parentColumns = [ DB_ACT_DISAGREEMENT_DETAILS_ID ],
            childColumns = [ DB_ACT_DISAGREEMENT_DEFECT_DETAILS_ID ],
            onDelete = ForeignKey.NO_ACTION,
        )
    ],
    indices = [
        Index(value = [ DB_ACT_DISAGREEMENT_DEFECT_DETAILS_ID ], unique = false)
    ]
)
/**
 * This is a plain class, not a data class, so equals compares identity and there is no copy(). The
 * id defaults to 0, which Room replaces with a generated key on insert. count and percent may be
 * null, while availableQuantity and expirationUnitCount may not.
 */
class ActDisagreementDefectEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DEFECT_ID)
    val id: Long = 0,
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
    val expirationUnitType: String?
) {
    // A new instance copies actId into this field, so actId 42 gives actDisagreementId 42. Because
    // it is a var, Room sets it from the stored column when loading a row, so the two values can
    // differ if the columns are updated separately.
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_DEFECT_ACT_ID)
    var actDisagreementId: Long = actId
}
