/*
 * Holds the table and column names of the vacation entity as compile-time constants, so Room
 * annotations and hand-written queries share one spelling of each name.
 */
@file:JvmName("VacationEntityKt")

package ru.x5.dalnetra.aura.common.database.entities

const val DB_VACATION_TABLE: String = "vacation"

const val DB_VACATION_ID: String = "id"

const val DB_VACATION_TYPE_ID: String = "type_id"

const val DB_VACATION_EMPLOYEE_ID: String = "employee_id"

const val DB_VACATION_LABEL: String = "label"

const val DB_VACATION_BEGIN: String = "begin"

const val DB_VACATION_END: String = "end"

const val DB_VACATION_DETAILS: String = "details"
