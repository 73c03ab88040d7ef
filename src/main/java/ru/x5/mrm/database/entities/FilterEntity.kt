/*
 * Keeps one text value of parameters per integer id in a Room table, with no relations to other
 * tables.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val DB_FILTER_TABLE = "filter"
const val DB_FILTER_ID = "id"
const val DB_FILTER_PARAMS = "params"

@Entity(tableName = DB_FILTER_TABLE)
class FilterEntity (
    @PrimaryKey
    @ColumnInfo(name = DB_FILTER_ID)
    val id: Int,
    @ColumnInfo(name = DB_FILTER_PARAMS)
    val params: String
)
