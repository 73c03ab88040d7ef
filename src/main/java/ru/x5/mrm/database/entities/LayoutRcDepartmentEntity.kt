package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = DB_LAYOUT_RC_DEPARTMENT_TABLE)
data class LayoutRcDepartmentEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_LAYOUT_RC_DEPARTMENT_ID)
    val id: Int,
    @ColumnInfo(name = DB_LAYOUT_RC_DEPARTMENT_NAME)
    val name: String,
    @ColumnInfo(name = DB_LAYOUT_RC_DEPARTMENT_ROLL_CAGE_COUNT)
    val rollCageCount: Int
)

const val DB_LAYOUT_RC_DEPARTMENT_TABLE = "layout_rc_department"

/**
 * Public, unlike the name and count column names, which only this file can use.
 */
const val DB_LAYOUT_RC_DEPARTMENT_ID = "id"

private const val DB_LAYOUT_RC_DEPARTMENT_NAME = "name"

private const val DB_LAYOUT_RC_DEPARTMENT_ROLL_CAGE_COUNT = "roll_cage_count"
