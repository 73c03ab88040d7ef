/*
 * Implements TaskDao with Room over the `task` table. Writes bind a TaskEntity's 17 fields into an
 * insert-or-replace. Reads rebuild TaskEntity rows, and two list queries also attach each task's
 * department, executor and creator. Those two queries step one statement twice: the first pass
 * gathers distinct foreign keys into LongSparseArray maps, three private fetch helpers fill the
 * maps from the `department` and `employee` tables, and after a reset the second pass builds
 * TaskWithEmployeeWrapper objects from the row data and map lookups. Dates pass through one shared
 * LocalDateTimeConverter as Long values and booleans are stored as 1 or 0. The remaining methods
 * delete by state group, change one task's state, or run interface default methods inside a
 * transaction.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.database.converters.LocalDateTimeConverter
import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.TaskEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.TaskWithEmployeeWrapper
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName",
    "REDUNDANT_LABEL_WARNING", "UNUSED_ANONYMOUS_PARAMETER"
)
/**
 * Every method runs its work through performSuspending or performInTransactionSuspending on __db,
 * which supply the SQLiteConnection. Each method prepares its statement on that connection and
 * closes it in a finally block, so no statement outlives the call that made it.
 */
public class TaskDao_Impl(
  __db: RoomDatabase,
) : TaskDao {
  /**
   * Set once in init. Every method passes it to Room's perform helpers, which choose the
   * connection and decide whether a transaction wraps the work.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance is shared by the insert adapter and every read path, so dates are
   * written and read by the same pair of functions.
   */
  private val __localDateTimeConverter: LocalDateTimeConverter = LocalDateTimeConverter()

  /**
   * Reused for every insert. For each entity in a list it binds the values through the bind method
   * below and then steps the INSERT.
   */
  private val __insertAdapterOfTaskEntity: EntityInsertAdapter<TaskEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfTaskEntity = object : EntityInsertAdapter<TaskEntity>() {
      // OR REPLACE means a row that breaks a uniqueness constraint replaces the old row instead of
      // aborting the insert. The column order here fixes the placeholder numbers used in bind: id
      // is 1 and is_position_comment_required is 17.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `task` (`id`,`type_code`,`type_name`,`type_description`,`updatedAt`,`deadline`,`name`,`priority`,`shortDescription`,`productsCount`,`departmentId`,`state`,`creatorId`,`assignedToId`,`is_attachment_required`,`is_comment_required`,`is_position_comment_required`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder numbers must match the column list in createQuery; moving one column without
      // renumbering the rest writes values into the wrong columns. Nullable fields bind SQL NULL
      // explicitly, while non-null Strings and Ints bind directly.
      protected override fun bind(statement: SQLiteStatement, entity: TaskEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.typeCode)
        val _tmpTypeName: String? = entity.typeName
        if (_tmpTypeName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTypeName)
        }
        val _tmpTypeDescription: String? = entity.typeDescription
        if (_tmpTypeDescription == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTypeDescription)
        }
        // Both date fields are written as Long values from the converter, and the read paths
        // reverse them with utcTimestampToDateTime, so the two conversions have to stay matched.
        val _tmp: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.updatedAt)
        statement.bindLong(5, _tmp)
        val _tmp_1: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.deadline)
        statement.bindLong(6, _tmp_1)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpName)
        }
        // Int fields widen to Long because SQLite binds integers as 64-bit values; the read paths
        // narrow them back with toInt().
        statement.bindLong(8, entity.priority.toLong())
        statement.bindText(9, entity.shortDescription)
        statement.bindLong(10, entity.productsCount.toLong())
        statement.bindLong(11, entity.departmentId.toLong())
        statement.bindText(12, entity.state)
        // creatorId is nullable; a null stored here makes the task come back with no creator from
        // getOpened and getCompleted.
        val _tmpCreatorId: Int? = entity.creatorId
        if (_tmpCreatorId == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpCreatorId.toLong())
        }
        // The entity field assignedTo goes into the column assignedToId, and the read paths map
        // that column back to assignedTo.
        statement.bindLong(14, entity.assignedTo.toLong())
        // Booleans are stored as 1 or 0, and every reader treats any non-zero value as true.
        statement.bindLong(15, if (entity.isAttachmentRequired) 1L else 0L)
        statement.bindLong(16, if (entity.isCommentRequired) 1L else 0L)
        val _tmp_4: Int = if (entity.isPositionCommentRequired) 1 else 0
        statement.bindLong(17, _tmp_4.toLong())
      }
    }
  }

  /**
   * The arguments mean a write, not read-only, inside a transaction. All entities in the list are
   * written together, or none are if one insert throws. An empty list performs no inserts.
   */
  public override suspend fun insertAllSuspend(list: List<TaskEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTaskEntity.insert(_connection, list)
  }

  /**
   * The body is the TaskDao default implementation. Running it inside
   * performInTransactionSuspending makes every DAO call it makes share one transaction, which
   * commits when it returns and rolls back if it throws.
   */
  public override suspend fun updateOpened(list: List<TaskEntity>): Unit = performInTransactionSuspending(__db) {
    super@TaskDao_Impl.updateOpened(list)
  }

  /**
   * Uses the same transaction wrapping as updateOpened, around the interface's default
   * updateCompleted.
   */
  public override suspend fun updateCompleted(list: List<TaskEntity>): Unit = performInTransactionSuspending(__db) {
    super@TaskDao_Impl.updateCompleted(list)
  }

  /**
   * Returns tasks whose state is not in the given list, each with its department, executor and
   * optional creator. Relations are loaded by batched IN queries keyed by distinct ids, so n tasks
   * cost one task query plus one query per relation for every 999 distinct keys.
   */
  public override suspend fun getOpened(stateCompletedList: List<String>): List<TaskWithEmployeeWrapper> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // With an empty list SQLite reads NOT IN () as true, so every task is returned. Example:
    // ["completed", "ready"] builds "... not in (?,?)".
    _stringBuilder.append("SELECT * FROM task WHERE state not in (")
    val _inputSize: Int = stateCompletedList.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Read-only and inside a transaction, so the task rows and the department and employee rows
    // fetched afterwards come from the same database snapshot.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // Placeholders are numbered from 1 in list order. A state repeated in the list only
        // repeats a value and does not change the result.
        for (_item: String in stateCompletedList) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Indices are looked up by name because SELECT * gives no fixed column order.
        // getColumnIndexOrThrow throws if the table lacks a column, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTypeCode: Int = getColumnIndexOrThrow(_stmt, "type_code")
        val _columnIndexOfTypeName: Int = getColumnIndexOrThrow(_stmt, "type_name")
        val _columnIndexOfTypeDescription: Int = getColumnIndexOrThrow(_stmt, "type_description")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_stmt, "deadline")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfShortDescription: Int = getColumnIndexOrThrow(_stmt, "shortDescription")
        val _columnIndexOfProductsCount: Int = getColumnIndexOrThrow(_stmt, "productsCount")
        val _columnIndexOfDepartmentId: Int = getColumnIndexOrThrow(_stmt, "departmentId")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfCreatorId: Int = getColumnIndexOrThrow(_stmt, "creatorId")
        val _columnIndexOfAssignedTo: Int = getColumnIndexOrThrow(_stmt, "assignedToId")
        val _columnIndexOfIsAttachmentRequired: Int = getColumnIndexOrThrow(_stmt, "is_attachment_required")
        val _columnIndexOfIsCommentRequired: Int = getColumnIndexOrThrow(_stmt, "is_comment_required")
        val _columnIndexOfIsPositionCommentRequired: Int = getColumnIndexOrThrow(_stmt,
            "is_position_comment_required")
        // Each map is keyed by a foreign key and holds null until a fetch helper fills it.
        // LongSparseArray keeps one entry per key, so a repeated key is queried only once.
        val _collectionDepartment: LongSparseArray<DepartmentEntity?> = LongSparseArray<DepartmentEntity?>()
        val _collectionExecutor: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        val _collectionCreator: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        // This first pass only records keys. Example: three tasks with departmentId 5, 5 and 7
        // leave the department keys {5, 7}, so the department query later binds two values.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfDepartmentId)
          _collectionDepartment.put(_tmpKey, null)
          val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfAssignedTo)
          _collectionExecutor.put(_tmpKey_1, null)
          // A NULL creatorId adds no key, so a task without a creator never triggers an employee
          // lookup.
          val _tmpKey_2: Long?
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpKey_2 = null
          } else {
            _tmpKey_2 = _stmt.getLong(_columnIndexOfCreatorId)
          }
          if (_tmpKey_2 != null) {
            _collectionCreator.put(_tmpKey_2, null)
          }
        }
        // reset rewinds the statement so the second loop steps the same rows again. SQLite keeps
        // the bound state values across a reset, so no rebinding is needed.
        _stmt.reset()
        // All three fetches must finish before the second pass, because that pass reads the filled
        // maps. Executor and creator use separate maps and helpers, so an employee who is both is
        // fetched in each query.
        __fetchRelationshipdepartmentAsruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_connection,
            _collectionDepartment)
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection,
            _collectionExecutor)
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity_1(_connection,
            _collectionCreator)
        val _result: MutableList<TaskWithEmployeeWrapper> = mutableListOf<TaskWithEmployeeWrapper>()
        // The second pass builds the TaskEntity from this row, then attaches related objects by
        // looking up the same keys collected in the first pass.
        while (_stmt.step()) {
          val _item_1: TaskWithEmployeeWrapper
          val _tmpTaskEntity: TaskEntity
          val _tmpId: String
          // Non-null columns are read with getText directly; nullable ones check isNull first so
          // that SQL NULL becomes Kotlin null.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTypeCode: String
          _tmpTypeCode = _stmt.getText(_columnIndexOfTypeCode)
          val _tmpTypeName: String?
          if (_stmt.isNull(_columnIndexOfTypeName)) {
            _tmpTypeName = null
          } else {
            _tmpTypeName = _stmt.getText(_columnIndexOfTypeName)
          }
          val _tmpTypeDescription: String?
          if (_stmt.isNull(_columnIndexOfTypeDescription)) {
            _tmpTypeDescription = null
          } else {
            _tmpTypeDescription = _stmt.getText(_columnIndexOfTypeDescription)
          }
          val _tmpUpdatedAt: LocalDateTime
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfUpdatedAt)
          _tmpUpdatedAt = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
          val _tmpDeadline: LocalDateTime
          val _tmp_1: Long
          _tmp_1 = _stmt.getLong(_columnIndexOfDeadline)
          _tmpDeadline = __localDateTimeConverter.utcTimestampToDateTime(_tmp_1)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpPriority: Int
          // Integer columns come back as Long and are narrowed to Int for the entity.
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpShortDescription: String
          _tmpShortDescription = _stmt.getText(_columnIndexOfShortDescription)
          val _tmpProductsCount: Int
          _tmpProductsCount = _stmt.getLong(_columnIndexOfProductsCount).toInt()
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
          val _tmpIsAttachmentRequired: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsAttachmentRequired).toInt()
          // Any non-zero stored value reads as true, matching the 1 or 0 written by the insert
          // adapter.
          _tmpIsAttachmentRequired = _tmp_2 != 0
          val _tmpIsCommentRequired: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsCommentRequired).toInt()
          _tmpIsCommentRequired = _tmp_3 != 0
          val _tmpIsPositionCommentRequired: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsPositionCommentRequired).toInt()
          _tmpIsPositionCommentRequired = _tmp_4 != 0
          // The constructor arguments follow TaskEntity's parameter order, with the assignedToId
          // column passed as assignedTo.
          _tmpTaskEntity = TaskEntity(_tmpId,_tmpTypeCode,_tmpTypeName,_tmpTypeDescription,_tmpUpdatedAt,_tmpDeadline,_tmpName,_tmpPriority,_tmpShortDescription,_tmpProductsCount,_tmpDepartmentId,_tmpState,_tmpCreatorId,_tmpAssignedTo,_tmpIsAttachmentRequired,_tmpIsCommentRequired,_tmpIsPositionCommentRequired)
          val _tmpDepartment: DepartmentEntity?
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfDepartmentId)
          // A department key whose row was not found stays null in the map. This check then fails
          // the whole query with IllegalStateException rather than returning a task without a
          // department.
          val _tmp_5: DepartmentEntity? = _collectionDepartment.get(_tmpKey_3)
          if (_tmp_5 == null) {
            error("Relationship item 'department' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'departmentId' and entityColumn named 'department_id'.")
          }
          _tmpDepartment = _tmp_5
          val _tmpExecutor: EmployeeEntity?
          val _tmpKey_4: Long
          _tmpKey_4 = _stmt.getLong(_columnIndexOfAssignedTo)
          // The executor follows the same rule: an assignedToId with no matching employee row
          // aborts the call.
          val _tmp_6: EmployeeEntity? = _collectionExecutor.get(_tmpKey_4)
          if (_tmp_6 == null) {
            error("Relationship item 'executor' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'assignedToId' and entityColumn named 'employee_id'.")
          }
          _tmpExecutor = _tmp_6
          val _tmpCreator: EmployeeEntity?
          val _tmpKey_5: Long?
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpKey_5 = null
          } else {
            _tmpKey_5 = _stmt.getLong(_columnIndexOfCreatorId)
          }
          // Unlike the department and executor, a missing creator is not an error. A NULL
          // creatorId and an id with no employee row both give a null creator.
          if (_tmpKey_5 != null) {
            val _tmp_7: EmployeeEntity? = _collectionCreator.get(_tmpKey_5)
            _tmpCreator = _tmp_7
          } else {
            _tmpCreator = null
          }
          // Department and executor are non-null because of the checks above; the creator may be
          // null.
          _item_1 = TaskWithEmployeeWrapper(_tmpTaskEntity,_tmpDepartment,_tmpExecutor,_tmpCreator)
          _result.add(_item_1)
        }
        // The list is the lambda's value and becomes the method's result; the finally block below
        // still closes the statement before it is returned.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works like getOpened with the filter inverted: returns tasks whose state is in the given list,
   * joined to the same department, executor and creator data through the same two-pass method.
   */
  public override suspend fun getCompleted(stateCompletedList: List<String>): List<TaskWithEmployeeWrapper> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // With an empty list SQLite reads IN () as false, so no task is returned.
    _stringBuilder.append("SELECT * FROM task WHERE state in (")
    val _inputSize: Int = stateCompletedList.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Uses the same read-only transaction as getOpened, so the relation queries see the same data
    // as the task query.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        for (_item: String in stateCompletedList) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTypeCode: Int = getColumnIndexOrThrow(_stmt, "type_code")
        val _columnIndexOfTypeName: Int = getColumnIndexOrThrow(_stmt, "type_name")
        val _columnIndexOfTypeDescription: Int = getColumnIndexOrThrow(_stmt, "type_description")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_stmt, "deadline")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfShortDescription: Int = getColumnIndexOrThrow(_stmt, "shortDescription")
        val _columnIndexOfProductsCount: Int = getColumnIndexOrThrow(_stmt, "productsCount")
        val _columnIndexOfDepartmentId: Int = getColumnIndexOrThrow(_stmt, "departmentId")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfCreatorId: Int = getColumnIndexOrThrow(_stmt, "creatorId")
        val _columnIndexOfAssignedTo: Int = getColumnIndexOrThrow(_stmt, "assignedToId")
        val _columnIndexOfIsAttachmentRequired: Int = getColumnIndexOrThrow(_stmt, "is_attachment_required")
        val _columnIndexOfIsCommentRequired: Int = getColumnIndexOrThrow(_stmt, "is_comment_required")
        val _columnIndexOfIsPositionCommentRequired: Int = getColumnIndexOrThrow(_stmt,
            "is_position_comment_required")
        // Each call starts with fresh maps, so results from earlier calls are never reused.
        val _collectionDepartment: LongSparseArray<DepartmentEntity?> = LongSparseArray<DepartmentEntity?>()
        val _collectionExecutor: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        val _collectionCreator: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        // In this key-collection pass, as in getOpened, duplicate department or employee ids
        // collapse to one map entry.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfDepartmentId)
          _collectionDepartment.put(_tmpKey, null)
          val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfAssignedTo)
          _collectionExecutor.put(_tmpKey_1, null)
          val _tmpKey_2: Long?
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpKey_2 = null
          } else {
            _tmpKey_2 = _stmt.getLong(_columnIndexOfCreatorId)
          }
          if (_tmpKey_2 != null) {
            _collectionCreator.put(_tmpKey_2, null)
          }
        }
        // Rewinds the statement for the second pass while keeping the state bindings in place.
        _stmt.reset()
        // The relation maps are filled here, and none of the lookups below may run before this.
        __fetchRelationshipdepartmentAsruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_connection,
            _collectionDepartment)
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection,
            _collectionExecutor)
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity_1(_connection,
            _collectionCreator)
        val _result: MutableList<TaskWithEmployeeWrapper> = mutableListOf<TaskWithEmployeeWrapper>()
        while (_stmt.step()) {
          val _item_1: TaskWithEmployeeWrapper
          val _tmpTaskEntity: TaskEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTypeCode: String
          _tmpTypeCode = _stmt.getText(_columnIndexOfTypeCode)
          val _tmpTypeName: String?
          if (_stmt.isNull(_columnIndexOfTypeName)) {
            _tmpTypeName = null
          } else {
            _tmpTypeName = _stmt.getText(_columnIndexOfTypeName)
          }
          val _tmpTypeDescription: String?
          if (_stmt.isNull(_columnIndexOfTypeDescription)) {
            _tmpTypeDescription = null
          } else {
            _tmpTypeDescription = _stmt.getText(_columnIndexOfTypeDescription)
          }
          val _tmpUpdatedAt: LocalDateTime
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfUpdatedAt)
          _tmpUpdatedAt = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
          val _tmpDeadline: LocalDateTime
          val _tmp_1: Long
          _tmp_1 = _stmt.getLong(_columnIndexOfDeadline)
          _tmpDeadline = __localDateTimeConverter.utcTimestampToDateTime(_tmp_1)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpShortDescription: String
          _tmpShortDescription = _stmt.getText(_columnIndexOfShortDescription)
          val _tmpProductsCount: Int
          _tmpProductsCount = _stmt.getLong(_columnIndexOfProductsCount).toInt()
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
          val _tmpIsAttachmentRequired: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsAttachmentRequired).toInt()
          _tmpIsAttachmentRequired = _tmp_2 != 0
          val _tmpIsCommentRequired: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsCommentRequired).toInt()
          _tmpIsCommentRequired = _tmp_3 != 0
          val _tmpIsPositionCommentRequired: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsPositionCommentRequired).toInt()
          _tmpIsPositionCommentRequired = _tmp_4 != 0
          _tmpTaskEntity = TaskEntity(_tmpId,_tmpTypeCode,_tmpTypeName,_tmpTypeDescription,_tmpUpdatedAt,_tmpDeadline,_tmpName,_tmpPriority,_tmpShortDescription,_tmpProductsCount,_tmpDepartmentId,_tmpState,_tmpCreatorId,_tmpAssignedTo,_tmpIsAttachmentRequired,_tmpIsCommentRequired,_tmpIsPositionCommentRequired)
          val _tmpDepartment: DepartmentEntity?
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfDepartmentId)
          // A missing department aborts the query with an error, as in getOpened.
          val _tmp_5: DepartmentEntity? = _collectionDepartment.get(_tmpKey_3)
          if (_tmp_5 == null) {
            error("Relationship item 'department' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'departmentId' and entityColumn named 'department_id'.")
          }
          _tmpDepartment = _tmp_5
          val _tmpExecutor: EmployeeEntity?
          val _tmpKey_4: Long
          _tmpKey_4 = _stmt.getLong(_columnIndexOfAssignedTo)
          val _tmp_6: EmployeeEntity? = _collectionExecutor.get(_tmpKey_4)
          if (_tmp_6 == null) {
            error("Relationship item 'executor' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'assignedToId' and entityColumn named 'employee_id'.")
          }
          _tmpExecutor = _tmp_6
          val _tmpCreator: EmployeeEntity?
          val _tmpKey_5: Long?
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpKey_5 = null
          } else {
            _tmpKey_5 = _stmt.getLong(_columnIndexOfCreatorId)
          }
          // The creator stays optional: a null key or an unknown employee gives a null creator.
          if (_tmpKey_5 != null) {
            val _tmp_7: EmployeeEntity? = _collectionCreator.get(_tmpKey_5)
            _tmpCreator = _tmp_7
          } else {
            _tmpCreator = null
          }
          _item_1 = TaskWithEmployeeWrapper(_tmpTaskEntity,_tmpDepartment,_tmpExecutor,_tmpCreator)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every task row whose id equals the argument, without relations; an empty list means
   * there was no match.
   */
  public override suspend fun getTaskByIdSuspend(id: String): List<TaskEntity> {
    val _sql: String = "SELECT * FROM task WHERE id = ?"
    // Read-only and outside a transaction, because this single plain query needs no consistent
    // view across several statements.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTypeCode: Int = getColumnIndexOrThrow(_stmt, "type_code")
        val _columnIndexOfTypeName: Int = getColumnIndexOrThrow(_stmt, "type_name")
        val _columnIndexOfTypeDescription: Int = getColumnIndexOrThrow(_stmt, "type_description")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_stmt, "deadline")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfShortDescription: Int = getColumnIndexOrThrow(_stmt, "shortDescription")
        val _columnIndexOfProductsCount: Int = getColumnIndexOrThrow(_stmt, "productsCount")
        val _columnIndexOfDepartmentId: Int = getColumnIndexOrThrow(_stmt, "departmentId")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfCreatorId: Int = getColumnIndexOrThrow(_stmt, "creatorId")
        val _columnIndexOfAssignedTo: Int = getColumnIndexOrThrow(_stmt, "assignedToId")
        val _columnIndexOfIsAttachmentRequired: Int = getColumnIndexOrThrow(_stmt, "is_attachment_required")
        val _columnIndexOfIsCommentRequired: Int = getColumnIndexOrThrow(_stmt, "is_comment_required")
        val _columnIndexOfIsPositionCommentRequired: Int = getColumnIndexOrThrow(_stmt,
            "is_position_comment_required")
        // Stays empty if no row matches the id.
        val _result: MutableList<TaskEntity> = mutableListOf<TaskEntity>()
        // Each row maps to a TaskEntity exactly as in the relation queries, only without the key
        // maps.
        while (_stmt.step()) {
          val _item: TaskEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTypeCode: String
          _tmpTypeCode = _stmt.getText(_columnIndexOfTypeCode)
          val _tmpTypeName: String?
          if (_stmt.isNull(_columnIndexOfTypeName)) {
            _tmpTypeName = null
          } else {
            _tmpTypeName = _stmt.getText(_columnIndexOfTypeName)
          }
          val _tmpTypeDescription: String?
          if (_stmt.isNull(_columnIndexOfTypeDescription)) {
            _tmpTypeDescription = null
          } else {
            _tmpTypeDescription = _stmt.getText(_columnIndexOfTypeDescription)
          }
          val _tmpUpdatedAt: LocalDateTime
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfUpdatedAt)
          _tmpUpdatedAt = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
          val _tmpDeadline: LocalDateTime
          val _tmp_1: Long
          _tmp_1 = _stmt.getLong(_columnIndexOfDeadline)
          _tmpDeadline = __localDateTimeConverter.utcTimestampToDateTime(_tmp_1)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpShortDescription: String
          _tmpShortDescription = _stmt.getText(_columnIndexOfShortDescription)
          val _tmpProductsCount: Int
          _tmpProductsCount = _stmt.getLong(_columnIndexOfProductsCount).toInt()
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
          val _tmpIsAttachmentRequired: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsAttachmentRequired).toInt()
          _tmpIsAttachmentRequired = _tmp_2 != 0
          val _tmpIsCommentRequired: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsCommentRequired).toInt()
          _tmpIsCommentRequired = _tmp_3 != 0
          val _tmpIsPositionCommentRequired: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsPositionCommentRequired).toInt()
          _tmpIsPositionCommentRequired = _tmp_4 != 0
          _item = TaskEntity(_tmpId,_tmpTypeCode,_tmpTypeName,_tmpTypeDescription,_tmpUpdatedAt,_tmpDeadline,_tmpName,_tmpPriority,_tmpShortDescription,_tmpProductsCount,_tmpDepartmentId,_tmpState,_tmpCreatorId,_tmpAssignedTo,_tmpIsAttachmentRequired,_tmpIsCommentRequired,_tmpIsPositionCommentRequired)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes tasks whose state is outside the three literal states and leaves rows in those states
   * untouched. It runs as a write inside a transaction.
   */
  public override suspend fun nukeTableOpened() {
    val _sql: String = "DELETE FROM task WHERE state not in ('ready', 'completed', 'impossible')"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the DELETE to completion. It returns no rows, so the result of step
        // is ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeTableCompleted() {
    // This deletes exactly the rows that nukeTableOpened keeps.
    val _sql: String = "DELETE FROM task WHERE state in ('ready', 'completed', 'impossible')"
    // Write access inside a transaction, as in nukeTableOpened.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets the state of the task with the given id. If no row matches, nothing changes and no error
   * is raised.
   */
  public override suspend fun updateStateSuspend(id: String, newState: String) {
    val _sql: String = "UPDATE task SET state = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // Placeholder 1 is the new state and 2 is the id, in the order they appear in the SQL;
        // swapping them would make the WHERE clause compare id against the state value.
        _stmt.bindText(_argIndex, newState)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fills _map in place: each key that matches a department_id row gets its DepartmentEntity, and
   * keys without a row stay null. Callers read the map afterwards, so the method returns nothing.
   */
  private fun __fetchRelationshipdepartmentAsruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_connection: SQLiteConnection, _map: LongSparseArray<DepartmentEntity?>) {
    // No keys means no query is run, which also avoids an IN clause with no placeholders.
    if (_map.isEmpty()) {
      return
    }
    // Above 999 keys the map is split into chunks of at most 999. This method runs on each chunk
    // and the results are copied back into _map, so each query stays within the bind-parameter
    // limit. Example: 2500 keys run three queries of 999, 999 and 502.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipdepartmentAsruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Selects only the three DepartmentEntity columns, in the order the fixed indices below
    // expect.
    _stringBuilder.append("SELECT `department_id`,`name`,`segment_id` FROM `department` WHERE `department_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Keys are bound in the map's index order; order has no effect on an IN match.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // getColumnIndex returns -1 instead of throwing. In that case every entry stays null, which
      // makes the callers' department check fail.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "department_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed positions match the column list of the SELECT above, so reordering that list
      // means changing these numbers too.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfSegmentId: Int = 2
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // The check keeps only rows for requested keys, and put replaces the null placeholder with
        // the loaded entity.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: DepartmentEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSegmentId: Int?
          if (_stmt.isNull(_columnIndexOfSegmentId)) {
            _tmpSegmentId = null
          } else {
            _tmpSegmentId = _stmt.getLong(_columnIndexOfSegmentId).toInt()
          }
          _item_1 = DepartmentEntity(_tmpId,_tmpName,_tmpSegmentId)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills the executor map in place with EmployeeEntity rows keyed by employee_id. Keys with no
   * employee row stay null, which getOpened and getCompleted treat as an error for the executor.
   */
  private fun __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection: SQLiteConnection, _map: LongSparseArray<EmployeeEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    // Splits large key sets into groups of at most 999 and merges the results back, as the
    // department helper does.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Selects eleven columns in a fixed order, and the indices 0 to 10 below depend on that order.
    _stringBuilder.append("SELECT `employee_id`,`user_name`,`account`,`first_name`,`middle_name`,`last_name`,`phone_number`,`person_number`,`position`,`photo`,`in_store` FROM `employee` WHERE `employee_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // A -1 index leaves the map unfilled, so every executor lookup would then fail.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "employee_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Positions 0 to 10 follow the SELECT column list: photo is read into the photo URL field
      // and in_store into the Boolean.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfUserName: Int = 1
      val _columnIndexOfAccount: Int = 2
      val _columnIndexOfFirstName: Int = 3
      val _columnIndexOfMiddleName: Int = 4
      val _columnIndexOfLastName: Int = 5
      val _columnIndexOfPhone: Int = 6
      val _columnIndexOfPersonNumber: Int = 7
      val _columnIndexOfPosition: Int = 8
      val _columnIndexOfPhotoUrl: Int = 9
      val _columnIndexOfInStore: Int = 10
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: EmployeeEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpUserName: String
          _tmpUserName = _stmt.getText(_columnIndexOfUserName)
          val _tmpAccount: String
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpMiddleName: String
          _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpPersonNumber: String?
          if (_stmt.isNull(_columnIndexOfPersonNumber)) {
            _tmpPersonNumber = null
          } else {
            _tmpPersonNumber = _stmt.getText(_columnIndexOfPersonNumber)
          }
          val _tmpPosition: String?
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _stmt.getText(_columnIndexOfPosition)
          }
          val _tmpPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null
          } else {
            _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
          }
          val _tmpInStore: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfInStore).toInt()
          // in_store is read like the task flags, with any non-zero value meaning true.
          _tmpInStore = _tmp != 0
          _item_1 = EmployeeEntity(_tmpId,_tmpUserName,_tmpAccount,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPhone,_tmpPersonNumber,_tmpPosition,_tmpPhotoUrl,_tmpInStore)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs the same query and row mapping as the executor helper, but on the creator map. Keys left
   * null here only give a null creator, not an error.
   */
  private fun __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity_1(_connection: SQLiteConnection, _map: LongSparseArray<EmployeeEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    // Chunking beyond 999 keys works as in the other helpers.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity_1(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `employee_id`,`user_name`,`account`,`first_name`,`middle_name`,`last_name`,`phone_number`,`person_number`,`position`,`photo`,`in_store` FROM `employee` WHERE `employee_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // With no employee_id column, every creator stays null.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "employee_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfUserName: Int = 1
      val _columnIndexOfAccount: Int = 2
      val _columnIndexOfFirstName: Int = 3
      val _columnIndexOfMiddleName: Int = 4
      val _columnIndexOfLastName: Int = 5
      val _columnIndexOfPhone: Int = 6
      val _columnIndexOfPersonNumber: Int = 7
      val _columnIndexOfPosition: Int = 8
      val _columnIndexOfPhotoUrl: Int = 9
      val _columnIndexOfInStore: Int = 10
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Only requested creator keys are filled, and any other returned rows are skipped.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: EmployeeEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpUserName: String
          _tmpUserName = _stmt.getText(_columnIndexOfUserName)
          val _tmpAccount: String
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpMiddleName: String
          _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpPersonNumber: String?
          if (_stmt.isNull(_columnIndexOfPersonNumber)) {
            _tmpPersonNumber = null
          } else {
            _tmpPersonNumber = _stmt.getText(_columnIndexOfPersonNumber)
          }
          val _tmpPosition: String?
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _stmt.getText(_columnIndexOfPosition)
          }
          val _tmpPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null
          } else {
            _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
          }
          val _tmpInStore: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfInStore).toInt()
          _tmpInStore = _tmp != 0
          _item_1 = EmployeeEntity(_tmpId,_tmpUserName,_tmpAccount,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPhone,_tmpPersonNumber,_tmpPosition,_tmpPhotoUrl,_tmpInStore)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Lists converter classes this DAO expects to receive from the database. The list is empty
   * because the LocalDateTimeConverter is created directly in this class.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
