/*
 * Binds one NewPlanogramItemAdditionalInfoEntity into a fourteen-column INSERT OR REPLACE on
 * new_planogram_item_additional_info, so a row that hits an existing key replaces the stored one
 * instead of failing. createQuery supplies the SQL, and bind fills the fourteen placeholders in
 * column order for each entity Room inserts with this adapter. Each nullable field is checked
 * first and written as SQL NULL when absent, so a missing value is never stored as zero or as an
 * empty string.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.mrm.database.entities.NewPlanogramItemAdditionalInfoEntity

class NewPlanogramItemAdditionalInfoInsertAdapter: EntityInsertAdapter<NewPlanogramItemAdditionalInfoEntity>() {
    /**
     * Placeholder positions are 1-based and follow this column list left to right, so task_id is 1
     * and display_style_old is 14. Changing the column order here needs the matching index changes
     * in bind.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `new_planogram_item_additional_info` (`task_id`,`item_id`,`plu`,`stock`,`selling_price`,`segment_number_old`,`shelf_number_old`,`position_number_old`,`merch_group_name_old`,`face_width_old`,`face_height_old`,`face_depth_old`,`item_count_old`,`display_style_old`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    override fun bind(statement: SQLiteStatement, entity: NewPlanogramItemAdditionalInfoEntity) {
        // taskId and plu go straight to bindText with no null check, since bindText takes a
        // non-null String.
        statement.bindText(1, entity.taskId)
        val _tmpItemId: String? = entity.itemId
        if (_tmpItemId == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmpItemId)
        }
        statement.bindText(3, entity.plu)
        // stock and selling price are Float in the entity but are written with bindDouble, so the
        // stored value is the widened float. For example, 0.1f is stored as about 0.10000000149,
        // not exactly 0.1.
        val _tmpStock: Float? = entity.stock
        if (_tmpStock == null) {
            statement.bindNull(4)
        } else {
            statement.bindDouble(4, _tmpStock.toDouble())
        }
        val _tmpSellingPrice: Float? = entity.sellingPrice
        if (_tmpSellingPrice == null) {
            statement.bindNull(5)
        } else {
            statement.bindDouble(5, _tmpSellingPrice.toDouble())
        }
        // The integer *_old fields are widened to Long for bindLong, and each one is checked for
        // null on its own. A null is stored as NULL, not as 0, so readers can tell an absent value
        // from a real zero.
        val _tmpSegmentNumberOld: Int? = entity.segmentNumberOld
        if (_tmpSegmentNumberOld == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, _tmpSegmentNumberOld.toLong())
        }
        val _tmpShelfNumberOld: Int? = entity.shelfNumberOld
        if (_tmpShelfNumberOld == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, _tmpShelfNumberOld.toLong())
        }
        val _tmpPositionNumberOld: Int? = entity.positionNumberOld
        if (_tmpPositionNumberOld == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, _tmpPositionNumberOld.toLong())
        }
        val _tmpMerchGroupNameOld: String? = entity.merchGroupNameOld
        if (_tmpMerchGroupNameOld == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmpMerchGroupNameOld)
        }
        val _tmpFaceWidthOld: Int? = entity.faceWidthOld
        if (_tmpFaceWidthOld == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, _tmpFaceWidthOld.toLong())
        }
        val _tmpFaceHeightOld: Int? = entity.faceHeightOld
        if (_tmpFaceHeightOld == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, _tmpFaceHeightOld.toLong())
        }
        val _tmpFaceDepthOld: Int? = entity.faceDepthOld
        if (_tmpFaceDepthOld == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, _tmpFaceDepthOld.toLong())
        }
        val _tmpItemCountOld: Int? = entity.itemCountOld
        if (_tmpItemCountOld == null) {
            statement.bindNull(13)
        } else {
            statement.bindLong(13, _tmpItemCountOld.toLong())
        }
        val _tmpDisplayStyleOld: String? = entity.displayStyleOld
        if (_tmpDisplayStyleOld == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, _tmpDisplayStyleOld)
        }
    }
}
