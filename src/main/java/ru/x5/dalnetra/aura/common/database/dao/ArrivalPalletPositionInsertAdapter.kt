/*
 * Binds an ArrivalPalletPositionEntity into an INSERT OR REPLACE statement, so a row whose id
 * already exists is overwritten rather than rejected.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.dalnetra.aura.common.database.entities.ArrivalPalletPositionEntity

@Suppress("CanBeParameter", "RedundantVisibilityModifier")
public class ArrivalPalletPositionInsertAdapter :
    EntityInsertAdapter<ArrivalPalletPositionEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `arrival_pallet_position` (`id`,`pallet_id`,`article`,`item_name`,`unit`,`target_quantity`,`image_thumbnail`,`image_full_size`) VALUES (?,?,?,?,?,?,?,?)"

  /**
   * Bind indexes 1 to 8 must follow the column order in createQuery. Reordering either one without
   * the other stores values in the wrong columns.
   */
  protected override fun bind(statement: SQLiteStatement, entity: ArrivalPalletPositionEntity) {
    statement.bindText(1, entity.id)
    statement.bindLong(2, entity.palletId)
    statement.bindText(3, entity.article)
    statement.bindText(4, entity.itemName)
    statement.bindText(5, entity.unitOfMeasureCode)
    // A null quantity is stored as SQL NULL. Otherwise the Float is widened to Double, so 2.5f is
    // stored as 2.5, but 0.1f is stored as 0.10000000149011612.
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
