/*
 * Room insert adapter that upserts one cargo row, which the DAO joins to details through
 * details_id; two of its fields may be null and are bound as SQL NULL.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.mrm.database.entities.FivePostBagToObtainCargoEntity

class FivePostBagToObtainCargoInsertAdapter internal constructor() : EntityInsertAdapter<FivePostBagToObtainCargoEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `five_post_bag_to_obtain_cargo_table` (`id`,`details_id`,`incident_number`,`omni_barcode`,`partner_barcode`,`plan_receipt_date`,`status`,`localized_point_type`) VALUES (?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: FivePostBagToObtainCargoEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.detailsId)
        val incidentNo = entity.incidentNo
        // A null incident number is written as NULL rather than 0, so a missing number stays
        // distinct from a real zero.
        if (incidentNo == null) statement.bindNull(3) else statement.bindLong(3, incidentNo.toLong())
        statement.bindText(4, entity.omniBarcode)
        statement.bindText(5, entity.partnerBarcode)
        val planReceiptDate = entity.planReceiptDate
        // When the planned receipt date is missing, the column gets NULL; otherwise the date is
        // stored as its text value.
        if (planReceiptDate == null) statement.bindNull(6) else statement.bindText(6, planReceiptDate)
        statement.bindText(7, entity.status)
        statement.bindText(8, entity.localizedPointType)
    }
}
