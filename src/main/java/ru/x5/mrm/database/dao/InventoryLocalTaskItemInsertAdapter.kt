/*
 * Binds an InventoryLocalTaskItemEntity to an INSERT OR REPLACE statement for the
 * inventory_local_task_item table, so a row with the same key is replaced rather than rejected.
 * createQuery lists fourteen columns, and bind fills the fourteen placeholders by 1-based position
 * in that same order.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.mrm.database.entities.InventoryLocalTaskItemEntity

class InventoryLocalTaskItemInsertAdapter : EntityInsertAdapter<InventoryLocalTaskItemEntity>() {
    /**
     * The column order here must match the indexes used in bind, so adding or moving a column
     * means changing both.
     */
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `inventory_local_task_item` (`id`,`task_id`,`plu`,`name`,`category_id`,`photo_thumbnail`,`photo_full_size`,`unit`,`stock`,`previous_stock`,`allowed_for_inventory`,`is_not_in_store`,`status`,`is_absent_in_gk`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: InventoryLocalTaskItemEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.taskId)
        statement.bindText(3, entity.plu)
        statement.bindText(4, entity.name)
        statement.bindLong(5, entity.categoryId.toLong())
        // Nullable text fields bind SQL NULL instead of a string.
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
        // currentStock goes into the stock column. The Float is widened to Double, so 0.1f is
        // stored as 0.10000000149011612.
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
        // Booleans are stored as 1 or 0, since SQLite has no boolean type.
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
        // status, like categoryId above, is converted to Long before binding.
        statement.bindLong(13, entity.status.toLong())
        statement.bindLong(
            14,
            if (entity.isAbsentInGk) {
                1L
            } else {
                0L
            },
        )
    }
}
