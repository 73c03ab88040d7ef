/*
 * Defines the Room table of poll answers, where each row carries a task id, a question id, its own
 * id, a title, a checked flag, a type and optional free text. Rows are keyed only by compositeId,
 * while taskId, questionId and id are kept as separate columns that queries can filter on
 * directly.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

const val DB_QUESTION_ANSWER_TABLE = "poll_answers"

/**
 * Uses the same column name as the composite key of the question table, and the task_id constant
 * below matches that table's as well.
 */
const val DB_QUESTION_ANSWER_COMPOSITE_ID = "task_question_id"
const val DB_QUESTION_ANSWER_TASK_ID = "task_id"
const val DB_QUESTION_ANSWER_QUESTION_ID = "question_id"
const val DB_QUESTION_ANSWER_ID = "id"

private const val DB_QUESTION_ANSWER_TITLE = "title"
private const val DB_QUESTION_ANSWER_IS_CHECKED = "is_checked"
private const val DB_QUESTION_ANSWER_TYPE = "type"
private const val DB_QUESTION_ANSWER_TEXT_ANSWER = "text_answer"

/**
 * @param compositeId композитный Pk
 */
@Entity(
    tableName = DB_QUESTION_ANSWER_TABLE,
    primaryKeys = [DB_QUESTION_ANSWER_COMPOSITE_ID]
)
data class PollAnswerEntity(
    @ColumnInfo(name = DB_QUESTION_ANSWER_TASK_ID) val taskId: String,
    @ColumnInfo(name = DB_QUESTION_ANSWER_QUESTION_ID) val questionId: Int,
    @ColumnInfo(name = DB_QUESTION_ANSWER_ID) val id: Int,
    @ColumnInfo(name = DB_QUESTION_ANSWER_COMPOSITE_ID) val compositeId: String,

    @ColumnInfo(name = DB_QUESTION_ANSWER_TITLE) val title: String,
    @ColumnInfo(name = DB_QUESTION_ANSWER_IS_CHECKED) val isChecked: Boolean,
    @ColumnInfo(name = DB_QUESTION_ANSWER_TYPE) val type: String,
    @ColumnInfo(name = DB_QUESTION_ANSWER_TEXT_ANSWER) val textAnswer: String?
)
