/*
 * Inserts a PollQuestionEntity into the question table and replaces any row it clashes with on a
 * key. bind fills the seven placeholders in the order of the column list in createQuery, mapping
 * each nullable description to SQL NULL when it is absent.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.dalnetra.aura.common.database.entities.PollQuestionEntity

internal class PollQuestionInsertAdapter : EntityInsertAdapter<PollQuestionEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `question` (`task_id`,`id`,`task_question_id`,`title`,`type`,`grade_low_description`,`grade_high_description`) VALUES (?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: PollQuestionEntity) {
    statement.bindText(1, entity.taskId)
    statement.bindLong(2, entity.id.toLong())
    // compositeId is written to the task_question_id column, whose name differs from the field's.
    statement.bindText(3, entity.compositeId)
    statement.bindText(4, entity.title)
    statement.bindText(5, entity.type)
    // Both grade descriptions may be null, and each gets its own null check before it is bound.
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
