/*
 * Holds one product row that points to its equipment row through equipmentId, and names its table
 * and columns.
 */
package ru.x5.mrm.database.entities

class EquipmentProductEntity(
    val id: String,
    val plu: String,
    val name: String,
    val photo: String,
    val equipmentId: String
)

/**
 * The table is named "product_table", without the equipment prefix the constants carry.
 */
const val DB_EQUIPMENT_PRODUCT_TABLE = "product_table"
const val DB_EQUIPMENT_PRODUCT_ID = "id"
const val DB_EQUIPMENT_PRODUCT_PLU = "plu"
const val DB_EQUIPMENT_PRODUCT_NAME = "name"
const val DB_EQUIPMENT_PRODUCT_PHOTO = "photo"
const val DB_EQUIPMENT_PRODUCT_EQUIPMENT_ID = "equipment_id"
