/*
 * Writes a PollQuestionEntity into the question table: createQuery supplies an INSERT OR REPLACE
 * with seven placeholders and bind fills them in the listed column order, replacing any row that
 * collides on a key.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.mrm.database.entities.PollQuestionEntity

class PollQuestionInsertAdapter() : EntityInsertAdapter<PollQuestionEntity>() {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `question` (`task_id`,`id`,`task_question_id`,`title`,`type`,`grade_low_description`,`grade_high_description`) VALUES (?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: PollQuestionEntity) {
    statement.bindText(1, entity.taskId)
    statement.bindLong(2, entity.id.toLong())
    statement.bindText(3, entity.compositeId)
    statement.bindText(4, entity.title)
    statement.bindText(5, entity.type)
    // Both grade descriptions are optional; each is bound as SQL NULL when absent, so positions 6
    // and 7 are bound in every case.
    val _tmpGradeLowDescription: String? = entity.gradeLowDescription
    if (_tmpGradeLowDescription == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpGradeLowDescription)
    }
    val _tmpGradeHighDescription: String? = entity.gradeHighDescription
    if (_tmpGradeHighDescription == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpGradeHighDescription)
    }
  }
}
