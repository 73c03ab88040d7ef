/*
 * Updates a stored PollAnswerEntity with UPDATE OR REPLACE. Placeholders 1–8 set every column from
 * the entity, and 9–11 find the row by id, task_id and question_id. If the new values clash with
 * another row's unique constraint, SQLite deletes that other row instead of failing.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.dalnetra.aura.common.database.entities.PollAnswerEntity

internal class PollAnswerUpdateAdapter : EntityDeleteOrUpdateAdapter<PollAnswerEntity>() {
  protected override fun createQuery(): String =
      "UPDATE OR REPLACE `poll_task_question_answer` SET `task_id` = ?,`question_id` = ?,`id` = ?,`task_question_id` = ?,`title` = ?,`is_checked` = ?,`type` = ?,`text_answer` = ? WHERE `id` = ? AND `task_id` = ? AND `question_id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: PollAnswerEntity) {
    statement.bindText(1, entity.taskId)
    statement.bindLong(2, entity.questionId.toLong())
    statement.bindLong(3, entity.id.toLong())
    statement.bindText(4, entity.compositeId)
    statement.bindText(5, entity.title)
    val _tmp: Int = if (entity.isChecked) 1 else 0
    statement.bindLong(6, _tmp.toLong())
    statement.bindText(7, entity.type)
    val _tmpTextAnswer: String? = entity.textAnswer
    if (_tmpTextAnswer == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpTextAnswer)
    }
    // These are the key values for the WHERE clause, bound in its order (id, task_id,
    // question_id), which differs from the column order in SET.
    statement.bindLong(9, entity.id.toLong())
    statement.bindText(10, entity.taskId)
    statement.bindLong(11, entity.questionId.toLong())
  }
}
