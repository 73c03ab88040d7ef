/*
 * Binds one bag-to-obtain cargo entity into an eight-column INSERT OR REPLACE on
 * five_post_bag_to_obtain_cargo_table. When a row with the same key already exists, the insert
 * replaces that row instead of failing.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.dalnetra.aura.common.database.entities.FivePostBagToObtainCargoEntity

public class FivePostBagToObtainCargoInsertAdapter :
    EntityInsertAdapter<FivePostBagToObtainCargoEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `five_post_bag_to_obtain_cargo_table` (`id`,`details_id`,`incident_number`,`omni_barcode`,`partner_barcode`,`plan_receipt_date`,`status`,`localized_point_type`) VALUES (?,?,?,?,?,?,?,?)"

  /**
   * Placeholder indexes start at 1 and follow the column list in createQuery. The nullable
   * incidentNo and planReceiptDate become SQL NULL when absent; for example, a null incidentNo
   * binds NULL at index 3, while 42 binds the long 42.
   */
  protected override fun bind(statement: SQLiteStatement, entity: FivePostBagToObtainCargoEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.detailsId)
    val _tmpIncidentNo: Int? = entity.incidentNo
    if (_tmpIncidentNo == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpIncidentNo.toLong())
    }
    statement.bindText(4, entity.omniBarcode)
    statement.bindText(5, entity.partnerBarcode)
    val _tmpPlanReceiptDate: String? = entity.planReceiptDate
    if (_tmpPlanReceiptDate == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpPlanReceiptDate)
    }
    statement.bindText(7, entity.status)
    statement.bindText(8, entity.localizedPointType)
  }
}
