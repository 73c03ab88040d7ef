/*
 * Binds an EmployeeEntity into a positional INSERT OR REPLACE on the employee table. The ten
 * placeholders are filled in column order, nullable text fields become SQL NULL, and the boolean
 * flag is stored as an integer.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.mrm.database.entities.EmployeeEntity

public class EmployeeInsertAdapter : EntityInsertAdapter<EmployeeEntity>() {
  /**
   * OR REPLACE deletes any existing row that conflicts on a unique key, such as employee_id, and
   * then inserts the new one.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `employee` (`employee_id`,`account`,`first_name`,`middle_name`,`last_name`,`phone_number`,`person_number`,`position`,`photo`,`in_store`) VALUES (?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: EmployeeEntity) {
    // Placeholder indexes start at 1 and must follow the column list in the query string.
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.account)
    statement.bindText(3, entity.firstName)
    statement.bindText(4, entity.middleName)
    statement.bindText(5, entity.lastName)
    val _tmpPhone: String? = entity.phone
    if (_tmpPhone == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpPhone)
    }
    val _tmpPersonNumber: String? = entity.personNumber
    if (_tmpPersonNumber == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpPersonNumber)
    }
    val _tmpPosition: String? = entity.position
    if (_tmpPosition == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpPosition)
    }
    val _tmpPhotoUrl: String? = entity.photoUrl
    if (_tmpPhotoUrl == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpPhotoUrl)
    }
    // SQLite has no boolean type, so true is stored as 1 and false as 0.
    val _tmp: Int = if (entity.inStore) 1 else 0
    statement.bindLong(10, _tmp.toLong())
  }
}
