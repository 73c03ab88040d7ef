/*
 * Saves one PlanogramTaskPlanogramEntity into planogram_task_planogram, replacing any row that
 * clashes on a key; bind fills the four placeholders in the column order of createQuery.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramEntity

public class PlanogramTaskPlanogramInsertAdapter :
    EntityInsertAdapter<PlanogramTaskPlanogramEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `planogram_task_planogram` (`task_id`,`id`,`name`,`composite_id`) VALUES (?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: PlanogramTaskPlanogramEntity) {
    statement.bindText(1, entity.taskId)
    statement.bindLong(2, entity.id.toLong())
    // name alone may be absent and is stored as NULL.
    val _tmpName: String? = entity.name
    if (_tmpName == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpName)
    }
    statement.bindText(4, entity.compositeId)
  }
}
