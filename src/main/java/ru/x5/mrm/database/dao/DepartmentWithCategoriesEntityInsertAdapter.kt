/*
 * Writes department-to-category link rows: each entity binds its department_id to placeholder 1
 * and its categoryId to the id column at placeholder 2. A conflicting link is replaced, not
 * rejected.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.ExperimentalRoomApi
import androidx.sqlite.SQLiteStatement
import ru.x5.mrm.database.entities.DepartmentWithCategoriesEntity

@Suppress("ktlint") // Suppress ktlint for generated code
@OptIn(ExperimentalRoomApi::class)
internal class DepartmentWithCategoriesEntityInsertAdapter :
    EntityInsertAdapter<DepartmentWithCategoriesEntity>() {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `department_categories_cross` (`department_id`,`id`) VALUES (?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: DepartmentWithCategoriesEntity) {
    statement.bindLong(1, entity.departmentId.toLong())
    statement.bindLong(2, entity.categoryId.toLong())
  }
}
