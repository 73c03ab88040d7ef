/*
 * SQL fragments, table and column names and the night shift department id for the department
 * query; AND and WHERE carry their own surrounding spaces.
 */
@file:JvmName("DepartmentWithEmployeesRawQueryKt")

package ru.x5.dalnetra.aura.common.features.employees.data.mapper

internal const val AND = " AND "

internal const val WHERE = " WHERE "

const val DB_DEPARTMENT_TABLE = "department"

const val DB_DEPARTMENT_ID = "department_id"

const val DB_EMPLOYEE_ID = "employee_id"

const val DB_EMPLOYEE_TO_DEPARTMENT_TABLE = "employee_to_department"

const val NIGHT_SHIFT_DEPARTMENT_ID = 16
