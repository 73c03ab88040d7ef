/*
 * Defines the Room row for aggregated check-shelf counts per titled type, with the constants
 * naming its table and columns. Four integer counters sit beside a title and a type string.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The key is nullable with a default of null and is never generated. A row built without an id
 * therefore has no key of its own. The counters checked, putOnShelf, markSet and overdue are plain
 * Ints with no SQL default.
 */
@Entity(tableName = DB_STATISTIC_CHECK_SHELF_TABLE)
class StatisticCheckShelfEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = DB_STATISTIC_CHECK_SHELF_ID)
    val id: Int? = null,
    @ColumnInfo(name = DB_STATISTIC_CHECK_SHELF_TITLE)
    val title: String,
    @ColumnInfo(name = DB_STATISTIC_CHECK_SHELF_TYPE)
    val type: String,
    @ColumnInfo(name = DB_STATISTIC_CHECK_SHELF_CHECKED)
    val checked: Int,
    @ColumnInfo(name = DB_STATISTIC_CHECK_SHELF_PUT_ON_SHELF)
    val putOnShelf: Int,
    @ColumnInfo(name = DB_STATISTIC_CHECK_SHELF_MARK_SET)
    val markSet: Int,
    @ColumnInfo(name = DB_STATISTIC_CHECK_SHELF_OVERDUE)
    val overdue: Int
)

const val DB_STATISTIC_CHECK_SHELF_TABLE = "statistic_aggregated_check_shelf"
const val DB_STATISTIC_CHECK_SHELF_ID = "id"
const val DB_STATISTIC_CHECK_SHELF_TITLE = "title"
const val DB_STATISTIC_CHECK_SHELF_TYPE = "type"
const val DB_STATISTIC_CHECK_SHELF_CHECKED = "checked"
const val DB_STATISTIC_CHECK_SHELF_PUT_ON_SHELF = "put_on_shelf"
const val DB_STATISTIC_CHECK_SHELF_MARK_SET = "mark_set"
const val DB_STATISTIC_CHECK_SHELF_OVERDUE = "overdue"
