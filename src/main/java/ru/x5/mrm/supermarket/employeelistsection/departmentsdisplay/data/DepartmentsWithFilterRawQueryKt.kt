/*
 * Declares file-private SQL fragment constants that can be used only inside this file.
 */
@file:JvmName("DepartmentsWithFilterRawQueryKt")

package ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.data

private const val VALUE = "'%' || :value  || '%'"

private const val AND = " AND "

private const val LIKE = "LIKE"

private const val WHERE = " WHERE "
