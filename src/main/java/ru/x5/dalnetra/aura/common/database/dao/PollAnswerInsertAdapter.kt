/*
 * Writes one PollAnswerEntity as a row of poll_task_question_answer. createQuery supplies an
 * INSERT OR REPLACE statement, so a row that clashes on a unique key is replaced instead of
 * failing. bind fills the eight placeholders in the order of the column list.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.dalnetra.aura.common.database.entities.PollAnswerEntity

internal class PollAnswerInsertAdapter : EntityInsertAdapter<PollAnswerEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `poll_task_question_answer` (`task_id`,`question_id`,`id`,`task_question_id`,`title`,`is_checked`,`type`,`text_answer`) VALUES (?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: PollAnswerEntity) {
    statement.bindText(1, entity.taskId)
    statement.bindLong(2, entity.questionId.toLong())
    statement.bindLong(3, entity.id.toLong())
    statement.bindText(4, entity.compositeId)
    statement.bindText(5, entity.title)
    // SQLite has no boolean type, so isChecked is stored as the integer 1 or 0.
    val _tmp: Int = if (entity.isChecked) 1 else 0
    statement.bindLong(6, _tmp.toLong())
    statement.bindText(7, entity.type)
    val _tmpTextAnswer: String? = entity.textAnswer
    // A null textAnswer is bound as SQL NULL; otherwise the string is bound as text.
    if (_tmpTextAnswer == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpTextAnswer)
    }
  }
}
