/*
 * Room table of dated vacation periods, each tied to an employee row. A vacation's type is stored
 * through VacationType, and its begin and end through Date.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import java.util.Date
import ru.x5.mrm.database.converter.model.VacationType

const val DB_VACATION_TABLE = "vacation_table"
const val DB_VACATION_ID = "id"
const val DB_VACATION_TYPE_ID = "type_id"
/**
 * Unlike the other snake_case names, this column is named employeeId. The foreign key refers to it
 * by this constant.
 */
const val DB_VACATION_EMPLOYEE_ID = "employeeId"
const val DB_VACATION_LABEL = "label"
const val DB_VACATION_BEGIN = "begin"
const val DB_VACATION_END = "end"
const val DB_VACATION_DETAILS = "details"

/**
 * Inserting a vacation whose employeeId matches no employee row fails the foreign key check.
 * Deleting an employee deletes all of their vacations through CASCADE.
 */
@Entity(
    tableName = DB_VACATION_TABLE,
    foreignKeys = arrayOf(
        ForeignKey(
            entity = EmployeeEntity::class,
            parentColumns = arrayOf(DB_EMPLOYEE_ID),
            childColumns = arrayOf(DB_VACATION_EMPLOYEE_ID),
            onDelete = ForeignKey.CASCADE
        )
    )
)
class VacationEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = DB_VACATION_ID)
    val id: Int,
    @ColumnInfo(name = DB_VACATION_TYPE_ID)
    val typeId: VacationType,
    @ColumnInfo(name = DB_VACATION_EMPLOYEE_ID, index = true)
    val employeeId: Int,
    @ColumnInfo(name = DB_VACATION_LABEL)
    val label: String?,
    @ColumnInfo(name = DB_VACATION_BEGIN)
    val begin: Date,
    @ColumnInfo(name = DB_VACATION_END)
    val end: Date,
    @ColumnInfo(name = DB_VACATION_DETAILS)
    val details: String?
)
