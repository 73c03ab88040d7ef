/*
 * Writes one NewPlanogramItemEntity into new_planogram_item with INSERT OR REPLACE, binding ten
 * columns in the order listed in createQuery. Required fields are bound directly. The photo and
 * merch group fields may be null, and a null is stored as SQL NULL.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.mrm.database.entities.NewPlanogramItemEntity

class NewPlanogramItemInsertAdapter: EntityInsertAdapter<NewPlanogramItemEntity>() {
    override fun createQuery(): String = "INSERT OR REPLACE INTO `new_planogram_item` (`task_id`,`id`,`plu`,`name`,`category`,`photo_thumbnail`,`photo_full_size`,`merch_group_code`,`merch_group_name`,`unit`) VALUES (?,?,?,?,?,?,?,?,?,?)"
    override fun bind(statement: SQLiteStatement, entity: NewPlanogramItemEntity) {
        statement.bindText(1, entity.taskId)
        statement.bindText(2, entity.id)
        statement.bindText(3, entity.plu)
        statement.bindText(4, entity.name)
        // category is numeric in this table and is widened for bindLong, so 7 is stored as the
        // integer 7. The local item table instead keeps a text category_name.
        statement.bindLong(5, entity.category.toLong())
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
        val _tmpMerchGroupCode: String? = entity.merchGroupCode
        if (_tmpMerchGroupCode == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmpMerchGroupCode)
        }
        val _tmpMerchGroupName: String? = entity.merchGroupName
        if (_tmpMerchGroupName == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmpMerchGroupName)
        }
        // unit comes last, at index 10, after the nullable fields, and is bound with no null
        // check.
        statement.bindText(10, entity.unit)
    }
}
