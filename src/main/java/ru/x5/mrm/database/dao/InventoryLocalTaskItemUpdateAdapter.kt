/*
 * Binds an InventoryLocalTaskItemEntity to an UPDATE OR REPLACE statement that rewrites every
 * column of the inventory_local_task_item row whose id matches. Placeholders 1 to 14 carry the new
 * values in the column order of createQuery, and placeholder 15 is the WHERE key.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.mrm.database.entities.InventoryLocalTaskItemEntity

class InventoryLocalTaskItemUpdateAdapter :
    EntityDeleteOrUpdateAdapter<InventoryLocalTaskItemEntity>() {
    /**
     * With OR REPLACE, a uniqueness conflict caused by the new values deletes the conflicting row
     * instead of aborting. An id with no matching row changes nothing.
     */
    protected override fun createQuery(): String = "UPDATE OR REPLACE `inventory_local_task_item` SET `id` = ?,`task_id` = ?,`plu` = ?,`name` = ?,`category_id` = ?,`photo_thumbnail` = ?,`photo_full_size` = ?,`unit` = ?,`stock` = ?,`previous_stock` = ?,`allowed_for_inventory` = ?,`is_not_in_store` = ?,`status` = ?,`is_absent_in_gk` = ? WHERE `id` = ?"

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
        // Nullable stock values bind NULL. Otherwise the Float is widened to Double, for example
        // 2.5f stays exactly 2.5.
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
        // Flags are written as 1 for true and 0 for false.
        statement.bindLong(
            11,
            if (entity.isAllowedForInventory) {
                1L
            } else {
                0L
            },
        )
        statement.bindLong(
            12,
            if (entity.isNotInStore) {
                1L
            } else {
                0L
            },
        )
        statement.bindLong(13, entity.status.toLong())
        statement.bindLong(
            14,
            if (entity.isAbsentInGk) {
                1L
            } else {
                0L
            },
        )
        // The same id fills the WHERE clause, so column 1 rewrites the key with its existing value
        // and the row keeps its identity.
        statement.bindText(15, entity.id)
    }
}
