/*
 * Maps tasks between TaskEntity objects and rows of the `task` table, and loads each task together
 * with its department, executor and optional creator. Writes go through one insert adapter that
 * binds all 17 columns in a fixed order. getOpened and getCompleted read in two passes over one
 * statement: the first pass collects the related keys, three private fetch methods fill those keys
 * with loaded entities, and the second pass builds the results. The three fetch methods must run
 * after the first pass and before the second, because the second pass reads the maps they fill. A
 * LocalDateTimeTypeConverter stores dates as Long values on write and turns them back into dates
 * on read.
 */
package ru.x5.mrm.database.dao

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
import java.time.LocalDateTime
import kotlin.reflect.KClass
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.TaskEntity
import ru.x5.mrm.database.entities.wrapper.TaskWithEmployeeEntity

/**
 * Implements TaskDao on top of one RoomDatabase. Each method gets a connection through
 * performSuspending or performInTransactionSuspending instead of keeping one, so nothing is
 * carried over from one call to the next apart from the three fields.
 */
@Suppress("UNCHECKED_CAST")
public class TaskDao_Impl(
  __db: RoomDatabase,
) : TaskDao {
  /**
   * The database every operation runs against. It is set once in init, and each call gets its
   * connection from it.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance is shared by the insert binding and all row readers. A null returned by
   * its conversions becomes an SQL NULL on write; on read, a null for updatedAt or deadline ends
   * the query with an error.
   */
  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter = LocalDateTimeTypeConverter()

  /**
   * Reused by insertAllSuspend for every batch. It prepares the INSERT statement from createQuery
   * and calls bind once per entity.
   */
  private val __insertAdapterOfTaskEntity: EntityInsertAdapter<TaskEntity>

  init {
    this.__db = __db
    // The adapter is built in init because its bind method uses __localDateTimeTypeConverter,
    // which is set up in the field initializer above.
    this.__insertAdapterOfTaskEntity = object : EntityInsertAdapter<TaskEntity>() {
      // The 17 placeholders match the column list one to one, so bind must use indexes 1 to 17 in
      // exactly this column order. With OR REPLACE, a row that breaks a unique or primary-key
      // constraint is deleted and the new row is written in its place, so inserting a task that
      // already exists overwrites it instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `task` (`id`,`type_code`,`type_name`,`type_description`,`updatedAt`,`deadline`,`name`,`priority`,`shortDescription`,`productsCount`,`departmentId`,`stateId`,`creatorId`,`assignedToId`,`is_attachment_required`,`is_comment_required`,`is_position_comment_required`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Called for each entity. Non-null properties are bound directly. Nullable ones are read
      // into a local value first, so the null check and the bind use the same value.
      protected override fun bind(statement: SQLiteStatement, entity: TaskEntity) {
        // id and typeCode are non-null in the entity and are always bound as text. The readers
        // later call getText on them without a null check.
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
        // updatedAt and deadline are stored as the Long that the converter produces. If the
        // converter returns null, the column gets NULL, and any reader in this class then fails on
        // that row.
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(entity.updatedAt)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp)
        }
        val _tmp_1: Long? = __localDateTimeTypeConverter.dateToLong(entity.deadline)
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp_1)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpName)
        }
        // Int properties are widened to Long, because SQLite integers are bound only as Long. The
        // readers narrow them back with toInt().
        statement.bindLong(8, entity.priority.toLong())
        statement.bindText(9, entity.shortDescription)
        statement.bindLong(10, entity.productsCount.toLong())
        statement.bindLong(11, entity.departmentId.toLong())
        // The entity property state is written to the column stateId. Both getOpened and
        // getCompleted filter on this column.
        statement.bindText(12, entity.state)
        // creatorId may be null, and then column 13 gets NULL. The readers treat NULL as "no
        // creator" and add no key for it.
        val _tmpCreatorId: Int? = entity.creatorId
        if (_tmpCreatorId == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpCreatorId.toLong())
        }
        // The entity property assignedTo is written to the column assignedToId. The readers use
        // this column as the key for the executor relation.
        statement.bindLong(14, entity.assignedTo.toLong())
        // The three flags are stored as 1 for true and 0 for false. On read, any non-zero value
        // counts as true.
        val _tmp_2: Int = if (entity.isAttachmentRequired) 1 else 0
        statement.bindLong(15, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isCommentRequired) 1 else 0
        statement.bindLong(16, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isPositionCommentRequired) 1 else 0
        statement.bindLong(17, _tmp_4.toLong())
      }
    }
  }

  /**
   * Writes the whole list through the adapter in one write transaction, so either every row is
   * inserted or replaced, or none is. An empty list runs the transaction without writing anything.
   */
  public override suspend fun insertAllSuspend(list: List<TaskEntity>): Unit = performSuspending(__db, false, true, { _connection ->
    __insertAdapterOfTaskEntity.insert(_connection, list)
  })

  /**
   * Runs the TaskDao interface's own updateOpened body inside one transaction. All the DAO calls
   * it makes then commit together, or roll back together if it throws.
   */
  public override suspend fun updateOpened(list: List<TaskEntity>): Unit = performInTransactionSuspending(__db) {
    super@TaskDao_Impl.updateOpened(list)
  }

  /**
   * Same wrapping as updateOpened: TaskDao's updateCompleted body runs inside a single
   * transaction.
   */
  public override suspend fun updateCompleted(list: List<TaskEntity>): Unit = performInTransactionSuspending(__db) {
    super@TaskDao_Impl.updateCompleted(list)
  }

  /**
   * Returns tasks whose state is not in the list, each with its department, executor and optional
   * creator.
   */
  public override suspend fun getOpened(stateCompletedList: List<String>): List<TaskWithEmployeeEntity> {
    // The SQL is built at call time because the number of placeholders depends on the list. For
    // example, three states give "stateId NOT IN (?,?,?)". An empty list gives "NOT IN ()", which
    // SQLite accepts as true for every row, so all tasks are returned.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM task WHERE stateId NOT IN (")
    val _inputSize: Int = stateCompletedList.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Runs as a read inside a transaction. The first pass, the three relation queries and the
    // second pass therefore all see the same data, even if another write happens in between.
    return performSuspending(__db, true, true, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameter indexes start at 1. The states are bound in list order, one per
        // placeholder.
        var _argIndex: Int = 1
        for (_item: String in stateCompletedList) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Each needed column is looked up by name in the SELECT * result. A missing column throws
        // here, before any row is read.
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
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "stateId")
        val _columnIndexOfCreatorId: Int = getColumnIndexOrThrow(_stmt, "creatorId")
        val _columnIndexOfAssignedTo: Int = getColumnIndexOrThrow(_stmt, "assignedToId")
        val _columnIndexOfIsAttachmentRequired: Int = getColumnIndexOrThrow(_stmt, "is_attachment_required")
        val _columnIndexOfIsCommentRequired: Int = getColumnIndexOrThrow(_stmt, "is_comment_required")
        val _columnIndexOfIsPositionCommentRequired: Int = getColumnIndexOrThrow(_stmt, "is_position_comment_required")
        // Each map is keyed by a related row's id. Keys are first stored with null values, and the
        // fetch methods then replace those nulls with the loaded entities.
        val _collectionDepartment: LongSparseArray<DepartmentEntity?> = LongSparseArray<DepartmentEntity?>()
        val _collectionExecutor: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        val _collectionCreator: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        // First pass collects the keys of related rows, which are then loaded in bulk
        while (_stmt.step()) {
          // Putting a key again does not add a second entry. For example, tasks in departments 7,
          // 7 and 9 leave the keys {7, 9}, so the department query binds only two ids.
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfDepartmentId)
          _collectionDepartment.put(_tmpKey, null)
          val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfAssignedTo)
          _collectionExecutor.put(_tmpKey_1, null)
          // A NULL creatorId adds no key. If no task has a creator, the creator map stays empty
          // and its fetch method returns at once.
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
        // Moves the statement back before its first row so the second loop reads the same rows
        // again. The bound states stay in place, so the filter does not change.
        _stmt.reset()
        // Each call fills the values of its own map. A key with no matching row keeps its null
        // value.
        __fetchRelationshipdepartmentAsruX5MrmDatabaseEntitiesDepartmentEntity(_connection, _collectionDepartment)
        __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity(_connection, _collectionExecutor)
        __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity_1(_connection, _collectionCreator)
        val _result: MutableList<TaskWithEmployeeEntity> = mutableListOf<TaskWithEmployeeEntity>()
        // Second pass: builds one result per row, in the order SQLite returns the rows.
        while (_stmt.step()) {
          val _item_1: TaskWithEmployeeEntity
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
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          // A NULL column gives a null Long, which the converter receives as is. If the converter
          // returns null, error() throws IllegalStateException, which stops the whole query.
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
          // getLong(...).toInt() keeps only the low 32 bits. A stored value outside the Int range
          // would come back changed.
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
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsAttachmentRequired).toInt()
          // Any non-zero stored value becomes true. For example, 1 and 5 both give true, and only
          // 0 gives false.
          _tmpIsAttachmentRequired = _tmp_4 != 0
          val _tmpIsCommentRequired: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsCommentRequired).toInt()
          _tmpIsCommentRequired = _tmp_5 != 0
          val _tmpIsPositionCommentRequired: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsPositionCommentRequired).toInt()
          _tmpIsPositionCommentRequired = _tmp_6 != 0
          // The arguments are positional and must follow the TaskEntity constructor's parameter
          // order.
          _tmpTaskEntity = TaskEntity(_tmpId,_tmpTypeCode,_tmpTypeName,_tmpTypeDescription,_tmpUpdatedAt,_tmpDeadline,_tmpName,_tmpPriority,_tmpShortDescription,_tmpProductsCount,_tmpDepartmentId,_tmpState,_tmpCreatorId,_tmpAssignedTo,_tmpIsAttachmentRequired,_tmpIsCommentRequired,_tmpIsPositionCommentRequired)
          // The department is looked up by the same key that the first pass recorded. If that
          // department row was not found, the map still holds null, and error() throws for the
          // whole query.
          val _tmpKey_3: Long = _stmt.getLong(_columnIndexOfDepartmentId)
          val _tmpDepartment: DepartmentEntity? = _collectionDepartment.get(_tmpKey_3)
          if (_tmpDepartment == null) {
            error("Relationship item 'department' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'departmentId' and entityColumn named 'department_id'.")
          }
          // The executor is required in the same way. A task whose assignedToId has no employee
          // row makes the whole call throw.
          val _tmpKey_4: Long = _stmt.getLong(_columnIndexOfAssignedTo)
          val _tmpExecutor: EmployeeEntity? = _collectionExecutor.get(_tmpKey_4)
          if (_tmpExecutor == null) {
            error("Relationship item 'executor' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'assignedToId' and entityColumn named 'employee_id'.")
          }
          // The creator is optional. A NULL creatorId gives a null creator. A non-null id with no
          // matching employee row also gives null here, with no error, unlike the department and
          // executor.
          val _tmpKey_5: Long?
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpKey_5 = null
          } else {
            _tmpKey_5 = _stmt.getLong(_columnIndexOfCreatorId)
          }
          val _tmpCreator: EmployeeEntity?
          if (_tmpKey_5 != null) {
            _tmpCreator = _collectionCreator.get(_tmpKey_5)
          } else {
            _tmpCreator = null
          }
          _item_1 = TaskWithEmployeeEntity(_tmpTaskEntity,_tmpDepartment,_tmpExecutor,_tmpCreator)
          _result.add(_item_1)
        }
        // The list is the result of the lambda. The finally block closes the statement whether the
        // method returns normally or throws.
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Mirror of getOpened with `IN` instead of `NOT IN`. It returns tasks whose state is in the list,
   * with the same relation rules.
   */
  public override suspend fun getCompleted(stateCompletedList: List<String>): List<TaskWithEmployeeEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // Same query building as getOpened, but with IN. An empty list gives "IN ()", which matches no
    // row, so an empty list is returned.
    _stringBuilder.append("SELECT * FROM task WHERE stateId IN (")
    val _inputSize: Int = stateCompletedList.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Read transaction for the same reason as in getOpened: both passes and the relation queries
    // must see the same rows.
    return performSuspending(__db, true, true, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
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
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "stateId")
        val _columnIndexOfCreatorId: Int = getColumnIndexOrThrow(_stmt, "creatorId")
        val _columnIndexOfAssignedTo: Int = getColumnIndexOrThrow(_stmt, "assignedToId")
        val _columnIndexOfIsAttachmentRequired: Int = getColumnIndexOrThrow(_stmt, "is_attachment_required")
        val _columnIndexOfIsCommentRequired: Int = getColumnIndexOrThrow(_stmt, "is_comment_required")
        val _columnIndexOfIsPositionCommentRequired: Int = getColumnIndexOrThrow(_stmt, "is_position_comment_required")
        val _collectionDepartment: LongSparseArray<DepartmentEntity?> = LongSparseArray<DepartmentEntity?>()
        val _collectionExecutor: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        val _collectionCreator: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        // First pass collects the keys of related rows, which are then loaded in bulk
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
        // Rewinds the statement for the second pass, as in getOpened. The relation fetches below
        // must finish before that pass reads the maps.
        _stmt.reset()
        __fetchRelationshipdepartmentAsruX5MrmDatabaseEntitiesDepartmentEntity(_connection, _collectionDepartment)
        __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity(_connection, _collectionExecutor)
        __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity_1(_connection, _collectionCreator)
        val _result: MutableList<TaskWithEmployeeEntity> = mutableListOf<TaskWithEmployeeEntity>()
        while (_stmt.step()) {
          val _item_1: TaskWithEmployeeEntity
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
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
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
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsAttachmentRequired).toInt()
          _tmpIsAttachmentRequired = _tmp_4 != 0
          val _tmpIsCommentRequired: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsCommentRequired).toInt()
          _tmpIsCommentRequired = _tmp_5 != 0
          val _tmpIsPositionCommentRequired: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsPositionCommentRequired).toInt()
          _tmpIsPositionCommentRequired = _tmp_6 != 0
          _tmpTaskEntity = TaskEntity(_tmpId,_tmpTypeCode,_tmpTypeName,_tmpTypeDescription,_tmpUpdatedAt,_tmpDeadline,_tmpName,_tmpPriority,_tmpShortDescription,_tmpProductsCount,_tmpDepartmentId,_tmpState,_tmpCreatorId,_tmpAssignedTo,_tmpIsAttachmentRequired,_tmpIsCommentRequired,_tmpIsPositionCommentRequired)
          val _tmpKey_3: Long = _stmt.getLong(_columnIndexOfDepartmentId)
          val _tmpDepartment: DepartmentEntity? = _collectionDepartment.get(_tmpKey_3)
          if (_tmpDepartment == null) {
            error("Relationship item 'department' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'departmentId' and entityColumn named 'department_id'.")
          }
          val _tmpKey_4: Long = _stmt.getLong(_columnIndexOfAssignedTo)
          val _tmpExecutor: EmployeeEntity? = _collectionExecutor.get(_tmpKey_4)
          if (_tmpExecutor == null) {
            error("Relationship item 'executor' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'assignedToId' and entityColumn named 'employee_id'.")
          }
          val _tmpKey_5: Long?
          if (_stmt.isNull(_columnIndexOfCreatorId)) {
            _tmpKey_5 = null
          } else {
            _tmpKey_5 = _stmt.getLong(_columnIndexOfCreatorId)
          }
          // As in getOpened, a creator id with no employee row gives a null creator instead of an
          // error.
          val _tmpCreator: EmployeeEntity?
          if (_tmpKey_5 != null) {
            _tmpCreator = _collectionCreator.get(_tmpKey_5)
          } else {
            _tmpCreator = null
          }
          _item_1 = TaskWithEmployeeEntity(_tmpTaskEntity,_tmpDepartment,_tmpExecutor,_tmpCreator)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Returns every row whose id equals the argument, as a list. The list is empty when no task has
   * that id. Relations are not loaded here.
   */
  public override suspend fun getTaskByIdSuspend(id: String): List<TaskEntity> {
    val _sql: String = "SELECT * FROM task WHERE id = ?"
    // A read-only call with no transaction, because it runs only one query and no relation queries
    // depend on it.
    return performSuspending(__db, true, false, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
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
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "stateId")
        val _columnIndexOfCreatorId: Int = getColumnIndexOrThrow(_stmt, "creatorId")
        val _columnIndexOfAssignedTo: Int = getColumnIndexOrThrow(_stmt, "assignedToId")
        val _columnIndexOfIsAttachmentRequired: Int = getColumnIndexOrThrow(_stmt, "is_attachment_required")
        val _columnIndexOfIsCommentRequired: Int = getColumnIndexOrThrow(_stmt, "is_comment_required")
        val _columnIndexOfIsPositionCommentRequired: Int = getColumnIndexOrThrow(_stmt, "is_position_comment_required")
        // The rows are decoded with the same column rules as in getOpened, including the error
        // when updatedAt or deadline is NULL.
        val _result: MutableList<TaskEntity> = mutableListOf<TaskEntity>()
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
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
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
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsAttachmentRequired).toInt()
          _tmpIsAttachmentRequired = _tmp_4 != 0
          val _tmpIsCommentRequired: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsCommentRequired).toInt()
          _tmpIsCommentRequired = _tmp_5 != 0
          val _tmpIsPositionCommentRequired: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsPositionCommentRequired).toInt()
          _tmpIsPositionCommentRequired = _tmp_6 != 0
          // The constructor is positional, as in getOpened. A change to TaskEntity's parameter
          // order must be matched here and in both relation readers.
          _item = TaskEntity(_tmpId,_tmpTypeCode,_tmpTypeName,_tmpTypeDescription,_tmpUpdatedAt,_tmpDeadline,_tmpName,_tmpPriority,_tmpShortDescription,_tmpProductsCount,_tmpDepartmentId,_tmpState,_tmpCreatorId,_tmpAssignedTo,_tmpIsAttachmentRequired,_tmpIsCommentRequired,_tmpIsPositionCommentRequired)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Deletes every task whose stateId is not one of the three literals written in the SQL. For
   * example, a task in state 'new' is deleted and one in 'ready' is kept. The state list is fixed
   * in the SQL and is not passed in.
   */
  public override suspend fun nukeTableOpened(): Unit {
    val _sql: String = "DELETE FROM task WHERE stateId NOT IN ('ready', 'completed', 'impossible')"
    performSuspending(__db, false, true, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE produces no rows, so a single step() runs it completely.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * The opposite of nukeTableOpened: it deletes only the tasks whose stateId is one of the three
   * literals. Together the two methods cover every row that has a non-NULL stateId.
   */
  public override suspend fun nukeTableCompleted(): Unit {
    val _sql: String = "DELETE FROM task WHERE stateId IN ('ready', 'completed', 'impossible')"
    performSuspending(__db, false, true, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Sets stateId on the task with the given id inside a write transaction. If no row matches,
   * nothing changes and no error is raised.
   */
  public override suspend fun updateStateSuspend(id: String, newState: String): Unit {
    val _sql: String = "UPDATE task SET stateId = ? WHERE id = ?"
    performSuspending(__db, false, true, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The index order must follow the placeholders in the SQL: the new state fills the SET
        // placeholder (1), and the id fills the WHERE placeholder (2).
        _stmt.bindText(_argIndex, newState)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Fills each key of _map with the DepartmentEntity whose department_id equals that key. The
   * caller reads the filled map afterwards, and any key without a matching row keeps its null
   * value.
   */
  private fun __fetchRelationshipdepartmentAsruX5MrmDatabaseEntitiesDepartmentEntity(_connection: SQLiteConnection, _map: LongSparseArray<DepartmentEntity?>) {
    // With no keys, no query runs. This also avoids building an empty IN list.
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay under SQLite's bound-parameter limit
    if (_map.size() > 999) {
      // recursiveFetchLongSparseArray calls this method again on smaller key sets and puts the
      // loaded values back into _map. After it returns, _map is filled just as in the single-query
      // path.
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipdepartmentAsruX5MrmDatabaseEntitiesDepartmentEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The columns are listed explicitly, so their positions are fixed: department_id is 0, name is
    // 1, segment_id is 2 and sapSystemId is 3. The constant indexes below depend on this order.
    _stringBuilder.append("SELECT `department_id`,`name`,`segment_id`,`sapSystemId` FROM `department` WHERE `department_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // Each key in _map is bound to the next placeholder. The placeholder count was set from
    // _map.size(), so the two always match.
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // If department_id is missing from the result, the method returns without filling anything.
      // The caller then finds null for each department and throws.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "department_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfSegmentId: Int = 2
      val _columnIndexOfSapSystemId: Int = 3
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // Rows are kept only if their key was requested. put then replaces that key's null
        // placeholder with the loaded entity.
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
          val _tmpSapSystemId: String?
          if (_stmt.isNull(_columnIndexOfSapSystemId)) {
            _tmpSapSystemId = null
          } else {
            _tmpSapSystemId = _stmt.getText(_columnIndexOfSapSystemId)
          }
          _item_1 = DepartmentEntity(_tmpId,_tmpName,_tmpSegmentId,_tmpSapSystemId)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same approach as the department fetch, for the employee table. getOpened and getCompleted use
   * it to fill the executor map.
   */
  private fun __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity(_connection: SQLiteConnection, _map: LongSparseArray<EmployeeEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay under SQLite's bound-parameter limit
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The ten columns have fixed positions 0 to 9. employee_id is read twice: once as the map key
    // through _itemKeyIndex and once as the entity id through _columnIndexOfId, both at index 0.
    _stringBuilder.append("SELECT `employee_id`,`account`,`first_name`,`middle_name`,`last_name`,`phone_number`,`person_number`,`position`,`photo`,`in_store` FROM `employee` WHERE `employee_id` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "employee_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfAccount: Int = 1
      val _columnIndexOfFirstName: Int = 2
      val _columnIndexOfMiddleName: Int = 3
      val _columnIndexOfLastName: Int = 4
      val _columnIndexOfPhone: Int = 5
      val _columnIndexOfPersonNumber: Int = 6
      val _columnIndexOfPosition: Int = 7
      val _columnIndexOfPhotoUrl: Int = 8
      // Index 9 is in_store, which the SELECT lists last. It is read as a flag further down.
      val _itemKeyIndex_1: Int = 9
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: EmployeeEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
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
          // in_store is stored as an integer, and any non-zero value means true.
          _tmp = _stmt.getLong(_itemKeyIndex_1).toInt()
          _tmpInStore = _tmp != 0
          _item_1 = EmployeeEntity(_tmpId,_tmpAccount,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPhone,_tmpPersonNumber,_tmpPosition,_tmpPhotoUrl,_tmpInStore)
          // Replaces the null placeholder for this employee id. If the map has a key that no row
          // matches, that key keeps its null value.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Has the same body as the executor fetch, but is used for the creator map and calls itself when
   * chunking. It reads the same employee table with the same columns.
   */
  private fun __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity_1(_connection: SQLiteConnection, _map: LongSparseArray<EmployeeEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay under SQLite's bound-parameter limit
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity_1(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `employee_id`,`account`,`first_name`,`middle_name`,`last_name`,`phone_number`,`person_number`,`position`,`photo`,`in_store` FROM `employee` WHERE `employee_id` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "employee_id")
      // A missing employee_id column leaves every creator as null. Unlike a missing executor, this
      // makes no task fail.
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfAccount: Int = 1
      val _columnIndexOfFirstName: Int = 2
      val _columnIndexOfMiddleName: Int = 3
      val _columnIndexOfLastName: Int = 4
      val _columnIndexOfPhone: Int = 5
      val _columnIndexOfPersonNumber: Int = 6
      val _columnIndexOfPosition: Int = 7
      val _columnIndexOfPhotoUrl: Int = 8
      val _itemKeyIndex_1: Int = 9
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: EmployeeEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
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
          _tmp = _stmt.getLong(_itemKeyIndex_1).toInt()
          _tmpInStore = _tmp != 0
          _item_1 = EmployeeEntity(_tmpId,_tmpAccount,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPhone,_tmpPersonNumber,_tmpPosition,_tmpPhotoUrl,_tmpInStore)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * The list of outside converters is empty. The only converter used here is created directly in
     * the __localDateTimeTypeConverter field.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
