/*
 * Builds the Room insert for one employee_to_department row, binding the employee id and then the
 * department id as integers. A row that clashes on a key is replaced instead of raising an error.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.dalnetra.aura.common.database.entities.EmployeeToDepartmentEntity

@Suppress("DEPRECATION")
class EmployeeToDepartmentInsertAdapter : EntityInsertAdapter<EmployeeToDepartmentEntity>() {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `employee_to_department` (`employee_id`,`department_id`) VALUES (?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: EmployeeToDepartmentEntity) {
    statement.bindLong(1, entity.employeeId.toLong())
    statement.bindLong(2, entity.departmentId.toLong())
  }
}
