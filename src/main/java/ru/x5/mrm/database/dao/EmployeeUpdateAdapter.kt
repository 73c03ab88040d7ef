/*
 * Binds an EmployeeEntity into an UPDATE OR ABORT that rewrites all ten columns of the row matched
 * by employee_id. Binding follows the insert adapter for the first ten placeholders; an eleventh
 * placeholder, the WHERE key, is then bound as well.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.mrm.database.entities.EmployeeEntity

public class EmployeeUpdateAdapter : EntityDeleteOrUpdateAdapter<EmployeeEntity>() {
  /**
   * OR ABORT cancels the whole statement if any constraint is violated; a key that matches no row
   * simply updates nothing.
   */
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `employee` SET `employee_id` = ?,`account` = ?,`first_name` = ?,`middle_name` = ?,`last_name` = ?,`phone_number` = ?,`person_number` = ?,`position` = ?,`photo` = ?,`in_store` = ? WHERE `employee_id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: EmployeeEntity) {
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
    val _tmp: Int = if (entity.inStore) 1 else 0
    statement.bindLong(10, _tmp.toLong())
    // The WHERE key is bound to the same id as column 1, so the update finds the row by its
    // current id and leaves the id unchanged.
    statement.bindLong(11, entity.id.toLong())
  }
}
