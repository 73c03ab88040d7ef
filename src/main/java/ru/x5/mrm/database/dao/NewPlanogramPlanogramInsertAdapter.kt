/*
 * Binds one NewPlanogramPlanogramEntity to a four-column INSERT OR REPLACE into
 * new_planogram_planogram. The id is written as an integer, name as nullable text and compositeId
 * as required text.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.mrm.database.entities.NewPlanogramPlanogramEntity

class NewPlanogramPlanogramInsertAdapter: EntityInsertAdapter<NewPlanogramPlanogramEntity>() {
    override fun createQuery(): String = "INSERT OR REPLACE INTO `new_planogram_planogram` (`task_id`,`id`,`name`,`composite_id`) VALUES (?,?,?,?)"
    override fun bind(statement: SQLiteStatement, entity: NewPlanogramPlanogramEntity) {
        statement.bindText(1, entity.taskId)
        // The planogram id is numeric and widened to Long, unlike the text composite_id bound at
        // index 4.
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
