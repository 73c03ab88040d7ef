/*
 * Maps a PlanogramTaskPlanogramEntity onto an INSERT OR REPLACE into planogram_task_planogram.
 * bind fills the four placeholders in column order, widens the Int id to Long and stores a missing
 * name as NULL.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.mrm.database.entities.PlanogramTaskPlanogramEntity

internal class PlanogramTaskPlanogramInsertAdapter() :
    EntityInsertAdapter<PlanogramTaskPlanogramEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `planogram_task_planogram` (`task_id`,`id`,`name`,`composite_id`) VALUES (?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: PlanogramTaskPlanogramEntity) {
    statement.bindText(1, entity.taskId)
    statement.bindLong(2, entity.id.toLong())
    val _tmpName: String? = entity.name
    if (_tmpName == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpName)
    }
    statement.bindText(4, entity.compositeId)
  }
}
