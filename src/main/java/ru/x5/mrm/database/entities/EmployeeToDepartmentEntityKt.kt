/*
 * Names the employee-to-department link table for use from other files.
 */
@file:JvmName("EmployeeToDepartmentEntityKt")

package ru.x5.mrm.database.entities

const val DB_EMPLOYEE_TO_DEPARTMENT_TABLE = "employee_to_department"
