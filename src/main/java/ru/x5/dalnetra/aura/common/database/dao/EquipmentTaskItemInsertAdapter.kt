/*
 * Supplies Room's insert adapter for equipment_task_item. createQuery gives an INSERT OR REPLACE
 * over ten columns, and bind copies one EquipmentTaskItemEntity into the placeholders in the same
 * order. A row that clashes on a key is replaced instead of raising an error.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.dalnetra.aura.common.database.entities.EquipmentTaskItemEntity

@Suppress("DEPRECATION")
class EquipmentTaskItemInsertAdapter : EntityInsertAdapter<EquipmentTaskItemEntity>() {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `equipment_task_item` (`id`,`task_id`,`name`,`plu`,`category_id`,`photo`,`quantity`,`unit`,`stock`,`sub_task_type`) VALUES (?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: EquipmentTaskItemEntity) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.taskId)
    statement.bindText(3, entity.name)
    statement.bindText(4, entity.plu)
    // categoryId and subTaskType are stored as integers.
    statement.bindLong(5, entity.categoryId.toLong())
    val _tmpPhoto: String? = entity.photo
    if (_tmpPhoto == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpPhoto)
    }
    // The Float quantity is widened to Double for binding. getItemsByTaskId reads it back with
    // toFloat, which restores the same value.
    statement.bindDouble(7, entity.quantity.toDouble())
    val _tmpUnit: String? = entity.unit
    if (_tmpUnit == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpUnit)
    }
    // A missing stock is stored as NULL. Otherwise it is widened to Double, like quantity.
    val _tmpStock: Float? = entity.stock
    if (_tmpStock == null) {
      statement.bindNull(9)
    } else {
      statement.bindDouble(9, _tmpStock.toDouble())
    }
    statement.bindLong(10, entity.subTaskType.toLong())
  }
}
