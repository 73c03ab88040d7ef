/*
 * Writes one five-post inventory record into five_post_inventory_table with a 17-column INSERT OR
 * REPLACE. The bind method walks the entity's fields in the same order as the column list. It
 * widens integer fields to Long and sends each nullable text field either as text or as SQL NULL.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.dalnetra.aura.common.database.entities.FivePostInventoryEntity

public class FivePostInventoryInsertAdapter : EntityInsertAdapter<FivePostInventoryEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `five_post_inventory_table` (`id`,`address`,`all_cargoes`,`fact_cargoes`,`initiator`,`closed_at`,`expire_at`,`serial_no`,`started_at`,`status`,`type`,`lost_cargoes`,`picked_up_cargoes`,`resort_cargoes`,`store_id`,`tobacco_id`,`unscanned_cargo_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * The index order must match createQuery exactly. Adding or moving a column means shifting every
   * later index here; otherwise values land in the wrong columns.
   */
  protected override fun bind(statement: SQLiteStatement, entity: FivePostInventoryEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.address)
    statement.bindLong(3, entity.allCargoes.toLong())
    statement.bindLong(4, entity.factCargoes.toLong())
    // initiator, closedAt, expireAt and tobaccoId may be null. For example, a null closedAt binds
    // NULL at index 6, while a non-null one binds its string unchanged.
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
    // The counters at indexes 12 to 14 and 17 are Ints widened to Long, so no value is lost.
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
