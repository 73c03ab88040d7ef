/*
 * Room insert adapter that writes one LayoutRcProductEntity into layout_rc_product with INSERT OR
 * REPLACE. createQuery supplies the SQL, then bind fills its fourteen placeholders by position
 * from the entity's properties. It binds SQL NULL for every nullable property and widens floats to
 * doubles.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.mrm.database.entities.LayoutRcProductEntity

class RollCageProductInsertAdapter : EntityInsertAdapter<LayoutRcProductEntity>() {
  // An id of 0 is stored as NULL so that SQLite assigns a new key.
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `layout_rc_product` (`id`,`plu`,`merch_group_id`,`ui3`,`roll_cage_id`,`name`,`posted_quantity`,`status`,`quantity`,`selling_price`,`regular_price`,`unit`,`photo_thumbnail`,`photo_full_size`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: LayoutRcProductEntity) {
    // The id is always bound as a long, so an unset id of 0 reaches the nullif in the query. Any
    // other value is kept and, with OR REPLACE, overwrites the row that already has that id.
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.plu)
    // Position 3 is the merch_group_id column, so ui3Code is what lands there, while ui3 fills the
    // ui3 column at position 4.
    val _tmpUi3Code: String? = entity.ui3Code
    if (_tmpUi3Code == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpUi3Code)
    }
    val _tmpUi3: String? = entity.ui3
    if (_tmpUi3 == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpUi3)
    }
    statement.bindText(5, entity.rollCageId)
    val _tmpName: String? = entity.name
    if (_tmpName == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpName)
    }
    // Quantities and prices are Float? and go in as doubles; for example 2.5f stays 2.5, and a
    // null leaves the column NULL rather than 0.
    val _tmpPostedQuantity: Float? = entity.postedQuantity
    if (_tmpPostedQuantity == null) {
      statement.bindNull(7)
    } else {
      statement.bindDouble(7, _tmpPostedQuantity.toDouble())
    }
    statement.bindText(8, entity.status)
    val _tmpQuantity: Float? = entity.quantity
    if (_tmpQuantity == null) {
      statement.bindNull(9)
    } else {
      statement.bindDouble(9, _tmpQuantity.toDouble())
    }
    val _tmpSellingPrice: Float? = entity.sellingPrice
    if (_tmpSellingPrice == null) {
      statement.bindNull(10)
    } else {
      statement.bindDouble(10, _tmpSellingPrice.toDouble())
    }
    val _tmpRegularPrice: Float? = entity.regularPrice
    if (_tmpRegularPrice == null) {
      statement.bindNull(11)
    } else {
      statement.bindDouble(11, _tmpRegularPrice.toDouble())
    }
    val _tmpUnit: String? = entity.unit
    if (_tmpUnit == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpUnit)
    }
    val _tmpPhotoThumbnail: String? = entity.photoThumbnail
    if (_tmpPhotoThumbnail == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpPhotoThumbnail)
    }
    val _tmpPhotoFullSize: String? = entity.photoFullSize
    if (_tmpPhotoFullSize == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpPhotoFullSize)
    }
  }
}
