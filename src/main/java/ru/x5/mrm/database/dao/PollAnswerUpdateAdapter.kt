/*
 * Updates question_answer rows from a PollAnswerEntity. Placeholders 1 to 8 set every column,
 * including the key columns, and placeholders 9 to 11 pick the row by id, task_id and question_id,
 * all taken from the same entity. OR REPLACE removes a row that would clash on a unique constraint
 * instead of failing.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.mrm.database.entities.PollAnswerEntity

class PollAnswerUpdateAdapter() : EntityDeleteOrUpdateAdapter<PollAnswerEntity>() {
  protected override fun createQuery(): String = "UPDATE OR REPLACE `question_answer` SET `task_id` = ?,`question_id` = ?,`id` = ?,`task_question_id` = ?,`title` = ?,`is_checked` = ?,`type` = ?,`text_answer` = ? WHERE `id` = ? AND `task_id` = ? AND `question_id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: PollAnswerEntity) {
    statement.bindText(1, entity.taskId)
    statement.bindLong(2, entity.questionId.toLong())
    statement.bindLong(3, entity.id.toLong())
    statement.bindText(4, entity.compositeId)
    statement.bindText(5, entity.title)
    // Same 1 or 0 encoding as the insert adapter, so updated and inserted rows compare alike.
    val _tmp: Int = if (entity.isChecked) 1 else 0
    statement.bindLong(6, _tmp.toLong())
    statement.bindText(7, entity.type)
    val _tmpTextAnswer: String? = entity.textAnswer
    if (_tmpTextAnswer == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpTextAnswer)
    }
    // WHERE clause: composite primary key
    statement.bindLong(9, entity.id.toLong())
    // Positions 9 to 11 follow the WHERE order (id, task_id, question_id), not the SET order, so
    // swapping them would compare values against the wrong columns.
    statement.bindText(10, entity.taskId)
    statement.bindLong(11, entity.questionId.toLong())
  }
}
