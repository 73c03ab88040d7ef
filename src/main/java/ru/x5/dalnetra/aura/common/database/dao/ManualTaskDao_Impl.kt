/*
 * Stores and reads manual tasks and their items in SQLite through Room. Two insert adapters turn
 * entities into bound INSERT OR REPLACE statements, and the read methods turn rows back into
 * entities using the same column order and value conversions. subscribeOnTask returns a Flow that
 * reruns its query whenever any of six listed tables changes, and each run loads one task with its
 * attachments, items with categories, executor, creator and department. The private fetch methods
 * first collect the needed keys in maps, then query them all with one IN list (batched above 999
 * keys) and fill the map values in place. Single-statement writes run as writable transactions,
 * while getTaskItems runs read-only without one.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.database.converters.LocalDateTimeConverter
import ru.x5.dalnetra.aura.common.database.converters.PromotionConverter
import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.ManualTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.ManualTaskItemEntity
import ru.x5.dalnetra.aura.common.database.entities.model.PromotionData
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ManualTaskItemWithCategory
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ManualTaskWithAttachments

/**
 * Suppresses the cast and unchecked-cast warnings, and the naming warning for the
 * underscore-prefixed locals used throughout the class.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class ManualTaskDao_Impl(
  __db: RoomDatabase,
) : ManualTaskDao {
  /**
   * Database that every method runs against. It is assigned once in init from the constructor
   * parameter of the same name; this.__db is needed there because the parameter shadows the field
   * inside init.
   */
  private val __db: RoomDatabase

  /**
   * Converts the three LocalDateTime fields of a task to and from the Long stored in created_at,
   * updated_at and deadline. The write path in bind and the read path in subscribeOnTask must use
   * this same pair of functions, or stored times will not round-trip.
   */
  private val __localDateTimeConverter: LocalDateTimeConverter = LocalDateTimeConverter()

  /**
   * Turns PromotionData into the text kept in the promotion column and back. The to side takes a
   * nullable value and may return null, which is then bound as SQL NULL; the from side is called
   * even when the column is NULL, so the converter alone decides what an absent promotion becomes.
   */
  private val __promotionConverter: PromotionConverter = PromotionConverter()

  /**
   * Holds the INSERT text and the field binding for one ManualTaskEntity; insert(entity) uses it
   * for a single row.
   */
  private val __insertAdapterOfManualTaskEntity: EntityInsertAdapter<ManualTaskEntity>

  /**
   * Same role for item rows; insertItems passes a whole list through it.
   */
  private val __insertAdapterOfManualTaskItemEntity: EntityInsertAdapter<ManualTaskItemEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfManualTaskEntity = object : EntityInsertAdapter<ManualTaskEntity>() {
      // With INSERT OR REPLACE, a row whose key collides with an existing one makes SQLite delete
      // the old row and insert this one, so insert also serves as an overwrite. The 26 column
      // names fix the order bind must follow: placeholder n is the n-th column here, for example
      // placeholder 19 is executor_employee_id.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `manual_tasks` (`task_id`,`name`,`type_code`,`type_name`,`type_description`,`created_at`,`updated_at`,`deadline`,`priority`,`short_description`,`full_description`,`state`,`creator`,`department`,`instruction`,`is_attachment_required`,`is_commentary_required`,`is_review_required`,`executor_employee_id`,`is_auto_closeable`,`response_type`,`receipt_document_number`,`pallet_number`,`order_id`,`close_task_items_percent`,`affordances_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds every field by 1-based position. Non-null properties are bound directly. Nullable
      // ones are first read once into a local and null-checked, so the value tested and the value
      // bound are the same, and null binds SQL NULL instead.
      public override fun bind(statement: SQLiteStatement, entity: ManualTaskEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.typeCode)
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
        // Timestamps are stored as the converter's Long values, so created_at, updated_at and
        // deadline compare and sort as numbers in SQL.
        val _tmpCreatedAtTs: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.createdAt)
        statement.bindLong(6, _tmpCreatedAtTs)
        val _tmpUpdatedAtTs: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.updatedAt)
        statement.bindLong(7, _tmpUpdatedAtTs)
        val _tmpDeadlineTs: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.deadline)
        statement.bindLong(8, _tmpDeadlineTs)
        // Int values are widened to Long because SQLite integers are bound as 64-bit; the read
        // side narrows them back with toInt().
        statement.bindLong(9, entity.priority.toLong())
        statement.bindText(10, entity.shortDescription)
        statement.bindText(11, entity.fullDescription)
        statement.bindText(12, entity.state)
        val _tmpCreator: Int? = entity.creator
        if (_tmpCreator == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpCreator.toLong())
        }
        val _tmpDepartment: Int? = entity.department
        if (_tmpDepartment == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpDepartment.toLong())
        }
        val _tmpInstruction: String? = entity.instruction
        if (_tmpInstruction == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpInstruction)
        }
        // Booleans are stored as 1 or 0. The read side treats any non-zero value as true, so a
        // stored 2 would read back as true.
        val _tmp: Int = if (entity.isAttachmentRequired) 1 else 0
        statement.bindLong(16, _tmp.toLong())
        val _tmp_1: Int = if (entity.isCommentaryRequired) 1 else 0
        statement.bindLong(17, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isReviewRequired) 1 else 0
        statement.bindLong(18, _tmp_2.toLong())
        // assignedTo is non-null here and is written to executor_employee_id, the column
        // subscribeOnTask later uses to look up the executor employee.
        statement.bindLong(19, entity.assignedTo.toLong())
        val _tmp_3: Int = if (entity.isAutoCloseable) 1 else 0
        statement.bindLong(20, _tmp_3.toLong())
        val _tmpResponseType: String? = entity.responseType
        if (_tmpResponseType == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpResponseType)
        }
        val _tmpReceiptDocumentNumber: String? = entity.receiptDocumentNumber
        if (_tmpReceiptDocumentNumber == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpReceiptDocumentNumber)
        }
        val _tmpPalletNumber: String? = entity.palletNumber
        if (_tmpPalletNumber == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpPalletNumber)
        }
        val _tmpOrderId: String? = entity.orderId
        if (_tmpOrderId == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpOrderId)
        }
        val _tmpCloseTaskItemsPercent: Int? = entity.closeTaskItemsPercent
        if (_tmpCloseTaskItemsPercent == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmpCloseTaskItemsPercent.toLong())
        }
        val _tmpAffordancesJson: String? = entity.affordancesJson
        if (_tmpAffordancesJson == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpAffordancesJson)
        }
      }
    }
    this.__insertAdapterOfManualTaskItemEntity = object : EntityInsertAdapter<ManualTaskItemEntity>() {
      // Fifteen columns for an item row. task_id at position 2 links the item to its task and is
      // the key the item relation query filters on. Conflicting rows are replaced, as for tasks.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `manual_tasks_items` (`id`,`task_id`,`plu`,`name`,`category`,`photo_thumbnail`,`photo_full_size`,`selling_price`,`stock`,`unit`,`manual_task_state`,`group_code`,`regular_price`,`promotion`,`child_card_price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: ManualTaskItemEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.taskId)
        statement.bindText(3, entity.plu)
        statement.bindText(4, entity.name)
        // category is a non-null Int key, and the relation loader later requires a category row
        // with this id to exist.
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
        // Float prices and stock are widened to double for binding and narrowed back with
        // toFloat() on read. A Float survives this round trip exactly, for example 99.9f comes
        // back as 99.9f.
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
        val _tmpPromotionData: PromotionData? = entity.promotionData
        // The converter decides the text form, and a null result is bound as NULL rather than as
        // text.
        val _tmp: String? = __promotionConverter.to(_tmpPromotionData)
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
   * Single-row write. It runs on a writable connection inside a transaction and suspends until it
   * is done.
   */
  public override suspend fun insert(entity: ManualTaskEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfManualTaskEntity.insert(_connection, entity)
  }

  /**
   * All entities go through one prepared insert inside one transaction, so a failure on any row
   * rolls back the rows stored before it. An empty list writes nothing.
   */
  public override suspend fun insertItems(entities: List<ManualTaskItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfManualTaskItemEntity.insert(_connection, entities)
  }

  // Runs the interface's default implementation inside a single transaction
  public override suspend fun addOrUpdate(
    taskId: String,
    entity: ManualTaskEntity,
    taskItemEntities: List<ManualTaskItemEntity>,
  ): Unit = performInTransactionSuspending(__db) {
    // The whole default body runs inside performInTransactionSuspending, so an exception from any
    // of its steps rolls back every write it made, and other readers never see a partly applied
    // update.
    super@ManualTaskDao_Impl.addOrUpdate(taskId, entity, taskItemEntities)
  }

  /**
   * Emits the task with this id together with its relations, or null when no task row matches. The
   * query reruns and emits again whenever any listed table changes, including tables read only for
   * relations.
   */
  public override fun subscribeOnTask(taskId: String): Flow<ManualTaskWithAttachments?> {
    // SELECT * makes the column set depend on the table definition, which is why the column
    // indexes below are looked up by name.
    val _sql: String = "SELECT * FROM manual_tasks WHERE task_id = ?"
    // The true flag runs each re-query inside a transaction, so the task row and all relation
    // queries see one consistent database state.
    return createFlow(__db, true, arrayOf("attachment", "category", "manual_tasks_items", "employee", "department", "manual_tasks")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        // A column missing from the result makes getColumnIndexOrThrow throw, whereas the relation
        // loaders read fixed positions from their own explicit SELECT lists.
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
        val _columnIndexOfIsAttachmentRequired: Int = getColumnIndexOrThrow(_stmt, "is_attachment_required")
        val _columnIndexOfIsCommentaryRequired: Int = getColumnIndexOrThrow(_stmt, "is_commentary_required")
        val _columnIndexOfIsReviewRequired: Int = getColumnIndexOrThrow(_stmt, "is_review_required")
        val _columnIndexOfAssignedTo: Int = getColumnIndexOrThrow(_stmt, "executor_employee_id")
        val _columnIndexOfIsAutoCloseable: Int = getColumnIndexOrThrow(_stmt, "is_auto_closeable")
        val _columnIndexOfResponseType: Int = getColumnIndexOrThrow(_stmt, "response_type")
        val _columnIndexOfReceiptDocumentNumber: Int = getColumnIndexOrThrow(_stmt, "receipt_document_number")
        val _columnIndexOfPalletNumber: Int = getColumnIndexOrThrow(_stmt, "pallet_number")
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "order_id")
        val _columnIndexOfCloseTaskItemsPercent: Int = getColumnIndexOrThrow(_stmt, "close_task_items_percent")
        val _columnIndexOfAffordancesJson: Int = getColumnIndexOrThrow(_stmt, "affordances_json")
        // Keys for each relation are gathered before any related row is read. The two ArrayMaps
        // map a task id to a list that the loaders fill. The three LongSparseArrays map an
        // employee or department id to a null placeholder that the loaders replace with the row
        // they find.
        val _collectionAttachments: ArrayMap<String, MutableList<AttachmentEntity>> = ArrayMap<String, MutableList<AttachmentEntity>>()
        val _collectionItems: ArrayMap<String, MutableList<ManualTaskItemWithCategory>> = ArrayMap<String, MutableList<ManualTaskItemWithCategory>>()
        val _collectionEmployee: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        val _collectionCreator: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        val _collectionDepartmentEntity: LongSparseArray<DepartmentEntity?> = LongSparseArray<DepartmentEntity?>()
        // First pass over the task rows only collects keys; it builds no entities.
        while (_stmt.step()) {
          val _tmpIdKey: String = _stmt.getText(_columnIndexOfId)
          // Every task id gets an empty list even if it has no attachments, which is what lets
          // getValue succeed later. For example, a task with no attachment rows yields an empty
          // attachments list rather than an exception.
          if (!_collectionAttachments.containsKey(_tmpIdKey)) {
            _collectionAttachments.put(_tmpIdKey, mutableListOf())
          }
          val _tmpIdKey_1: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionItems.containsKey(_tmpIdKey_1)) {
            _collectionItems.put(_tmpIdKey_1, mutableListOf())
          }
          // executor_employee_id is read as non-null and is always registered. Creator and
          // department below are registered only when their column is not NULL, because getLong on
          // a NULL column returns 0 and would otherwise turn every missing creator into a lookup
          // for id 0.
          val _tmpAssignedToKey: Long = _stmt.getLong(_columnIndexOfAssignedTo)
          _collectionEmployee.put(_tmpAssignedToKey, null)
          val _tmpCreatorKey: Long?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpCreatorKey = null
          } else {
            _tmpCreatorKey = _stmt.getLong(_columnIndexOfCreator)
          }
          if (_tmpCreatorKey != null) {
            _collectionCreator.put(_tmpCreatorKey, null)
          }
          val _tmpDepartmentKey: Long?
          if (_stmt.isNull(_columnIndexOfDepartment)) {
            _tmpDepartmentKey = null
          } else {
            _tmpDepartmentKey = _stmt.getLong(_columnIndexOfDepartment)
          }
          if (_tmpDepartmentKey != null) {
            _collectionDepartmentEntity.put(_tmpDepartmentKey, null)
          }
        }
        // reset rewinds the statement to before its first row and keeps the bound task id, so the
        // second step loop reads the same rows again after the relation queries run on this
        // connection.
        _stmt.reset()
        // Each loader fills the map passed to it. The employee loader runs twice, once for the
        // executor map and once for the creator map, so the same employee id may be queried in
        // both runs.
        __fetchRelationshipattachmentAsruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(_connection, _collectionAttachments)
        __fetchRelationshipmanualTaskItemAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperManualTaskItemWithCategory(_connection, _collectionItems)
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection, _collectionEmployee)
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection, _collectionCreator)
        __fetchRelationshipdepartmentAsruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_connection, _collectionDepartmentEntity)
        val _result: ManualTaskWithAttachments?
        if (_stmt.step()) {
          val _tmpManualTaskEntity: ManualTaskEntity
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
          val _tmpCreatedAtTs: Long
          _tmpCreatedAtTs = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpCreatedAt: LocalDateTime
          // Stored Long values go back through the same converter used in bind, which restores the
          // LocalDateTime.
          _tmpCreatedAt = __localDateTimeConverter.utcTimestampToDateTime(_tmpCreatedAtTs)
          val _tmpUpdatedAtTs: Long
          _tmpUpdatedAtTs = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpUpdatedAt: LocalDateTime
          _tmpUpdatedAt = __localDateTimeConverter.utcTimestampToDateTime(_tmpUpdatedAtTs)
          val _tmpDeadlineTs: Long
          _tmpDeadlineTs = _stmt.getLong(_columnIndexOfDeadline)
          val _tmpDeadline: LocalDateTime
          _tmpDeadline = __localDateTimeConverter.utcTimestampToDateTime(_tmpDeadlineTs)
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpShortDescription: String
          _tmpShortDescription = _stmt.getText(_columnIndexOfShortDescription)
          val _tmpFullDescription: String
          _tmpFullDescription = _stmt.getText(_columnIndexOfFullDescription)
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpCreator: Int?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpCreator = null
          } else {
            // getLong(...).toInt() keeps only the low 32 bits, so a stored value outside Int range
            // would not come back unchanged. Values written through bind are Ints and fit.
            _tmpCreator = _stmt.getLong(_columnIndexOfCreator).toInt()
          }
          val _tmpDepartment: Int?
          if (_stmt.isNull(_columnIndexOfDepartment)) {
            _tmpDepartment = null
          } else {
            _tmpDepartment = _stmt.getLong(_columnIndexOfDepartment).toInt()
          }
          val _tmpInstruction: String?
          if (_stmt.isNull(_columnIndexOfInstruction)) {
            _tmpInstruction = null
          } else {
            _tmpInstruction = _stmt.getText(_columnIndexOfInstruction)
          }
          val _tmpIsAttachmentRequired: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsAttachmentRequired).toInt()
          _tmpIsAttachmentRequired = _tmp != 0
          val _tmpIsCommentaryRequired: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsCommentaryRequired).toInt()
          _tmpIsCommentaryRequired = _tmp_1 != 0
          val _tmpIsReviewRequired: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsReviewRequired).toInt()
          _tmpIsReviewRequired = _tmp_2 != 0
          val _tmpAssignedTo: Int
          _tmpAssignedTo = _stmt.getLong(_columnIndexOfAssignedTo).toInt()
          val _tmpIsAutoCloseable: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsAutoCloseable).toInt()
          _tmpIsAutoCloseable = _tmp_3 != 0
          val _tmpResponseType: String?
          if (_stmt.isNull(_columnIndexOfResponseType)) {
            _tmpResponseType = null
          } else {
            _tmpResponseType = _stmt.getText(_columnIndexOfResponseType)
          }
          val _tmpReceiptDocumentNumber: String?
          if (_stmt.isNull(_columnIndexOfReceiptDocumentNumber)) {
            _tmpReceiptDocumentNumber = null
          } else {
            _tmpReceiptDocumentNumber = _stmt.getText(_columnIndexOfReceiptDocumentNumber)
          }
          val _tmpPalletNumber: String?
          if (_stmt.isNull(_columnIndexOfPalletNumber)) {
            _tmpPalletNumber = null
          } else {
            _tmpPalletNumber = _stmt.getText(_columnIndexOfPalletNumber)
          }
          val _tmpOrderId: String?
          if (_stmt.isNull(_columnIndexOfOrderId)) {
            _tmpOrderId = null
          } else {
            _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          }
          val _tmpCloseTaskItemsPercent: Int?
          if (_stmt.isNull(_columnIndexOfCloseTaskItemsPercent)) {
            _tmpCloseTaskItemsPercent = null
          } else {
            _tmpCloseTaskItemsPercent = _stmt.getLong(_columnIndexOfCloseTaskItemsPercent).toInt()
          }
          val _tmpAffordancesJson: String?
          if (_stmt.isNull(_columnIndexOfAffordancesJson)) {
            _tmpAffordancesJson = null
          } else {
            _tmpAffordancesJson = _stmt.getText(_columnIndexOfAffordancesJson)
          }
          // The constructor is called positionally, so the argument order must match
          // ManualTaskEntity's parameter list. Swapping two String fields here would still compile
          // and would silently mix their values.
          _tmpManualTaskEntity = ManualTaskEntity(_tmpId,_tmpName,_tmpTypeCode,_tmpTypeName,_tmpTypeDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeadline,_tmpPriority,_tmpShortDescription,_tmpFullDescription,_tmpState,_tmpCreator,_tmpDepartment,_tmpInstruction,_tmpIsAttachmentRequired,_tmpIsCommentaryRequired,_tmpIsReviewRequired,_tmpAssignedTo,_tmpIsAutoCloseable,_tmpResponseType,_tmpReceiptDocumentNumber,_tmpPalletNumber,_tmpOrderId,_tmpCloseTaskItemsPercent,_tmpAffordancesJson)
          val _tmpIdKey_2: String
          _tmpIdKey_2 = _stmt.getText(_columnIndexOfId)
          val _tmpAttachmentsCollection: MutableList<AttachmentEntity>
          // getValue cannot miss here because the first pass put a list under every task id it
          // saw. The list now holds whatever the attachment loader added.
          _tmpAttachmentsCollection = _collectionAttachments.getValue(_tmpIdKey_2)
          val _tmpIdKey_3: String
          _tmpIdKey_3 = _stmt.getText(_columnIndexOfId)
          val _tmpItemsCollection: MutableList<ManualTaskItemWithCategory>
          _tmpItemsCollection = _collectionItems.getValue(_tmpIdKey_3)
          val _tmpAssignedToKey_1: Long
          _tmpAssignedToKey_1 = _stmt.getLong(_columnIndexOfAssignedTo)
          val _tmpEmployee: EmployeeEntity?
          _tmpEmployee = _collectionEmployee.get(_tmpAssignedToKey_1)
          val _tmpCreatorKey_1: Long?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpCreatorKey_1 = null
          } else {
            _tmpCreatorKey_1 = _stmt.getLong(_columnIndexOfCreator)
          }
          val _tmpCreator_1: EmployeeEntity?
          if (_tmpCreatorKey_1 != null) {
            _tmpCreator_1 = _collectionCreator.get(_tmpCreatorKey_1)
          } else {
            _tmpCreator_1 = null
          }
          val _tmpDepartmentKey_1: Long?
          if (_stmt.isNull(_columnIndexOfDepartment)) {
            _tmpDepartmentKey_1 = null
          } else {
            _tmpDepartmentKey_1 = _stmt.getLong(_columnIndexOfDepartment)
          }
          val _tmpDepartmentEntity: DepartmentEntity?
          if (_tmpDepartmentKey_1 != null) {
            _tmpDepartmentEntity = _collectionDepartmentEntity.get(_tmpDepartmentKey_1)
          } else {
            _tmpDepartmentEntity = null
          }
          // Arguments are positional again: task entity, attachments, items, executor, creator,
          // department.
          _result = ManualTaskWithAttachments(_tmpManualTaskEntity,_tmpAttachmentsCollection,_tmpItemsCollection,_tmpEmployee,_tmpCreator_1,_tmpDepartmentEntity)
        } else {
          _result = null
        }
        _result
      } finally {
        // The statement is closed even when a column lookup or the category check inside a loader
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the task's items as plain entities without categories, in the order SQLite returns
   * them. An unknown task id gives an empty list.
   */
  public override suspend fun getTaskItems(taskId: String): List<ManualTaskItemEntity> {
    val _sql: String = "SELECT * FROM manual_tasks_items WHERE task_id = ?"
    // Runs read-only and without a transaction because it is a single SELECT. Unlike
    // subscribeOnTask, this is a one-shot read, not a Flow.
    return performSuspending(__db, true, false) { _connection ->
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
        val _columnIndexOfPromotionData: Int = getColumnIndexOrThrow(_stmt, "promotion")
        val _columnIndexOfChildCardPrice: Int = getColumnIndexOrThrow(_stmt, "child_card_price")
        // Every row is converted and added; nothing here filters or deduplicates.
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
          // category is read as a plain Int. This method never looks up the category row, so an
          // item with an unknown category is returned normally here, unlike in the relation loader
          // used by subscribeOnTask.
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
          val _tmpPromotionData: PromotionData?
          val _tmpPromotionJson: String?
          if (_stmt.isNull(_columnIndexOfPromotionData)) {
            _tmpPromotionJson = null
          } else {
            _tmpPromotionJson = _stmt.getText(_columnIndexOfPromotionData)
          }
          _tmpPromotionData = __promotionConverter.from(_tmpPromotionJson)
          val _tmpChildCardPrice: Float?
          if (_stmt.isNull(_columnIndexOfChildCardPrice)) {
            _tmpChildCardPrice = null
          } else {
            _tmpChildCardPrice = _stmt.getDouble(_columnIndexOfChildCardPrice).toFloat()
          }
          // Positional arguments must follow ManualTaskItemEntity's parameter order, the same
          // order as the insert column list.
          _item = ManualTaskItemEntity(_tmpId,_tmpTaskId,_tmpPlu,_tmpName,_tmpCategory,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpSellingPrice,_tmpStock,_tmpUnit,_tmpManualTaskState,_tmpGroupCode,_tmpRegularPrice,_tmpPromotionData,_tmpChildCardPrice)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Only the manual_tasks row with this id is deleted. A missing id is not an error.
   */
  public override suspend fun nukeById(taskId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM manual_tasks WHERE task_id = ?"
    // One step executes the DELETE. It produces no result rows, so the return value of step is not
    // needed.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, taskId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Changes only the state column of the matching task; when no row has this id, nothing changes
   * and no error is raised. Because manual_tasks is observed by subscribeOnTask, a change makes
   * that flow emit again.
   */
  public override suspend fun updateState(taskId: String, newState: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE manual_tasks SET state = ? WHERE task_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, newState)
      // Placeholders are numbered in the order they appear in the SQL: 1 is the new state and 2 is
      // the task id.
      _argIndex = 2
      _stmt.bindText(_argIndex, taskId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets state and executor in one UPDATE statement, so no reader sees one column changed without
   * the other.
   */
  public override suspend fun updateStateAndExecutor(
    taskId: String,
    newState: String,
    employeeId: Int,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = buildString {
      // buildString with a single append produces exactly this text.
      append("UPDATE manual_tasks SET state = ?, executor_employee_id = ? WHERE task_id = ?")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, newState)
      _argIndex = 2
      // The Int employee id is bound as a Long, matching how bind writes executor_employee_id.
      _stmt.bindLong(_argIndex, employeeId.toLong())
      _argIndex = 3
      _stmt.bindText(_argIndex, taskId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each task id's list with its attachment rows by matching attachment.parent_id against
   * the map's keys. Lists for ids with no attachments stay empty, and they are the same list
   * objects that subscribeOnTask reads afterwards.
   */
  private fun __fetchRelationshipattachmentAsruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<AttachmentEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    // With no keys nothing is queried and the map is left as it is.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay within SQLite's bound-parameter limit
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipattachmentAsruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`url`,`name`,`parent_id`,`mime_type` FROM `attachment` WHERE `parent_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    // Adds one placeholder per key, comma-separated, so three task ids produce IN (?,?,?) and
    // three bindings below.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in set iteration order starting at 1. The order only has to fill the
    // placeholders, since result rows are matched back to tasks by parent_id.
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parent_id")
      // If the result has no parent_id column, the rows cannot be tied to a task, so the method
      // returns and every list stays as it was.
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions follow the SELECT list: id 0, url 1, name 2, parent_id 3, mime_type 4.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfUrl: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfParentId: Int = 3
      val _columnIndexOfMimeType: Int = 4
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<AttachmentEntity>? = _map[_tmpKey]
        // A row whose parent_id is not one of the requested keys finds no list and is skipped.
        if (_tmpRelation != null) {
          val _item_1: AttachmentEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpParentId: String?
          _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          val _tmpMimeType: String
          _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
          _item_1 = AttachmentEntity(_tmpId,_tmpUrl,_tmpName,_tmpParentId,_tmpMimeType)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Replaces each category id's null placeholder with its CategoryEntity. Ids without a category
   * row keep null, which the item loader turns into an error.
   */
  private fun __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection: SQLiteConnection, _map: LongSparseArray<CategoryEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    // More than 999 ids are handled in batches, as in the attachment loader.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection, _tmpMap)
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
    val _mapIndexSize: Int = _map.size()
    // Keys are read by index from the sparse array, which holds each id once. Two items with
    // category 7 therefore bind 7 only once.
    for (i in 0 until _mapIndexSize) {
      val _key: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _key)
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
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
        // put overwrites the null placeholder for that id; a second row with the same id would
        // overwrite the first entity.
        if (_map.containsKey(_tmpKey_1)) {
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
          _item_1 = CategoryEntity(_tmpId,_tmpName,_tmpCode,_tmpIsAutoAdaptationAllowed)
          _map.put(_tmpKey_1, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Loads item rows for the given task ids and pairs each item with its category. This needs a
       * nested category query between two passes over the same item statement.
       */
      fun __fetchRelationshipmanualTaskItemAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperManualTaskItemWithCategory(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<ManualTaskItemWithCategory>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipmanualTaskItemAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperManualTaskItemWithCategory(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The explicit column list fixes the positions 0 to 14 used below, in the same order as the
    // insert adapter for items.
    _stringBuilder.append("SELECT `id`,`task_id`,`plu`,`name`,`category`,`photo_thumbnail`,`photo_full_size`,`selling_price`,`stock`,`unit`,`manual_task_state`,`group_code`,`regular_price`,`promotion`,`child_card_price` FROM `manual_tasks_items` WHERE `task_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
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
      // Category ids collected here, deduplicated by the sparse array, become the keys of one
      // category query rather than one query per item.
      val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray<CategoryEntity?>()
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfCategory)
        _collectionCategory.put(_tmpKey, null)
      }
      // Rewinds to the first item row with its bindings kept, so the second loop sees the same
      // rows that the first loop scanned for category ids.
      _stmt.reset()
      __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection, _collectionCategory)
      // The second pass builds the items now that every referenced category has been looked up in
      // _collectionCategory.
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<ManualTaskItemWithCategory>? = _map[_tmpKey_1]
        if (_tmpRelation != null) {
          val _item_1: ManualTaskItemWithCategory
          val _tmpManualTaskItemEntity: ManualTaskItemEntity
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
          val _tmpPromotionData: PromotionData?
          val _tmpPromotionJson: String?
          if (_stmt.isNull(_columnIndexOfPromotionData)) {
            _tmpPromotionJson = null
          } else {
            _tmpPromotionJson = _stmt.getText(_columnIndexOfPromotionData)
          }
          _tmpPromotionData = __promotionConverter.from(_tmpPromotionJson)
          val _tmpChildCardPrice: Float?
          if (_stmt.isNull(_columnIndexOfChildCardPrice)) {
            _tmpChildCardPrice = null
          } else {
            _tmpChildCardPrice = _stmt.getDouble(_columnIndexOfChildCardPrice).toFloat()
          }
          _tmpManualTaskItemEntity = ManualTaskItemEntity(_tmpId,_tmpTaskId,_tmpPlu,_tmpName,_tmpCategory,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpSellingPrice,_tmpStock,_tmpUnit,_tmpManualTaskState,_tmpGroupCode,_tmpRegularPrice,_tmpPromotionData,_tmpChildCardPrice)
          val _tmpCategoryKey: Long
          _tmpCategoryKey = _stmt.getLong(_columnIndexOfCategory)
          val _tmpCategory_1: CategoryEntity?
          _tmpCategory_1 = _collectionCategory[_tmpCategoryKey]
          // Each item must have a category row. A missing one makes error() throw
          // IllegalStateException, which ends this read and propagates out of the subscribeOnTask
          // query. One item with an unknown category therefore makes the whole task unreadable
          // until that category exists.
          if (_tmpCategory_1 == null) {
            error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category' and entityColumn named 'id'.")
          }
          // The category comes first in the constructor and the item entity second.
          _item_1 = ManualTaskItemWithCategory(_tmpCategory_1,_tmpManualTaskItemEntity)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Resolves employee ids to EmployeeEntity in place. subscribeOnTask calls it once with executor
   * ids and once with creator ids, and each map is filled independently.
   */
  private fun __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection: SQLiteConnection, _map: LongSparseArray<EmployeeEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection, _tmpMap)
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
    val _mapIndexSize: Int = _map.size()
    for (i in 0 until _mapIndexSize) {
      val _key: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _key)
      _argIndex++
    }
    try {
      // Rows are matched by the employee_id column found by name, while the entity fields are read
      // from fixed positions 0 to 10 that follow the SELECT list.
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
        // Only rows for requested ids are kept, and put replaces their null placeholder. Unknown
        // ids keep null, which subscribeOnTask passes on as a null employee.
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
          // in_store follows the same boolean rule, where any non-zero value reads as true.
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
   * Resolves department ids to DepartmentEntity in place. Ids with no department row keep their
   * null placeholder, giving a null department in the task result.
   */
  private fun __fetchRelationshipdepartmentAsruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_connection: SQLiteConnection, _map: LongSparseArray<DepartmentEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipdepartmentAsruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `department_id`,`name`,`segment_id` FROM `department` WHERE `department_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    val _mapIndexSize: Int = _map.size()
    for (i in 0 until _mapIndexSize) {
      val _key: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _key)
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
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: DepartmentEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          // segment_id may be NULL and is then kept as null instead of being read as 0.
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
   * getRequiredConverters returns an empty list: no converter instance has to be supplied from
   * outside, because both converters are created as fields of this class.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
