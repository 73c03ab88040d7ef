/*
 * Stores expiration-date tasks, their items and each item's stacks in SQLite through Room, and
 * reads them back either as flat item rows or as one nested task tree. Writes go through three
 * insert adapters that bind entity fields to numbered parameters, turning LocalDateTime into a
 * Long through one shared converter and booleans into 1 or 0. subscribeOnTask first collects the
 * keys from the task row. The private fetch helpers then fill keyed maps with items, stacks,
 * categories, employees and the department. Only after that is the task row read again and
 * assembled, because the parent takes its children from those filled maps.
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
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.ExpirationDateTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.ExpirationDateTaskItemEntity
import ru.x5.dalnetra.aura.common.database.entities.ExpirationDateTaskItemStackEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ExpirationDateTaskItemWithItemStacks
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ExpirationDateTaskWithItems

/**
 * Every query and write runs against the RoomDatabase passed to the constructor. Beyond that
 * handle, the class keeps only one converter and three insert adapters.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName")
public class ExpirationDateTaskDao_Impl(
  __db: RoomDatabase,
) : ExpirationDateTaskDao {
  /**
   * This handle is passed to performSuspending, performInTransactionSuspending and createFlow.
   * Those helpers supply the SQLiteConnection that each lambda receives, so no method here opens a
   * connection itself.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance is shared by all three adapters, by every read path and by
   * updateTaskItem. A LocalDateTime written in one place is therefore decoded by the same
   * utcTimestampToDateTime everywhere else, and changing its encoding changes every stored date
   * column at once.
   */
  private val __localDateTimeConverter: LocalDateTimeConverter = LocalDateTimeConverter()

  /**
   * Adapter for the task table; its SQL and the order in which it binds values are set up in init.
   */
  private val __insertAdapterOfExpirationDateTaskEntity:
      EntityInsertAdapter<ExpirationDateTaskEntity>

  private val __insertAdapterOfExpirationDateTaskItemEntity:
      EntityInsertAdapter<ExpirationDateTaskItemEntity>

  private val __insertAdapterOfExpirationDateTaskItemStackEntity:
      EntityInsertAdapter<ExpirationDateTaskItemStackEntity>
  /**
   * The adapters are built here, after __db is assigned. Their bind functions capture
   * __localDateTimeConverter, which is already set because property initialisers run in
   * declaration order before this block.
   */
  init {
    this.__db = __db
    // INSERT OR REPLACE means that a task colliding with an existing row on a unique or primary
    // key replaces that row instead of being rejected, so insert also works as an update. All
    // sixteen columns are rewritten, and nullable fields are bound as NULL.
    this.__insertAdapterOfExpirationDateTaskEntity = object :
        EntityInsertAdapter<ExpirationDateTaskEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `expirationDateTasks` (`id`,`name`,`type_code`,`type_name`,`type_description`,`created_at`,`updated_at`,`deadline`,`priority`,`short_description`,`full_description`,`state`,`creator`,`department`,`instruction`,`execution_employee_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter numbers 1 to 16 follow the column list in createQuery one to one. Adding,
      // dropping or reordering a column there means renumbering every bind call below; otherwise
      // values land in the wrong column.
      protected override fun bind(statement: SQLiteStatement, entity: ExpirationDateTaskEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.typeCode)
        // Nullable text fields are bound as SQL NULL, so the readers see isNull as true and
        // restore null rather than some text value.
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
        // createdAt, updatedAt and deadline are non-null and are always stored as a Long from the
        // shared converter. subscribeOnTask reads them back with getLong and
        // utcTimestampToDateTime, without an isNull check.
        val _tmp: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.createdAt)
        statement.bindLong(6, _tmp)
        val _tmp_1: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.updatedAt)
        statement.bindLong(7, _tmp_1)
        val _tmp_2: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.deadline)
        statement.bindLong(8, _tmp_2)
        // priority, department and assignedTo are Ints widened to Long here. The read side narrows
        // them back with toInt, so any Int value survives the round trip unchanged.
        statement.bindLong(9, entity.priority.toLong())
        statement.bindText(10, entity.shortDescription)
        statement.bindText(11, entity.fullDescription)
        statement.bindText(12, entity.state)
        // creator may be null and is then stored as NULL. subscribeOnTask treats a NULL creator as
        // having no creator employee and does not look one up.
        val _tmpCreator: Int? = entity.creator
        if (_tmpCreator == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpCreator.toLong())
        }
        statement.bindLong(14, entity.department.toLong())
        val _tmpInstruction: String? = entity.instruction
        if (_tmpInstruction == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpInstruction)
        }
        // The entity's assignedTo goes into execution_employee_id, the column that subscribeOnTask
        // uses as the key for the assignee employee relation.
        statement.bindLong(16, entity.assignedTo.toLong())
      }
    }
    // Item adapter, also INSERT OR REPLACE. It binds 23 parameters in the order of its column
    // list, and the item relation helper reads the same 23 columns by fixed position in the same
    // order.
    this.__insertAdapterOfExpirationDateTaskItemEntity = object :
        EntityInsertAdapter<ExpirationDateTaskItemEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `expirationDateTaskItems` (`id`,`task_id`,`task_item_id`,`plu`,`name`,`category`,`category_code`,`photo_thumbnail`,`photo_full_size`,`stock`,`unit`,`selling_price`,`regular_price`,`state`,`is_markdown_done`,`is_writeoff_done`,`markdown_until`,`absent_in_gk`,`markdown_product_type`,`markdown_allowed`,`min_markdown_price`,`alcohol_set_size`,`min_retail_price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ExpirationDateTaskItemEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.taskId)
        statement.bindText(3, entity.taskItemId)
        statement.bindText(4, entity.plu)
        statement.bindText(5, entity.name)
        // category is a non-null Int and later serves as the key for the category relation helper.
        // If no category.id row matches it, subscribeOnTask fails while building that item.
        statement.bindLong(6, entity.category.toLong())
        val _tmpCategoryCode: String? = entity.categoryCode
        if (_tmpCategoryCode == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCategoryCode)
        }
        val _tmpPhotoThumbnail: String? = entity.photoThumbnail
        if (_tmpPhotoThumbnail == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpPhotoThumbnail)
        }
        val _tmpPhotoFullSize: String? = entity.photoFullSize
        if (_tmpPhotoFullSize == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpPhotoFullSize)
        }
        // Float values are widened to Double for binding and narrowed with toFloat on read. For
        // example, 0.1f binds as 0.10000000149011612 and reads back as 0.1f, so the Float value
        // survives the round trip.
        val _tmpStock: Float? = entity.stock
        if (_tmpStock == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpStock.toDouble())
        }
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpUnit)
        }
        val _tmpSellingPrice: Float? = entity.sellingPrice
        if (_tmpSellingPrice == null) {
          statement.bindNull(12)
        } else {
          statement.bindDouble(12, _tmpSellingPrice.toDouble())
        }
        val _tmpRegularPrice: Float? = entity.regularPrice
        if (_tmpRegularPrice == null) {
          statement.bindNull(13)
        } else {
          statement.bindDouble(13, _tmpRegularPrice.toDouble())
        }
        val _tmpState: String? = entity.state
        if (_tmpState == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpState)
        }
        // Three-state booleans: null stays NULL, true becomes 1 and false becomes 0, so a row can
        // tell "not set" apart from false. The readers map 0 to false and any other number to
        // true.
        val _tmpIsMarkdownDone: Boolean? = entity.isMarkdownDone
        val _tmp: Int?
        if (_tmpIsMarkdownDone == null) {
          _tmp = null
        } else {
          _tmp = if (_tmpIsMarkdownDone) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmp.toLong())
        }
        val _tmpIsWriteOffDone: Boolean? = entity.isWriteOffDone
        val _tmp_1: Int?
        if (_tmpIsWriteOffDone == null) {
          _tmp_1 = null
        } else {
          _tmp_1 = if (_tmpIsWriteOffDone) 1 else 0
        }
        if (_tmp_1 == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmp_1.toLong())
        }
        // markdownUntil is optional. Null is stored as NULL, otherwise the converter's Long is
        // stored; updateTaskItem writes markdown_until in the same form.
        val _tmpMarkdownUntil: LocalDateTime? = entity.markdownUntil
        val _tmp_2: Long?
        if (_tmpMarkdownUntil == null) {
          _tmp_2 = null
        } else {
          _tmp_2 = __localDateTimeConverter.dateTimeToUtcTimestamp(_tmpMarkdownUntil)
        }
        if (_tmp_2 == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmp_2)
        }
        // absentInGk and markdownAllowed are non-null Booleans, so each item written here stores 1
        // or 0 in these columns and never NULL.
        val _tmp_3: Int = if (entity.absentInGk) 1 else 0
        statement.bindLong(18, _tmp_3.toLong())
        val _tmpMarkdownProductType: String? = entity.markdownProductType
        if (_tmpMarkdownProductType == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpMarkdownProductType)
        }
        val _tmp_4: Int = if (entity.markdownAllowed) 1 else 0
        statement.bindLong(20, _tmp_4.toLong())
        val _tmpMinMarkdownPrice: Float? = entity.minMarkdownPrice
        if (_tmpMinMarkdownPrice == null) {
          statement.bindNull(21)
        } else {
          statement.bindDouble(21, _tmpMinMarkdownPrice.toDouble())
        }
        // alcoholSetSize is an optional Int stored as a Long. A NULL and a stored 0 stay distinct
        // when read back.
        val _tmpAlcoholSetSize: Int? = entity.alcoholSetSize
        if (_tmpAlcoholSetSize == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, _tmpAlcoholSetSize.toLong())
        }
        val _tmpMinRetailPrice: Float? = entity.minRetailPrice
        if (_tmpMinRetailPrice == null) {
          statement.bindNull(23)
        } else {
          statement.bindDouble(23, _tmpMinRetailPrice.toDouble())
        }
      }
    }
    // Stack adapter. The task_item_id bound at position 4 is the column that the stack relation
    // helper filters on to attach stacks to their item.
    this.__insertAdapterOfExpirationDateTaskItemStackEntity = object :
        EntityInsertAdapter<ExpirationDateTaskItemStackEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `expiration_date_task_item_stack` (`id`,`task_id`,`item_id`,`task_item_id`,`date_expire`,`recommend_state`,`recommend_quantity`,`state`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: ExpirationDateTaskItemStackEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.taskId)
        statement.bindText(3, entity.itemId)
        statement.bindText(4, entity.taskItemId)
        // dateExpire is non-null and always converted, so each stack written through this adapter
        // carries a date_expire value that the stack helper can read without an isNull check.
        val _tmp: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.dateExpire)
        statement.bindLong(5, _tmp)
        statement.bindText(6, entity.recommendState)
        val _tmpRecommendQuantity: Float? = entity.recommendQuantity
        if (_tmpRecommendQuantity == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpRecommendQuantity.toDouble())
        }
        val _tmpState: String? = entity.state
        if (_tmpState == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpState)
        }
      }
    }
  }

  /**
   * Writes one task on a writable connection inside a transaction; the read-only flag is false and
   * the transaction flag is true. The adapter's INSERT OR REPLACE decides whether the row is added
   * or replaced.
   */
  public override suspend fun insert(entity: ExpirationDateTaskEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfExpirationDateTaskEntity.insert(_connection, entity)
  }

  /**
   * Inserts the whole list through one adapter call within a single transaction. An exception on
   * one element aborts the call instead of leaving part of the batch committed.
   */
  public override suspend fun insertItems(entities: List<ExpirationDateTaskItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfExpirationDateTaskItemEntity.insert(_connection, entities)
  }

  /**
   * Same pattern for stacks. Each element replaces any row it collides with on a key, as with the
   * other adapters.
   */
  public override suspend fun insertItemStacks(entities: List<ExpirationDateTaskItemStackEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfExpirationDateTaskItemStackEntity.insert(_connection, entities)
  }

  /**
   * Runs the interface's own default addOrUpdateTask inside one transaction. Whatever database
   * work that default body does runs within it, and an exception rolls that work back.
   */
  public override suspend fun addOrUpdateTask(
    taskEntity: ExpirationDateTaskEntity,
    items: List<ExpirationDateTaskItemEntity>,
    itemStacks: List<ExpirationDateTaskItemStackEntity>,
  ): Unit = performInTransactionSuspending(__db) {
    super@ExpirationDateTaskDao_Impl.addOrUpdateTask(taskEntity, items, itemStacks)
  }

  /**
   * Returns every item row whose task_id equals taskId. The query has no ORDER BY, so rows come in
   * SQLite's order. An unknown taskId gives an empty list, not an error. Stacks and categories are
   * not loaded here.
   */
  public override suspend fun itemsByTaskId(taskId: String): List<ExpirationDateTaskItemEntity> {
    val _sql: String = "SELECT * FROM expirationDateTaskItems WHERE task_id = ?"
    // Read-only and outside a transaction: the flags are true and false, the reverse of the write
    // methods.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      val _result: MutableList<ExpirationDateTaskItemEntity> = mutableListOf()
      try {
        _stmt.bindText(_argIndex, taskId)
        // Columns are found by name because the query uses SELECT *. getColumnIndexOrThrow fails
        // at once if the table lacks one of them, for example min_retail_price after a schema
        // change.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "task_id")
        val _columnIndexOfTaskItemId: Int = getColumnIndexOrThrow(_stmt, "task_item_id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfCategoryCode: Int = getColumnIndexOrThrow(_stmt, "category_code")
        val _columnIndexOfPhotoThumbnail: Int = getColumnIndexOrThrow(_stmt, "photo_thumbnail")
        val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfSellingPrice: Int = getColumnIndexOrThrow(_stmt, "selling_price")
        val _columnIndexOfRegularPrice: Int = getColumnIndexOrThrow(_stmt, "regular_price")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfIsMarkdownDone: Int = getColumnIndexOrThrow(_stmt, "is_markdown_done")
        val _columnIndexOfIsWriteOffDone: Int = getColumnIndexOrThrow(_stmt, "is_writeoff_done")
        val _columnIndexOfMarkdownUntil: Int = getColumnIndexOrThrow(_stmt, "markdown_until")
        val _columnIndexOfAbsentInGk: Int = getColumnIndexOrThrow(_stmt, "absent_in_gk")
        val _columnIndexOfMarkdownProductType: Int = getColumnIndexOrThrow(_stmt,
            "markdown_product_type")
        val _columnIndexOfMarkdownAllowed: Int = getColumnIndexOrThrow(_stmt, "markdown_allowed")
        val _columnIndexOfMinMarkdownPrice: Int = getColumnIndexOrThrow(_stmt, "min_markdown_price")
        val _columnIndexOfAlcoholSetSize: Int = getColumnIndexOrThrow(_stmt, "alcohol_set_size")
        val _columnIndexOfMinRetailPrice: Int = getColumnIndexOrThrow(_stmt, "min_retail_price")
        // Each step yields one row, and the loop ends when step returns false. The finally block
        // closes the statement even if a getter throws partway through.
        while (_stmt.step()) {
          val _item: ExpirationDateTaskItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpTaskItemId: String
          _tmpTaskItemId = _stmt.getText(_columnIndexOfTaskItemId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategory: Int
          // Integer columns are read as Long and narrowed with toInt. A stored value outside the
          // Int range, such as 4294967297, becomes 1 after narrowing.
          _tmpCategory = _stmt.getLong(_columnIndexOfCategory).toInt()
          val _tmpCategoryCode: String?
          if (_stmt.isNull(_columnIndexOfCategoryCode)) {
            _tmpCategoryCode = null
          } else {
            _tmpCategoryCode = _stmt.getText(_columnIndexOfCategoryCode)
          }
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
          val _tmpSellingPrice: Float?
          if (_stmt.isNull(_columnIndexOfSellingPrice)) {
            _tmpSellingPrice = null
          } else {
            _tmpSellingPrice = _stmt.getDouble(_columnIndexOfSellingPrice).toFloat()
          }
          val _tmpRegularPrice: Float?
          if (_stmt.isNull(_columnIndexOfRegularPrice)) {
            _tmpRegularPrice = null
          } else {
            _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice).toFloat()
          }
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsMarkdownDone)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsMarkdownDone).toInt()
          }
          // A NULL is_markdown_done stays null, 0 maps to false, and any other stored number, such
          // as 2, maps to true.
          val _tmpIsMarkdownDone: Boolean?
          _tmpIsMarkdownDone = _tmp?.let { it != 0 }
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsWriteOffDone)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsWriteOffDone).toInt()
          }
          val _tmpIsWriteOffDone: Boolean?
          _tmpIsWriteOffDone = _tmp_1?.let { it != 0 }
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfMarkdownUntil)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfMarkdownUntil)
          }
          val _tmpMarkdownUntil: LocalDateTime?
          if (_tmp_2 == null) {
            _tmpMarkdownUntil = null
          } else {
            // Only a non-NULL markdown_until goes through the converter, whereas the task table's
            // date columns are non-null and always converted.
            _tmpMarkdownUntil = __localDateTimeConverter.utcTimestampToDateTime(_tmp_2)
          }
          val _tmpAbsentInGk: Boolean
          val _tmp_3: Int
          // absent_in_gk is read without an isNull check because the entity field is non-null.
          // SQLite returns 0 for a NULL read as an integer, so such a row would read as false.
          _tmp_3 = _stmt.getLong(_columnIndexOfAbsentInGk).toInt()
          _tmpAbsentInGk = _tmp_3 != 0
          val _tmpMarkdownProductType: String?
          if (_stmt.isNull(_columnIndexOfMarkdownProductType)) {
            _tmpMarkdownProductType = null
          } else {
            _tmpMarkdownProductType = _stmt.getText(_columnIndexOfMarkdownProductType)
          }
          val _tmpMarkdownAllowed: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfMarkdownAllowed).toInt()
          _tmpMarkdownAllowed = _tmp_4 != 0
          val _tmpMinMarkdownPrice: Float?
          if (_stmt.isNull(_columnIndexOfMinMarkdownPrice)) {
            _tmpMinMarkdownPrice = null
          } else {
            _tmpMinMarkdownPrice = _stmt.getDouble(_columnIndexOfMinMarkdownPrice).toFloat()
          }
          val _tmpAlcoholSetSize: Int?
          if (_stmt.isNull(_columnIndexOfAlcoholSetSize)) {
            _tmpAlcoholSetSize = null
          } else {
            _tmpAlcoholSetSize = _stmt.getLong(_columnIndexOfAlcoholSetSize).toInt()
          }
          val _tmpMinRetailPrice: Float?
          if (_stmt.isNull(_columnIndexOfMinRetailPrice)) {
            _tmpMinRetailPrice = null
          } else {
            _tmpMinRetailPrice = _stmt.getDouble(_columnIndexOfMinRetailPrice).toFloat()
          }
          // Constructor arguments are positional and follow the entity's declaration order.
          // Swapping two arguments of the same type, such as the two Float prices, would still
          // compile and would silently swap the values.
          _item =
              ExpirationDateTaskItemEntity(_tmpId,_tmpTaskId,_tmpTaskItemId,_tmpPlu,_tmpName,_tmpCategory,_tmpCategoryCode,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpStock,_tmpUnit,_tmpSellingPrice,_tmpRegularPrice,_tmpState,_tmpIsMarkdownDone,_tmpIsWriteOffDone,_tmpMarkdownUntil,_tmpAbsentInGk,_tmpMarkdownProductType,_tmpMarkdownAllowed,_tmpMinMarkdownPrice,_tmpAlcoholSetSize,_tmpMinRetailPrice)
          _result.add(_item)
        }
      } finally {
        _stmt.close()
      }
      _result
    }
  }

  /**
   * Looks up one item by both task id and item id and throws if no row matches. When several rows
   * match, only the first row returned by step is used.
   */
  public override suspend fun itemById(taskId: String, itemId: String):
      ExpirationDateTaskItemEntity {
    val _sql: String = "SELECT * FROM expirationDateTaskItems WHERE task_id = ? AND id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, taskId)
        // Parameter 2 binds itemId against the id column, so the pair of ids selects the row.
        // Swapping the two binds would search for the item id among task ids.
        _argIndex = 2
        _stmt.bindText(_argIndex, itemId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "task_id")
        val _columnIndexOfTaskItemId: Int = getColumnIndexOrThrow(_stmt, "task_item_id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfCategoryCode: Int = getColumnIndexOrThrow(_stmt, "category_code")
        val _columnIndexOfPhotoThumbnail: Int = getColumnIndexOrThrow(_stmt, "photo_thumbnail")
        val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfSellingPrice: Int = getColumnIndexOrThrow(_stmt, "selling_price")
        val _columnIndexOfRegularPrice: Int = getColumnIndexOrThrow(_stmt, "regular_price")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfIsMarkdownDone: Int = getColumnIndexOrThrow(_stmt, "is_markdown_done")
        val _columnIndexOfIsWriteOffDone: Int = getColumnIndexOrThrow(_stmt, "is_writeoff_done")
        val _columnIndexOfMarkdownUntil: Int = getColumnIndexOrThrow(_stmt, "markdown_until")
        val _columnIndexOfAbsentInGk: Int = getColumnIndexOrThrow(_stmt, "absent_in_gk")
        val _columnIndexOfMarkdownProductType: Int = getColumnIndexOrThrow(_stmt,
            "markdown_product_type")
        val _columnIndexOfMarkdownAllowed: Int = getColumnIndexOrThrow(_stmt, "markdown_allowed")
        val _columnIndexOfMinMarkdownPrice: Int = getColumnIndexOrThrow(_stmt, "min_markdown_price")
        val _columnIndexOfAlcoholSetSize: Int = getColumnIndexOrThrow(_stmt, "alcohol_set_size")
        val _columnIndexOfMinRetailPrice: Int = getColumnIndexOrThrow(_stmt, "min_retail_price")
        val _result: ExpirationDateTaskItemEntity
        // Unlike itemsByTaskId, a single step decides the outcome: true builds the entity, and
        // false reaches error, which throws IllegalStateException out of performSuspending to the
        // caller.
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpTaskItemId: String
          _tmpTaskItemId = _stmt.getText(_columnIndexOfTaskItemId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategory: Int
          _tmpCategory = _stmt.getLong(_columnIndexOfCategory).toInt()
          val _tmpCategoryCode: String?
          if (_stmt.isNull(_columnIndexOfCategoryCode)) {
            _tmpCategoryCode = null
          } else {
            _tmpCategoryCode = _stmt.getText(_columnIndexOfCategoryCode)
          }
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
          val _tmpSellingPrice: Float?
          if (_stmt.isNull(_columnIndexOfSellingPrice)) {
            _tmpSellingPrice = null
          } else {
            _tmpSellingPrice = _stmt.getDouble(_columnIndexOfSellingPrice).toFloat()
          }
          val _tmpRegularPrice: Float?
          if (_stmt.isNull(_columnIndexOfRegularPrice)) {
            _tmpRegularPrice = null
          } else {
            _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice).toFloat()
          }
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsMarkdownDone)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsMarkdownDone).toInt()
          }
          val _tmpIsMarkdownDone: Boolean?
          _tmpIsMarkdownDone = _tmp?.let { it != 0 }
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsWriteOffDone)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsWriteOffDone).toInt()
          }
          val _tmpIsWriteOffDone: Boolean?
          _tmpIsWriteOffDone = _tmp_1?.let { it != 0 }
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfMarkdownUntil)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfMarkdownUntil)
          }
          val _tmpMarkdownUntil: LocalDateTime?
          if (_tmp_2 == null) {
            _tmpMarkdownUntil = null
          } else {
            _tmpMarkdownUntil = __localDateTimeConverter.utcTimestampToDateTime(_tmp_2)
          }
          val _tmpAbsentInGk: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfAbsentInGk).toInt()
          _tmpAbsentInGk = _tmp_3 != 0
          val _tmpMarkdownProductType: String?
          if (_stmt.isNull(_columnIndexOfMarkdownProductType)) {
            _tmpMarkdownProductType = null
          } else {
            _tmpMarkdownProductType = _stmt.getText(_columnIndexOfMarkdownProductType)
          }
          val _tmpMarkdownAllowed: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfMarkdownAllowed).toInt()
          _tmpMarkdownAllowed = _tmp_4 != 0
          val _tmpMinMarkdownPrice: Float?
          if (_stmt.isNull(_columnIndexOfMinMarkdownPrice)) {
            _tmpMinMarkdownPrice = null
          } else {
            _tmpMinMarkdownPrice = _stmt.getDouble(_columnIndexOfMinMarkdownPrice).toFloat()
          }
          val _tmpAlcoholSetSize: Int?
          if (_stmt.isNull(_columnIndexOfAlcoholSetSize)) {
            _tmpAlcoholSetSize = null
          } else {
            _tmpAlcoholSetSize = _stmt.getLong(_columnIndexOfAlcoholSetSize).toInt()
          }
          val _tmpMinRetailPrice: Float?
          if (_stmt.isNull(_columnIndexOfMinRetailPrice)) {
            _tmpMinRetailPrice = null
          } else {
            _tmpMinRetailPrice = _stmt.getDouble(_columnIndexOfMinRetailPrice).toFloat()
          }
          _result =
              ExpirationDateTaskItemEntity(_tmpId,_tmpTaskId,_tmpTaskItemId,_tmpPlu,_tmpName,_tmpCategory,_tmpCategoryCode,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpStock,_tmpUnit,_tmpSellingPrice,_tmpRegularPrice,_tmpState,_tmpIsMarkdownDone,_tmpIsWriteOffDone,_tmpMarkdownUntil,_tmpAbsentInGk,_tmpMarkdownProductType,_tmpMarkdownAllowed,_tmpMinMarkdownPrice,_tmpAlcoholSetSize,_tmpMinRetailPrice)
        } else {
          // Callers that treat a missing item as a normal case must catch this exception, since
          // the method never returns null.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.dalnetra.aura.common.database.entities.ExpirationDateTaskItemEntity'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a Flow that emits the task with its items, stacks, categories, assignee, creator and
   * department, or null when no task has this id. Each emission re-runs the whole read. Changes to
   * any of the six listed tables trigger a new emission, even when the change does not touch this
   * task.
   */
  public override fun subscribeOnTask(taskId: String): Flow<ExpirationDateTaskWithItems?> {
    val _sql: String = "SELECT * FROM expirationDateTasks WHERE id = ?"
    // The true argument runs each read inside a transaction, so the task row and the relation
    // queries see one consistent state of the database.
    return createFlow(__db, true, arrayOf("expiration_date_task_item_stack",
        "category", "expirationDateTaskItems", "employee", "department", "expirationDateTasks")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, taskId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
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
        val _columnIndexOfAssignedTo: Int = getColumnIndexOrThrow(_stmt, "execution_employee_id")
        // Maps from parent to child: items are keyed by task id, each with its own list. The
        // employee, creator and department maps use Long keys whose values start as null
        // placeholders that the fetch helpers fill.
        val _collectionItems: ArrayMap<String, MutableList<ExpirationDateTaskItemWithItemStacks>>
            = ArrayMap()
        val _collectionEmployee: LongSparseArray<EmployeeEntity?> = LongSparseArray()
        val _collectionCreator: LongSparseArray<EmployeeEntity?> = LongSparseArray()
        val _collectionDepartmentEntity: LongSparseArray<DepartmentEntity?> = LongSparseArray()
        // First pass collects the relation keys; the statement is then reset to build the result.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          // The containsKey check keeps a list already created for a repeated task id instead of
          // replacing it with a new empty one.
          if (!_collectionItems.containsKey(_tmpKey)) {
            _collectionItems.put(_tmpKey, mutableListOf<ExpirationDateTaskItemWithItemStacks>())
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfAssignedTo)
          // Every row registers its assignee key, even when no employee row exists. Such a key
          // keeps its null placeholder, and the result's employee is then null.
          _collectionEmployee.put(_tmpKey_1, null)
          val _tmpKey_2: Long?
          if (!_stmt.isNull(_columnIndexOfCreator)) {
            _tmpKey_2 = _stmt.getLong(_columnIndexOfCreator)
          } else {
            _tmpKey_2 = null
          }
          if (_tmpKey_2 != null) {
            _collectionCreator.put(_tmpKey_2, null)
          }
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfDepartment)
          _collectionDepartmentEntity.put(_tmpKey_3, null)
        }
        // reset moves the statement back before the first row while keeping the bound taskId. The
        // second step below therefore reads the same row again after the relation queries have run
        // on this connection.
        _stmt.reset()
        // Each helper runs its own query on _connection and fills its map in place. All of them
        // must finish before the second pass, which reads only from the filled maps.
        __fetchRelationshipexpirationDateTaskItemAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperExpirationDateTaskItemWithItemStacks(_connection,
            _collectionItems)
        // Assignee and creator both resolve against the employee table but through separate maps,
        // so a person who is both is fetched by two queries.
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection,
            _collectionEmployee)
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection,
            _collectionCreator)
        __fetchRelationshipdepartmentAsruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_connection,
            _collectionDepartmentEntity)
        // Only the first row of the second pass is used. A missing task leaves _result null, and
        // the Flow emits null instead of throwing.
        val _result: ExpirationDateTaskWithItems?
        if (_stmt.step()) {
          val _tmpExpirationDateTaskEntity: ExpirationDateTaskEntity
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
          // The three task dates are non-null and are converted without an isNull check, matching
          // the task adapter, which always binds them.
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpCreatedAt: LocalDateTime
          _tmpCreatedAt = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
          val _tmp_1: Long
          _tmp_1 = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpUpdatedAt: LocalDateTime
          _tmpUpdatedAt = __localDateTimeConverter.utcTimestampToDateTime(_tmp_1)
          val _tmp_2: Long
          _tmp_2 = _stmt.getLong(_columnIndexOfDeadline)
          val _tmpDeadline: LocalDateTime
          _tmpDeadline = __localDateTimeConverter.utcTimestampToDateTime(_tmp_2)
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
          val _tmpAssignedTo: Int
          _tmpAssignedTo = _stmt.getLong(_columnIndexOfAssignedTo).toInt()
          _tmpExpirationDateTaskEntity =
              ExpirationDateTaskEntity(_tmpId,_tmpName,_tmpTypeCode,_tmpTypeName,_tmpTypeDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeadline,_tmpPriority,_tmpShortDescription,_tmpFullDescription,_tmpState,_tmpCreator,_tmpDepartment,_tmpInstruction,_tmpAssignedTo)
          val _tmpItemsCollection: MutableList<ExpirationDateTaskItemWithItemStacks>
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfId)
          // getValue cannot miss here, because the first pass put a list under every id it saw,
          // including this row's. If no items matched, this is the empty list put there.
          _tmpItemsCollection = _collectionItems.getValue(_tmpKey_4)
          val _tmpEmployee: EmployeeEntity?
          val _tmpKey_5: Long
          _tmpKey_5 = _stmt.getLong(_columnIndexOfAssignedTo)
          // LongSparseArray.get returns null both for a key still holding its placeholder and for
          // a missing key. An assignee with no employee row therefore yields a null employee, not
          // an error.
          _tmpEmployee = _collectionEmployee.get(_tmpKey_5)
          val _tmpCreator_1: EmployeeEntity?
          val _tmpKey_6: Long?
          if (!_stmt.isNull(_columnIndexOfCreator)) {
            _tmpKey_6 = _stmt.getLong(_columnIndexOfCreator)
          } else {
            _tmpKey_6 = null
          }
          if (_tmpKey_6 != null) {
            _tmpCreator_1 = _collectionCreator.get(_tmpKey_6)
          } else {
            _tmpCreator_1 = null
          }
          val _tmpDepartmentEntity: DepartmentEntity
          val _tmpKey_7: Long
          _tmpKey_7 = _stmt.getLong(_columnIndexOfDepartment)
          val _tmp_3: DepartmentEntity
          val _tmpNullable: DepartmentEntity?
          _tmpNullable = _collectionDepartmentEntity.get(_tmpKey_7)
          if (_tmpNullable == null) {
            error("Relationship item 'departmentEntity' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'department' and entityColumn named 'department_id'.")
          }
          _tmp_3 = _tmpNullable
          _tmpDepartmentEntity = _tmp_3
          _result =
              ExpirationDateTaskWithItems(_tmpExpirationDateTaskEntity,_tmpItemsCollection,_tmpEmployee,_tmpCreator_1,_tmpDepartmentEntity)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement on every exit, including the two
        // error throws above.
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row of expirationDateTasks. The item and stack tables are not named in this
   * statement.
   */
  public override suspend fun nukeTable(): Unit {
    val _sql: String = "DELETE FROM expirationDateTasks"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // step runs the DELETE once. Its boolean result is ignored, since a DELETE returns no rows
        // to step through.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the task row with this id; the statement names only expirationDateTasks. An id with no
   * row deletes nothing and raises no error.
   */
  public override suspend fun nukeCascadeExpirationDateTaskById(taskId: String): Unit {
    val _sql: String = "DELETE FROM expirationDateTasks WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, taskId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changes only the state column of the matching task and leaves its other columns and its items
   * as they are. A taskId with no row updates nothing and raises no error.
   */
  public override suspend fun updateTaskState(taskId: String, newState: String): Unit {
    val _sql: String = "UPDATE expirationDateTasks SET state = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // Placeholders are numbered by their position in the SQL, with SET before WHERE, so
        // newState is parameter 1 and taskId is parameter 2.
        _stmt.bindText(_argIndex, newState)
        _argIndex = 2
        _stmt.bindText(_argIndex, taskId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * employeeId is written as an integer into execution_employee_id, the column that subscribeOnTask resolves
   * against employee.
   */
  public override suspend fun updateStateAndExecutor(
    taskId: String,
    newState: String,
    employeeId: Int,
  ): Unit {
    val _sql: String = "UPDATE expirationDateTasks SET state = ?, execution_employee_id = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, newState)
        _argIndex = 2
        // employeeId is widened to Long. subscribeOnTask later reads it back with getLong as the
        // employee key, so a value of 42 is looked up as employee_id 42.
        _stmt.bindLong(_argIndex, employeeId.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, taskId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Overwrites four item columns in the row that matches both taskId and itemId. Every argument is
   * written as given: null sets a column to NULL rather than keeping the old value. A caller that
   * only wants to change state must therefore pass the current values of the other three.
   */
  public override suspend fun updateTaskItem(
    taskId: String,
    itemId: String,
    state: String?,
    isWriteOffDone: Boolean?,
    isMarkdownDone: Boolean?,
    markdownUntil: LocalDateTime?,
  ): Unit {
    val _sql: String = "UPDATE expirationDateTaskItems SET state = ?, is_writeoff_done = ?, is_markdown_done = ?, markdown_until = ? WHERE task_id = ? AND id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        if (state == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, state)
        }
        _argIndex = 2
        // Same three-state mapping as the item adapter: null to NULL, true to 1, false to 0. The
        // item readers decode the result the same way.
        val _tmp: Int?
        if (isWriteOffDone == null) {
          _tmp = null
        } else {
          _tmp = if (isWriteOffDone) 1 else 0
        }
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp.toLong())
        }
        _argIndex = 3
        val _tmp_1: Int?
        if (isMarkdownDone == null) {
          _tmp_1 = null
        } else {
          _tmp_1 = if (isMarkdownDone) 1 else 0
        }
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_1.toLong())
        }
        _argIndex = 4
        val _tmp_2: Long?
        if (markdownUntil == null) {
          _tmp_2 = null
        } else {
          // Uses the shared converter, so the stored Long matches what the item adapter writes and
          // what utcTimestampToDateTime expects when reading.
          _tmp_2 = __localDateTimeConverter.dateTimeToUtcTimestamp(markdownUntil)
        }
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_2)
        }
        // The WHERE parameters come after the four SET values, so taskId is parameter 5 and itemId
        // is parameter 6.
        _argIndex = 5
        _stmt.bindText(_argIndex, taskId)
        _argIndex = 6
        _stmt.bindText(_argIndex, itemId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fills each list in _map with the stack rows whose task_item_id equals that list's key; keys
   * without stacks keep an empty list. The item relation helper calls it after gathering the
   * task_item_id values.
   */
  private
      fun __fetchRelationshipexpirationDateTaskItemStackAsruX5DalnetraAuraCommonDatabaseEntitiesExpirationDateTaskItemStackEntity(_connection:
      SQLiteConnection,
      _map: ArrayMap<String, MutableList<ExpirationDateTaskItemStackEntity>>): Unit {
    val __mapKeySet: Set<String> = _map.keys
    // With no keys there is nothing to look up, so the method returns before building or preparing
    // any query.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay within the bind-argument limit.
    if (_map.size > 999) {
      // The lambda re-enters this method with each smaller map that recursiveFetchArrayMap hands
      // over. A map of 999 keys or fewer skips this branch and runs a single query.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipexpirationDateTaskItemStackAsruX5DalnetraAuraCommonDatabaseEntitiesExpirationDateTaskItemStackEntity(_connection,
            _tmpMap)
        }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`task_id`,`item_id`,`task_item_id`,`date_expire`,`recommend_state`,`recommend_quantity`,`state` FROM `expiration_date_task_item_stack` WHERE `task_item_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    // appendPlaceholders writes one placeholder per key. For three keys the clause becomes IN
    // (?,?,?), and the loop below binds the keys to positions 1 to 3 in key-set iteration order.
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
      // The key column is found by name; if it is absent, the method returns and leaves every list
      // empty. The other columns use fixed positions 0 to 7, which must match the SELECT list
      // above.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "task_item_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfTaskId: Int = 1
      val _columnIndexOfItemId: Int = 2
      val _columnIndexOfTaskItemId: Int = 3
      val _columnIndexOfDateExpire: Int = 4
      val _columnIndexOfRecommendState: Int = 5
      val _columnIndexOfRecommendQuantity: Int = 6
      val _columnIndexOfState: Int = 7
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Rows are attached by key lookup, and a row whose task_item_id is not a key of this map
        // is skipped. Two stacks with the same task_item_id both land in that key's list.
        val _tmpRelation: MutableList<ExpirationDateTaskItemStackEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: ExpirationDateTaskItemStackEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpItemId: String
          _tmpItemId = _stmt.getText(_columnIndexOfItemId)
          val _tmpTaskItemId: String
          _tmpTaskItemId = _stmt.getText(_columnIndexOfTaskItemId)
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfDateExpire)
          val _tmpDateExpire: LocalDateTime
          // date_expire is read as non-null and always converted, matching the stack adapter,
          // which always binds it.
          _tmpDateExpire = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
          val _tmpRecommendState: String
          _tmpRecommendState = _stmt.getText(_columnIndexOfRecommendState)
          val _tmpRecommendQuantity: Float?
          if (_stmt.isNull(_columnIndexOfRecommendQuantity)) {
            _tmpRecommendQuantity = null
          } else {
            _tmpRecommendQuantity = _stmt.getDouble(_columnIndexOfRecommendQuantity).toFloat()
          }
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          _item_1 =
              ExpirationDateTaskItemStackEntity(_tmpId,_tmpTaskId,_tmpItemId,_tmpTaskItemId,_tmpDateExpire,_tmpRecommendState,_tmpRecommendQuantity,_tmpState)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Replaces the null placeholder of each requested category id with the matching CategoryEntity.
   * Ids without a row keep null, and the item helper turns that into an error.
   */
  private fun __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection: SQLiteConnection, _map: LongSparseArray<CategoryEntity?>): Unit {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection, _tmpMap)
        }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`name`,`code`,`is_auto_adaptation_allowed` FROM `category` WHERE `id` IN (")
    // The number of placeholders equals the number of requested ids, and the binding loop fills
    // exactly that many positions.
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // LongSparseArray offers no key-set view, so keys are bound by index through keyAt, starting
    // at position 1.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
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
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // containsKey tells a requested key holding null apart from a key that was never
        // requested. put then overwrites the placeholder, and a second row with the same id would
        // overwrite the first.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: CategoryEntity?
          val _tmpId: Int
          // id is read as a Long and narrowed to Int for the entity, while the map key stays the
          // full Long read at _itemKeyIndex.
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
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Builds the item level of the tree: for each task id key it appends item wrappers that carry
   * their stack list and category. It does its own two-pass read and calls the stack and category
   * helpers between the passes.
   */
  private
      fun __fetchRelationshipexpirationDateTaskItemAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperExpirationDateTaskItemWithItemStacks(_connection:
      SQLiteConnection,
      _map: ArrayMap<String, MutableList<ExpirationDateTaskItemWithItemStacks>>): Unit {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipexpirationDateTaskItemAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperExpirationDateTaskItemWithItemStacks(_connection,
            _tmpMap)
        }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`task_id`,`task_item_id`,`plu`,`name`,`category`,`category_code`,`photo_thumbnail`,`photo_full_size`,`stock`,`unit`,`selling_price`,`regular_price`,`state`,`is_markdown_done`,`is_writeoff_done`,`markdown_until`,`absent_in_gk`,`markdown_product_type`,`markdown_allowed`,`min_markdown_price`,`alcohol_set_size`,`min_retail_price` FROM `expirationDateTaskItems` WHERE `task_id` IN (")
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
      // task_id links an item to its task's list. Positions 0 to 22 below mirror the SELECT column
      // order and must change along with it.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "task_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfTaskId: Int = 1
      val _columnIndexOfTaskItemId: Int = 2
      val _columnIndexOfPlu: Int = 3
      val _columnIndexOfName: Int = 4
      val _columnIndexOfCategory: Int = 5
      val _columnIndexOfCategoryCode: Int = 6
      val _columnIndexOfPhotoThumbnail: Int = 7
      val _columnIndexOfPhotoFullSize: Int = 8
      val _columnIndexOfStock: Int = 9
      val _columnIndexOfUnit: Int = 10
      val _columnIndexOfSellingPrice: Int = 11
      val _columnIndexOfRegularPrice: Int = 12
      val _columnIndexOfState: Int = 13
      val _columnIndexOfIsMarkdownDone: Int = 14
      val _columnIndexOfIsWriteOffDone: Int = 15
      val _columnIndexOfMarkdownUntil: Int = 16
      val _columnIndexOfAbsentInGk: Int = 17
      val _columnIndexOfMarkdownProductType: Int = 18
      val _columnIndexOfMarkdownAllowed: Int = 19
      val _columnIndexOfMinMarkdownPrice: Int = 20
      val _columnIndexOfAlcoholSetSize: Int = 21
      val _columnIndexOfMinRetailPrice: Int = 22
      // Keys for the next level: stacks are keyed by task_item_id, not by id, and categories by
      // the category column. Both are collected in a single walk over the item rows.
      val _collectionItemStacks: ArrayMap<String, MutableList<ExpirationDateTaskItemStackEntity>>
          = ArrayMap()
      val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfTaskItemId)
        // Because an existing list is kept, items that share a task_item_id end up holding the
        // same list instance, which then contains every stack for that task_item_id.
        if (!_collectionItemStacks.containsKey(_tmpKey)) {
          _collectionItemStacks.put(_tmpKey, mutableListOf<ExpirationDateTaskItemStackEntity>())
        }
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_columnIndexOfCategory)
        _collectionCategory.put(_tmpKey_1, null)
      }
      // Rewinding keeps the bound task ids, so the second loop sees the same item rows after the
      // stack and category queries have run.
      _stmt.reset()
      __fetchRelationshipexpirationDateTaskItemStackAsruX5DalnetraAuraCommonDatabaseEntitiesExpirationDateTaskItemStackEntity(_connection,
          _collectionItemStacks)
      __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection,
          _collectionCategory)
      // Second pass: each row is decoded again in full and appended to the list for its task_id.
      // The order within a list follows the order in which SQLite returns the rows.
      while (_stmt.step()) {
        val _tmpKey_2: String
        _tmpKey_2 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation_1: MutableList<ExpirationDateTaskItemWithItemStacks>? =
            _map[_tmpKey_2]
        if (_tmpRelation_1 != null) {
          val _item_1: ExpirationDateTaskItemWithItemStacks
          val _tmpExpirationDateTaskItemEntity: ExpirationDateTaskItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpTaskItemId: String
          _tmpTaskItemId = _stmt.getText(_columnIndexOfTaskItemId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategory: Int
          _tmpCategory = _stmt.getLong(_columnIndexOfCategory).toInt()
          val _tmpCategoryCode: String?
          if (_stmt.isNull(_columnIndexOfCategoryCode)) {
            _tmpCategoryCode = null
          } else {
            _tmpCategoryCode = _stmt.getText(_columnIndexOfCategoryCode)
          }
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
          val _tmpSellingPrice: Float?
          if (_stmt.isNull(_columnIndexOfSellingPrice)) {
            _tmpSellingPrice = null
          } else {
            _tmpSellingPrice = _stmt.getDouble(_columnIndexOfSellingPrice).toFloat()
          }
          val _tmpRegularPrice: Float?
          if (_stmt.isNull(_columnIndexOfRegularPrice)) {
            _tmpRegularPrice = null
          } else {
            _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice).toFloat()
          }
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsMarkdownDone)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsMarkdownDone).toInt()
          }
          val _tmpIsMarkdownDone: Boolean?
          _tmpIsMarkdownDone = _tmp?.let { it != 0 }
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsWriteOffDone)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsWriteOffDone).toInt()
          }
          val _tmpIsWriteOffDone: Boolean?
          _tmpIsWriteOffDone = _tmp_1?.let { it != 0 }
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfMarkdownUntil)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfMarkdownUntil)
          }
          val _tmpMarkdownUntil: LocalDateTime?
          if (_tmp_2 == null) {
            _tmpMarkdownUntil = null
          } else {
            _tmpMarkdownUntil = __localDateTimeConverter.utcTimestampToDateTime(_tmp_2)
          }
          val _tmpAbsentInGk: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfAbsentInGk).toInt()
          _tmpAbsentInGk = _tmp_3 != 0
          val _tmpMarkdownProductType: String?
          if (_stmt.isNull(_columnIndexOfMarkdownProductType)) {
            _tmpMarkdownProductType = null
          } else {
            _tmpMarkdownProductType = _stmt.getText(_columnIndexOfMarkdownProductType)
          }
          val _tmpMarkdownAllowed: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfMarkdownAllowed).toInt()
          _tmpMarkdownAllowed = _tmp_4 != 0
          val _tmpMinMarkdownPrice: Float?
          if (_stmt.isNull(_columnIndexOfMinMarkdownPrice)) {
            _tmpMinMarkdownPrice = null
          } else {
            _tmpMinMarkdownPrice = _stmt.getDouble(_columnIndexOfMinMarkdownPrice).toFloat()
          }
          val _tmpAlcoholSetSize: Int?
          if (_stmt.isNull(_columnIndexOfAlcoholSetSize)) {
            _tmpAlcoholSetSize = null
          } else {
            _tmpAlcoholSetSize = _stmt.getLong(_columnIndexOfAlcoholSetSize).toInt()
          }
          val _tmpMinRetailPrice: Float?
          if (_stmt.isNull(_columnIndexOfMinRetailPrice)) {
            _tmpMinRetailPrice = null
          } else {
            _tmpMinRetailPrice = _stmt.getDouble(_columnIndexOfMinRetailPrice).toFloat()
          }
          _tmpExpirationDateTaskItemEntity =
              ExpirationDateTaskItemEntity(_tmpId,_tmpTaskId,_tmpTaskItemId,_tmpPlu,_tmpName,_tmpCategory,_tmpCategoryCode,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpStock,_tmpUnit,_tmpSellingPrice,_tmpRegularPrice,_tmpState,_tmpIsMarkdownDone,_tmpIsWriteOffDone,_tmpMarkdownUntil,_tmpAbsentInGk,_tmpMarkdownProductType,_tmpMarkdownAllowed,_tmpMinMarkdownPrice,_tmpAlcoholSetSize,_tmpMinRetailPrice)
          val _tmpItemStacksCollection: MutableList<ExpirationDateTaskItemStackEntity>
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfTaskItemId)
          // getValue always finds this key, because the first pass added a list for each
          // task_item_id. The list is empty when no stack matched.
          _tmpItemStacksCollection = _collectionItemStacks.getValue(_tmpKey_3)
          val _tmpCategory_1: CategoryEntity
          val _tmpKey_4: Long
          // The category column is read again as the full Long to match the keys collected in the
          // first pass. The entity field above holds the narrowed Int.
          _tmpKey_4 = _stmt.getLong(_columnIndexOfCategory)
          val _tmp_5: CategoryEntity?
          _tmp_5 = _collectionCategory.get(_tmpKey_4)
          // A category id with no category row leaves its placeholder null. error then aborts the
          // whole subscribeOnTask read with IllegalStateException.
          if (_tmp_5 == null) {
            error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category' and entityColumn named 'id'.")
          }
          _tmpCategory_1 = _tmp_5
          _item_1 =
              ExpirationDateTaskItemWithItemStacks(_tmpExpirationDateTaskItemEntity,_tmpItemStacksCollection,_tmpCategory_1)
          _tmpRelation_1.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Resolves employee ids to EmployeeEntity rows in place. subscribeOnTask calls it twice, once
   * for assignees and once for creators, and ids without a matching row keep null, which the
   * caller accepts.
   */
  private fun __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection: SQLiteConnection, _map: LongSparseArray<EmployeeEntity?>): Unit {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection,
            _tmpMap)
        }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Eleven columns are named explicitly, so the fixed indexes 0 to 10 below stay correct even if
    // the table gains more columns.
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
        if (_map.containsKey(_tmpKey)) {
          val _item_1: EmployeeEntity?
          val _tmpId: Int
          // employee_id is narrowed to Int for the entity, but the map stays keyed by the full
          // Long read at _itemKeyIndex.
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
          // in_store is non-null; 0 reads as false and any other number as true.
          _tmpInStore = _tmp != 0
          _item_1 =
              EmployeeEntity(_tmpId,_tmpUserName,_tmpAccount,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPhone,_tmpPersonNumber,_tmpPosition,_tmpPhotoUrl,_tmpInStore)
          // The entity overwrites the null placeholder for this key. subscribeOnTask later reads
          // it through LongSparseArray.get.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills department placeholders by department_id. Unlike for employees, a department left null
   * here makes subscribeOnTask throw, so each task's department must exist in the department table
   * for the Flow to emit.
   */
  private fun __fetchRelationshipdepartmentAsruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_connection: SQLiteConnection, _map: LongSparseArray<DepartmentEntity?>): Unit {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipdepartmentAsruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_connection,
            _tmpMap)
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
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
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
      // Each returned row matches one requested key, because the IN list contained only keys from
      // this map.
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: DepartmentEntity?
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          // segment_id is optional and becomes null when the column is NULL.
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
   * Reports no type converters that must be supplied from outside; the only converter this class
   * uses is the LocalDateTimeConverter it builds in its own field.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
