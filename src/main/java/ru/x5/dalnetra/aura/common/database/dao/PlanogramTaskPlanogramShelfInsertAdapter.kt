/*
 * Stores one PlanogramTaskPlanogramShelfEntity in planogram_task_planogram_shelf with INSERT OR
 * REPLACE; bind fills the six placeholders in the order createQuery lists the columns.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramShelfEntity

public class PlanogramTaskPlanogramShelfInsertAdapter :
    EntityInsertAdapter<PlanogramTaskPlanogramShelfEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `planogram_task_planogram_shelf` (`task_id`,`planogram_id`,`segment_id`,`id`,`composite_id`,`parent_composite_id`) VALUES (?,?,?,?,?,?)"

  /**
   * All six values are required: task_id and both composite ids go in as text, and the planogram,
   * segment and shelf ids are widened from Int to Long.
   */
  protected override fun bind(statement: SQLiteStatement, entity: PlanogramTaskPlanogramShelfEntity) {
    statement.bindText(1, entity.taskId)
    statement.bindLong(2, entity.planogramId.toLong())
    statement.bindLong(3, entity.segmentId.toLong())
    statement.bindLong(4, entity.id.toLong())
    statement.bindText(5, entity.compositeId)
    statement.bindText(6, entity.parentCompositeId)
  }
}
