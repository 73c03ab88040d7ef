/*
 * Defines the Room table of roll cages, keyed by a String id, with an indexed integer
 * department_id. No foreign key to the department table is declared, so Room does not check that
 * the department exists. Product rows refer to this id through a cascading foreign key.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * status is written through DB_LAYOUT_RC_ROLL_CAGE_COUNT. daysOnStock is the only nullable numeric
 * field.
 */
@Entity(tableName = DB_LAYOUT_RC_ROLL_CAGE_TABLE)
data class LayoutRcRollCageEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_LAYOUT_RC_ROLL_CAGE_ID)
    val id: String,
    @ColumnInfo(name = DB_LAYOUT_RC_ROLL_CAGE_DEPARTMENT_ID, index = true)
    val departmentId: Int,
    @ColumnInfo(name = DB_LAYOUT_RC_ROLL_CAGE_NUMBER)
    val number: String?,
    @ColumnInfo(name = DB_LAYOUT_RC_ROLL_CAGE_UI3)
    val ui3: String?,
    @ColumnInfo(name = DB_LAYOUT_RC_ROLL_CAGE_COUNT)
    val status: String,
    @ColumnInfo(name = DB_LAYOUT_RC_ROLL_CAGE_OCCUPANCY_RATE)
    val occupancyRate: Float,
    @ColumnInfo(name = DB_LAYOUT_RC_ROLL_CAGE_DAYS_ON_STOCK)
    val daysOnStock: Int?,
)

const val DB_LAYOUT_RC_ROLL_CAGE_TABLE = "layout_rc_roll_cage"

/**
 * This is the parent column of the product foreign key, so changing it also changes that
 * constraint.
 */
const val DB_LAYOUT_RC_ROLL_CAGE_ID = "id"

const val DB_LAYOUT_RC_ROLL_CAGE_DEPARTMENT_ID = "department_id"

private const val DB_LAYOUT_RC_ROLL_CAGE_NUMBER = "number"

private const val DB_LAYOUT_RC_ROLL_CAGE_UI3 = "ui3"

/**
 * Holds the state column despite its name.
 */
private const val DB_LAYOUT_RC_ROLL_CAGE_COUNT = "state"

private const val DB_LAYOUT_RC_ROLL_CAGE_OCCUPANCY_RATE = "occupancy_rate"

private const val DB_LAYOUT_RC_ROLL_CAGE_DAYS_ON_STOCK = "days_on_stock"
