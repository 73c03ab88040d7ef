/*
 * Room entity for task assignees: one row per assignee, keyed by a numeric id, holding a label, a
 * position and an optional photo URL.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val DB_TASK_ASSIGNEE_ENTITY_NAME = "task_assignee"
/**
 * The key column is named task_assignee_id rather than id, so queries must use this name.
 */
const val DB_TASK_ASSIGNEE_ID = "task_assignee_id"
const val DB_TASK_ASSIGNEE_LABEL = "label"
const val DB_TASK_ASSIGNEE_POSITION = "position"
const val DB_TASK_ASSIGNEE_PHOTO_URL = "photo_url"

@Entity(tableName = DB_TASK_ASSIGNEE_ENTITY_NAME)
class TaskAssigneeEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_TASK_ASSIGNEE_ID)
    val id: Long,
    @ColumnInfo(name = DB_TASK_ASSIGNEE_LABEL)
    val label: String,
    @ColumnInfo(name = DB_TASK_ASSIGNEE_POSITION)
    val position: String,
    @ColumnInfo(name = DB_TASK_ASSIGNEE_PHOTO_URL)
    val photoUrl: String?
)
