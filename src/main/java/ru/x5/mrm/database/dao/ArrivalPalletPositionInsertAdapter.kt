/*
 * Writes one ArrivalPalletPositionEntity into arrival_pallet_position with INSERT OR REPLACE,
 * overwriting any row that has the same key. bind fills the eight placeholders in column order,
 * and each nullable field becomes SQL NULL when absent.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.mrm.database.entities.ArrivalPalletPositionEntity

class ArrivalPalletPositionInsertAdapter : EntityInsertAdapter<ArrivalPalletPositionEntity>() {
  /**
   * Placeholder positions 1 to 8 must match the bind indexes below. Reordering columns here
   * without reordering the bind calls shifts values into the wrong columns.
   */
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `arrival_pallet_position` (`id`,`pallet_id`,`article`,`item_name`,`unit`,`target_quantity`,`image_thumbnail`,`image_full_size`) VALUES (?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: ArrivalPalletPositionEntity) {
    statement.bindText(1, entity.id)
    statement.bindLong(2, entity.palletId)
    statement.bindText(3, entity.article)
    statement.bindText(4, entity.itemName)
    statement.bindText(5, entity.unitOfMeasureCode)
    // The Float is widened to a double for SQLite, so 2.5f is stored as 2.5.
    val _tmpTargetQuantity: Float? = entity.targetQuantity
    if (_tmpTargetQuantity == null) {
      statement.bindNull(6)
    } else {
      statement.bindDouble(6, _tmpTargetQuantity.toDouble())
    }
    val _tmpImageThumbnail: String? = entity.imageThumbnail
    if (_tmpImageThumbnail == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpImageThumbnail)
    }
    val _tmpImageFullSize: String? = entity.imageFullSize
    if (_tmpImageFullSize == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpImageFullSize)
    }
  }
}
