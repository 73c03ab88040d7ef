/*
 * Defines the Room table that stores one row per planogram position, with its column names kept as
 * top-level constants so that queries elsewhere can use the same strings. PlanogramPositionEntity
 * maps each constructor property to one of these columns, and the id column alone is the primary
 * key. Besides the current placement and facing size, each row carries nullable before/after pairs
 * for merchandise group, segment, shelf, position number, facing count and display style.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Имя таблицы в БД.
 */
const val DB_PLANOGRAM_POSITION_TABLE = "planogram_position_table"

// Поля таблицы БД
const val PLANOGRAM_POSITION_ID = "id"
/**
 * Holds the id of the owning segment as plain text. The entity declares no foreign key, so Room
 * does not check that a matching row exists in the segment table.
 */
const val PLANOGRAM_POSITION_SEGMENT_ID = "segment_id"
const val PLANOGRAM_POSITION_NUMBER = "number"
const val PLANOGRAM_POSITION_SHELF_NUMBER = "shelf_number"
const val PLANOGRAM_POSITION_MERCH_GROUP_CODE = "merch_group_code"
const val PLANOGRAM_POSITION_FACE_WIDTH = "face_width"
const val PLANOGRAM_POSITION_FACE_HEIGHT = "face_height"
const val PLANOGRAM_POSITION_FACE_DEPTH = "face_depth"
const val PLANOGRAM_POSITION_ITEM_COUNT = "item_count"
const val PLANOGRAM_POSITION_DISPLAY_STYLE = "display_style"
/**
 * Stock is stored as a nullable REAL column, so a missing value stays null rather than becoming
 * zero.
 */
const val PLANOGRAM_POSITION_STOCK = "stock"
const val PLANOGRAM_POSITION_STATUS = "status"
const val PLANOGRAM_POSITION_ITEM = "item"

// Старые изменения/данные
const val PLANOGRAM_POSITION_MERCH_GROUP_CODE_OLD = "merch_group_code_OLD"
/**
 * These strings are the exact stored column names, so renaming any of them changes the table
 * schema and requires a Room migration for existing databases.
 */
const val PLANOGRAM_POSITION_SHELF_NUMBER_OLD = "shelf_number_OLD"
const val PLANOGRAM_POSITION_POSITION_NUMBER_OLD = "position_number_OLD"
const val PLANOGRAM_POSITION_SEGMENT_NUMBER_OLD = "segment_number_OLD"
const val PLANOGRAM_POSITION_FACE_COUNT_OLD = "face_count_OLD"
const val PLANOGRAM_POSITION_DISPLAY_STYLE_OLD = "display_style_OLD"

// Новые изменения
const val PLANOGRAM_POSITION_MERCH_GROUP_CODE_AFTER = "merch_group_code_after"
const val PLANOGRAM_POSITION_SHELF_NUMBER_AFTER = "shelf_number_after"
const val PLANOGRAM_POSITION_POSITION_NUMBER_AFTER = "position_number_after"
/**
 * Segment numbers in these pairs are Int, like PlanogramSegmentEntity.number, while the current
 * placement refers to its segment through the String segmentId.
 */
const val PLANOGRAM_POSITION_SEGMENT_NUMBER_AFTER = "segment_number_after"
const val PLANOGRAM_POSITION_FACE_COUNT_AFTER = "face_count_after"
const val PLANOGRAM_POSITION_DISPLAY_STYLE_AFTER = "display_style_after"


/**
 * Описание сущности позиции для таблицы в БД.
 */
@Deprecated("")
@Entity(
    tableName = DB_PLANOGRAM_POSITION_TABLE
)
/**
 * Every before/after property is nullable and set on its own. A row can therefore carry, for
 * example, only faceCountBefore and faceCountAfter, with every other pair null.
 */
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
    // Значения до и после изменений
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
