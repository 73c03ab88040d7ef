/*
 * Implements AssignStuffDao on a RoomDatabase. Writes go through an insert adapter, and reads
 * prepare SQL on a Room connection and map each column by hand. Both directions convert
 * LocalDateTime fields to and from Long through one LocalDateTimeTypeConverter instance. The Flow
 * query runs again whenever assign_stuff changes. addOrUpdateTask runs the interface's default
 * body inside a Room transaction.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import java.time.LocalDateTime

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.AssignStuffEntity

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "REDUNDANT_PROJECTION",
    "REMOVAL_OF_REDUNDANT_BACKING_FIELD", "KotlinRedundantDiagnosticSuppress"])
class AssignStuffDao_Impl(
  __db: RoomDatabase,
) : AssignStuffDao {
  private val __db: RoomDatabase

  /**
   * Holds the INSERT OR REPLACE statement and the field binding, and is reused for every insert
   * call.
   */
  private val __insertAdapterOfAssignStuffEntity: EntityInsertAdapter<AssignStuffEntity>

  /**
   * One converter instance is shared by the insert binding and the Flow mapping.
   */
  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter = LocalDateTimeTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfAssignStuffEntity = object : EntityInsertAdapter<AssignStuffEntity>() {
      // The assign_stuff column assigned_id is filled from the entity's assignedTo property.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `assign_stuff` (`id`,`type`,`updated_at`,`deadline`,`name`,`priority`,`short_description`,`full_description`,`department_id`,`state`,`creator_id`,`assigned_id`,`instruction`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AssignStuffEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.type)
        // When the converter returns null for updatedAt, the column is bound as NULL.
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(entity.updatedAt)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
        val _tmp_1: Long? = __localDateTimeTypeConverter.dateToLong(entity.deadline)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp_1)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpName)
        }
        // Int values are widened to Long because SQLite binding takes only Long integers.
        statement.bindLong(6, entity.priority.toLong())
        statement.bindText(7, entity.shortDescription)
        statement.bindText(8, entity.fullDescription)
        statement.bindLong(9, entity.departmentId.toLong())
        statement.bindText(10, entity.state)
        val _tmpCreatorId: Int? = entity.creatorId
        if (_tmpCreatorId == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpCreatorId.toLong())
        }
        statement.bindLong(12, entity.assignedTo.toLong())
        val _tmpInstruction: String? = entity.instruction
        if (_tmpInstruction == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpInstruction)
        }
      }
    }
  }

  /**
   * Opens a writable connection and runs the adapter's single-row insert inside a transaction.
   */
  public override suspend fun insert(entity: AssignStuffEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAssignStuffEntity.insert(_connection, entity)
  }

  /**
   * Calls the default method body of the interface, so the delete and the insert both run inside
   * this one transaction.
   */
  public override suspend fun addOrUpdateTask(entity: AssignStuffEntity): Unit = performInTransactionSuspending(__db, {
    super@AssignStuffDao_Impl.addOrUpdateTask(entity)
  })

  public override fun subscribeOnAssignStuffById(id: String): Flow<AssignStuffEntity?> {
    val _sql: String = "SELECT * FROM assign_stuff WHERE id = ?"
    // The second argument is false, so each query runs without a transaction. The table array
    // makes the whole block run again and emit after every change to assign_stuff.
    return createFlow(__db, false, arrayOf("assign_stuff")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Column indexes are looked up by name and throw if a column is missing, so the column
        // order of SELECT * does not matter.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_stmt, "deadline")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfShortDescription: Int = getColumnIndexOrThrow(_stmt, "short_description")
        val _columnIndexOfFullDescription: Int = getColumnIndexOrThrow(_stmt, "full_description")
        val _columnIndexOfDepartmentId: Int = getColumnIndexOrThrow(_stmt, "department_id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfCreatorId: Int = getColumnIndexOrThrow(_stmt, "creator_id")
        val _columnIndexOfAssignedTo: Int = getColumnIndexOrThrow(_stmt, "assigned_id")
        val _columnIndexOfInstruction: Int = getColumnIndexOrThrow(_stmt, "instruction")
        val _result: AssignStuffEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpUpdatedAt: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          // updatedAt is non-null in the entity, so a NULL column or a null result from the
          // converter throws IllegalStateException instead of emitting.
          val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpUpdatedAt = _tmp_1
          }
          val _tmpDeadline: LocalDateTime
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfDeadline)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfDeadline)
          }
          val _tmp_3: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpDeadline = _tmp_3
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpPriority: Int
          // toInt() truncates a stored value outside the Int range instead of failing.
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpShortDescription: String
          _tmpShortDescription = _stmt.getText(_columnIndexOfShortDescription)
          val _tmpFullDescription: String
          _tmpFullDescription = _stmt.getText(_columnIndexOfFullDescription)
          val _tmpDepartmentId: Int
          _tmpDepartmentId = _stmt.getLong(_columnIndexOfDepartmentId).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpCreatorId: Int?
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpCreatorId = null
          } else {
            _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId).toInt()
          }
          val _tmpAssignedTo: Int
          _tmpAssignedTo = _stmt.getLong(_columnIndexOfAssignedTo).toInt()
          val _tmpInstruction: String?
          if (_stmt.isNull(_columnIndexOfInstruction)) {
            _tmpInstruction = null
          } else {
            _tmpInstruction = _stmt.getText(_columnIndexOfInstruction)
          }
          // Arguments are passed by position, so they must follow the order of the
          // AssignStuffEntity constructor parameters.
          _result = AssignStuffEntity(_tmpId,_tmpType,_tmpUpdatedAt,_tmpDeadline,_tmpName,_tmpPriority,_tmpShortDescription,_tmpFullDescription,_tmpDepartmentId,_tmpState,_tmpCreatorId,_tmpAssignedTo,_tmpInstruction)
        } else {
          // An id with no row makes the Flow emit null.
          _result = null
        }
        return@createFlow _result
      } finally {
        // The statement is closed even when mapping throws, such as on a NULL date.
        _stmt.close()
      }
    }
  }

  /**
   * Runs in a writable transaction. A taskId with no row deletes nothing.
   */
  public override suspend fun nukeAssignStuffById(taskId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM assign_stuff WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, taskId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun updateState(taskId: String, newState: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE assign_stuff SET state = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, newState)
      // The placeholders are positional: index 1 is the new state in SET, and index 2 is the id in
      // WHERE.
      _argIndex = 2
      _stmt.bindText(_argIndex, taskId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list because the only converter is created inside the class and needs
     * nothing from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
