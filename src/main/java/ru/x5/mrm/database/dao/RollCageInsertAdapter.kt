package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.mrm.database.entities.LayoutRcRollCageEntity

/**
 * INSERT OR REPLACE deletes any row that clashes on a unique key, then inserts this one, so saving
 * an existing id overwrites every column.
 */
class RollCageInsertAdapter : EntityInsertAdapter<LayoutRcRollCageEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `layout_rc_roll_cage` (`id`,`department_id`,`number`,`ui3`,`status`,`occupancy_rate`,`days_on_stock`) VALUES (?,?,?,?,?,?,?)"

  /**
   * Parameter indexes are 1-based and must follow the column order in createQuery.
   */
  protected override fun bind(statement: SQLiteStatement, entity: LayoutRcRollCageEntity) {
    statement.bindText(1, entity.id)
    statement.bindLong(2, entity.departmentId.toLong())
    val _tmpNumber: String? = entity.number
    if (_tmpNumber == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpNumber)
    }
    val _tmpUi3: String? = entity.ui3
    if (_tmpUi3 == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpUi3)
    }
    statement.bindText(5, entity.status)
    statement.bindDouble(6, entity.occupancyRate)
    val _tmpDaysOnStock: Int? = entity.daysOnStock
    if (_tmpDaysOnStock == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpDaysOnStock.toLong())
    }
  }
}
