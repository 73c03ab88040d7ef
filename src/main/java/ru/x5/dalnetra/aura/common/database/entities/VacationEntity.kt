/*
 * Room entity for a vacation row. It stores an employee id, a type id, an optional label and
 * details, and begin and end dates.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.LocalDate

/**
 * Room has no built-in storage for kotlinx LocalDate, so begin and end are stored only if the
 * database registers a type converter for LocalDate.
 */
@Entity(tableName = DB_VACATION_TABLE)
@Deprecated("")
class VacationEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = DB_VACATION_ID) val id: Int = 0,
    @ColumnInfo(name = DB_VACATION_TYPE_ID) val typeId: Int,
    @ColumnInfo(name = DB_VACATION_EMPLOYEE_ID) val employeeId: Long,
    @ColumnInfo(name = DB_VACATION_LABEL) val label: String?,
    @ColumnInfo(name = DB_VACATION_BEGIN) val begin: LocalDate,
    @ColumnInfo(name = DB_VACATION_END) val end: LocalDate,
    @ColumnInfo(name = DB_VACATION_DETAILS) val details: String?,
)
