/*
 * Unscanned parcels are written to five_post_inventory_unscanned_parcel_table through INSERT OR
 * REPLACE, so a conflicting key overwrites the existing row. None of the six columns has a null
 * branch. Each property is bound directly at the index that matches its column's place in the SQL.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.mrm.database.entities.FivePostInventoryUnscannedParcelEntity

class FivePostInventoryUnscannedParcelInsertAdapter : EntityInsertAdapter<FivePostInventoryUnscannedParcelEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `five_post_inventory_unscanned_parcel_table` (`id`,`position`,`client_order_id`,`omni_barcode`,`partner_barcode`,`partner_name`) VALUES (?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement,
      entity: FivePostInventoryUnscannedParcelEntity) {
    statement.bindText(1, entity.id)
    // The Int position is widened to Long for the integer bind.
    statement.bindLong(2, entity.position.toLong())
    statement.bindText(3, entity.clientOrderId)
    statement.bindText(4, entity.omniBarcode)
    statement.bindText(5, entity.partnerBarcode)
    statement.bindText(6, entity.partnerName)
  }
}
