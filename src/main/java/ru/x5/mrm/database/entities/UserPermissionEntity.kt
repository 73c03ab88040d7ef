/*
 * Room table of permission names, one row per distinct name, each with a generated numeric id.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

const val DB_USER_PERMISSION_TABLE = "permission_table"
private const val DB_USER_PERMISSION_ID = "id"
private const val DB_USER_PERMISSION_NAME = "name"

/**
 * The unique index rejects a second row with the same name, and the DAO's conflict strategy
 * decides whether that insert aborts, is ignored or replaces the row.
 */
@Entity(
    tableName = DB_USER_PERMISSION_TABLE,
    indices = [
        Index(value = [DB_USER_PERMISSION_NAME], unique = true)
    ]
)
/**
 * The default id of 0 tells Room to assign the next rowid on insert.
 */
class UserPermissionEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = DB_USER_PERMISSION_ID)
    val id: Long = 0,
    @ColumnInfo(name = DB_USER_PERMISSION_NAME)
    val name: String,
)
