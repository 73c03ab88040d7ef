/*
 * Defines the Room table of poll questions for a task, keyed only by compositeId in the same way
 * as the answers table. It is a plain class, not a data class, so it has no generated equals,
 * hashCode or copy, and two instances with equal fields compare unequal.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

const val DB_QUESTION_TABLE = "question"

const val DB_QUESTION_COMPOSITE_ID = "task_question_id"
const val DB_QUESTION_TASK_ID = "task_id"
const val DB_QUESTION_ID = "id"

/**
 * These names are private, so only the column mappings below use them, and other code reaches this
 * table through the public key constants above.
 */
private const val DB_QUESTION_TITLE = "title"
private const val DB_QUESTION_TYPE = "type"
private const val DB_QUESTION_GRADE_LOW_DESCRIPTION = "grade_low_description"
private const val DB_QUESTION_GRADE_HIGH_DESCRIPTION = "grade_high_description"

/**
 * @param compositeId композитный Pk
 */
@Entity(
    tableName = DB_QUESTION_TABLE,
    primaryKeys = [DB_QUESTION_COMPOSITE_ID]
)
class PollQuestionEntity(
    @ColumnInfo(name = DB_QUESTION_TASK_ID) val taskId: String,
    @ColumnInfo(name = DB_QUESTION_ID) val id: Int,
    @ColumnInfo(name = DB_QUESTION_COMPOSITE_ID) val compositeId: String,

    @ColumnInfo(name = DB_QUESTION_TITLE) val title: String,
    @ColumnInfo(name = DB_QUESTION_TYPE) val type: String,
    @ColumnInfo(name = DB_QUESTION_GRADE_LOW_DESCRIPTION) val gradeLowDescription: String?,
    @ColumnInfo(name = DB_QUESTION_GRADE_HIGH_DESCRIPTION) val gradeHighDescription: String?,
)
