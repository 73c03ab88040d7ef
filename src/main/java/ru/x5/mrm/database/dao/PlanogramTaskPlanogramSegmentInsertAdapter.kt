/*
 * Stores a PlanogramTaskPlanogramSegmentEntity through INSERT OR REPLACE into
 * planogram_task_planogram_segment. All five values are bound without null checks, with the Int
 * planogramId and id widened to Long, in the order of the column list.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.mrm.database.entities.PlanogramTaskPlanogramSegmentEntity

internal class PlanogramTaskPlanogramSegmentInsertAdapter() :
    EntityInsertAdapter<PlanogramTaskPlanogramSegmentEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `planogram_task_planogram_segment` (`task_id`,`planogram_id`,`id`,`composite_id`,`parent_composite_id`) VALUES (?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: PlanogramTaskPlanogramSegmentEntity) {
    statement.bindText(1, entity.taskId)
    statement.bindLong(2, entity.planogramId.toLong())
    statement.bindLong(3, entity.id.toLong())
    statement.bindText(4, entity.compositeId)
    statement.bindText(5, entity.parentCompositeId)
  }
}
