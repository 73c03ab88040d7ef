/*
 * Stores one ArrivalsPalletEntity as a row of arrivals_pallet, using INSERT OR REPLACE so a pallet
 * with an existing key is overwritten. Booleans are written as 1 or 0, and Float weights are
 * widened to double.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.mrm.database.entities.ArrivalsPalletEntity

class ArrivalsPalletInsertAdapter : EntityInsertAdapter<ArrivalsPalletEntity>() {
  /**
   * Twelve columns, bound by position 1 to 12 in this order.
   */
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `arrivals_pallet` (`id`,`arrival_id`,`number`,`positions_count`,`has_difference`,`is_confirmed`,`violation_type_name`,`registry_weight`,`actual_weight`,`min_diff_weight`,`is_excess`,`is_confidential`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: ArrivalsPalletEntity) {
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.arrivalId)
    statement.bindText(3, entity.number)
    statement.bindLong(4, entity.positionsCount.toLong())
    // A nullable Boolean keeps three states: true becomes 1, false becomes 0, and null is stored
    // as SQL NULL.
    val _tmpHasDifference: Int? = entity.hasDifference?.let { if (it) 1 else 0 }
    if (_tmpHasDifference == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpHasDifference.toLong())
    }
    // Non-null booleans are always written as 1L or 0L, never NULL.
    statement.bindLong(6, if (entity.isConfirmed) 1L else 0L)
    val _tmpViolationTypeName: String? = entity.violationTypeName
    if (_tmpViolationTypeName == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpViolationTypeName)
    }
    val _tmpRegistryWeight: Float? = entity.registryWeight
    if (_tmpRegistryWeight == null) {
      statement.bindNull(8)
    } else {
      statement.bindDouble(8, _tmpRegistryWeight.toDouble())
    }
    val _tmpActualWeight: Float? = entity.actualWeight
    if (_tmpActualWeight == null) {
      statement.bindNull(9)
    } else {
      statement.bindDouble(9, _tmpActualWeight.toDouble())
    }
    // minDiffWeight is non-null, so it is bound directly with no null branch.
    statement.bindDouble(10, entity.minDiffWeight.toDouble())
    statement.bindLong(11, if (entity.isExcess) 1L else 0L)
    statement.bindLong(12, if (entity.isConfidential) 1L else 0L)
  }
}
