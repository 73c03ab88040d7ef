/*
 * Table and column names for the product table; equipment_id is the column that points each
 * product at its equipment row.
 */
@file:JvmName("UnaMigrationEquipmentProductEntityKt")

package ru.x5.dalnetra.aura.common.database.entities

const val DB_EQUIPMENT_PRODUCT_TABLE = "product_table"

const val DB_EQUIPMENT_PRODUCT_ID = "id"
const val DB_EQUIPMENT_PRODUCT_PLU = "plu"
const val DB_EQUIPMENT_PRODUCT_NAME = "name"
const val DB_EQUIPMENT_PRODUCT_PHOTO = "photo"
const val DB_EQUIPMENT_PRODUCT_EQUIPMENT_ID = "equipment_id"
