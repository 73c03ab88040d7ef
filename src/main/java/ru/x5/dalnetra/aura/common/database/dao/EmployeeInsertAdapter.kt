/*
 * Maps one EmployeeEntity onto a parameterised SQLite insert into the employee table for Room's
 * insert adapter. createQuery supplies the statement text, and bind fills its eleven placeholders
 * from the entity's fields in column order. Because the statement is INSERT OR REPLACE, a row that
 * clashes on a primary or unique key is deleted and replaced instead of raising an error.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity

@Suppress("DEPRECATION")
class EmployeeInsertAdapter : EntityInsertAdapter<EmployeeEntity>() {
  /**
   * The column order here fixes the 1-based placeholder indices used in bind, so adding or
   * reordering a column means changing both together.
   */
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `employee` (`employee_id`,`user_name`,`account`,`first_name`,`middle_name`,`last_name`,`phone_number`,`person_number`,`position`,`photo`,`in_store`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: EmployeeEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.userName)
    statement.bindText(3, entity.account)
    statement.bindText(4, entity.firstName)
    statement.bindText(5, entity.middleName)
    statement.bindText(6, entity.lastName)
    // Nullable fields from here on bind an explicit SQL NULL instead of text. Columns 2 to 6 are
    // passed straight to bindText with no null check.
    val _tmpPhone: String? = entity.phone
    if (_tmpPhone == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpPhone)
    }
    val _tmpPersonNumber: String? = entity.personNumber
    if (_tmpPersonNumber == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpPersonNumber)
    }
    val _tmpPosition: String? = entity.position
    if (_tmpPosition == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpPosition)
    }
    val _tmpPhotoUrl: String? = entity.photoUrl
    if (_tmpPhotoUrl == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpPhotoUrl)
    }
    // The Boolean is stored as 1 for true and 0 for false, because SQLite has no boolean type.
    val _tmp: Int = if (entity.inStore) 1 else 0
    statement.bindLong(11, _tmp.toLong())
  }
}
