/*
 * Defines the Room row for store headcount counters. The table name is public for queries, and the
 * column constants are private to this file.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate off, every instance built without an id gets key 0, so rows built that way
 * share that key. All four counters are non-null Ints.
 */
@Entity(tableName = DB_STORE_COUNTER_TABLE)
class StoreCounterEntity(
    @PrimaryKey
    val id: Int = 0,
    @ColumnInfo(name = DB_STORE_COUNTER_EMPLOYEES_IN_STORE)
    val employeesInStore: Int,
    @ColumnInfo(name = DB_STORE_COUNTER_PLANNED_SHIFT)
    val plannedShift: Int,
    @ColumnInfo(name = DB_STORE_COUNTER_EMPLOYEES_COUNT)
    val employeesCount: Int,
    @ColumnInfo(name = DB_STORE_COUNTER_DEPARTMENTS_COUNT)
    val departmentsCount: Int
)

const val DB_STORE_COUNTER_TABLE = "store_counters"
private const val DB_STORE_COUNTER_EMPLOYEES_IN_STORE = "employees_in_store"
private const val DB_STORE_COUNTER_PLANNED_SHIFT = "planned_shift"
private const val DB_STORE_COUNTER_EMPLOYEES_COUNT = "employees_count"
private const val DB_STORE_COUNTER_DEPARTMENTS_COUNT = "departments_count"
