/*
 * Writes a DepartmentEntity into the department table: createQuery supplies an INSERT OR REPLACE
 * with four placeholders in column order, and bind fills them from one entity. A row whose
 * department_id already exists is replaced.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.ExperimentalRoomApi
import androidx.sqlite.SQLiteStatement
import ru.x5.mrm.database.entities.DepartmentEntity

@Suppress("ktlint") // Suppress ktlint for generated code
@OptIn(ExperimentalRoomApi::class)
internal class DepartmentEntityInsertAdapter : EntityInsertAdapter<DepartmentEntity>() {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `department` (`department_id`,`name`,`segment_id`,`sapSystemId`) VALUES (?,?,?,?)"

  /**
   * Nullable segmentId and sapSystemId are bound as SQL NULL when absent, never as 0 or text.
   */
  protected override fun bind(statement: SQLiteStatement, entity: DepartmentEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.name)
    val _tmpSegmentId: Int? = entity.segmentId
    if (_tmpSegmentId == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpSegmentId.toLong())
    }
    val _tmpSapSystemId: String? = entity.sapSystemId
    if (_tmpSapSystemId == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpSapSystemId)
    }
  }
}
