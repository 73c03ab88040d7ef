/*
 * Stores one PlanogramTaskPlanogramSegmentEntity in planogram_task_planogram_segment with INSERT
 * OR REPLACE, binding its five fields in the column order of createQuery.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramSegmentEntity

public class PlanogramTaskPlanogramSegmentInsertAdapter :
    EntityInsertAdapter<PlanogramTaskPlanogramSegmentEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `planogram_task_planogram_segment` (`task_id`,`planogram_id`,`id`,`composite_id`,`parent_composite_id`) VALUES (?,?,?,?,?)"

  /**
   * Every field is required: both integer ids are widened to Long and both composite ids are bound
   * as text, with no NULL branch.
   */
  protected override fun bind(statement: SQLiteStatement,
      entity: PlanogramTaskPlanogramSegmentEntity) {
    statement.bindText(1, entity.taskId)
    statement.bindLong(2, entity.planogramId.toLong())
    statement.bindLong(3, entity.id.toLong())
    statement.bindText(4, entity.compositeId)
    statement.bindText(5, entity.parentCompositeId)
  }
}
