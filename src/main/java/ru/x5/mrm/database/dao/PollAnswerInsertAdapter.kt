/*
 * Writes a PollAnswerEntity into question_answer through Room's insert adapter: createQuery gives
 * one INSERT OR REPLACE with eight placeholders, and bind fills them in column-list order, so a
 * row colliding on a key is replaced rather than rejected.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.mrm.database.entities.PollAnswerEntity

class PollAnswerInsertAdapter() : EntityInsertAdapter<PollAnswerEntity>() {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `question_answer` (`task_id`,`question_id`,`id`,`task_question_id`,`title`,`is_checked`,`type`,`text_answer`) VALUES (?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: PollAnswerEntity) {
    statement.bindText(1, entity.taskId)
    statement.bindLong(2, entity.questionId.toLong())
    statement.bindLong(3, entity.id.toLong())
    statement.bindText(4, entity.compositeId)
    statement.bindText(5, entity.title)
    // SQLite has no boolean type, so isChecked is stored as 1 for true and 0 for false.
    val _tmp: Int = if (entity.isChecked) 1 else 0
    statement.bindLong(6, _tmp.toLong())
    statement.bindText(7, entity.type)
    val _tmpTextAnswer: String? = entity.textAnswer
    // A missing text answer is bound as SQL NULL.
    if (_tmpTextAnswer == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpTextAnswer)
    }
  }
}
