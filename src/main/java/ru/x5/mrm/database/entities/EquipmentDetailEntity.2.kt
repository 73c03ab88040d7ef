package ru.x5.mrm.database.entities

/**
 * Table and column names for equipment_detail. Changing a value changes the name used in the
 * database, and stored data under the old name is not carried over.
 */
const val DB_EQUIPMENT_DETAIL_TABLE = "equipment_detail"
const val DB_EQUIPMENT_DETAIL_ID = "id"
const val DB_EQUIPMENT_DETAIL_NAME = "name"
const val DB_EQUIPMENT_DETAIL_POST_ACTION = "post_action"
const val DB_EQUIPMENT_DETAIL_START_DATE = "start_date"
const val DB_EQUIPMENT_DETAIL_END_DATE = "end_date"
const val DB_EQUIPMENT_DETAIL_COMMENT = "comment"
const val DB_EQUIPMENT_DETAIL_SUPPLIER_NAME = "supplier_name"
const val DB_EQUIPMENT_DETAIL_STATE = "state"
const val DB_EQUIPMENT_DETAIL_TYPE = "type"
const val DB_EQUIPMENT_DETAIL_PHOTO = "photo"
const val DB_EQUIPMENT_DETAIL_CATEGORY_ID = "category_id"
