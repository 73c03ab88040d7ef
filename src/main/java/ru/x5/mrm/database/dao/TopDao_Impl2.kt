/*
 * Writes one TopItemEntity as a row of top_item. createQuery gives an insert-or-replace statement
 * with nineteen placeholders, and bind fills each one from the entity's fields in column order.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.mrm.database.entities.TopItemEntity

/**
 * Because the statement is INSERT OR REPLACE, a row that clashes with a stored one on a unique key
 * replaces it rather than making the insert fail.
 */
@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "REDUNDANT_PROJECTION",
    "REMOVAL"
)
class TopDao_Impl2 internal constructor() : EntityInsertAdapter<TopItemEntity>() {
    /**
     * Positions are 1-based and follow this column list, so id is 1 and is_absent_in_gk is 19. A
     * new column needs a matching placeholder and its own bind call at the right index.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `top_item` (`id`,`task_id`,`plu`,`name`,`category`,`photo_url`,`photo_thumbnail`,`photo_full_size`,`stock`,`unit`,`price`,`old_price`,`child_card_price`,`promotion`,`product_state`,`price_tag_state`,`group_code`,`group_id`,`is_absent_in_gk`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: TopItemEntity) {
        // The first five columns bind without a null check: id, taskId, plu and name are written
        // as text, and category as a whole number.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.taskId)
        statement.bindText(3, entity.plu)
        statement.bindText(4, entity.name)
        statement.bindLong(5, entity.category.toLong())
        // Each nullable field binds NULL when absent, so a missing photo URL stays NULL rather
        // than becoming some placeholder text.
        val _tmpPhotoUrl: String? = entity.photoUrl
        if (_tmpPhotoUrl == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpPhotoUrl)
        }
        val _tmpPhotoThumbnail: String? = entity.photoThumbnail
        if (_tmpPhotoThumbnail == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpPhotoThumbnail)
        }
        val _tmpPhotoFullSize: String? = entity.photoFullSize
        if (_tmpPhotoFullSize == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmpPhotoFullSize)
        }
        val _tmpStock: Float? = entity.stock
        if (_tmpStock == null) {
            statement.bindNull(9)
        } else {
            // The Float is widened to double, so 2.5f stays 2.5 but 0.1f is stored as
            // 0.10000000149011612.
            statement.bindDouble(9, _tmpStock.toDouble())
        }
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, _tmpUnit)
        }
        val _tmpPrice: Float? = entity.price
        if (_tmpPrice == null) {
            statement.bindNull(11)
        } else {
            statement.bindDouble(11, _tmpPrice.toDouble())
        }
        val _tmpOldPrice: Float? = entity.oldPrice
        if (_tmpOldPrice == null) {
            statement.bindNull(12)
        } else {
            statement.bindDouble(12, _tmpOldPrice.toDouble())
        }
        val _tmpChildCardPrice: Float? = entity.childCardPrice
        if (_tmpChildCardPrice == null) {
            statement.bindNull(13)
        } else {
            statement.bindDouble(13, _tmpChildCardPrice.toDouble())
        }
        val _tmpPromotion: String? = entity.promotion
        if (_tmpPromotion == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, _tmpPromotion)
        }
        val _tmpProductState: Int? = entity.productState
        if (_tmpProductState == null) {
            statement.bindNull(15)
        } else {
            statement.bindLong(15, _tmpProductState.toLong())
        }
        val _tmpPriceTagState: Int? = entity.priceTagState
        if (_tmpPriceTagState == null) {
            statement.bindNull(16)
        } else {
            statement.bindLong(16, _tmpPriceTagState.toLong())
        }
        val _tmpGroupCode: String? = entity.groupCode
        if (_tmpGroupCode == null) {
            statement.bindNull(17)
        } else {
            statement.bindText(17, _tmpGroupCode)
        }
        // merchGroupId goes into group_id, the column that TopDao.itemsByTaskId groups by.
        val _tmpMerchGroupId: String? = entity.merchGroupId
        if (_tmpMerchGroupId == null) {
            statement.bindNull(18)
        } else {
            statement.bindText(18, _tmpMerchGroupId)
        }
        // The boolean is stored as 1 for true and 0 for false.
        val _tmp: Int = if (entity.isAbsentInGk) 1 else 0
        statement.bindLong(19, _tmp.toLong())
    }
}
