/*
 * Writes one day schedule as a five-column INSERT OR REPLACE into day_schedule, binding the
 * entity's fields by position.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.mrm.database.entities.DayScheduleEntity

internal class DayScheduleEntityInsertAdapter : EntityInsertAdapter<DayScheduleEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `day_schedule` (`composite_id`,`day`,`interval`,`main_title`,`sub_title`) VALUES (?,?,?,?,?)"

  /**
   * Positions 1 to 5 follow the column list in createQuery. Null text fields bind SQL NULL rather
   * than a string. day is widened to Long because integers bind as 64-bit values.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DayScheduleEntity) {
    statement.bindText(1, entity.compositeId)
    statement.bindLong(2, entity.day.toLong())
    val _tmpInterval: String? = entity.interval
    if (_tmpInterval == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpInterval)
    }
    val _tmpMainTitle: String? = entity.mainTitle
    if (_tmpMainTitle == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpMainTitle)
    }
    val _tmpSubTitle: String? = entity.subTitle
    if (_tmpSubTitle == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpSubTitle)
    }
  }
}
