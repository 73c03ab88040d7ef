/*
 * Writes a QualityHourDepartmentEntity as one row of quality_hour_department, replacing any
 * conflicting row. Room prepares createQuery once and calls bind per entity, filling the six
 * placeholders in column order.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.mrm.database.entities.QualityHourDepartmentEntity

internal class QualityHourDepartmentInsertAdapter : EntityInsertAdapter<QualityHourDepartmentEntity>() {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `quality_hour_department` (`id`,`name`,`is_my`,`total_count`,`markdown_count`,`write_off_count`) VALUES (?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: QualityHourDepartmentEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.name)
    // SQLite has no boolean type, so isMy is stored as 1 for true and 0 for false.
    val _tmp: Long = if (entity.isMy) 1L else 0L
    statement.bindLong(3, _tmp)
    statement.bindLong(4, entity.totalCount.toLong())
    statement.bindLong(5, entity.markdownCount.toLong())
    statement.bindLong(6, entity.writeOffCount.toLong())
  }
}
