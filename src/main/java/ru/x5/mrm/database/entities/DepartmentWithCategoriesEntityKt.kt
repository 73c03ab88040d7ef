/*
 * Names the department-to-category link table for use from other files.
 */
@file:JvmName("DepartmentWithCategoriesEntityKt")

package ru.x5.mrm.database.entities

const val DB_DEPARTMENT_TO_CATEGORIES_TABLE = "department_categories_cross"
