/*
 * Table and column names for the equipment detail table, kept as compile-time constants so that
 * queries and annotations share one spelling; the JvmName annotation sets the Java facade class
 * name.
 */
@file:JvmName("UnaMigrationEquipmentDetailEntityKt")

package ru.x5.dalnetra.aura.common.database.entities

/**
 * This table differs from equipment_table, but several of its column names, such as start_date and
 * state, are the same as that table's.
 */
const val DB_EQUIPMENT_DETAIL_TABLE = "equipment_detail_table"

const val DB_EQUIPMENT_DETAIL_ID = "id"
const val DB_EQUIPMENT_DETAIL_NAME = "name"
const val DB_EQUIPMENT_DETAIL_PHOTO = "photo"
const val DB_EQUIPMENT_DETAIL_START_DATE = "start_date"
const val DB_EQUIPMENT_DETAIL_END_DATE = "end_date"
const val DB_EQUIPMENT_DETAIL_STATE = "state"
const val DB_EQUIPMENT_DETAIL_CATEGORY_ID = "category_id"
const val DB_EQUIPMENT_DETAIL_TYPE = "type"
const val DB_EQUIPMENT_DETAIL_SUPPLIER_NAME = "supplier_name"
const val DB_EQUIPMENT_DETAIL_POST_ACTION = "post_action"
const val DB_EQUIPMENT_DETAIL_COMMENT = "comment"
