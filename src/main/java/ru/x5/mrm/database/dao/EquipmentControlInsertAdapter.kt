/*
 * Binds an EquipmentControlEntity into an INSERT OR REPLACE on control_table. The text id is the
 * key, date may be NULL, result is stored as an integer, and comment and equipment_id are bound as
 * non-null text.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.mrm.database.entities.EquipmentControlEntity

public class EquipmentControlInsertAdapter : EntityInsertAdapter<EquipmentControlEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `control_table` (`id`,`date`,`result`,`comment`,`equipment_id`) VALUES (?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: EquipmentControlEntity) {
    statement.bindText(1, entity.id)
    // Only date is nullable here; a missing date is stored as SQL NULL.
    val _tmpDate: String? = entity.date
    if (_tmpDate == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpDate)
    }
    statement.bindLong(3, entity.result.toLong())
    statement.bindText(4, entity.comment)
    statement.bindText(5, entity.equipmentId)
  }
}
