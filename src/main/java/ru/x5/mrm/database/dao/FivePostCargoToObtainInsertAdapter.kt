/*
 * Maps a cargo-to-obtain entity onto a seven-placeholder INSERT OR REPLACE statement. The 1-based
 * indices in bind must follow the same order as the column list in createQuery.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.mrm.database.entities.FivePostCargoToObtainEntity

class FivePostCargoToObtainInsertAdapter :
    EntityInsertAdapter<FivePostCargoToObtainEntity>() {

    override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `five_post_cargo_to_obtain_table` (`id`,`omni_barcode`,`client_order_id`,`partner_name`,`localized_point_type`,`incident_id`,`position`) VALUES (?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, data: FivePostCargoToObtainEntity) {
        // The id column takes the partner barcode.
        statement.bindText(1, data.partnerBarcode)
        statement.bindText(2, data.omniBarcode)
        statement.bindText(3, data.clientOrderId)
        statement.bindText(4, data.partnerName)
        statement.bindText(5, data.localizedPointType)
        // Only the incident id may be null here; it is bound as SQL NULL when absent.
        val __tmpIncidentId: String? = data.incidentId
        if (__tmpIncidentId == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, __tmpIncidentId)
        }
        statement.bindLong(7, data.position.toLong())
    }
}
