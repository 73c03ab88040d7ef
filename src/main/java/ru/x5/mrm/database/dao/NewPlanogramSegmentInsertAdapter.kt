/*
 * Writes one NewPlanogramSegmentEntity into new_planogram_segment using INSERT OR REPLACE. Every
 * field is bound without a null check: the two ids as integers, and the composite and parent
 * composite ids as text.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.mrm.database.entities.NewPlanogramSegmentEntity

class NewPlanogramSegmentInsertAdapter: EntityInsertAdapter<NewPlanogramSegmentEntity>() {
    override fun createQuery(): String = "INSERT OR REPLACE INTO `new_planogram_segment` (`task_id`,`planogram_id`,`id`,`composite_id`,`parent_composite_id`) VALUES (?,?,?,?,?)"
    override fun bind(statement: SQLiteStatement, entity: NewPlanogramSegmentEntity) {
        statement.bindText(1, entity.taskId)
        statement.bindLong(2, entity.planogramId.toLong())
        statement.bindLong(3, entity.id.toLong())
        statement.bindText(4, entity.compositeId)
        statement.bindText(5, entity.parentCompositeId)
    }
}
