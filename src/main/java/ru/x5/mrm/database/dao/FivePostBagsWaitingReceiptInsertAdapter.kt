/*
 * Writes one bag-waiting-receipt entity into its table as a single INSERT OR REPLACE statement.
 * createQuery supplies the SQL with ten positional placeholders, and bind fills them from the
 * entity's fields. The column order in the SQL and the index order in bind must therefore stay in
 * step.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.mrm.database.entities.FivePostBagWaitingReceiptEntity

class FivePostBagsWaitingReceiptInsertAdapter :
    EntityInsertAdapter<FivePostBagWaitingReceiptEntity>() {

    override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `five_post_bag_waiting_receipt_table` (`id`,`masked_barcode`,`localized_point_type`,`cargoes_count`,`sender_location_id`,`store_planned_arrival_date_time`,`warehouse_name`,`incident_number`,`tag_value`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, data: FivePostBagWaitingReceiptEntity) {
        // Placeholders are 1-based, and the id column receives the barcode rather than a separate
        // identifier.
        statement.bindText(1, data.barcode)
        statement.bindText(2, data.maskedBarcode)
        statement.bindText(3, data.localizedPointType)
        // Counts are widened to Long because the statement binds integers only as Long.
        statement.bindLong(4, data.cargoesCount.toLong())
        // Nullable text columns get an explicit SQL NULL, since bindText takes a non-null String.
        val __tmpSenderLocationId: String? = data.senderLocationId
        if (__tmpSenderLocationId == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, __tmpSenderLocationId)
        }
        val __tmpPlannedArrival: String? = data.storePlannedArrivalDateTime
        if (__tmpPlannedArrival == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, __tmpPlannedArrival)
        }
        val __tmpWarehouseName: String? = data.warehouseName
        if (__tmpWarehouseName == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, __tmpWarehouseName)
        }
        val __tmpIncidentNumber: String? = data.incidentNumber
        if (__tmpIncidentNumber == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, __tmpIncidentNumber)
        }
        val __tmpTagValue: String? = data.tagValue
        if (__tmpTagValue == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, __tmpTagValue)
        }
        statement.bindLong(10, data.position.toLong())
    }
}
