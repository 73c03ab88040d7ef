/*
 * Binds one ExpirationDateItemEntity to a positional INSERT OR REPLACE statement for the
 * expiration_date_item table, one value per placeholder. Non-null fields are bound directly.
 * Nullable fields are checked first and written as SQL NULL when absent. Booleans become 0 or 1,
 * Int fields become longs, and Float fields become doubles, because SQLite only has integer, real
 * and text bindings.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.mrm.database.entities.ExpirationDateItemEntity

class ExpirationDateItemInsertAdapter : EntityInsertAdapter<ExpirationDateItemEntity>() {
    /**
     * OR REPLACE deletes any existing row with the same key and writes the new one. The column
     * order here fixes the bind indices 1 to 17 used below, so the two lists must change together.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `expiration_date_item` (`id`,`task_id`,`task_item_id`,`plu`,`name`,`category`,`photo_thumbnail`,`photo_full_size`,`is_markdown_allowed`,`days_to_markdown`,`unit`,`group_code`,`group_id`,`shelf_life_days`,`stock`,`old_price`,`price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        entity: ExpirationDateItemEntity
    ) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.taskId)
        statement.bindText(3, entity.taskItemId)
        statement.bindText(4, entity.plu)
        statement.bindText(5, entity.name)
        // category is bound as an integer column value.
        statement.bindLong(6, entity.category.toLong())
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
        // A nullable Boolean maps true to 1 and false to 0, and null stays NULL rather than
        // defaulting to 0.
        val _tmpIsCreateMarkdownAllowed: Boolean? = entity.isCreateMarkdownAllowed
        val _tmp: Int? = if (_tmpIsCreateMarkdownAllowed != null) {
            if (_tmpIsCreateMarkdownAllowed) 1 else 0
        } else {
            null
        }
        if (_tmp == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, _tmp.toLong())
        }
        // daysToMarkdown is non-null, so it is bound without a null check.
        statement.bindLong(10, entity.daysToMarkdown.toLong())
        statement.bindText(11, entity.unit)
        val _tmpGroupCode: String? = entity.groupCode
        if (_tmpGroupCode == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, _tmpGroupCode)
        }
        // The merchGroupId property is written to the group_id column.
        val _tmpMerchGroupId: String? = entity.merchGroupId
        if (_tmpMerchGroupId == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, _tmpMerchGroupId)
        }
        val _tmpShelfLifeDays: Int? = entity.shelfLifeDays
        if (_tmpShelfLifeDays == null) {
            statement.bindNull(14)
        } else {
            statement.bindLong(14, _tmpShelfLifeDays.toLong())
        }
        // Widening Float to Double keeps the float's rounding, so 0.1f is stored as
        // 0.10000000149011612.
        val _tmpStock: Float? = entity.stock
        if (_tmpStock == null) {
            statement.bindNull(15)
        } else {
            statement.bindDouble(15, _tmpStock.toDouble())
        }
        val _tmpOldPrice: Float? = entity.oldPrice
        if (_tmpOldPrice == null) {
            statement.bindNull(16)
        } else {
            statement.bindDouble(16, _tmpOldPrice.toDouble())
        }
        val _tmpPrice: Float? = entity.price
        if (_tmpPrice == null) {
            statement.bindNull(17)
        } else {
            statement.bindDouble(17, _tmpPrice.toDouble())
        }
    }

}
