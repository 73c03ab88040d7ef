/*
 * Names the planogram position table and its columns. The before-side columns end in an upper-case
 * _OLD and the after-side columns in a lower-case _after, and the entity refers to both only
 * through these constants.
 */
@file:JvmName("PlanogramPositionEntityKt")

package ru.x5.mrm.database.entities

const val PLANOGRAM_POSITION_TABLE = "planogram_position_table"

const val PLANOGRAM_POSITION_ID = "id"
const val PLANOGRAM_POSITION_SEGMENT_ID = "segment_id"
const val PLANOGRAM_POSITION_NUMBER = "number"
const val PLANOGRAM_POSITION_SHELF_NUMBER = "shelf_number"
const val PLANOGRAM_POSITION_MERCH_GROUP_CODE = "merch_group_code"
const val PLANOGRAM_POSITION_FACE_WIDTH = "face_width"
const val PLANOGRAM_POSITION_FACE_HEIGHT = "face_height"
const val PLANOGRAM_POSITION_FACE_DEPTH = "face_depth"
const val PLANOGRAM_POSITION_ITEM_COUNT = "item_count"
const val PLANOGRAM_POSITION_DISPLAY_STYLE = "display_style"
const val PLANOGRAM_POSITION_STOCK = "stock"
const val PLANOGRAM_POSITION_STATUS = "status"
const val PLANOGRAM_POSITION_ITEM = "item"
/**
 * SQLite matches column names regardless of case, but Room compares the stored schema against
 * these exact strings. Changing any value, even only its case, alters the schema and calls for a
 * migration.
 */
const val PLANOGRAM_POSITION_MERCH_GROUP_CODE_OLD = "merch_group_code_OLD"
const val PLANOGRAM_POSITION_MERCH_GROUP_CODE_AFTER = "merch_group_code_after"
const val PLANOGRAM_POSITION_SEGMENT_NUMBER_OLD = "segment_number_OLD"
const val PLANOGRAM_POSITION_SEGMENT_NUMBER_AFTER = "segment_number_after"
const val PLANOGRAM_POSITION_SHELF_NUMBER_OLD = "shelf_number_OLD"
const val PLANOGRAM_POSITION_SHELF_NUMBER_AFTER = "shelf_number_after"
const val PLANOGRAM_POSITION_POSITION_NUMBER_OLD = "position_number_OLD"
const val PLANOGRAM_POSITION_POSITION_NUMBER_AFTER = "position_number_after"
const val PLANOGRAM_POSITION_FACE_COUNT_OLD = "face_count_OLD"
const val PLANOGRAM_POSITION_FACE_COUNT_AFTER = "face_count_after"
const val PLANOGRAM_POSITION_DISPLAY_STYLE_OLD = "display_style_OLD"
const val PLANOGRAM_POSITION_DISPLAY_STYLE_AFTER = "display_style_after"
