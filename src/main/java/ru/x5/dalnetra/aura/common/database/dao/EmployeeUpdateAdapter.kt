/*
 * Rewrites an existing employee row from an EmployeeEntity through Room's update adapter.
 * createQuery sets all eleven columns and filters on employee_id. bind fills the first eleven
 * placeholders in the same order as the insert and the twelfth with the id, which selects the row.
 * UPDATE OR ABORT makes a constraint violation abort the statement and undo its changes instead of
 * replacing rows.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity

@Suppress("DEPRECATION")
class EmployeeUpdateAdapter : EntityDeleteOrUpdateAdapter<EmployeeEntity>() {
  /**
   * If no row has the given employee_id, the statement changes nothing and raises no error.
   */
  protected override fun createQuery(): String = "UPDATE OR ABORT `employee` SET `employee_id` = ?,`user_name` = ?,`account` = ?,`first_name` = ?,`middle_name` = ?,`last_name` = ?,`phone_number` = ?,`person_number` = ?,`position` = ?,`photo` = ?,`in_store` = ? WHERE `employee_id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: EmployeeEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.userName)
    statement.bindText(3, entity.account)
    statement.bindText(4, entity.firstName)
    statement.bindText(5, entity.middleName)
    statement.bindText(6, entity.lastName)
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
    // true is stored as 1 and false as 0.
    val _tmp: Int = if (entity.inStore) 1 else 0
    statement.bindLong(11, _tmp.toLong())
    // Placeholder 12 is the WHERE key. It takes the same entity.id as column 1, so an update
    // rewrites the matching row but never moves it to a different id.
    statement.bindLong(12, entity.id.toLong())
  }
}
