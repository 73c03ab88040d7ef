/*
 * Writes a bag-to-obtain details entity into five_post_bag_to_obtain_details_table with INSERT OR
 * REPLACE, so any existing row with the same key is replaced.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.dalnetra.aura.common.database.entities.FivePostBagToObtainDetailsEntity

public class FivePostBagToObtainDetailsInsertAdapter :
    EntityInsertAdapter<FivePostBagToObtainDetailsEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `five_post_bag_to_obtain_details_table` (`id`,`bag_id`,`client_order_id`,`create_date`,`order_id`,`partner_name`) VALUES (?,?,?,?,?,?)"

  /**
   * All six fields are bound as text at indexes 1 to 6, in the order of createQuery's column list,
   * and none of them has a null branch.
   */
  protected override fun bind(statement: SQLiteStatement, entity: FivePostBagToObtainDetailsEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.bagId)
    statement.bindText(3, entity.clientOrderId)
    statement.bindText(4, entity.createDate)
    statement.bindText(5, entity.orderId)
    statement.bindText(6, entity.partnerName)
  }
}
