/*
 * Names the equipment control table and columns; JvmName makes Java see class
 * UnaMigrationEquipmentControlEntityKt, not the default ending in KtKt.
 */
@file:JvmName("UnaMigrationEquipmentControlEntityKt")

package ru.x5.dalnetra.aura.common.database.entities

const val DB_EQUIPMENT_CONTROL_TABLE = "control_table"

const val DB_EQUIPMENT_CONTROL_ID = "id"

const val DB_EQUIPMENT_CONTROL_DATE = "date"

const val DB_EQUIPMENT_CONTROL_RESULT = "result"

const val DB_EQUIPMENT_CONTROL_COMMENT = "comment"

const val DB_EQUIPMENT_CONTROL_EQUIPMENT_ID = "equipment_id"
