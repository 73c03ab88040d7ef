/*
 * Stores one poll question per task as a Room row, with optional texts for the low and high ends
 * of a grade scale.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * The numeric id is not in the key, so rows of one task may share an id if their composite ids
 * differ.
 */
@Entity(
    tableName = DB_QUESTION_TABLE,
    primaryKeys = [DB_QUESTION_TASK_ID, DB_QUESTION_COMPOSITE_ID],
    indices = [Index(DB_QUESTION_TASK_ID)]
)
@Deprecated("")
data class PollQuestionEntity(
    @ColumnInfo(name = DB_QUESTION_TASK_ID)
    val taskId: String,
    @ColumnInfo(name = DB_QUESTION_ID)
    val id: Int,
    @ColumnInfo(name = DB_QUESTION_COMPOSITE_ID)
    val compositeId: String,
    @ColumnInfo(name = DB_QUESTION_TITLE)
    val title: String,
    @ColumnInfo(name = DB_QUESTION_TYPE)
    val type: String,
    @ColumnInfo(name = DB_QUESTION_GRADE_LOW_DESCRIPTION)
    val gradeLowDescription: String?,
    @ColumnInfo(name = DB_QUESTION_GRADE_HIGH_DESCRIPTION)
    val gradeHighDescription: String?,
)

const val DB_QUESTION_TABLE = "question"

const val DB_QUESTION_TASK_ID = "task_id"

const val DB_QUESTION_ID = "id"

/**
 * Same column name as the answer table's composite column, pairing answers with their question.
 */
const val DB_QUESTION_COMPOSITE_ID = "task_question_id"

private const val DB_QUESTION_TITLE = "title"

private const val DB_QUESTION_TYPE = "type"

private const val DB_QUESTION_GRADE_LOW_DESCRIPTION = "grade_low_description"

private const val DB_QUESTION_GRADE_HIGH_DESCRIPTION = "grade_high_description"
