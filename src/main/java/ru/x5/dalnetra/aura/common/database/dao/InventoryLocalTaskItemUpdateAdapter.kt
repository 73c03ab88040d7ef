/*
 * Binds an InventoryLocalTaskItemEntity to an UPDATE OR REPLACE statement on
 * inventory_local_task_item. Every column, including id, is set from the entity, and the row is
 * found by the entity's id in the WHERE clause. The same id is therefore bound twice, at positions
 * 1 and 15. With OR REPLACE, a uniqueness conflict caused by the new values deletes the
 * conflicting row instead of aborting the update.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.dalnetra.aura.common.database.entities.InventoryLocalTaskItemEntity

class InventoryLocalTaskItemUpdateAdapter : EntityDeleteOrUpdateAdapter<InventoryLocalTaskItemEntity>() {
    /**
     * Fifteen placeholders: fourteen in SET and one in WHERE.
     */
    protected override fun createQuery(): String =
        "UPDATE OR REPLACE `inventory_local_task_item` SET `id` = ?,`task_id` = ?,`plu` = ?,`name` = ?,`category_id` = ?,`photo_thumbnail` = ?,`photo_full_size` = ?,`unit` = ?,`stock` = ?,`previous_stock` = ?,`allowed_for_inventory` = ?,`is_not_in_store` = ?,`status` = ?,`is_absent_in_gk` = ? WHERE `id` = ?"

    /**
     * Encodes values the same way as the insert adapter: NULL for absent text or stock, doubles
     * for stocks, and 1/0 for flags.
     */
    protected override fun bind(statement: SQLiteStatement, entity: InventoryLocalTaskItemEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.taskId)
        statement.bindText(3, entity.plu)
        statement.bindText(4, entity.name)
        statement.bindLong(5, entity.categoryId.toLong())
        val _tmpPhotoThumbnail: String? = entity.photoThumbnail
        if (_tmpPhotoThumbnail == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpPhotoThumbnail)
        }
        val _tmpPhotoFullSize: String? = entity.photoFullSize
        if (_tmpPhotoFullSize == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpPhotoFullSize)
        }
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmpUnit)
        }
        // A null stock clears the stored value rather than keeping the old one.
        val _tmpCurrentStock: Float? = entity.currentStock
        if (_tmpCurrentStock == null) {
            statement.bindNull(9)
        } else {
            statement.bindDouble(9, _tmpCurrentStock.toDouble())
        }
        val _tmpPreviousStock: Float? = entity.previousStock
        if (_tmpPreviousStock == null) {
            statement.bindNull(10)
        } else {
            statement.bindDouble(10, _tmpPreviousStock.toDouble())
        }
        val _tmp: Int = if (entity.isAllowedForInventory) 1 else 0
        statement.bindLong(11, _tmp.toLong())
        val _tmp_1: Int = if (entity.isNotInStore) 1 else 0
        statement.bindLong(12, _tmp_1.toLong())
        statement.bindLong(13, entity.status.toLong())
        val _tmp_2: Int = if (entity.isAbsentInGk) 1 else 0
        statement.bindLong(14, _tmp_2.toLong())
        // Because SET id takes the same value as the WHERE id, the key stays unchanged. An entity
        // with no matching row updates nothing.
        statement.bindText(15, entity.id)
    }
}
