/*
 * Holds the department column names; the JVM facade class is named DepartmentEntityKt rather than
 * DepartmentEntityKtKt.
 */
@file:JvmName("DepartmentEntityKt")

package ru.x5.mrm.database.entities

const val DB_DEPARTMENT_NAME = "name"

const val DB_DEPARTMENT_TABLE = "department"

const val DB_DEPARTMENT_ID = "department_id"

const val DB_DEPARTMENT_SEGMENT_ID = "segment_id"

const val DB_DEPARTMENT_SAP_SYSTEM_ID = "sapSystemId"
