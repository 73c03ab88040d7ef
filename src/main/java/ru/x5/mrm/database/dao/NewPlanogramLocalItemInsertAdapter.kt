/*
 * Maps one NewPlanogramLocalItemEntity onto an INSERT OR REPLACE into new_planogram_local_item
 * across eleven placeholders. The identity fields, category name and unit are bound directly.
 * Photos, segment, shelf and previous position id may be null and become SQL NULL when absent. The
 * entity's segment and shelf properties feed the segment_number and shelf_number columns.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.mrm.database.entities.NewPlanogramLocalItemEntity

class NewPlanogramLocalItemInsertAdapter: EntityInsertAdapter<NewPlanogramLocalItemEntity>() {
    override fun createQuery(): String = "INSERT OR REPLACE INTO `new_planogram_local_item` (`task_id`,`id`,`plu`,`name`,`category_name`,`photo_thumbnail`,`photo_full_size`,`unit`,`segment_number`,`shelf_number`,`previous_position_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
    override fun bind(statement: SQLiteStatement, entity: NewPlanogramLocalItemEntity) {
        statement.bindText(1, entity.taskId)
        statement.bindText(2, entity.id)
        statement.bindText(3, entity.plu)
        statement.bindText(4, entity.name)
        // Here the category is stored as text in category_name, whereas new_planogram_item stores
        // a numeric category.
        statement.bindText(5, entity.categoryName)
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
        statement.bindText(8, entity.unit)
        // Property and column names differ here: segment is written to segment_number at index 9,
        // and shelf to shelf_number at index 10.
        val _tmpSegment: Int? = entity.segment
        if (_tmpSegment == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, _tmpSegment.toLong())
        }
        val _tmpShelf: Int? = entity.shelf
        if (_tmpShelf == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, _tmpShelf.toLong())
        }
        // previousPositionId is text and fills the last placeholder, index 11, as
        // previous_position_id.
        val _tmpPreviousPositionId: String? = entity.previousPositionId
        if (_tmpPreviousPositionId == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, _tmpPreviousPositionId)
        }
    }
}
