/*
 * Rewrites every column of an existing quality_hour_item row, matched by id, using UPDATE OR ABORT
 * so that a constraint violation aborts the statement. Room prepares createQuery and calls bind
 * once per entity. Bind fills the eighteen SET values in the same order and with the same null and
 * boolean handling as the insert adapter. It then binds id again for the WHERE clause. If no row
 * has that id, nothing changes and no error is raised.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.mrm.database.entities.QualityHourItemEntity

internal class QualityHourItemUpdateAdapter : EntityDeleteOrUpdateAdapter<QualityHourItemEntity>() {
  /**
   * Nineteen placeholders: the first eighteen belong to SET and the last to WHERE.
   */
  protected override fun createQuery(): String = "UPDATE OR ABORT `quality_hour_item` SET `id` = ?,`plu` = ?,`name` = ?,`category_id` = ?,`department_id` = ?,`photo_url` = ?,`photo_thumbnail` = ?,`photo_full_size` = ?,`is_markdown_allowed` = ?,`days_to_markdown` = ?,`unit` = ?,`group_code` = ?,`is_checked` = ?,`shelf_life_days` = ?,`stock` = ?,`price` = ?,`old_price` = ?,`is_locally_added` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: QualityHourItemEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.plu)
    statement.bindText(3, entity.name)
    statement.bindLong(4, entity.categoryId.toLong())
    statement.bindLong(5, entity.departmentId.toLong())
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
    // This has the same three-state mapping as in the insert: null stays NULL, true becomes 1 and
    // false becomes 0.
    val _tmpIsCreateMarkdownAllowed: Boolean? = entity.isCreateMarkdownAllowed
    val _tmp: Int?
    if (_tmpIsCreateMarkdownAllowed == null) {
      _tmp = null
    } else {
      _tmp = if (_tmpIsCreateMarkdownAllowed) 1 else 0
    }
    if (_tmp == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmp.toLong())
    }
    statement.bindLong(10, entity.daysToMarkdown.toLong())
    statement.bindText(11, entity.unit)
    val _tmpGroupCode: String? = entity.groupCode
    if (_tmpGroupCode == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpGroupCode)
    }
    val _tmp_1: Long = if (entity.isChecked) 1L else 0L
    statement.bindLong(13, _tmp_1)
    val _tmpShelfLifeDays: Int? = entity.shelfLifeDays
    if (_tmpShelfLifeDays == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmpShelfLifeDays.toLong())
    }
    val _tmpStock: Float? = entity.stock
    if (_tmpStock == null) {
      statement.bindNull(15)
    } else {
      statement.bindDouble(15, _tmpStock.toDouble())
    }
    val _tmpPrice: Float? = entity.price
    if (_tmpPrice == null) {
      statement.bindNull(16)
    } else {
      statement.bindDouble(16, _tmpPrice.toDouble())
    }
    val _tmpOldPrice: Float? = entity.oldPrice
    if (_tmpOldPrice == null) {
      statement.bindNull(17)
    } else {
      statement.bindDouble(17, _tmpOldPrice.toDouble())
    }
    // isLocallyAdded is non-null, so it is written as 1 or 0.
    val _tmp_2: Int = if (entity.isLocallyAdded) 1 else 0
    statement.bindLong(18, _tmp_2.toLong())
    // The WHERE key and the SET id both come from entity.id. The matched row therefore keeps its
    // id, and this adapter cannot move a row to a new id.
    statement.bindText(19, entity.id)
  }
}
