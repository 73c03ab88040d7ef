/*
 * Defines the Room table of positions belonging to an incoming act, holding the PLU, name,
 * incoming and counted quantities, unit, optional expiry and photo links. Each row is tied to its
 * act by actId.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import java.time.LocalDateTime

/**
 * The key is (id, position_id, act_incoming_id), and act_incoming_id is also indexed on its own for lookups by act.
 */
@Entity(
    tableName = DB_ACT_POSITION_TABLE,
    primaryKeys = [DB_ACT_ID, DB_ACT_POSITION_ID, DB_ACT_POSITION_ACT_ID],
    indices = [Index(DB_ACT_POSITION_ACT_ID)]
)
/**
 * id defaults to 0 and is not generated, so rows built without it all share id 0 and are kept
 * apart only by positionId and actId. The nullable expiry is stored through a LocalDateTime
 * converter on the database.
 */
class ActPositionEntity(
    @ColumnInfo(name = DB_ACT_ID)
    val id: Long = 0,
    @ColumnInfo(name = DB_ACT_POSITION_ID)
    val positionId: String,
    @ColumnInfo(name = DB_ACT_POSITION_ACT_ID)
    val actId: Long,
    @ColumnInfo(name = DB_ACT_POSITION_PLU)
    val plu: String,
    @ColumnInfo(name = DB_ACT_POSITION_NAME)
    val name: String,
    @ColumnInfo(name = DB_ACT_POSITION_INCOMING_QUANTITY)
    val incomingQuantity: Float,
    @ColumnInfo(name = DB_ACT_POSITION_COUNTED_QUANTITY)
    val countedQuantity: Float,
    @ColumnInfo(name = DB_ACT_POSITION_UNIT)
    val unit: String,
    @ColumnInfo(name = DB_ACT_POSITION_EXPIRATION_DATE_TIME)
    val expirationDateTime: LocalDateTime?,
    @ColumnInfo(name = DB_ACT_POSITION_IS_ENTRUSTED)
    val isEntrusted: Boolean,
    @ColumnInfo(name = DB_ACT_POSITION_PHOTO_THUMBNAIL)
    val thumbnail: String?,
    @ColumnInfo(name = DB_ACT_POSITION_PHOTO_FULL_SIZE)
    val fullSizePhotoUrl: String?,
)

const val DB_ACT_POSITION_TABLE = "act_position"
/**
 * Private names can only be used inside this file. Only the table, position_id and act_incoming_id names
 * are shared with other files.
 */
private const val DB_ACT_ID = "id"
const val DB_ACT_POSITION_ID = "position_id"
const val DB_ACT_POSITION_ACT_ID = "act_incoming_id"
private const val DB_ACT_POSITION_PLU = "plu"
private const val DB_ACT_POSITION_NAME = "name"
/**
 * These two column names are stored in camelCase, unlike the snake_case names around them.
 * Renaming any of these strings changes the schema.
 */
private const val DB_ACT_POSITION_INCOMING_QUANTITY = "incomingQuantity"
private const val DB_ACT_POSITION_COUNTED_QUANTITY = "countedQuantity"
private const val DB_ACT_POSITION_UNIT = "unit"
private const val DB_ACT_POSITION_EXPIRATION_DATE_TIME = "expiration_date_time"
private const val DB_ACT_POSITION_IS_ENTRUSTED = "is_entrusted"
private const val DB_ACT_POSITION_PHOTO_THUMBNAIL = "photo_thumbnail"
private const val DB_ACT_POSITION_PHOTO_FULL_SIZE = "photo_full_size"
