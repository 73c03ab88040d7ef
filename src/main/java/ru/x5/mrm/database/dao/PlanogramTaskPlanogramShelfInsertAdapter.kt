/*
 * Stores a PlanogramTaskPlanogramShelfEntity through INSERT OR REPLACE into
 * planogram_task_planogram_shelf, binding six non-null values in column order. Each shelf row
 * carries its planogram and segment ids as Longs, next to its own composite id and its parent's
 * composite id.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.mrm.database.entities.PlanogramTaskPlanogramShelfEntity

internal class PlanogramTaskPlanogramShelfInsertAdapter() :
    EntityInsertAdapter<PlanogramTaskPlanogramShelfEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `planogram_task_planogram_shelf` (`task_id`,`planogram_id`,`segment_id`,`id`,`composite_id`,`parent_composite_id`) VALUES (?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: PlanogramTaskPlanogramShelfEntity) {
    statement.bindText(1, entity.taskId)
    statement.bindLong(2, entity.planogramId.toLong())
    statement.bindLong(3, entity.segmentId.toLong())
    statement.bindLong(4, entity.id.toLong())
    statement.bindText(5, entity.compositeId)
    statement.bindText(6, entity.parentCompositeId)
  }
}
