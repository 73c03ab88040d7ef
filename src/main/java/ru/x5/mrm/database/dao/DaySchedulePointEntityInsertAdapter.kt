/*
 * Writes one schedule point as an INSERT OR REPLACE into day_schedule_point, binding its fields in
 * the column order of the query.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.mrm.database.entities.DaySchedulePointEntity

internal class DaySchedulePointEntityInsertAdapter : EntityInsertAdapter<DaySchedulePointEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `day_schedule_point` (`id`,`day_schedule_composite_id`,`value`) VALUES (?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: DaySchedulePointEntity) {
    // A null id binds SQL NULL rather than a number; composite id and value are always bound as
    // text.
    val _tmpId: Int? = entity.id
    if (_tmpId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpId.toLong())
    }
    statement.bindText(2, entity.compositeId)
    statement.bindText(3, entity.value)
  }
}
