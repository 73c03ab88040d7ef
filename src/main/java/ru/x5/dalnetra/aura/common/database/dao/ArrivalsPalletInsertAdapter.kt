/*
 * Binds an ArrivalsPalletEntity into an INSERT OR REPLACE on arrivals_pallet, so reinserting an
 * existing id overwrites that pallet. Booleans are stored as 1 or 0, nullable fields as NULL, and
 * Float weights are widened to Double.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.dalnetra.aura.common.database.entities.ArrivalsPalletEntity

@Suppress("CanBeParameter", "RedundantVisibilityModifier")
public class ArrivalsPalletInsertAdapter : EntityInsertAdapter<ArrivalsPalletEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `arrivals_pallet` (`id`,`arrival_id`,`number`,`positions_count`,`has_difference`,`is_confirmed`,`violation_type_name`,`registry_weight`,`actual_weight`,`min_diff_weight`,`is_excess`,`is_confidential`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Each bind index matches the position of its column in createQuery, from id at 1 to
   * is_confidential at 12.
   */
  protected override fun bind(statement: SQLiteStatement, entity: ArrivalsPalletEntity) {
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.arrivalId)
    statement.bindText(3, entity.number)
    statement.bindLong(4, entity.positionsCount.toLong())
    // This flag has three states: true is stored as 1, false as 0 and null as NULL, so the column
    // can tell an unknown value from a definite false.
    val _tmpHasDifference: Int? = entity.hasDifference?.let { if (it) 1 else 0 }
    if (_tmpHasDifference == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpHasDifference.toLong())
    }
    // Non-null booleans are always 1 or 0 and are never NULL.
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
    // minDiffWeight is non-null, so it is bound directly without a null check.
    statement.bindDouble(10, entity.minDiffWeight.toDouble())
    statement.bindLong(11, if (entity.isExcess) 1L else 0L)
    statement.bindLong(12, if (entity.isConfidential) 1L else 0L)
  }
}
