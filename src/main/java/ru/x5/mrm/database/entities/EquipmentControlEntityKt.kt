/*
 * Holds the column names of the equipment control table; the JVM facade class is named
 * EquipmentControlEntityKt.
 */
@file:JvmName("EquipmentControlEntityKt")

package ru.x5.mrm.database.entities

const val DB_EQUIPMENT_CONTROL_DATE = "date"

const val DB_EQUIPMENT_CONTROL_RESULT = "result"

const val DB_EQUIPMENT_CONTROL_COMMENT = "comment"

const val DB_EQUIPMENT_CONTROL_EQUIPMENT_ID = "equipment_id"

const val DB_EQUIPMENT_CONTROL_TABLE = "control_table"

const val DB_EQUIPMENT_CONTROL_ID = "id"
