/*
 * Binds an EquipmentTaskItemEntity's ten fields to an INSERT OR REPLACE on equipment_task_item,
 * mapping Kotlin types onto SQLite storage types and nullable fields onto NULL.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.mrm.database.entities.EquipmentTaskItemEntity

@Suppress("UNCHECKED_CAST")
public class EquipmentTaskItemEntityInsertAdapter : EntityInsertAdapter<EquipmentTaskItemEntity>() {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `equipment_task_item` (`id`,`task_id`,`name`,`plu`,`category_id`,`photo`,`quantity`,`unit`,`stock`,`sub_task_type`) VALUES (?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: EquipmentTaskItemEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.taskId)
    statement.bindText(3, entity.name)
    statement.bindText(4, entity.plu)
    // Int fields are widened to Long for SQLite's integer binding; getItemsByTaskId narrows them
    // back with toInt.
    statement.bindLong(5, entity.categoryId.toLong())
    val _tmpPhoto: String? = entity.photo
    // Nullable fields need an explicit bindNull branch, since bindText and bindDouble accept only
    // non-null values.
    if (_tmpPhoto == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpPhoto)
    }
    // Float is widened to Double for binding; for example 1.1f is stored as 1.100000023841858, and
    // reading it back as Float yields 1.1f again.
    statement.bindDouble(7, entity.quantity.toDouble())
    val _tmpUnit: String? = entity.unit
    if (_tmpUnit == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpUnit)
    }
    val _tmpStock: Float? = entity.stock
    if (_tmpStock == null) {
      statement.bindNull(9)
    } else {
      statement.bindDouble(9, _tmpStock.toDouble())
    }
    statement.bindLong(10, entity.subTaskType.toLong())
  }
}
