/*
 * Writes one NewPlanogramShelfEntity into new_planogram_shelf using INSERT OR REPLACE over six
 * placeholders. Every field is bound without a null check: the planogram, segment and shelf ids as
 * integers, and both composite ids as text.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.mrm.database.entities.NewPlanogramShelfEntity

class NewPlanogramShelfInsertAdapter: EntityInsertAdapter<NewPlanogramShelfEntity>() {
    override fun createQuery(): String = "INSERT OR REPLACE INTO `new_planogram_shelf` (`task_id`,`planogram_id`,`segment_id`,`id`,`composite_id`,`parent_composite_id`) VALUES (?,?,?,?,?,?)"
    override fun bind(statement: SQLiteStatement, entity: NewPlanogramShelfEntity) {
        statement.bindText(1, entity.taskId)
        statement.bindLong(2, entity.planogramId.toLong())
        statement.bindLong(3, entity.segmentId.toLong())
        statement.bindLong(4, entity.id.toLong())
        statement.bindText(5, entity.compositeId)
        statement.bindText(6, entity.parentCompositeId)
    }
}
