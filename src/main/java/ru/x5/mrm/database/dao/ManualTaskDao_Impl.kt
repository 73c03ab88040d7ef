/*
 * Stores and reads manual tasks, their items and related rows through a RoomDatabase. Writes go
 * through two insert adapters built once in init; each maps an entity's properties to numbered
 * placeholders, binding nulls as SQL NULL, booleans as 1 or 0, floats as doubles, and dates and
 * promotions through the two converter fields. subscribeOnTask reads the task row and collects the
 * keys it points to, then calls the private fetch helpers, which run batched IN queries and fill
 * maps that the row builder reads afterwards. The item helper calls the category helper the same
 * way, so one task read touches six tables.
 */
package ru.x5.mrm.database.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.converter.PromotionConverter
import ru.x5.mrm.database.converter.model.PromotionData
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.ManualTaskEntity
import ru.x5.mrm.database.entities.ManualTaskItemEntity
import ru.x5.mrm.database.entities.wrapper.ManualTaskItemWithCategory
import ru.x5.mrm.database.entities.wrapper.ManualTaskWithAttachments

/**
 * Keeps the database it is given for every call. Each statement runs on a connection that Room
 * passes to the lambdas given to performSuspending, performBlocking or createFlow, and is closed
 * before that lambda returns.
 */
