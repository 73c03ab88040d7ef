/*
 * Writes the point-info row to five_post_point_info with INSERT OR REPLACE. Saving a record with
 * an existing id replaces the old one. Each Boolean flag is encoded as the integer 1 or 0, because
 * that is what the DAO's reader decodes.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.mrm.database.entities.FivePostPointInfoEntity

class FivePostPointInfoInsertAdapter : EntityInsertAdapter<FivePostPointInfoEntity>() {
  /**
   * Ten placeholders, in the same column order that bind uses for indices 1 through 10.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `five_post_point_info` (`id`,`location_id`,`point_enabled`,`buffer_enabled`,`store_id`,`can_create_receive_bags_incident`,`can_create_obtain_incident`,`can_create_return_incident`,`dynamic_capacity_enabled`,`link_barcode_enabled`) VALUES (?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: FivePostPointInfoEntity) {
    // id is already a Long, so it is bound without conversion.
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.locationId)
    // true is stored as 1 and false as 0. The reader treats any nonzero value as true, so only
    // these two values are ever written.
    val _tmp: Int = if (entity.pointEnabled) 1 else 0
    statement.bindLong(3, _tmp.toLong())
    val _tmp_1: Int = if (entity.bufferEnabled) 1 else 0
    statement.bindLong(4, _tmp_1.toLong())
    statement.bindText(5, entity.storeId)
    val _tmp_2: Int = if (entity.canCreateReceiveBagsIncident) 1 else 0
    statement.bindLong(6, _tmp_2.toLong())
    val _tmp_3: Int = if (entity.canCreateCargoObtainIncident) 1 else 0
    statement.bindLong(7, _tmp_3.toLong())
    val _tmp_4: Int = if (entity.canCreateReturnIncident) 1 else 0
    statement.bindLong(8, _tmp_4.toLong())
    val _tmp_5: Int = if (entity.dynamicCapacityEnabled) 1 else 0
    statement.bindLong(9, _tmp_5.toLong())
    val _tmp_6: Int = if (entity.linkBarcodeEnabled) 1 else 0
    statement.bindLong(10, _tmp_6.toLong())
  }
}
