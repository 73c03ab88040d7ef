/*
 * Column and table names for the task planogram position table, kept as compile-time constants so
 * queries and mappings share one spelling. @file:JvmName fixes the generated Java class name, so
 * Java callers reach these as PlanogramTaskPlanogramPositionEntityKt.
 */
@file:JvmName("PlanogramTaskPlanogramPositionEntityKt")

package ru.x5.mrm.database.entities

const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_ACTUAL_NUMBER = "actual_number"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_DISPLAY_STYLE = "display_style"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_DISPLAY_STYLE_OLD = "display_style_old"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_FACE_DEPTH = "face_depth"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_FACE_HEIGHT = "face_height"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_FACE_HEIGHT_OLD = "face_height_old"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_FACE_WIDTH = "face_width"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_FACE_WIDTH_OLD = "face_width_old"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_ID = "id"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_ITEM_COUNT = "item_count"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_ITEM_COUNT_OLD = "item_count_old"
/**
 * The names here mix camelCase (itemId, itemPlu, planogramId, planogramTaskId) with snake_case, so
 * each must be used exactly as written rather than derived from the field name.
 */
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_ITEM_ID = "itemId"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_ITEM_PLU = "itemPlu"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_MERCH_GROUP_CODE = "merch_group_code"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_MERCH_GROUP_CODE_OLD = "merch_group_code_old"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_NUMBER = "number"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_NUMBER_OLD = "number_old"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_PARENT_COMPOSITE_ID = "parent_composite_id"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_PLANOGRAM_ID = "planogramId"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_SEGMENT_ID = "segment_id"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_SEGMENT_ID_OLD = "segment_id_old"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_SHELF_ID = "shelf_id"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_SHELF_ID_OLD = "shelf_id_old"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_STATE = "state"
/**
 * This table name is plural, unlike the segment table name.
 */
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_TABLE = "planogram_task_planogram_positions"
/**
 * The entity's taskId field maps to the column planogramTaskId, not task_id as in the segment
 * table.
 */
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_TASK_ID = "planogramTaskId"
