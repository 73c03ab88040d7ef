/*
 * Maps one answer option of a poll question to a Room table row, holding whether it is checked,
 * its type and an optional free-text answer. The table name and key column names are public
 * constants usable outside this file, while the other column names stay private to it.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * Rows are keyed by task, question (its composite id) and answer id together, so id alone may repeat.
 */
@Entity(
    tableName = DB_QUESTION_ANSWER_TABLE,
    primaryKeys = [DB_QUESTION_ANSWER_TASK_ID, DB_QUESTION_ANSWER_COMPOSITE_ID, DB_QUESTION_ANSWER_ID],
    indices = [Index(DB_QUESTION_ANSWER_TASK_ID)]
)
/**
 * The empty deprecation message makes each use warn without naming a replacement. questionId is
 * stored but is not part of the key; compositeId fills that role.
 */
@Deprecated("")
data class PollAnswerEntity(
    @ColumnInfo(name = DB_QUESTION_ANSWER_TASK_ID)
    val taskId: String,
    @ColumnInfo(name = DB_QUESTION_ANSWER_QUESTION_ID)
    val questionId: Int,
    @ColumnInfo(name = DB_QUESTION_ANSWER_ID)
    val id: Int,
    @ColumnInfo(name = DB_QUESTION_ANSWER_COMPOSITE_ID)
    val compositeId: String,
    @ColumnInfo(name = DB_QUESTION_ANSWER_TITLE)
    val title: String,
    @ColumnInfo(name = DB_QUESTION_ANSWER_IS_CHECKED)
    val isChecked: Boolean,
    @ColumnInfo(name = DB_QUESTION_ANSWER_TYPE)
    val type: String,
    @ColumnInfo(name = DB_QUESTION_ANSWER_TEXT_ANSWER)
    val textAnswer: String?,
)

const val DB_QUESTION_ANSWER_TABLE = "poll_task_question_answer"

const val DB_QUESTION_ANSWER_TASK_ID = "task_id"

const val DB_QUESTION_ANSWER_QUESTION_ID = "question_id"

const val DB_QUESTION_ANSWER_ID = "id"

/**
 * Same column name as the question table's composite id, which ties an answer row to its question.
 */
const val DB_QUESTION_ANSWER_COMPOSITE_ID = "task_question_id"

/**
 * Column names below are private, so queries outside this file cannot reference them through
 * constants.
 */
private const val DB_QUESTION_ANSWER_TITLE = "title"

private const val DB_QUESTION_ANSWER_IS_CHECKED = "is_checked"

private const val DB_QUESTION_ANSWER_TYPE = "type"

private const val DB_QUESTION_ANSWER_TEXT_ANSWER = "text_answer"
