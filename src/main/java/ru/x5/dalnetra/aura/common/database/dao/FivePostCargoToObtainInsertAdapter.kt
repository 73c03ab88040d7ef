/*
 * Inserts or replaces one cargo-to-obtain row in five_post_cargo_to_obtain_table, binding seven
 * entity values in the column order of createQuery.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.dalnetra.aura.common.database.entities.FivePostCargoToObtainEntity

public class FivePostCargoToObtainInsertAdapter :
    EntityInsertAdapter<FivePostCargoToObtainEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `five_post_cargo_to_obtain_table` (`id`,`omni_barcode`,`client_order_id`,`partner_name`,`localized_point_type`,`incident_id`,`position`) VALUES (?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: FivePostCargoToObtainEntity) {
    // The id column is filled from partnerBarcode, not from a field named id.
    statement.bindText(1, entity.partnerBarcode)
    statement.bindText(2, entity.omniBarcode)
    statement.bindText(3, entity.clientOrderId)
    statement.bindText(4, entity.partnerName)
    statement.bindText(5, entity.localizedPointType)
    // incidentId is optional: null binds SQL NULL at index 6, and any other string binds as text.
    val _tmpIncidentId: String? = entity.incidentId
    if (_tmpIncidentId == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpIncidentId)
    }
    statement.bindLong(7, entity.position.toLong())
  }
}
