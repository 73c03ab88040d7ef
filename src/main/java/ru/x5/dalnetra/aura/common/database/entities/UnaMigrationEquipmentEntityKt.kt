/*
 * Table and column names for the equipment table, read by the entity's annotations; changing any
 * value changes the Room schema itself.
 */
@file:JvmName("UnaMigrationEquipmentEntityKt")

package ru.x5.dalnetra.aura.common.database.entities

const val DB_EQUIPMENT_TABLE = "equipment_table"

const val DB_EQUIPMENT_ID = "id"
const val DB_EQUIPMENT_NAME = "name"
const val DB_EQUIPMENT_ITEMS_COUNT = "items_count"
const val DB_EQUIPMENT_START_DATE = "start_date"
const val DB_EQUIPMENT_END_DATE = "end_date"
const val DB_EQUIPMENT_SUPPLIER_NAME = "supplier_name"
const val DB_EQUIPMENT_STATE = "state"
const val DB_EQUIPMENT_CATEGORY_ID = "category_id"
