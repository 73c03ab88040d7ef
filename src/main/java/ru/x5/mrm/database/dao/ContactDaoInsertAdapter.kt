/*
 * Binds a ContactEntity to a replacing insert on contact. An id of 0 goes in as NULL via nullif, a
 * null name is bound as NULL and the priority flag is stored as integer 1 or 0.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.mrm.database.entities.ContactEntity

public class ContactDaoInsertAdapter: EntityInsertAdapter<ContactEntity>() {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `contact` (`id`,`name`,`phone`,`position`,`email`,`is_high_priority`) VALUES (nullif(?, 0),?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: ContactEntity) {
    statement.bindLong(1, entity.id.toLong())
    val _tmpName: String? = entity.name
    if (_tmpName == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpName)
    }
    statement.bindText(3, entity.phone)
    statement.bindText(4, entity.position)
    statement.bindText(5, entity.email)
    // Readers in ContactDao_Impl treat any nonzero stored value as true.
    val _tmp: Int = if (entity.isHighPriority) 1 else 0
    statement.bindLong(6, _tmp.toLong())
  }
}
