/*
 * Writes one PlanogramTaskItemEntity as a row of task_planogram_items_table through Room's insert
 * adapter: createQuery supplies the SQL, and bind fills its thirteen placeholders for each entity.
 * A row that clashes on a key is replaced rather than rejected, so saving the same item again
 * overwrites it.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskItemEntity

public class PlanogramTaskItemInsertAdapter :
    EntityInsertAdapter<PlanogramTaskItemEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `task_planogram_items_table` (`taskId`,`id`,`plu`,`name`,`category`,`photo_thumbnail`,`photo_full_size`,`merch_group_code`,`merch_group_name`,`unit`,`stock`,`selling_price`,`regular_price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Placeholder indices are 1-based and must follow the column list of createQuery in order, so
   * adding or moving a column means renumbering every bind after it.
   */
  protected override fun bind(statement: SQLiteStatement, entity: PlanogramTaskItemEntity) {
    statement.bindText(1, entity.taskId)
    statement.bindText(2, entity.id)
    statement.bindText(3, entity.plu)
    statement.bindText(4, entity.name)
    statement.bindLong(5, entity.category.toLong())
    // Each nullable field is checked first and bound as SQL NULL when absent, because bindText
    // takes a non-null String.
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
    // Float values are widened to Double for REAL storage, and the widening keeps the float's
    // binary value, so 0.1f is stored as 0.10000000149011612, not 0.1.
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