@Suppress("UNCHECKED_CAST")
public class ManualTaskDao_Impl(
  __db: RoomDatabase,
) : ManualTaskDao {
  /**
   * Assigned once in init and passed to every perform or createFlow call, so all reads and writes
   * of this class share one database.
   */
  private val __db: RoomDatabase

  /**
   * Converts between LocalDateTime and Long for created_at, updated_at and deadline in both
   * directions. On write, a null Long from it is bound as NULL. On read, a null result makes the
   * row builder throw.
   */
  private val __converter: LocalDateTimeTypeConverter = LocalDateTimeTypeConverter()

  /**
   * Turns PromotionData into text for the promotion column and back. A null result from to() is
   * stored as NULL.
   */
  private val __promotionConverter: PromotionConverter = PromotionConverter()

  /**
   * Built in init. Binds all 20 manual_task columns in the order its INSERT lists them.
   */
  private val __insertAdapterOfManualTaskEntity: EntityInsertAdapter<ManualTaskEntity>

  /**
   * Built in init. Binds all 15 manual_task_item columns in the order its INSERT lists them.
   */
  private val __insertAdapterOfManualTaskItemEntity: EntityInsertAdapter<ManualTaskItemEntity>
  /**
   * Sets the vals declared above without initializers; Kotlin requires each to be assigned exactly
   * once here before any method can use it.
   */
  init {
    this.__db = __db
    // The adapter's insert prepares this query, binds one entity per execution and runs it on the
    // connection it is handed.
    this.__insertAdapterOfManualTaskEntity = object : EntityInsertAdapter<ManualTaskEntity>() {
      // OR REPLACE means a new row that clashes with an existing one on a unique or primary key
      // deletes the old row first, so inserting a task whose task_id is already stored overwrites
      // all 20 columns instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `manual_task` (`task_id`,`name`,`type_code`,`type_name`,`type_description`,`created_at`,`updated_at`,`deadline`,`priority`,`short_description`,`full_description`,`state`,`creator`,`department`,`instruction`,`is_attachment_required`,`is_commentary_required`,`is_review_required`,`assigned_to`,`is_auto_closeable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder numbers 1 to 20 must follow the column list in createQuery. Moving a column in
      // one place but not the other would store values in the wrong column whenever the SQLite
      // types still fit.
      protected override fun bind(statement: SQLiteStatement, entity: ManualTaskEntity) {
        // id, name and typeCode are non-null properties, so they are bound directly without a null
        // check.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.typeCode)
        // Each nullable property is copied to a local first so the null check and the bind see the
        // same value; null becomes SQL NULL.
        val _tmpTypeName: String? = entity.typeName
        if (_tmpTypeName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTypeName)
        }
        val _tmpTypeDescription: String? = entity.typeDescription
        if (_tmpTypeDescription == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTypeDescription)
        }
        // Dates pass through the converter; a null result is written as NULL, even though
        // subscribeOnTask refuses to read such a row back.
        val _tmp: Long? = __converter.dateToLong(entity.createdAt)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp)
        }
        val _tmp_1: Long? = __converter.dateToLong(entity.updatedAt)
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_1)
        }
        val _tmp_2: Long? = __converter.dateToLong(entity.deadline)
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_2)
        }
        // The Int priority is widened to Long, which never loses a value.
        statement.bindLong(9, entity.priority.toLong())
        statement.bindText(10, entity.shortDescription)
        statement.bindText(11, entity.fullDescription)
        statement.bindText(12, entity.state)
        // creator is nullable: NULL here means no creator, and subscribeOnTask then returns a null
        // creator employee.
        val _tmpCreator: Int? = entity.creator
        if (_tmpCreator == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpCreator.toLong())
        }
        // department is always bound; subscribeOnTask throws unless a department row with this id
        // exists.
        statement.bindLong(14, entity.department.toLong())
        val _tmpInstruction: String? = entity.instruction
        if (_tmpInstruction == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpInstruction)
        }
        // Booleans are stored as 1 or 0. Reading treats any nonzero value as true, so a stored 2
        // also reads back as true.
        val _tmp_3: Int = if (entity.isAttachmentRequired) 1 else 0
        statement.bindLong(16, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isCommentaryRequired) 1 else 0
        statement.bindLong(17, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.isReviewRequired) 1 else 0
        statement.bindLong(18, _tmp_5.toLong())
        // assignedTo is always bound; subscribeOnTask throws unless an employee row with this
        // employee_id exists.
        statement.bindLong(19, entity.assignedTo.toLong())
        val _tmp_6: Int = if (entity.isAutoCloseable) 1 else 0
        statement.bindLong(20, _tmp_6.toLong())
      }
    }
    // Writes one manual_task_item row per entity, with the same replace rule on key clashes as the
    // task adapter.
    this.__insertAdapterOfManualTaskItemEntity = object : EntityInsertAdapter<ManualTaskItemEntity>()
        {
      // OR REPLACE here too: an item clashing with an existing row on a unique or primary key
      // replaces that row entirely.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `manual_task_item` (`id`,`task_id`,`plu`,`name`,`category`,`photo_thumbnail`,`photo_full_size`,`selling_price`,`stock`,`unit`,`manual_task_state`,`group_code`,`regular_price`,`promotion`,`child_card_price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder numbers 1 to 15 must follow the column list in createQuery above.
      protected override fun bind(statement: SQLiteStatement, entity: ManualTaskItemEntity) {
        statement.bindText(1, entity.id)
        // taskId links the item to its task; subscribeOnTask and getTaskItems find items only
        // through this value.
        statement.bindText(2, entity.taskId)
        statement.bindText(3, entity.plu)
        statement.bindText(4, entity.name)
        // category is always bound; reading a task through subscribeOnTask throws unless a
        // category row with this id exists.
        statement.bindLong(5, entity.category.toLong())
        val _tmpPhotoThumbnail: String? = entity.photoThumbnail
        if (_tmpPhotoThumbnail == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPhotoThumbnail)
        }
        val _tmpPhotoFullSize: String? = entity.photoFullSize
        if (_tmpPhotoFullSize == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPhotoFullSize)
        }
        // Floats are bound as doubles. For example, 19.99f becomes 19.989999771118164, and reading
        // it back with toFloat() gives 19.99f again, so the Float value survives the round trip.
        val _tmpSellingPrice: Float? = entity.sellingPrice
        if (_tmpSellingPrice == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpSellingPrice.toDouble())
        }
        val _tmpStock: Float? = entity.stock
        if (_tmpStock == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpStock.toDouble())
        }
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpUnit)
        }
        val _tmpManualTaskState: Int? = entity.manualTaskState
        if (_tmpManualTaskState == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpManualTaskState.toLong())
        }
        val _tmpGroupCode: String? = entity.groupCode
        if (_tmpGroupCode == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpGroupCode)
        }
        val _tmpRegularPrice: Float? = entity.regularPrice
        if (_tmpRegularPrice == null) {
          statement.bindNull(13)
        } else {
          statement.bindDouble(13, _tmpRegularPrice.toDouble())
        }
        // The promotion is serialised to text by the converter; a null result is stored as NULL.
        val _tmp: String? = __promotionConverter.to(entity.promotionData)
        if (_tmp == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmp)
        }
        val _tmpChildCardPrice: Float? = entity.childCardPrice
        if (_tmpChildCardPrice == null) {
          statement.bindNull(15)
        } else {
          statement.bindDouble(15, _tmpChildCardPrice.toDouble())
        }
      }
    }
  }

  /**
   * Writable (isReadOnly false) and wrapped in a transaction (true); the call suspends until the
   * row is written or the write fails.
   */
  public override suspend fun insert(entity: ManualTaskEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfManualTaskEntity.insert(_connection, entity)
  }

  /**
   * All entities are written inside one transaction, so a failure part-way rolls back the rows
   * already inserted. An empty list writes nothing. If two entities in the list clash on a key,
   * the later one replaces the earlier.
   */
  public override suspend fun insertItems(entities: List<ManualTaskItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfManualTaskItemEntity.insert(_connection, entities)
  }

  /**
   * Runs the interface's default body, reached through super, inside one transaction. Every DAO
   * call it makes shares that transaction and is rolled back together if it throws.
   */
  public override suspend fun addOrUpdate(
    taskId: String,
    entity: ManualTaskEntity,
    taskItemEntities: List<ManualTaskItemEntity>,
  ): Unit = performInTransactionSuspending(__db) {
    // super@ManualTaskDao_Impl selects the interface implementation, not this override; calling
    // addOrUpdate here without it would recurse forever.
    super@ManualTaskDao_Impl.addOrUpdate(taskId, entity, taskItemEntities)
  }

  /**
   * Returns a Flow that runs the block below once per collection and again whenever any listed
   * table changes. It emits the task with its relations, or null when no row has this task_id.
   */
  public override fun subscribeOnTask(taskId: String): Flow<ManualTaskWithAttachments?> {
    val _sql: String = "SELECT * FROM manual_task WHERE task_id = ?"
    // The table list must name every table read here and in the fetch helpers. Dropping one would
    // leave the Flow silent when only that table changes, for example a new attachment row.
    return createFlow(__db, true, arrayOf("attachment", "category", "manual_task_item",
        "employee", "department", "manual_task")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally closes the statement even when error() below throws, so a failed emission does
      // not leave the statement open.
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        // SELECT * returns every column; getColumnIndexOrThrow throws if any column named here is
        // missing from the table.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "task_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfTypeCode: Int = getColumnIndexOrThrow(_stmt, "type_code")
        val _columnIndexOfTypeName: Int = getColumnIndexOrThrow(_stmt, "type_name")
        val _columnIndexOfTypeDescription: Int = getColumnIndexOrThrow(_stmt, "type_description")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_stmt, "deadline")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfShortDescription: Int = getColumnIndexOrThrow(_stmt, "short_description")
        val _columnIndexOfFullDescription: Int = getColumnIndexOrThrow(_stmt, "full_description")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfCreator: Int = getColumnIndexOrThrow(_stmt, "creator")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfInstruction: Int = getColumnIndexOrThrow(_stmt, "instruction")
        val _columnIndexOfIsAttachmentRequired: Int = getColumnIndexOrThrow(_stmt,
            "is_attachment_required")
        val _columnIndexOfIsCommentaryRequired: Int = getColumnIndexOrThrow(_stmt,
            "is_commentary_required")
        val _columnIndexOfIsReviewRequired: Int = getColumnIndexOrThrow(_stmt,
            "is_review_required")
        val _columnIndexOfAssignedTo: Int = getColumnIndexOrThrow(_stmt, "assigned_to")
        val _columnIndexOfIsAutoCloseable: Int = getColumnIndexOrThrow(_stmt,
            "is_auto_closeable")
        // These maps are keyed by the parent row's values: task_id for lists, assigned_to, creator
        // and department for single rows. The first pass fills them with empty lists or null
        // placeholders, and the helpers then fill them in.
        val _collectionAttachments: ArrayMap<String, MutableList<AttachmentEntity>> =
            ArrayMap<String, MutableList<AttachmentEntity>>()
        val _collectionItems: ArrayMap<String, MutableList<ManualTaskItemWithCategory>> =
            ArrayMap<String, MutableList<ManualTaskItemWithCategory>>()
        // Holds the assignee, keyed by assigned_to.
        val _collectionEmployee: LongSparseArray<EmployeeEntity?> =
            LongSparseArray()
        // Holds the creator, keyed by creator. This map stays separate from the assignee map so
        // that one employee can fill either role.
        val _collectionCreatorEmployee: LongSparseArray<EmployeeEntity?> =
            LongSparseArray()
        val _collectionDepartment: LongSparseArray<DepartmentEntity?> =
            LongSparseArray()
        // The first pass only registers keys from every returned row; no entity is built until the
        // helpers have run.
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfId)
          // The containsKey check keeps an existing list in place if the same task_id appears on
          // more than one row.
          if (!_collectionAttachments.containsKey(_tmpKey)) {
            _collectionAttachments.put(_tmpKey, ArrayList<AttachmentEntity>())
          }
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionItems.containsKey(_tmpKey_1)) {
            _collectionItems.put(_tmpKey_1, ArrayList<ManualTaskItemWithCategory>())
          }
          // assigned_to is not nullable, so every row registers an assignee key. creator is
          // registered only when not NULL, so a task without a creator leaves its map empty, and
          // that helper returns without querying.
          val _tmpKey_2: Long = _stmt.getLong(_columnIndexOfAssignedTo)
          _collectionEmployee.put(_tmpKey_2, null)
          val _tmpKey_3: Long?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpKey_3 = null
          } else {
            _tmpKey_3 = _stmt.getLong(_columnIndexOfCreator)
          }
          if (_tmpKey_3 != null) {
            _collectionCreatorEmployee.put(_tmpKey_3, null)
          }
          val _tmpKey_4: Long = _stmt.getLong(_columnIndexOfDepartment)
          _collectionDepartment.put(_tmpKey_4, null)
        }
        // The reset rewinds the statement so the query runs again from its first row. The taskId
        // binding stays in place, which the second pass below relies on.
        _stmt.reset()
        // Each helper fills only its own map and shares only the connection, so their order among
        // themselves does not matter. All of them must finish before the second pass reads the
        // maps.
        __fetchRelationshipattachmentAsruX5MrmDatabaseEntitiesAttachmentEntity(_connection, _collectionAttachments)
        __fetchRelationshipmanualTaskItemAsruX5MrmDatabaseEntitiesWrapperManualTaskItemWithCategory(_connection, _collectionItems)
        __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity(_connection, _collectionEmployee)
        __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity_1(_connection, _collectionCreatorEmployee)
        __fetchRelationshipdepartmentAsruX5MrmDatabaseEntitiesDepartmentEntity(_connection, _collectionDepartment)
        // The second pass reads at most one row. If several rows shared this task_id, all would
        // feed the key maps but only the first would be returned.
        val _result: ManualTaskWithAttachments?
        if (_stmt.step()) {
          val _tmpTaskEntity: ManualTaskEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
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
          // If the converter returns null for any of the three dates, error() throws
          // IllegalStateException and the Flow fails instead of emitting.
          val _tmpCreatedAt: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmp_1: LocalDateTime? = __converter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpCreatedAt = _tmp_1
          }
          val _tmpUpdatedAt: LocalDateTime
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmp_3: LocalDateTime? = __converter.longToDate(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpUpdatedAt = _tmp_3
          }
          val _tmpDeadline: LocalDateTime
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfDeadline)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfDeadline)
          }
          val _tmp_5: LocalDateTime? = __converter.longToDate(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpDeadline = _tmp_5
          }
          val _tmpPriority: Int
          // Int columns are read as Long and narrowed with toInt(), which keeps only the low 32
          // bits; for example, 4294967297 would become 1.
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpShortDescription: String
          _tmpShortDescription = _stmt.getText(_columnIndexOfShortDescription)
          val _tmpFullDescription: String
          _tmpFullDescription = _stmt.getText(_columnIndexOfFullDescription)
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          // creator is kept nullable; isNull is checked before getLong because getLong cannot
          // signal NULL.
          val _tmpCreator: Int?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpCreator = null
          } else {
            _tmpCreator = _stmt.getLong(_columnIndexOfCreator).toInt()
          }
          val _tmpDepartment: Int
          _tmpDepartment = _stmt.getLong(_columnIndexOfDepartment).toInt()
          val _tmpInstruction: String?
          if (_stmt.isNull(_columnIndexOfInstruction)) {
            _tmpInstruction = null
          } else {
            _tmpInstruction = _stmt.getText(_columnIndexOfInstruction)
          }
          // Any nonzero value counts as true, matching the 1 or 0 written by the insert adapter.
          val _tmpIsAttachmentRequired: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsAttachmentRequired).toInt()
          _tmpIsAttachmentRequired = _tmp_6 != 0
          val _tmpIsCommentaryRequired: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsCommentaryRequired).toInt()
          _tmpIsCommentaryRequired = _tmp_7 != 0
          val _tmpIsReviewRequired: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsReviewRequired).toInt()
          _tmpIsReviewRequired = _tmp_8 != 0
          val _tmpAssignedTo: Int
          _tmpAssignedTo = _stmt.getLong(_columnIndexOfAssignedTo).toInt()
          val _tmpIsAutoCloseable: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsAutoCloseable).toInt()
          _tmpIsAutoCloseable = _tmp_9 != 0
          // Arguments are positional, so their order must match the ManualTaskEntity constructor.
          _tmpTaskEntity = ManualTaskEntity(_tmpId, _tmpName, _tmpTypeCode, _tmpTypeName,
              _tmpTypeDescription, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeadline, _tmpPriority,
              _tmpShortDescription, _tmpFullDescription, _tmpState, _tmpCreator, _tmpDepartment,
              _tmpInstruction, _tmpIsAttachmentRequired, _tmpIsCommentaryRequired,
              _tmpIsReviewRequired, _tmpAssignedTo, _tmpIsAutoCloseable)
          // getValue cannot miss here, because the first pass put a list under every task_id. An
          // empty list means no attachments or items matched.
          val _tmpAttachmentsCollection: MutableList<AttachmentEntity>
          val _tmpKey_5: String = _stmt.getText(_columnIndexOfId)
          _tmpAttachmentsCollection = _collectionAttachments.getValue(_tmpKey_5)
          val _tmpItemsCollection: MutableList<ManualTaskItemWithCategory>
          val _tmpKey_6: String = _stmt.getText(_columnIndexOfId)
          _tmpItemsCollection = _collectionItems.getValue(_tmpKey_6)
          val _tmpEmployeeCollection: EmployeeEntity
          val _tmpKey_7: Long = _stmt.getLong(_columnIndexOfAssignedTo)
          // The assignee must exist in employee. A missing row leaves the null placeholder in
          // place, and error() throws IllegalStateException with the message below.
          val _tmp_10: EmployeeEntity? = _collectionEmployee.get(_tmpKey_7)
          if (_tmp_10 == null) {
            error("Relationship item 'employee' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'assigned_to' and entityColumn named 'employee_id'.")
          } else {
            _tmpEmployeeCollection = _tmp_10
          }
          // The creator is optional: a NULL creator column and an id with no employee row both
          // give null without an error.
          val _tmpCreatorEmployeeCollection: EmployeeEntity?
          val _tmpKey_8: Long?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpKey_8 = null
          } else {
            _tmpKey_8 = _stmt.getLong(_columnIndexOfCreator)
          }
          if (_tmpKey_8 != null) {
            _tmpCreatorEmployeeCollection = _collectionCreatorEmployee.get(_tmpKey_8)
          } else {
            _tmpCreatorEmployeeCollection = null
          }
          val _tmpDepartmentEntityCollection: DepartmentEntity
          val _tmpKey_9: Long = _stmt.getLong(_columnIndexOfDepartment)
          // The department must exist. A missing row leaves the placeholder null, and error()
          // throws.
          val _tmp_11: DepartmentEntity? = _collectionDepartment.get(_tmpKey_9)
          if (_tmp_11 == null) {
            error("Relationship item 'departmentEntity' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'department' and entityColumn named 'department_id'.")
          } else {
            _tmpDepartmentEntityCollection = _tmp_11
          }
          // The lists passed in are the same instances the helpers filled, not copies.
          _result = ManualTaskWithAttachments(_tmpTaskEntity, _tmpAttachmentsCollection,
              _tmpItemsCollection, _tmpEmployeeCollection, _tmpCreatorEmployeeCollection,
              _tmpDepartmentEntityCollection)
        } else {
          // With no matching row the Flow emits null rather than throwing.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Blocks the calling thread for one read-only query without a transaction. It reads only the
   * item rows, with no categories, and returns an empty list when nothing matches.
   */
  public override fun getTaskItems(taskId: String): List<ManualTaskItemEntity> {
    val _sql: String = "SELECT * FROM manual_task_item WHERE task_id = ?"
    // Read-only is true and transaction is false, because a single SELECT needs no transaction of
    // its own.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "task_id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfPhotoThumbnail: Int = getColumnIndexOrThrow(_stmt, "photo_thumbnail")
        val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
        val _columnIndexOfSellingPrice: Int = getColumnIndexOrThrow(_stmt, "selling_price")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfManualTaskState: Int = getColumnIndexOrThrow(_stmt, "manual_task_state")
        val _columnIndexOfGroupCode: Int = getColumnIndexOrThrow(_stmt, "group_code")
        val _columnIndexOfRegularPrice: Int = getColumnIndexOrThrow(_stmt, "regular_price")
        // The promotion column is read into the promotionData property of the entity, under a
        // different name.
        val _columnIndexOfPromotionData: Int = getColumnIndexOrThrow(_stmt, "promotion")
        val _columnIndexOfChildCardPrice: Int = getColumnIndexOrThrow(_stmt, "child_card_price")
        val _result: MutableList<ManualTaskItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ManualTaskItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategory: Int
          _tmpCategory = _stmt.getLong(_columnIndexOfCategory).toInt()
          val _tmpPhotoThumbnail: String?
          if (_stmt.isNull(_columnIndexOfPhotoThumbnail)) {
            _tmpPhotoThumbnail = null
          } else {
            _tmpPhotoThumbnail = _stmt.getText(_columnIndexOfPhotoThumbnail)
          }
          val _tmpPhotoFullSize: String?
          if (_stmt.isNull(_columnIndexOfPhotoFullSize)) {
            _tmpPhotoFullSize = null
          } else {
            _tmpPhotoFullSize = _stmt.getText(_columnIndexOfPhotoFullSize)
          }
          val _tmpSellingPrice: Float?
          if (_stmt.isNull(_columnIndexOfSellingPrice)) {
            _tmpSellingPrice = null
          } else {
            _tmpSellingPrice = _stmt.getDouble(_columnIndexOfSellingPrice).toFloat()
          }
          val _tmpStock: Float?
          if (_stmt.isNull(_columnIndexOfStock)) {
            _tmpStock = null
          } else {
            _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          }
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpManualTaskState: Int?
          if (_stmt.isNull(_columnIndexOfManualTaskState)) {
            _tmpManualTaskState = null
          } else {
            _tmpManualTaskState = _stmt.getLong(_columnIndexOfManualTaskState).toInt()
          }
          val _tmpGroupCode: String?
          if (_stmt.isNull(_columnIndexOfGroupCode)) {
            _tmpGroupCode = null
          } else {
            _tmpGroupCode = _stmt.getText(_columnIndexOfGroupCode)
          }
          val _tmpRegularPrice: Float?
          if (_stmt.isNull(_columnIndexOfRegularPrice)) {
            _tmpRegularPrice = null
          } else {
            _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice).toFloat()
          }
          val _tmpPromotionData: String?
          if (_stmt.isNull(_columnIndexOfPromotionData)) {
            _tmpPromotionData = null
          } else {
            _tmpPromotionData = _stmt.getText(_columnIndexOfPromotionData)
          }
          // from() is called even when the column is NULL and receives null; what it returns then
          // is up to PromotionConverter.
          val _tmp: PromotionData? = __promotionConverter.from(_tmpPromotionData)
          val _tmpChildCardPrice: Float?
          if (_stmt.isNull(_columnIndexOfChildCardPrice)) {
            _tmpChildCardPrice = null
          } else {
            _tmpChildCardPrice = _stmt.getDouble(_columnIndexOfChildCardPrice).toFloat()
          }
          _item = ManualTaskItemEntity(_tmpId, _tmpTaskId, _tmpPlu, _tmpName, _tmpCategory,
              _tmpPhotoThumbnail, _tmpPhotoFullSize, _tmpSellingPrice, _tmpStock, _tmpUnit,
              _tmpManualTaskState, _tmpGroupCode, _tmpRegularPrice, _tmp, _tmpChildCardPrice)
          // Rows are added in the order the statement returns them; the query has no ORDER BY, so
          // that order is not fixed by the SQL.
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes only from manual_task, the single table this statement names. An id with no row
   * deletes nothing and raises no error.
   */
  public override suspend fun nukeById(taskId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM manual_task WHERE task_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    try {
      _stmt.bindText(_argIndex, taskId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Changes only the state column. The first placeholder takes newState and the second takes
   * taskId, so swapping the bind calls would silently match no row.
   */
  public override suspend fun updateState(taskId: String, newState: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE manual_task SET state = ? WHERE task_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    try {
      _stmt.bindText(_argIndex, newState)
      _argIndex = 2
      _stmt.bindText(_argIndex, taskId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets state and assigned_to in one statement, so both change together or not at all. An unknown
   * taskId updates no row.
   */
  public override suspend fun updateStateAndExecutor(
    taskId: String,
    newState: String,
    employeeId: Int,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |UPDATE manual_task 
        |        SET state = ?, assigned_to = ? 
        |        WHERE task_id = ?
        """.trimMargin()
    // trimMargin strips each line up to and including its leading '|'. The spaces left between the
    // SQL words make no difference to SQLite.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    try {
      _stmt.bindText(_argIndex, newState)
      _argIndex = 2
      // employeeId is the second placeholder (assigned_to); taskId goes last for the WHERE clause.
      _stmt.bindLong(_argIndex, employeeId.toLong())
      _argIndex = 3
      _stmt.bindText(_argIndex, taskId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Adds every attachment whose parent_id is a key of the map to that key's list. An empty map
   * returns at once without running any query.
   */
  private fun __fetchRelationshipattachmentAsruX5MrmDatabaseEntitiesAttachmentEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<AttachmentEntity>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    // Over 999 keys, the map is split into batches of at most 999, and each batch passes through
    // this method again, so no IN list exceeds 999 bound parameters. For example, 2500 keys run as
    // 999, 999 and 502. The true flag marks values as lists.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipattachmentAsruX5MrmDatabaseEntitiesAttachmentEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`url`,`name`,`parent_id`,`mime_type` FROM `attachment` WHERE `parent_id` IN (")
    val _inputSize: Int = _keySet.size
    // appendPlaceholders writes one '?' per key, separated by commas; for example, 3 keys give
    // "?,?,?".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound from 1 in set order; order makes no difference to IN.
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // If parent_id is absent from the result, the method returns and the lists stay empty; the
      // finally still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parent_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed indices follow the column order of the SELECT built above and must change with
      // it.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfUrl: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfParentId: Int = 3
      val _columnIndexOfMimeType: Int = 4
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // A row whose parent_id is not a key of the map is skipped rather than added.
        val _tmpRelation: MutableList<AttachmentEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: AttachmentEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpParentId: String
          _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          val _tmpMimeType: String
          _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
          _item_1 = AttachmentEntity(_tmpId, _tmpUrl, _tmpName, _tmpParentId, _tmpMimeType)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Replaces each null placeholder with the category whose id equals the key. Keys with no
       * category row stay null, and the item helper turns that into an error.
       */
      fun __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection: SQLiteConnection, _map: LongSparseArray<CategoryEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      // The false flag marks values as single entities, not lists; batches of at most 999 ids are
      // handled as in the attachment helper.
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`name`,`code`,`is_auto_adaptation_allowed` FROM `category` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    val _mapSize: Int = _map.size()
    // LongSparseArray is read by position, so keyAt walks every id from 0 to size minus 1.
    for (_i in 0 until _mapSize) {
      val _item: Long = _map.keyAt(_i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfCode: Int = 2
      val _columnIndexOfIsAutoAdaptationAllowed: Int = 3
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // put overwrites the null placeholder. If two rows carried the same id, the last one read
        // would win.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: CategoryEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpIsAutoAdaptationAllowed: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsAutoAdaptationAllowed).toInt()
          _tmpIsAutoAdaptationAllowed = _tmp != 0
          _item_1 = CategoryEntity(_tmpId, _tmpName, _tmpCode, _tmpIsAutoAdaptationAllowed)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Fills each task_id's list with its items, each paired with its category. The method makes
       * two passes over one statement: the first collects category ids, and the second builds the
       * wrappers once categories are loaded.
       */
      fun __fetchRelationshipmanualTaskItemAsruX5MrmDatabaseEntitiesWrapperManualTaskItemWithCategory(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<ManualTaskItemWithCategory>>) {
    val _keySet: Set<String> = _map.keys
    if (_keySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipmanualTaskItemAsruX5MrmDatabaseEntitiesWrapperManualTaskItemWithCategory(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`task_id`,`plu`,`name`,`category`,`photo_thumbnail`,`photo_full_size`,`selling_price`,`stock`,`unit`,`manual_task_state`,`group_code`,`regular_price`,`promotion`,`child_card_price` FROM `manual_task_item` WHERE `task_id` IN (")
    val _inputSize: Int = _keySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "task_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfTaskId: Int = 1
      val _columnIndexOfPlu: Int = 2
      val _columnIndexOfName: Int = 3
      val _columnIndexOfCategory: Int = 4
      val _columnIndexOfPhotoThumbnail: Int = 5
      val _columnIndexOfPhotoFullSize: Int = 6
      val _columnIndexOfSellingPrice: Int = 7
      val _columnIndexOfStock: Int = 8
      val _columnIndexOfUnit: Int = 9
      val _columnIndexOfManualTaskState: Int = 10
      val _columnIndexOfGroupCode: Int = 11
      val _columnIndexOfRegularPrice: Int = 12
      val _columnIndexOfPromotionData: Int = 13
      val _columnIndexOfChildCardPrice: Int = 14
      // The category map is local to this call, so categories are fetched per batch of tasks and
      // not shared with any other helper.
      val _collectionCategory: LongSparseArray<CategoryEntity?> =
          LongSparseArray()
      // The first pass registers the category id of every returned item, including items whose
      // task_id turns out not to be a key.
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_columnIndexOfCategory)
        _collectionCategory.put(_tmpKey, null)
      }
      // Rewinds the statement so the second pass sees the same rows with the same bindings.
      _stmt.reset()
      // Categories must be loaded before the second pass, which reads them from this map.
      __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection, _collectionCategory)
      while (_stmt.step()) {
        val _tmpKey_1: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<ManualTaskItemWithCategory>? = _map[_tmpKey_1]
        // Items whose task_id has no list in the map are skipped.
        if (_tmpRelation != null) {
          val _item_2: ManualTaskItemWithCategory
          val _tmpEntity: ManualTaskItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategory: Int
          _tmpCategory = _stmt.getLong(_columnIndexOfCategory).toInt()
          val _tmpPhotoThumbnail: String?
          if (_stmt.isNull(_columnIndexOfPhotoThumbnail)) {
            _tmpPhotoThumbnail = null
          } else {
            _tmpPhotoThumbnail = _stmt.getText(_columnIndexOfPhotoThumbnail)
          }
          val _tmpPhotoFullSize: String?
          if (_stmt.isNull(_columnIndexOfPhotoFullSize)) {
            _tmpPhotoFullSize = null
          } else {
            _tmpPhotoFullSize = _stmt.getText(_columnIndexOfPhotoFullSize)
          }
          val _tmpSellingPrice: Float?
          if (_stmt.isNull(_columnIndexOfSellingPrice)) {
            _tmpSellingPrice = null
          } else {
            _tmpSellingPrice = _stmt.getDouble(_columnIndexOfSellingPrice).toFloat()
          }
          val _tmpStock: Float?
          if (_stmt.isNull(_columnIndexOfStock)) {
            _tmpStock = null
          } else {
            _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          }
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpManualTaskState: Int?
          if (_stmt.isNull(_columnIndexOfManualTaskState)) {
            _tmpManualTaskState = null
          } else {
            _tmpManualTaskState = _stmt.getLong(_columnIndexOfManualTaskState).toInt()
          }
          val _tmpGroupCode: String?
          if (_stmt.isNull(_columnIndexOfGroupCode)) {
            _tmpGroupCode = null
          } else {
            _tmpGroupCode = _stmt.getText(_columnIndexOfGroupCode)
          }
          val _tmpRegularPrice: Float?
          if (_stmt.isNull(_columnIndexOfRegularPrice)) {
            _tmpRegularPrice = null
          } else {
            _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice).toFloat()
          }
          val _tmpPromotionData: String?
          if (_stmt.isNull(_columnIndexOfPromotionData)) {
            _tmpPromotionData = null
          } else {
            _tmpPromotionData = _stmt.getText(_columnIndexOfPromotionData)
          }
          val _tmp_1: PromotionData? = __promotionConverter.from(_tmpPromotionData)
          val _tmpChildCardPrice: Float?
          if (_stmt.isNull(_columnIndexOfChildCardPrice)) {
            _tmpChildCardPrice = null
          } else {
            _tmpChildCardPrice = _stmt.getDouble(_columnIndexOfChildCardPrice).toFloat()
          }
          _tmpEntity = ManualTaskItemEntity(_tmpId, _tmpTaskId, _tmpPlu, _tmpName, _tmpCategory,
              _tmpPhotoThumbnail, _tmpPhotoFullSize, _tmpSellingPrice, _tmpStock, _tmpUnit,
              _tmpManualTaskState, _tmpGroupCode, _tmpRegularPrice, _tmp_1, _tmpChildCardPrice)
          val _tmpCategoryCollection: CategoryEntity
          val _tmpKey_2: Long = _stmt.getLong(_columnIndexOfCategory)
          val _tmp_2: CategoryEntity? = _collectionCategory.get(_tmpKey_2)
          // An item whose category row is missing makes error() throw, which fails the whole read
          // of the task, not just this item.
          if (_tmp_2 == null) {
            error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category' and entityColumn named 'id'.")
          } else {
            _tmpCategoryCollection = _tmp_2
          }
          _item_2 = ManualTaskItemWithCategory(_tmpEntity, _tmpCategoryCollection)
          // Appends to the caller's list, which subscribeOnTask then passes on as the task's
          // items.
          _tmpRelation.add(_item_2)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Loads assignee employees into the map keyed by assigned_to. An empty map returns without a
       * query, and ids with no employee row stay null.
       */
      fun __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity(_connection: SQLiteConnection, _map: LongSparseArray<EmployeeEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity(_connection, _tmpMap)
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
    val _mapSize: Int = _map.size()
    for (_i in 0 until _mapSize) {
      val _item: Long = _map.keyAt(_i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // Matching uses employee_id: the value read from it is the key looked up in the map.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "employee_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfAccount: Int = 1
      val _columnIndexOfFirstName: Int = 2
      val _columnIndexOfMiddleName: Int = 3
      val _columnIndexOfLastName: Int = 4
      val _columnIndexOfPhoneNumber: Int = 5
      val _columnIndexOfPersonNumber: Int = 6
      val _columnIndexOfPosition: Int = 7
      // The photo column is read into the photoUrl property, under a different name.
      val _columnIndexOfPhotoUrl: Int = 8
      val _columnIndexOfInStore: Int = 9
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
          val _tmpPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null
          } else {
            _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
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
          // in_store is stored as an integer; any nonzero value reads as true.
          val _tmpInStore: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfInStore).toInt()
          _tmpInStore = _tmp != 0
          _item_1 = EmployeeEntity(_tmpId, _tmpAccount, _tmpFirstName, _tmpMiddleName, _tmpLastName,
              _tmpPhoneNumber, _tmpPersonNumber, _tmpPosition, _tmpPhotoUrl, _tmpInStore)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Runs the same query as the assignee helper but fills the creator map. An id left null here
       * is not an error, because the creator is optional.
       */
      fun __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity_1(_connection: SQLiteConnection, _map: LongSparseArray<EmployeeEntity?>) {
    if (_map.isEmpty()) {
      return
    }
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
    val _mapSize: Int = _map.size()
    for (_i in 0 until _mapSize) {
      val _item: Long = _map.keyAt(_i)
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
      val _columnIndexOfPhoneNumber: Int = 5
      val _columnIndexOfPersonNumber: Int = 6
      val _columnIndexOfPosition: Int = 7
      val _columnIndexOfPhotoUrl: Int = 8
      val _columnIndexOfInStore: Int = 9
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
          val _tmpPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null
          } else {
            _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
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
          _item_1 = EmployeeEntity(_tmpId, _tmpAccount, _tmpFirstName, _tmpMiddleName, _tmpLastName,
              _tmpPhoneNumber, _tmpPersonNumber, _tmpPosition, _tmpPhotoUrl, _tmpInStore)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Loads departments keyed by department_id into the map. Ids with no row stay null, and
       * subscribeOnTask then throws.
       */
      fun __fetchRelationshipdepartmentAsruX5MrmDatabaseEntitiesDepartmentEntity(_connection: SQLiteConnection, _map: LongSparseArray<DepartmentEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipdepartmentAsruX5MrmDatabaseEntitiesDepartmentEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `department_id`,`name`,`segment_id`,`sapSystemId` FROM `department` WHERE `department_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    val _mapSize: Int = _map.size()
    for (_i in 0 until _mapSize) {
      val _item: Long = _map.keyAt(_i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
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
        if (_map.containsKey(_tmpKey)) {
          val _item_1: DepartmentEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          // segment_id and sapSystemId are nullable, so each is checked with isNull before it is
          // read.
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
          _item_1 = DepartmentEntity(_tmpId, _tmpName, _tmpSegmentId,_tmpSapSystemId)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * No converter has to be provided from outside; both converters this class uses are created in
   * its own fields.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
