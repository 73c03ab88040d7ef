/*
 * Writes a QualityHourItemEntity into quality_hour_item with INSERT OR REPLACE, so a row that
 * conflicts on a key is deleted and the new one is inserted in its place. Room prepares
 * createQuery and calls bind once per entity. Bind indices 1 to 18 must match the column list
 * order exactly, so adding or reordering a column means editing both the query and bind.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.mrm.database.entities.QualityHourItemEntity

internal class QualityHourItemInsertAdapter : EntityInsertAdapter<QualityHourItemEntity>() {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `quality_hour_item` (`id`,`plu`,`name`,`category_id`,`department_id`,`photo_url`,`photo_thumbnail`,`photo_full_size`,`is_markdown_allowed`,`days_to_markdown`,`unit`,`group_code`,`is_checked`,`shelf_life_days`,`stock`,`price`,`old_price`,`is_locally_added`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: QualityHourItemEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.plu)
    statement.bindText(3, entity.name)
    statement.bindLong(4, entity.categoryId.toLong())
    statement.bindLong(5, entity.departmentId.toLong())
    // Each nullable property is checked first, and a null is stored as SQL NULL through bindNull
    // because bindText takes a non-null value.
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
    // This nullable Boolean has three states: null stays NULL, true becomes 1 and false becomes 0.
    // The property isCreateMarkdownAllowed is written to the column is_markdown_allowed.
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
    // isChecked is non-null, so it is always written as 1 or 0.
    val _tmp_1: Long = if (entity.isChecked) 1L else 0L
    statement.bindLong(13, _tmp_1)
    val _tmpShelfLifeDays: Int? = entity.shelfLifeDays
    if (_tmpShelfLifeDays == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmpShelfLifeDays.toLong())
    }
    // Float values are widened to Double for bindDouble, so a price of 0.1f is stored as about
    // 0.10000000149, not exactly 0.1.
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
    // isLocallyAdded is non-null and is always written as 1 or 0.
    val _tmp_2: Int = if (entity.isLocallyAdded) 1 else 0
    statement.bindLong(18, _tmp_2.toLong())
  }
}
