/*
 * Defines the Room table of shelf positions. Each row is keyed by a string id and linked to a
 * segment by segment id. It records position and shelf numbers, merch group, face dimensions, item
 * count, display style, stock, an integer status and an item string. Nullable before/after column
 * pairs hold a previous and a new value for merch group, segment number, shelf number, position
 * number, face count and display style.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = PLANOGRAM_POSITION_TABLE)
class PlanogramPositionEntity(
    @PrimaryKey
    @ColumnInfo(name = PLANOGRAM_POSITION_ID)
    val id: String,

    @ColumnInfo(name = PLANOGRAM_POSITION_SEGMENT_ID)
    val segmentId: String,

    @ColumnInfo(name = PLANOGRAM_POSITION_NUMBER)
    val number: Int,

    @ColumnInfo(name = PLANOGRAM_POSITION_SHELF_NUMBER)
    val shelfNumber: Int,

    @ColumnInfo(name = PLANOGRAM_POSITION_MERCH_GROUP_CODE)
    val merchGroupCode: String,

    @ColumnInfo(name = PLANOGRAM_POSITION_FACE_WIDTH)
    val faceWidth: Int,

    @ColumnInfo(name = PLANOGRAM_POSITION_FACE_HEIGHT)
    val faceHeight: Int,

    @ColumnInfo(name = PLANOGRAM_POSITION_FACE_DEPTH)
    val faceDepth: Int,

    @ColumnInfo(name = PLANOGRAM_POSITION_ITEM_COUNT)
    val itemCount: Int,

    @ColumnInfo(name = PLANOGRAM_POSITION_DISPLAY_STYLE)
    val displayStyle: String?,

    @ColumnInfo(name = PLANOGRAM_POSITION_STOCK)
    val stock: Float?,

    @ColumnInfo(name = PLANOGRAM_POSITION_STATUS)
    val status: Int,

    @ColumnInfo(name = PLANOGRAM_POSITION_ITEM)
    val item: String,

    @ColumnInfo(name = PLANOGRAM_POSITION_MERCH_GROUP_CODE_OLD)
    val merchGroupCodeBefore: String?,

    @ColumnInfo(name = PLANOGRAM_POSITION_MERCH_GROUP_CODE_AFTER)
    val merchGroupCodeAfter: String?,

    @ColumnInfo(name = PLANOGRAM_POSITION_SEGMENT_NUMBER_OLD)
    val segmentNumberBefore: Int?,

    @ColumnInfo(name = PLANOGRAM_POSITION_SEGMENT_NUMBER_AFTER)
    val segmentNumberAfter: Int?,

    @ColumnInfo(name = PLANOGRAM_POSITION_SHELF_NUMBER_OLD)
    val shelfNumberBefore: Int?,

    @ColumnInfo(name = PLANOGRAM_POSITION_SHELF_NUMBER_AFTER)
    val shelfNumberAfter: Int?,

    @ColumnInfo(name = PLANOGRAM_POSITION_POSITION_NUMBER_OLD)
    val positionNumberBefore: Int?,

    @ColumnInfo(name = PLANOGRAM_POSITION_POSITION_NUMBER_AFTER)
    val positionNumberAfter: Int?,

    @ColumnInfo(name = PLANOGRAM_POSITION_FACE_COUNT_OLD)
    val faceCountBefore: Int?,

    @ColumnInfo(name = PLANOGRAM_POSITION_FACE_COUNT_AFTER)
    val faceCountAfter: Int?,

    @ColumnInfo(name = PLANOGRAM_POSITION_DISPLAY_STYLE_OLD)
    val displayStyleBefore: String?,

    @ColumnInfo(name = PLANOGRAM_POSITION_DISPLAY_STYLE_AFTER)
    val displayStyleAfter: String?
)
