/*
 * Defines the Room table new_planogram_planogram, which holds one row per integer planogram id
 * within a task. Each row stores an optional name and a required composite_id.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

const val DB_NEW_PLANOGRAM_PLANOGRAM_TABLE = "new_planogram_planogram"
const val DB_NEW_PLANOGRAM_PLANOGRAM_ID = "id"
const val DB_NEW_PLANOGRAM_PLANOGRAM_NAME = "name"
const val DB_NEW_PLANOGRAM_PLANOGRAM_COMPOSITE_ID = "composite_id"
const val DB_NEW_PLANOGRAM_PLANOGRAM_TASK_ID = "task_id"

@Entity(
    tableName = DB_NEW_PLANOGRAM_PLANOGRAM_TABLE,
    primaryKeys = [
        DB_NEW_PLANOGRAM_PLANOGRAM_TASK_ID,
        DB_NEW_PLANOGRAM_PLANOGRAM_ID
    ]
)
/**
 * The key is (task_id, id), so the same numeric id may repeat across tasks. composite_id is not
 * part of the key and has no index.
 */
class NewPlanogramPlanogramEntity(
    @ColumnInfo(DB_NEW_PLANOGRAM_PLANOGRAM_TASK_ID)
    val taskId: String,
    @ColumnInfo(DB_NEW_PLANOGRAM_PLANOGRAM_ID)
    val id: Int,
    @ColumnInfo(DB_NEW_PLANOGRAM_PLANOGRAM_NAME)
    val name: String?,
    @ColumnInfo(DB_NEW_PLANOGRAM_PLANOGRAM_COMPOSITE_ID)
    val compositeId: String
)
