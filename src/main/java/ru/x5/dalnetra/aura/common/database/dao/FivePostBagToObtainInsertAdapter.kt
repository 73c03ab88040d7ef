/*
 * Stores a five-post bag to obtain in fivePostBagsToObtain with INSERT OR REPLACE, turning its
 * boolean and integer fields into SQLite integers.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.dalnetra.aura.common.database.entities.FivePostBagToObtainEntity

/**
 * Entity fields map onto `fivePostBagsToObtain` columns in createQuery's order.
 */
public class FivePostBagToObtainInsertAdapter : EntityInsertAdapter<FivePostBagToObtainEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `fivePostBagsToObtain` (`barcode`,`localized_point_type`,`can_be_placed`,`cargoes_count`,`rank`,`serial_number`,`position`) VALUES (?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: FivePostBagToObtainEntity) {
    statement.bindText(1, entity.barcode)
    statement.bindText(2, entity.localizedPointType)
    // SQLite has no boolean type, so canBePlaced is stored as 1 for true and 0 for false.
    val _tmp: Int = if (entity.canBePlaced) 1 else 0
    statement.bindLong(3, _tmp.toLong())
    // The Int values for cargoesCount, rank and position are widened with toLong before binding,
    // which keeps every Int value unchanged.
    statement.bindLong(4, entity.cargoesCount.toLong())
    statement.bindLong(5, entity.rank.toLong())
    statement.bindText(6, entity.serialNo)
    statement.bindLong(7, entity.position.toLong())
  }
}
