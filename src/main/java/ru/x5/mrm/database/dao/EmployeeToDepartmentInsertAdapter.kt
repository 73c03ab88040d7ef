/*
 * Binds one employee-to-department link into an INSERT OR REPLACE, so re-inserting an existing
 * pair overwrites it instead of failing.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.mrm.database.entities.EmployeeToDepartmentEntity

public class EmployeeToDepartmentInsertAdapter : EntityInsertAdapter<EmployeeToDepartmentEntity>()
    {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `employee_to_department` (`employee_id`,`department_id`) VALUES (?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: EmployeeToDepartmentEntity) {
    statement.bindLong(1, entity.employeeId.toLong())
    statement.bindLong(2, entity.departmentId.toLong())
  }
}
