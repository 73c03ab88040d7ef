/*
 * Two Room insert adapters turn a roll cage entity into a bound INSERT OR REPLACE statement, one
 * for layout_rc_roll_cage and one for roll_cage_table. Room calls createQuery for the SQL and then
 * calls bind for each entity, which fills the ? placeholders by 1-based position in the order of
 * the column list. Nullable properties are written as SQL NULL.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.mrm.database.entities.LayoutRcRollCageEntity
import ru.x5.mrm.database.entities.RollCageEntity

class RollCageInsertAdapter : EntityInsertAdapter<LayoutRcRollCageEntity>() {
  /**
   * OR REPLACE means that when a row with the same id already exists, it is deleted and the new
   * one is inserted instead of the insert failing.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `layout_rc_roll_cage` (`id`,`department_id`,`number`,`ui3`,`status`,`occupancy_rate`,`days_on_stock`) VALUES (?,?,?,?,?,?,?)"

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
    // The Float is widened to a double before binding, so 0.5f is stored as 0.5 but 0.1f as
    // 0.10000000149011612.
    statement.bindDouble(6, entity.occupancyRate.toDouble())
    val _tmpDaysOnStock: Int? = entity.daysOnStock
    if (_tmpDaysOnStock == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpDaysOnStock.toLong())
    }
  }
}

class RollCageEntityInsertAdapter : EntityInsertAdapter<RollCageEntity>() {

    override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `roll_cage_table` (`id`,`pallet_id`,`number`,`category`,`sub_categories`,`status`,`action`) VALUES (?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: RollCageEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.palletId)

        if (entity.number == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, entity.number)
        }

        if (entity.category == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, entity.category)
        }

        if (entity.subCategories == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, entity.subCategories)
        }

        // id, palletId and status go straight to bindText, which takes a non-null String, so these
        // columns always get text.
        statement.bindText(6, entity.status)

        if (entity.action == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, entity.action)
        }
    }
}
