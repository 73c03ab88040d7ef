/*
 * Room insert adapter that upserts one details row, which links a bag to its cargoes through its
 * own id and bag_id.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.mrm.database.entities.FivePostBagToObtainDetailsEntity

class FivePostBagToObtainDetailsInsertAdapter internal constructor() : EntityInsertAdapter<FivePostBagToObtainDetailsEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `five_post_bag_to_obtain_details_table` (`id`,`bag_id`,`client_order_id`,`create_date`,`order_id`,`partner_name`) VALUES (?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: FivePostBagToObtainDetailsEntity) {
        // All six columns are bound as text, with no null handling.
        statement.bindText(1, entity.id)
        // The DAO joins on bag_id matching the bag's id, which is the bag's barcode.
        statement.bindText(2, entity.bagId)
        statement.bindText(3, entity.clientOrderId)
        statement.bindText(4, entity.createDate)
        statement.bindText(5, entity.orderId)
        statement.bindText(6, entity.partnerName)
    }
}
