/*
 * Binds an EquipmentProductEntity's five fields to an INSERT OR REPLACE on product_table, so a row
 * whose key already exists overwrites the stored one.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.mrm.database.entities.EquipmentProductEntity

@Suppress("UNCHECKED_CAST")
public class EquipmentProductEntityInsertAdapter : EntityInsertAdapter<EquipmentProductEntity>() {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `product_table` (`id`,`plu`,`name`,`photo`,`equipment_id`) VALUES (?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: EquipmentProductEntity) {
    // Indices start at 1 and must follow the column order written in createQuery; reordering
    // either side silently stores values in the wrong columns.
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.plu)
    statement.bindText(3, entity.name)
    statement.bindText(4, entity.photo)
    statement.bindText(5, entity.equipmentId)
  }
}
