/*
 * Binds a PriceTagEntity into an INSERT OR REPLACE on price_tag. photo and layoutTypeName are
 * stored as NULL when they are absent.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.dalnetra.aura.common.database.entities.PriceTagEntity

internal class PriceTagInsertAdapter : EntityInsertAdapter<PriceTagEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `price_tag` (`id`,`plu`,`product_name`,`photo`,`layout`) VALUES (nullif(?, 0),?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: PriceTagEntity) {
    // nullif(?, 0) stores an id of 0 as NULL. With an INTEGER PRIMARY KEY, SQLite then picks a new
    // id: id 0 adds a new row, while id 5 replaces row 5.
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.plu)
    statement.bindText(3, entity.productName)
    val _tmpPhoto: String? = entity.photo
    if (_tmpPhoto == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpPhoto)
    }
    val _tmpLayoutTypeName: String? = entity.layoutTypeName
    if (_tmpLayoutTypeName == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpLayoutTypeName)
    }
  }
}
