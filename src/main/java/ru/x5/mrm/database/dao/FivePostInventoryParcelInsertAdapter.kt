/*
 * Parcels of an inventory are written to five_post_inventory_parcel_table through INSERT OR
 * REPLACE. A row whose key matches an existing row replaces it. The parcel's inventory_id ties it
 * to an inventory row. createQuery supplies the SQL and bind fills its 14 placeholders in the same
 * column order. Most columns here can be null, so most bindings choose between bindNull and a
 * typed bind.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.mrm.database.entities.FivePostInventoryParcelEntity

class FivePostInventoryParcelInsertAdapter : EntityInsertAdapter<FivePostInventoryParcelEntity>() {
  /**
   * The placeholder count, 14, must equal the number of bindings in bind. The column order here
   * sets which index each property uses.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `five_post_inventory_parcel_table` (`id`,`position`,`inventory_id`,`announcement_id`,`cargo_id`,`close_cargo_status`,`incident_id`,`incident_num`,`initial_cargo_status`,`last_update_time`,`pickup_cargo_id`,`problem_type`,`scan_id`,`scan_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Only id, position, inventory_id, last_update_time and scan_status are bound without a null
   * check. Every other column is bound as SQL NULL when its property is null.
   */
  protected override fun bind(statement: SQLiteStatement, entity: FivePostInventoryParcelEntity) {
    statement.bindText(1, entity.id)
    // position is an Int widened to Long. For example, position 3 is stored as the integer 3.
    statement.bindLong(2, entity.position.toLong())
    statement.bindText(3, entity.inventoryId)
    val _tmpAnnouncementId: String? = entity.announcementId
    if (_tmpAnnouncementId == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpAnnouncementId)
    }
    val _tmpCargoId: String? = entity.cargoId
    if (_tmpCargoId == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpCargoId)
    }
    val _tmpCloseCargoStatus: String? = entity.closeCargoStatus
    if (_tmpCloseCargoStatus == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpCloseCargoStatus)
    }
    val _tmpIncidentId: String? = entity.incidentId
    if (_tmpIncidentId == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpIncidentId)
    }
    // incidentNum is the one nullable number. A null stays NULL in the column instead of becoming
    // 0, so readers can tell a missing incident number apart from zero.
    val _tmpIncidentNum: Int? = entity.incidentNum
    if (_tmpIncidentNum == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpIncidentNum.toLong())
    }
    val _tmpInitialCargoStatus: String? = entity.initialCargoStatus
    if (_tmpInitialCargoStatus == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpInitialCargoStatus)
    }
    // last_update_time is bound as text, whatever format the property holds.
    statement.bindText(10, entity.lastUpdateTime)
    val _tmpPickupCargoId: String? = entity.pickupCargoId
    if (_tmpPickupCargoId == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpPickupCargoId)
    }
    val _tmpProblemType: String? = entity.problemType
    if (_tmpProblemType == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpProblemType)
    }
    val _tmpScanId: String? = entity.scanId
    if (_tmpScanId == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpScanId)
    }
    statement.bindText(14, entity.scanStatus)
  }
}
