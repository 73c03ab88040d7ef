/*
 * Binds one PlanogramTaskItemEntity to a single-row insert into planogram_task_item. createQuery
 * supplies the SQL with thirteen positional placeholders, and bind fills them from the entity in
 * the same order as the column list, so the two must be edited together. Because of INSERT OR
 * REPLACE, a row that clashes on a unique or primary key is deleted and replaced by the new one
 * rather than raising an error.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.mrm.database.entities.PlanogramTaskItemEntity

internal class PlanogramTaskItemInsertAdapter() :
    EntityInsertAdapter<PlanogramTaskItemEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `planogram_task_item` (`task_id`,`id`,`plu`,`name`,`category`,`photo_thumbnail`,`photo_full_size`,`merch_group_code`,`merch_group_name`,`unit`,`stock`,`selling_price`,`regular_price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Nullable text and number fields are bound as SQL NULL when absent. The Float fields stock and
   * the two prices are widened to Double because the statement only binds double-precision reals,
   * and the Int category goes in as a Long.
   */
  protected override fun bind(statement: SQLiteStatement, entity: PlanogramTaskItemEntity) {
    statement.bindText(1, entity.taskId)
    statement.bindText(2, entity.id)
    statement.bindText(3, entity.plu)
    statement.bindText(4, entity.name)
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
    statement.bindText(10, entity.unit)
    val _tmpStock: Float? = entity.stock
    if (_tmpStock == null) {
      statement.bindNull(11)
    } else {
      statement.bindDouble(11, _tmpStock.toDouble())
    }
    val _tmpSellingPrice: Float? = entity.sellingPrice
    if (_tmpSellingPrice == null) {
      statement.bindNull(12)
    } else {
      statement.bindDouble(12, _tmpSellingPrice.toDouble())
    }
    val _tmpRegularPrice: Float? = entity.regularPrice
    if (_tmpRegularPrice == null) {
      statement.bindNull(13)
    } else {
      statement.bindDouble(13, _tmpRegularPrice.toDouble())
    }
  }
}
