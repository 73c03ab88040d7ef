/*
 * Defines the assign_stuff table as a Room entity, with column names taken from
 * AssignStuffEntityKt.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * Room builds the assign_stuff table from this class.
 */
@Entity(
    tableName = DB_ASSIGN_STUFF_TABLE
)

/**
 * The String primary key is not generated, so every insert must supply its own unique id.
 * LocalDateTime fields need a Room type converter. Because this is a data class, equality and
 * copy() compare every column.
 */
data class AssignStuffEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = DB_ASSIGN_STUFF_TYPE)
    val type: String,
    @ColumnInfo(name = DB_ASSIGN_STUFF_UPDATED_AT)
    val updatedAt: LocalDateTime,
    @ColumnInfo(name = DB_ASSIGN_STUFF_DEADLINE)
    val deadline: LocalDateTime,
    @ColumnInfo(name = DB_ASSIGN_STUFF_NAME)
    val name: String?,
    @ColumnInfo(name = DB_ASSIGN_STUFF_PRIORITY)
    val priority: Int,
    @ColumnInfo(name = DB_ASSIGN_STUFF_SHORT_DESCRIPTION)
    val shortDescription: String,
    @ColumnInfo(name = DB_ASSIGN_STUFF_FULL_DESCRIPTION)
    val fullDescription: String,
    @ColumnInfo(name = DB_ASSIGN_STUFF_DEPARTMENT_ID)
    val departmentId: Int,
    @ColumnInfo(name = DB_ASSIGN_STUFF_STATE)
    val state: String,
    @ColumnInfo(name = DB_ASSIGN_STUFF_CREATOR_ID)
    val creatorId: Int?,
    @ColumnInfo(name = DB_ASSIGN_STUFF_ASSIGNED_TO)
    val assignedTo: Int,
    @ColumnInfo(name = DB_ASSIGN_STUFF_INSTRUCTION)
    val instruction: String?,
)
