/*
 * Holds one equipment row as an immutable object and names the "equipment" table and one column
 * for each of its eight properties.
 */
package ru.x5.mrm.database.entities

import java.util.Date

class EquipmentEntity(
    val id: String,
    val name: String,
    val itemsCount: Int,
    val startDate: Date,
    val endDate: Date,
    val supplierName: String,
    val state: Int,
    val categoryId: Int
)

const val DB_EQUIPMENT_TABLE = "equipment"
const val DB_EQUIPMENT_ID = "id"
const val DB_EQUIPMENT_NAME = "name"
const val DB_EQUIPMENT_ITEMS_COUNT = "items_count"
const val DB_EQUIPMENT_START_DATE = "start_date"
const val DB_EQUIPMENT_END_DATE = "end_date"
const val DB_EQUIPMENT_SUPPLIER_NAME = "supplier_name"
const val DB_EQUIPMENT_STATE = "state"
const val DB_EQUIPMENT_CATEGORY_ID = "category_id"
