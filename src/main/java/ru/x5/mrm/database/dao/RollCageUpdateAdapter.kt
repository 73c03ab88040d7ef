/*
 * Room update adapter that rewrites every column of a layout_rc_roll_cage row from a
 * LayoutRcRollCageEntity and finds the row by its id. Binding mirrors the insert adapter for the
 * same table, with one extra parameter for the WHERE clause.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.mrm.database.entities.LayoutRcRollCageEntity

class RollCageUpdateAdapter : EntityDeleteOrUpdateAdapter<LayoutRcRollCageEntity>() {
  /**
   * OR ABORT stops the statement on a constraint violation, and when no row has the id nothing
   * changes. SET id gets the same value as WHERE, so the key stays as it was.
   */
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `layout_rc_roll_cage` SET `id` = ?,`department_id` = ?,`number` = ?,`ui3` = ?,`status` = ?,`occupancy_rate` = ?,`days_on_stock` = ? WHERE `id` = ?"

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
    statement.bindDouble(6, entity.occupancyRate.toDouble())
    val _tmpDaysOnStock: Int? = entity.daysOnStock
    if (_tmpDaysOnStock == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpDaysOnStock.toLong())
    }
    // WHERE clause: the row is matched by its current id
    statement.bindText(8, entity.id)
  }
}
