/*
 * Binds a TaskCounterEntity to an INSERT OR REPLACE on task_counters. A null completed percent is
 * written as NULL and any other value is widened to double. The overdue flag is stored as 1 or 0.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.mrm.database.entities.TaskCounterEntity

internal class TaskCounterEntityInsertAdapter() : EntityInsertAdapter<TaskCounterEntity>() {
  /**
   * nullif turns a bound id of 0 into NULL; for example, id 7 is written as 7, while id 0 is
   * written as NULL.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `task_counters` (`id`,`section_id`,`type`,`in_progress`,`completed_percent`,`is_has_overdue`) VALUES (nullif(?, 0),?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: TaskCounterEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.sectionId.toLong())
    statement.bindText(3, entity.type)
    statement.bindLong(4, entity.inProgress.toLong())
    val _tmpCompletedPercent: Float? = entity.completedPercent
    if (_tmpCompletedPercent == null) {
      statement.bindNull(5)
    } else {
      statement.bindDouble(5, _tmpCompletedPercent.toDouble())
    }
    val _tmp: Int = if (entity.isHasOverdue) 1 else 0
    statement.bindLong(6, _tmp.toLong())
  }
}
