/*
 * Adapters like this one write an inventory row to five_post_inventory_table, replacing any row
 * that already has the same key. Room's EntityInsertAdapter prepares the SQL from createQuery and
 * then calls bind once for each entity to fill in the placeholders. The bind positions follow the
 * column order in the SQL string. If a column is reordered in one place, it must be reordered in
 * the other.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.mrm.database.entities.FivePostInventoryEntity

class FivePostInventoryEntityInsertAdapter : EntityInsertAdapter<FivePostInventoryEntity>() {
  /**
   * INSERT OR REPLACE deletes any row that conflicts on a unique or primary key and then inserts
   * this one. The 17 placeholders map one to one, in order, to the 17 bindings in bind.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `five_post_inventory_table` (`id`,`address`,`all_cargoes`,`fact_cargoes`,`initiator`,`closed_at`,`expire_at`,`serial_no`,`started_at`,`status`,`type`,`lost_cargoes`,`picked_up_cargoes`,`resort_cargoes`,`store_id`,`tobacco_id`,`unscanned_cargo_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Placeholder indices are 1-based, so index 1 is `id`. Non-null Kotlin properties are bound
   * directly. Nullable ones take the explicit null branches below.
   */
  protected override fun bind(statement: SQLiteStatement, entity: FivePostInventoryEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.address)
    // Int counts are widened to Long because SQLiteStatement binds integers only as Long.
    statement.bindLong(3, entity.allCargoes.toLong())
    statement.bindLong(4, entity.factCargoes.toLong())
    // Only initiator, closed_at, expire_at and tobacco_id can be null. The value is copied to a
    // local first so the null check and the bind read the same value.
    val _tmpInitiator: String? = entity.initiator
    if (_tmpInitiator == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpInitiator)
    }
    val _tmpClosedAt: String? = entity.closedAt
    if (_tmpClosedAt == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpClosedAt)
    }
    val _tmpExpireAt: String? = entity.expireAt
    if (_tmpExpireAt == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpExpireAt)
    }
    statement.bindLong(8, entity.serialNo.toLong())
    statement.bindText(9, entity.startedAt)
    statement.bindText(10, entity.status)
    statement.bindText(11, entity.type)
    statement.bindLong(12, entity.lostCargoes.toLong())
    statement.bindLong(13, entity.pickedUpCargoes.toLong())
    statement.bindLong(14, entity.resortCargoes.toLong())
    statement.bindText(15, entity.storeId)
    val _tmpTobaccoId: String? = entity.tobaccoId
    if (_tmpTobaccoId == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmpTobaccoId)
    }
    statement.bindLong(17, entity.unscannedCargoCount.toLong())
  }
}
