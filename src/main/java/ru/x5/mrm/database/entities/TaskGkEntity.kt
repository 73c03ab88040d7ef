/*
 * Maps one task_gk row in Room with a Long id that the caller supplies, a name, a type, an active
 * flag and three LocalDateTime values. Only the completion time may be null.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import java.time.LocalDateTime

/**
 * The key is not autoGenerate, so inserting an id that already exists is handled by whatever
 * conflict strategy the inserting DAO method uses.
 */
@Entity(tableName = DB_TASK_GK_TABLE)
class TaskGkEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_TASK_GK_ID)
    val id: Long,

    @ColumnInfo(name = DB_TASK_GK_NAME)
    val name: String,

    @ColumnInfo(name = DB_TASK_GK_TYPE)
    val type: String,

    @ColumnInfo(name = DB_TASK_GK_IS_ACTIVE)
    val isActive: Boolean,

    @TypeConverters(LocalDateTimeTypeConverter::class)
    @ColumnInfo(name = DB_TASK_CREATION_DATE_TIME)
    val creationDateTime: LocalDateTime,

    @TypeConverters(LocalDateTimeTypeConverter::class)
    @ColumnInfo(name = DB_TASK_GK_DEADLINE)
    val deadline: LocalDateTime,

    @TypeConverters(LocalDateTimeTypeConverter::class)
    @ColumnInfo(name = DB_TASK_GK_COMPLETION_DATE_TIME)
    val completionDateTime: LocalDateTime?
)

const val DB_TASK_GK_TABLE = "task_gk"

const val DB_TASK_GK_ID = "id"

const val DB_TASK_GK_NAME = "name"

const val DB_TASK_GK_TYPE = "type"

const val DB_TASK_GK_IS_ACTIVE = "isActive"

/**
 * Holds the creationDateTime column of task_gk; its constant name has no GK prefix even though it
 * belongs to this table.
 */
const val DB_TASK_CREATION_DATE_TIME = "creationDateTime"

const val DB_TASK_GK_DEADLINE = "deadline"

const val DB_TASK_GK_COMPLETION_DATE_TIME = "completionDateTime"
