/*
 * Stores and loads expiration-date tasks, their items and the items' stacks through Room's SQLite
 * connection API. Writes go through three INSERT OR REPLACE adapters built once in init. Each
 * adapter binds entity fields to numbered parameters in the order of its column list, storing
 * booleans as 1 or 0 and nullable values as NULL, and passing dates through one shared
 * LocalDateTimeTypeConverter. Reads prepare a statement, map each row by column index and close
 * the statement in a finally block. subscribeOnTask builds a nested graph in stages: it collects
 * keys from the task row, runs the private fetch helpers to fill keyed maps, then assembles the
 * result from those maps. Each helper first splits key sets larger than 999 into batches.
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
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.ExpirationDateTaskEntity
import ru.x5.mrm.database.entities.ExpirationDateTaskItemEntity
import ru.x5.mrm.database.entities.ExpirationDateTaskItemStackEntity
import ru.x5.mrm.database.entities.wrapper.ExpirationDateTaskItemWithItemStacks
import ru.x5.mrm.database.entities.wrapper.ExpirationDateTaskWithItems

/**
 * Implements ExpirationDateTaskDao over the RoomDatabase passed to the constructor. Each
 * overridden DAO method opens its own connection scope through performSuspending, performBlocking,
 * performInTransactionSuspending or createFlow, so callers never handle connections or statements.
 * The instance keeps no per-call state. Its converter and insert adapters are created once and
 * reused by every call.
 */
@Suppress("UNCHECKED_CAST", "REDUNDANT_PROJECTION")
public class ExpirationDateTaskDao_Impl(
  __db: RoomDatabase,
) : ExpirationDateTaskDao {
  /**
   * Database that every query, insert and flow here runs against. createFlow also uses it to learn
   * of writes to the tables subscribeOnTask observes.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance that serves every date write in the adapters and updateTaskItem, and
   * every date read. A date is therefore stored and read back through the same mapping.
   */
  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter

  /**
   * Writes task rows. Its query has 16 placeholders that are filled by position, so the bind order
   * must match the column list exactly.
   */
  private val __insertAdapterOfExpirationDateTaskEntity: EntityInsertAdapter<ExpirationDateTaskEntity>

  /**
   * Writes item rows. Its query has 23 placeholders that are filled by position in the column
   * order of its query string.
   */
  private val __insertAdapterOfExpirationDateTaskItemEntity: EntityInsertAdapter<ExpirationDateTaskItemEntity>

  /**
   * Writes stack rows. Its query has 8 placeholders that are filled by position in the column
   * order of its query string.
   */
  private val __insertAdapterOfExpirationDateTaskItemStackEntity: EntityInsertAdapter<ExpirationDateTaskItemStackEntity>
  /**
   * The adapters are anonymous objects that capture this instance, so their bind methods reach
   * __localDateTimeTypeConverter when an insert runs. All fields are assigned here before the
   * constructor returns, so every adapter finds the converter already set.
   */
  init {
    this.__db = __db
    this.__localDateTimeTypeConverter = LocalDateTimeTypeConverter()
    this.__insertAdapterOfExpirationDateTaskEntity = object :
        EntityInsertAdapter<ExpirationDateTaskEntity>() {
      // INSERT OR REPLACE means a row that breaks a uniqueness constraint replaces the conflicting
      // row instead of failing. Inserting a task again with the same key therefore overwrites the
      // stored task.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `expiration_date_task` (`id`,`name`,`type_code`,`type_name`,`type_description`,`created_at`,`updated_at`,`deadline`,`priority`,`short_description`,`full_description`,`state`,`creator`,`department`,`instruction`,`worker_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

          // Parameters run from 1 to 16 in the column order of createQuery. Non-null fields are
          // bound directly. Each nullable field is checked first and bound with bindNull when it
          // is null, because bindText and bindLong take non-null values.
          protected override fun bind(statement: SQLiteStatement, entity: ExpirationDateTaskEntity) {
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
        // Dates pass through the converter, which returns a nullable Long; a null result is stored
        // as SQL NULL. subscribeOnTask throws when created_at, updated_at or deadline reads back
        // as a value the converter maps to null, so stored tasks need all three dates.
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(entity.createdAt)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp)
        }
        val _tmp_1: Long? = __localDateTimeTypeConverter.dateToLong(entity.updatedAt)
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_1)
        }
        val _tmp_2: Long? = __localDateTimeTypeConverter.dateToLong(entity.deadline)
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_2)
        }
        // Int fields are widened with toLong for binding. On read they are narrowed with toInt,
        // which keeps only the low 32 bits of a stored value outside the Int range, so 4294967297
        // would read back as 1.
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
        // The department value becomes the key that subscribeOnTask looks up in the department
        // table, and a matching department row is required there.
        statement.bindLong(14, entity.department.toLong())
        val _tmpInstruction: String? = entity.instruction
        if (_tmpInstruction == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpInstruction)
        }
        // The entity property assignedTo fills the worker_id column. subscribeOnTask reads that
        // column back into assignedTo and uses it as the employee lookup key.
        statement.bindLong(16, entity.assignedTo.toLong())
      }
    }
    this.__insertAdapterOfExpirationDateTaskItemEntity = object :
        EntityInsertAdapter<ExpirationDateTaskItemEntity>() {
      // Same replace-on-conflict rule as the task adapter. Items with a key already stored
      // overwrite the old row, including its state and done flags.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `expiration_date_task_item` (`id`,`task_id`,`task_item_id`,`plu`,`name`,`category`,`category_code`,`photo_thumbnail`,`photo_full_size`,`stock`,`unit`,`selling_price`,`regular_price`,`state`,`markdown_is_done`,`writeoff_is_done`,`markdown_until`,`absent_in_gk`,`markdown_product_type`,`markdown_allowed`,`min_markdown_price`,`alcohol_set_size`,`min_retail_price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

          // Parameters run from 1 to 23 in the column order of createQuery. The index of every
          // bind call must move with its column if that list changes.
          protected override fun bind(statement: SQLiteStatement, entity: ExpirationDateTaskItemEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.taskId)
        statement.bindText(3, entity.taskItemId)
        statement.bindText(4, entity.plu)
        statement.bindText(5, entity.name)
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
        // Floats are widened to Double for binding and narrowed back with toFloat on read.
        // Widening is exact, so a Float survives the round trip. For example, 0.1f is stored as
        // 0.10000000149011612 and reads back as 0.1f.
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
        val _tmpIsMarkdownDone: Boolean? = entity.isMarkdownDone
        // A nullable Boolean has three stored states: null binds NULL, true binds 1 and false
        // binds 0. On read any non-zero integer counts as true, so a stored 2 would come back as
        // true.
        val _tmp: Int? = if (_tmpIsMarkdownDone == null) null else if (_tmpIsMarkdownDone) 1 else 0
        if (_tmp == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmp.toLong())
        }
        val _tmpIsWriteOffDone: Boolean? = entity.isWriteOffDone
        val _tmp_1: Int? = if (_tmpIsWriteOffDone == null) null else if (_tmpIsWriteOffDone) 1 else 0
        if (_tmp_1 == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmp_1.toLong())
        }
        val _tmpMarkdownUntil: LocalDateTime? = entity.markdownUntil
        val _tmp_2: Long? = __localDateTimeTypeConverter.dateToLong(_tmpMarkdownUntil)
        if (_tmp_2 == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmp_2)
        }
        // absentInGk is non-null, so the column always gets 1 or 0 and never NULL. The read side
        // converts it without an isNull check.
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
    // Stack adapter. The stack's date_expire is nullable on write but required on read, as the
    // bind method below shows.
    this.__insertAdapterOfExpirationDateTaskItemStackEntity = object :
        EntityInsertAdapter<ExpirationDateTaskItemStackEntity>() {
      // Uses the same replace-on-conflict rule as the other adapters, so re-sending stacks with
      // existing keys overwrites them.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `expiration_date_task_item_stack` (`id`,`task_id`,`item_id`,`task_item_id`,`date_expire`,`recommend_state`,`recommend_quantity`,`state`) VALUES (?,?,?,?,?,?,?,?)"

          // Parameters run from 1 to 8 in the column order of createQuery. id, task_id, item_id,
          // task_item_id and recommend_state are always bound as text.
          protected override fun bind(statement: SQLiteStatement,
          entity: ExpirationDateTaskItemStackEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.taskId)
        statement.bindText(3, entity.itemId)
        statement.bindText(4, entity.taskItemId)
        // A null converter result is stored as NULL here. fetchExpirationDateTaskItemStacks throws
        // when date_expire maps back to null, so such a stack later makes subscribeOnTask fail.
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(entity.dateExpire)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp)
        }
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
   * Runs read-write inside a transaction, with isReadOnly false and inTransaction true. If the
   * insert throws, nothing is written.
   */
  public override suspend fun insert(entity: ExpirationDateTaskEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfExpirationDateTaskEntity.insert(_connection, entity)
  }

  /**
   * Inserts the entities of the list one after another inside one transaction, so a failure on any
   * of them rolls back the whole list. An empty list writes nothing. When two entities in the list
   * share a key, the later one replaces the earlier one.
   */
  public override suspend fun insertItems(entities: List<ExpirationDateTaskItemEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfExpirationDateTaskItemEntity.insert(_connection, entities)
  }

  /**
   * Works like insertItems: one transaction covers the list, so stacks are kept either all
   * together or not at all.
   */
  public override suspend fun insertItemStacks(entities: List<ExpirationDateTaskItemStackEntity>): Unit
      = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfExpirationDateTaskItemStackEntity.insert(_connection, entities)
  }

  /**
   * An exception thrown inside the transaction block rolls back every write the call made. A task
   * is then never left stored with only part of its items or stacks.
   */
  public override suspend fun addOrUpdateTask(
    taskEntity: ExpirationDateTaskEntity,
    items: List<ExpirationDateTaskItemEntity>,
    itemStacks: List<ExpirationDateTaskItemStackEntity>,
  ): Unit = performInTransactionSuspending(__db) {
    // Runs the interface's default implementation inside a single transaction
    super@ExpirationDateTaskDao_Impl.addOrUpdateTask(taskEntity, items, itemStacks)
  }

  /**
   * Returns every item row whose task_id equals taskId, or an empty list when none match. No ORDER
   * BY is given, so the list order is whatever SQLite produces. Runs read-only outside a
   * transaction.
   */
  public override suspend fun itemsByTaskId(taskId: String): List<ExpirationDateTaskItemEntity> {
    val _sql: String = "SELECT * FROM expiration_date_task_item where task_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        // SELECT * fixes no column order, so each position is looked up by name once before the
        // loop. getColumnIndexOrThrow fails the call if the table lacks any of these columns.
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
        val _columnIndexOfIsMarkdownDone: Int = getColumnIndexOrThrow(_stmt, "markdown_is_done")
        val _columnIndexOfIsWriteOffDone: Int = getColumnIndexOrThrow(_stmt, "writeoff_is_done")
        val _columnIndexOfMarkdownUntil: Int = getColumnIndexOrThrow(_stmt, "markdown_until")
        val _columnIndexOfAbsentInGk: Int = getColumnIndexOrThrow(_stmt, "absent_in_gk")
        val _columnIndexOfMarkdownProductType: Int = getColumnIndexOrThrow(_stmt,
            "markdown_product_type")
        val _columnIndexOfMarkdownAllowed: Int = getColumnIndexOrThrow(_stmt, "markdown_allowed")
        val _columnIndexOfMinMarkdownPrice: Int = getColumnIndexOrThrow(_stmt, "min_markdown_price")
        val _columnIndexOfAlcoholSetSize: Int = getColumnIndexOrThrow(_stmt, "alcohol_set_size")
        val _columnIndexOfMinRetailPrice: Int = getColumnIndexOrThrow(_stmt, "min_retail_price")
        val _result: MutableList<ExpirationDateTaskItemEntity> = mutableListOf()
        // Each step moves to the next row until none is left. Nullable columns are checked with
        // isNull before reading, because getText, getLong and getDouble return non-null types and
        // cannot signal NULL.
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
          // category is a required Int, so no null check is made. It is the key that later
          // resolves to a CategoryEntity in the relation fetch.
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
          // Nullable flags are read in two steps: first the nullable integer, then null stays null
          // and any non-zero value becomes true. Stored 0, 1 and NULL map to false, true and null.
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsMarkdownDone)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsMarkdownDone).toInt()
          }
          val _tmpIsMarkdownDone: Boolean?
          if (_tmp == null) {
            _tmpIsMarkdownDone = null
          } else {
            _tmpIsMarkdownDone = _tmp != 0
          }
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsWriteOffDone)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsWriteOffDone).toInt()
          }
          val _tmpIsWriteOffDone: Boolean?
          if (_tmp_1 == null) {
            _tmpIsWriteOffDone = null
          } else {
            _tmpIsWriteOffDone = _tmp_1 != 0
          }
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfMarkdownUntil)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfMarkdownUntil)
          }
          // A NULL column passes null to longToDate. markdownUntil is nullable in the entity, so
          // whatever the converter returns is kept without a check.
          val _tmpMarkdownUntil: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp_2)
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
          // Arguments are passed by position, so their order must follow the constructor's
          // parameter order, which matches the 23 item columns in the insert adapter.
          _item = ExpirationDateTaskItemEntity(_tmpId,_tmpTaskId,_tmpTaskItemId,_tmpPlu,_tmpName,_tmpCategory,_tmpCategoryCode,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpStock,_tmpUnit,_tmpSellingPrice,_tmpRegularPrice,_tmpState,_tmpIsMarkdownDone,_tmpIsWriteOffDone,_tmpMarkdownUntil,_tmpAbsentInGk,_tmpMarkdownProductType,_tmpMarkdownAllowed,_tmpMinMarkdownPrice,_tmpAlcoholSetSize,_tmpMinRetailPrice)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even when reading or mapping throws, so no prepared statement
        // stays open on the connection.
        _stmt.close()
      }
    }
  }

  /**
   * Matches itemId against task_item_id, not against the id column, and only within the given
   * task.
   */
  public override suspend fun itemById(taskId: String, itemId: String): ExpirationDateTaskItemEntity? {
    // With more than one matching row, only the first one that SQLite yields is mapped; no match
    // returns null.
    val _sql: String = "SELECT * FROM expiration_date_task_item where task_id = ? AND task_item_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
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
        val _columnIndexOfIsMarkdownDone: Int = getColumnIndexOrThrow(_stmt, "markdown_is_done")
        val _columnIndexOfIsWriteOffDone: Int = getColumnIndexOrThrow(_stmt, "writeoff_is_done")
        val _columnIndexOfMarkdownUntil: Int = getColumnIndexOrThrow(_stmt, "markdown_until")
        val _columnIndexOfAbsentInGk: Int = getColumnIndexOrThrow(_stmt, "absent_in_gk")
        val _columnIndexOfMarkdownProductType: Int = getColumnIndexOrThrow(_stmt,
            "markdown_product_type")
        val _columnIndexOfMarkdownAllowed: Int = getColumnIndexOrThrow(_stmt, "markdown_allowed")
        val _columnIndexOfMinMarkdownPrice: Int = getColumnIndexOrThrow(_stmt, "min_markdown_price")
        val _columnIndexOfAlcoholSetSize: Int = getColumnIndexOrThrow(_stmt, "alcohol_set_size")
        val _columnIndexOfMinRetailPrice: Int = getColumnIndexOrThrow(_stmt, "min_retail_price")
        // A single step decides the result: true maps the current row and false leaves null.
        val _result: ExpirationDateTaskItemEntity?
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
          if (_tmp == null) {
            _tmpIsMarkdownDone = null
          } else {
            _tmpIsMarkdownDone = _tmp != 0
          }
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsWriteOffDone)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsWriteOffDone).toInt()
          }
          val _tmpIsWriteOffDone: Boolean?
          if (_tmp_1 == null) {
            _tmpIsWriteOffDone = null
          } else {
            _tmpIsWriteOffDone = _tmp_1 != 0
          }
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfMarkdownUntil)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfMarkdownUntil)
          }
          val _tmpMarkdownUntil: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp_2)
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
          _result = ExpirationDateTaskItemEntity(_tmpId,_tmpTaskId,_tmpTaskItemId,_tmpPlu,_tmpName,_tmpCategory,_tmpCategoryCode,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpStock,_tmpUnit,_tmpSellingPrice,_tmpRegularPrice,_tmpState,_tmpIsMarkdownDone,_tmpIsWriteOffDone,_tmpMarkdownUntil,_tmpAbsentInGk,_tmpMarkdownProductType,_tmpMarkdownAllowed,_tmpMinMarkdownPrice,_tmpAlcoholSetSize,_tmpMinRetailPrice)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the task with this id, or null when there is none, and emits again after changes to any
   * observed table. Relation keys come from the task's id, worker_id, creator and department
   * columns.
   */
  public override fun subscribeOnTask(taskId: String): Flow<ExpirationDateTaskWithItems?> {
    // Selects by task id. At most the first row becomes the emitted value, so the flow carries a
    // single task or null.
    val _sql: String = "SELECT * FROM expiration_date_task where id = ?"
    // The second argument, true, runs each evaluation inside a transaction. The task row and its
    // related rows from the other five tables are then read from one consistent database state.
    return createFlow(__db, true, arrayOf("expiration_date_task_item_stack", "category",
        "expiration_date_task_item", "employee", "department", "expiration_date_task")) { _connection
        ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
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
        val _columnIndexOfAssignedTo: Int = getColumnIndexOrThrow(_stmt, "worker_id")
        // These containers are filled in two passes. The first pass stores each needed key with an
        // empty list or a null placeholder. The fetch helpers then fill them, and the second pass
        // reads the results back by the same keys.
        val _collectionItems:
            ArrayMap<String, MutableList<ExpirationDateTaskItemWithItemStacks>> = ArrayMap()
        // worker_id and creator use separate maps even though both point at the employee table. If
        // the worker and the creator are the same employee, two queries load that row.
        val _collectionEmployee: LongSparseArray<EmployeeEntity?> = LongSparseArray()
        val _collectionCreator: LongSparseArray<EmployeeEntity?> = LongSparseArray()
        val _collectionDepartmentEntity: LongSparseArray<DepartmentEntity?> = LongSparseArray()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          // containsKey keeps an existing list when a task id repeats, so items are collected once
          // for each distinct task id.
          if (!_collectionItems.containsKey(_tmpKey)) {
            val _collection: MutableList<ExpirationDateTaskItemWithItemStacks> = mutableListOf()
            _collectionItems.put(_tmpKey, _collection)
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfAssignedTo)
          // Putting null only registers the key, and a repeated key collapses into one entry, so
          // each employee id is queried once.
          _collectionEmployee.put(_tmpKey_1, null)
          val _tmpKey_2: Long?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpKey_2 = null
          } else {
            _tmpKey_2 = _stmt.getLong(_columnIndexOfCreator)
          }
          // A NULL creator registers no key. fetchCreatorEmployees can then receive an empty map
          // and return without running a query.
          if (_tmpKey_2 != null) {
            _collectionCreator.put(_tmpKey_2, null)
          }
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfDepartment)
          _collectionDepartmentEntity.put(_tmpKey_3, null)
        }
        // reset rewinds the statement to before its first row and keeps the bound taskId, so the
        // next step starts again from the task row.
        _stmt.reset()
        // Each of these four calls fills only its own map, so their relative order does not
        // matter. All of them must finish before the second pass, which reads related data only
        // from the maps.
        fetchExpirationDateTaskItemsWithItemStacks(_connection, _collectionItems)
        fetchEmployees(_connection, _collectionEmployee)
        fetchCreatorEmployees(_connection, _collectionCreator)
        fetchDepartments(_connection, _collectionDepartmentEntity)
        // Only one step is taken after reset, so only the first matching task row is mapped.
        val _result: ExpirationDateTaskWithItems?
        if (_stmt.step()) {
          val _tmpItemsCollection: MutableList<ExpirationDateTaskItemWithItemStacks>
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
          // created_at, updated_at and deadline are non-null in the entity. If a column is NULL or
          // its value converts to null, error throws IllegalStateException, and the flow fails
          // instead of emitting a task without that date.
          val _tmpCreatedAt: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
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
          val _tmp_3: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp_2)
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
          val _tmp_5: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpDeadline = _tmp_5
          }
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
          val _tmpExpirationDateTaskEntity: ExpirationDateTaskEntity
          _tmpExpirationDateTaskEntity = ExpirationDateTaskEntity(_tmpId,_tmpName,_tmpTypeCode,_tmpTypeName,_tmpTypeDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeadline,_tmpPriority,_tmpShortDescription,_tmpFullDescription,_tmpState,_tmpCreator,_tmpDepartment,_tmpInstruction,_tmpAssignedTo)
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfId)
          // getValue cannot miss, because the first pass stored a list for every id it read. A
          // task without items gets that empty list.
          _tmpItemsCollection = _collectionItems.getValue(_tmpKey_4)
          val _tmpEmployee: EmployeeEntity?
          val _tmpKey_5: Long
          _tmpKey_5 = _stmt.getLong(_columnIndexOfAssignedTo)
          val _tmpEmployeeCollection: EmployeeEntity? = _collectionEmployee.get(_tmpKey_5)
          if (_tmpEmployeeCollection != null) {
            _tmpEmployee = _tmpEmployeeCollection
          } else {
            // worker_id is non-null, so every task needs a matching employee row. Without one,
            // error throws IllegalStateException and the flow fails instead of emitting.
            error("Relationship item 'employee' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'worker_id' and entityColumn named 'employee_id'.")
          }
          val _tmpCreator_1: EmployeeEntity?
          val _tmpKey_6: Long?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpKey_6 = null
          } else {
            _tmpKey_6 = _stmt.getLong(_columnIndexOfCreator)
          }
          // Unlike worker_id, a creator with no matching employee row is not an error. get returns
          // the null placeholder and the task carries a null creator, as it also does when the
          // creator column is NULL.
          _tmpCreator_1 = if (_tmpKey_6 != null) {
            _collectionCreator.get(_tmpKey_6)
          } else {
            null
          }
          val _tmpDepartmentEntity: DepartmentEntity?
          val _tmpKey_7: Long
          _tmpKey_7 = _stmt.getLong(_columnIndexOfDepartment)
          val _tmpDepartmentEntityCollection: DepartmentEntity? =
              _collectionDepartmentEntity.get(_tmpKey_7)
          // A department row must exist for the task's department value. A missing row leaves the
          // placeholder null, and so does an early return in fetchDepartments; either way the
          // error below ends the flow.
          if (_tmpDepartmentEntityCollection != null) {
            _tmpDepartmentEntity = _tmpDepartmentEntityCollection
          } else {
            error("Relationship item 'departmentEntity' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'department' and entityColumn named 'department_id'.")
          }
          _result = ExpirationDateTaskWithItems(_tmpExpirationDateTaskEntity,
              _tmpItemsCollection,_tmpEmployee,_tmpCreator_1,_tmpDepartmentEntity)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row of expiration_date_task in one write transaction. The statement names no
   * other table, and on an empty table it changes nothing.
   */
  public override suspend fun nukeTable(): Unit {
    val _sql: String = "DELETE FROM expiration_date_task"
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
   * Deletes only the task row with this id; the statement touches no other table. An unknown id
   * deletes nothing and raises no error.
   */
  public override suspend fun nukeCascadeExpirationDateTaskById(taskId: String): Unit {
    val _sql: String = "DELETE FROM expiration_date_task where id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This is the only write here that is not suspend. performBlocking runs the update on the
   * calling thread and returns when it is done. The method returns no row count, so an id that
   * matches nothing goes unnoticed.
   */
  public override fun updateTaskState(taskId: String, newState: String): Unit {
    val _sql: String = "UPDATE expiration_date_task SET state = ? WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Parameter numbers follow the SQL text, where SET state = ? comes before WHERE id = ?.
        // Swapping these two binds would write the task id into state.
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
   * Changes state and worker_id of one task in a single UPDATE statement, so no reader sees the
   * new state paired with the old worker, or the reverse. An unknown taskId changes nothing.
   */
  public override suspend fun updateStateAndExecutor(
    taskId: String,
    newState: String,
    employeeId: Int,
  ): Unit {
    val _sql: String = "UPDATE expiration_date_task SET state = ?, worker_id = ? WHERE id = ?"
    // employeeId goes into worker_id. subscribeOnTask throws for a task whose worker_id has no
    // employee row, so the id must match an existing employee.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, newState)
        _argIndex = 2
        // employeeId is widened to Long for binding. subscribeOnTask reads it back with toInt, so
        // every Int value round-trips unchanged.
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
   * Example: state "DONE", isWriteOffDone false, isMarkdownDone null and markdownUntil null bind
   * "DONE", NULL, 0, NULL. State becomes DONE and writeoff_is_done becomes 0, while markdown_until
   * and markdown_is_done keep their stored values. Passing null for state binds NULL and clears
   * the stored state.
   */
  public override suspend fun updateTaskItem(
    taskId: String,
    itemId: String,
    state: String?,
    isWriteOffDone: Boolean?,
    isMarkdownDone: Boolean?,
    markdownUntil: LocalDateTime?,
  ): Unit {
    // Parameter numbers follow the SQL text: state, markdown_until, writeoff_is_done,
    // markdown_is_done, then the task and item keys. This order differs from the order of the
    // method's parameters.
    val _sql: String = "\n            UPDATE expiration_date_task_item \n            SET \n                state = ?,\n                markdown_until = COALESCE(?, markdown_until),\n                writeoff_is_done = COALESCE(?, writeoff_is_done),\n                markdown_is_done = COALESCE(?, markdown_is_done)\n            WHERE task_id = ? AND task_item_id = ?\n        "
    // A null flag or date keeps the stored value; state is always written. When no row matches
    // taskId and itemId, nothing is updated and no error is raised.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (state == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, state)
        }
        _argIndex = 2
        // markdownUntil goes through the same converter as inserts. A date that the converter maps
        // to null therefore behaves like passing null and keeps the stored date.
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(markdownUntil)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 3
        // false binds 0, which COALESCE treats as a real value, so false overwrites a stored 1.
        val _tmp_1: Int? = if (isWriteOffDone == null) null else if (isWriteOffDone) 1 else 0
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_1.toLong())
        }
        _argIndex = 4
        val _tmp_2: Int? = if (isMarkdownDone == null) null else if (isMarkdownDone) 1 else 0
        if (_tmp_2 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_2.toLong())
        }
        _argIndex = 5
        _stmt.bindText(_argIndex, taskId)
        _argIndex = 6
        // itemId is compared with task_item_id, the same key itemById uses, not with the item's id
        // column.
        _stmt.bindText(_argIndex, itemId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }


  /**
   * Fills the lists in _map, which is keyed by task_item_id, with every stack row whose
   * task_item_id is one of the keys. The caller has already stored an empty list under each key,
   * so a key without stacks keeps its empty list.
   */
  private fun fetchExpirationDateTaskItemStacks(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<ExpirationDateTaskItemStackEntity>>) {
    val _mapKeySet: Set<String> = _map.keys
    // An empty key set returns before a query is built, since an IN list with no placeholders
    // would not be valid.
    if (_mapKeySet.isEmpty()) {
      return
    }
    // Beyond 999 keys, recursiveFetchArrayMap splits the map into smaller maps and calls this
    // method on each. This keeps every IN list within 999 bound parameters, the long-standing
    // default SQLite limit. The flag true tells it the values are lists to extend.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        fetchExpirationDateTaskItemStacks(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The column order in this select fixes the hard-coded indices 0 to 7 below. Adding, removing
    // or moving a column here requires changing those indices as well.
    _stringBuilder.append("SELECT `id`,`task_id`,`item_id`,`task_item_id`,`date_expire`,`recommend_state`,`recommend_quantity`,`state` FROM `expiration_date_task_item_stack` WHERE `task_item_id` IN (")
    val _inputSize: Int = _mapKeySet.size
    // appendPlaceholders writes one comma-separated ? per key, so with 3 keys the query ends in IN
    // (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound from parameter 1 upward in the set's iteration order, one key per
    // placeholder.
    for (_item in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "task_item_id")
      // getColumnIndex returns -1 when the column is absent. Returning then leaves every list
      // empty instead of failing.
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
        // A row whose key is not in the map is skipped. Each list gets its stacks in the order the
        // query returns them.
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
          val _tmpDateExpire: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDateExpire)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDateExpire)
          }
          val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          // date_expire is required in the entity, so a NULL column or a null converter result
          // throws. That exception propagates up through every caller to subscribeOnTask.
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpDateExpire = _tmp_1
          }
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
          _item_1 = ExpirationDateTaskItemStackEntity(_tmpId,_tmpTaskId,_tmpItemId,_tmpTaskItemId,_tmpDateExpire,_tmpRecommendState,_tmpRecommendQuantity,_tmpState)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Replaces each null placeholder in _map with the category whose id equals the key. Keys with no
   * category row stay null, which fetchExpirationDateTaskItemsWithItemStacks turns into an error.
   */
  private fun fetchCategories(_connection: SQLiteConnection, _map: LongSparseArray<CategoryEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    // The same 999-key batching as for the stacks. Here false is passed, because each key maps to
    // a single category instead of a list.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        fetchCategories(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The column order here fixes the hard-coded indices 0 to 3 below.
    _stringBuilder.append("SELECT `id`,`name`,`code`,`is_auto_adaptation_allowed` FROM `category` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_i in 0 until _map.size()) {
      // keyAt walks the sparse array by index, and LongSparseArray keeps its keys sorted, so ids
      // are bound in ascending order.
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
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // put replaces the null placeholder for a key that is already present. containsKey keeps
        // rows for keys that were never requested out of the map.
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
          _item_1 = CategoryEntity(_tmpId,_tmpName,_tmpCode,_tmpIsAutoAdaptationAllowed)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads the item rows of every task id key in _map. Each item is paired with its stacks and its
   * required category. The method makes two passes over one statement: the first collects
   * task_item_id and category keys, the nested fetches fill them, and after reset the second pass
   * builds each wrapped item and appends it to the list of its task id.
   */
  private fun fetchExpirationDateTaskItemsWithItemStacks(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<ExpirationDateTaskItemWithItemStacks>>) {
    val _mapKeySet: Set<String> = _map.keys
    if (_mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        fetchExpirationDateTaskItemsWithItemStacks(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The column order in this select fixes the hard-coded indices 0 to 22 below, which the
    // mapping in the second pass relies on.
    _stringBuilder.append("SELECT `id`,`task_id`,`task_item_id`,`plu`,`name`,`category`,`category_code`,`photo_thumbnail`,`photo_full_size`,`stock`,`unit`,`selling_price`,`regular_price`,`state`,`markdown_is_done`,`writeoff_is_done`,`markdown_until`,`absent_in_gk`,`markdown_product_type`,`markdown_allowed`,`min_markdown_price`,`alcohol_set_size`,`min_retail_price` FROM `expiration_date_task_item` WHERE `task_id` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // task_id sits at index 1 of the select list. The second pass uses this index to find the
      // list that each item belongs to.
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
      // These maps are local to the call, so each batch made by recursiveFetchArrayMap runs its
      // own stack and category queries.
      val _collectionItemStacks: ArrayMap<String, MutableList<ExpirationDateTaskItemStackEntity>>
          = ArrayMap()
      val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray()
      while (_stmt.step()) {
        val _tmpKey: String
        // Stacks are grouped by the item's task_item_id, the same key that
        // fetchExpirationDateTaskItemStacks matches against.
        _tmpKey = _stmt.getText(_columnIndexOfTaskItemId)
        if (!_collectionItemStacks.containsKey(_tmpKey)) {
          val _collection: MutableList<ExpirationDateTaskItemStackEntity> = mutableListOf()
          _collectionItemStacks.put(_tmpKey, _collection)
        }
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_columnIndexOfCategory)
        // A category id repeated across items collapses into one key, so each category is queried
        // once per batch.
        _collectionCategory.put(_tmpKey_1, null)
      }
      // reset keeps the bound task ids, so the second pass walks the same rows again from the
      // beginning.
      _stmt.reset()
      // Both nested fetches must complete before the second pass, because it reads stacks and
      // categories only from these two maps.
      fetchExpirationDateTaskItemStacks(_connection, _collectionItemStacks)
      fetchCategories(_connection, _collectionCategory)
      while (_stmt.step()) {
        val _tmpKey_2: String
        _tmpKey_2 = _stmt.getText(_itemKeyIndex)
        // Items whose task_id is not a key in this map are skipped; the rest are appended in query
        // order.
        val _tmpRelation: MutableList<ExpirationDateTaskItemWithItemStacks>? = _map[_tmpKey_2]
        if (_tmpRelation != null) {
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
          if (_tmp == null) {
            _tmpIsMarkdownDone = null
          } else {
            _tmpIsMarkdownDone = _tmp != 0
          }
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsWriteOffDone)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsWriteOffDone).toInt()
          }
          val _tmpIsWriteOffDone: Boolean?
          if (_tmp_1 == null) {
            _tmpIsWriteOffDone = null
          } else {
            _tmpIsWriteOffDone = _tmp_1 != 0
          }
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfMarkdownUntil)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfMarkdownUntil)
          }
          val _tmpMarkdownUntil: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp_2)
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
          _tmpExpirationDateTaskItemEntity = ExpirationDateTaskItemEntity(_tmpId,_tmpTaskId,_tmpTaskItemId,_tmpPlu,_tmpName,_tmpCategory,_tmpCategoryCode,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpStock,_tmpUnit,_tmpSellingPrice,_tmpRegularPrice,_tmpState,_tmpIsMarkdownDone,_tmpIsWriteOffDone,_tmpMarkdownUntil,_tmpAbsentInGk,_tmpMarkdownProductType,_tmpMarkdownAllowed,_tmpMinMarkdownPrice,_tmpAlcoholSetSize,_tmpMinRetailPrice)
          val _tmpItemStacksCollection: MutableList<ExpirationDateTaskItemStackEntity>
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfTaskItemId)
          // getValue cannot miss, because the first pass stored a list under every task_item_id it
          // read. An item without stacks gets that empty list.
          _tmpItemStacksCollection = _collectionItemStacks.getValue(_tmpKey_3)
          val _tmpCategory_1: CategoryEntity?
          val _tmpKey_4: Long
          _tmpKey_4 = _stmt.getLong(_columnIndexOfCategory)
          // A category id with no category row, or an early return in fetchCategories, leaves the
          // placeholder null. The error below then fails the whole load.
          val _tmpCategoryCollection: CategoryEntity? = _collectionCategory.get(_tmpKey_4)
          if (_tmpCategoryCollection != null) {
            _tmpCategory_1 = _tmpCategoryCollection
          } else {
            error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category' and entityColumn named 'id'.")
          }
          _item_1 = ExpirationDateTaskItemWithItemStacks(_tmpExpirationDateTaskItemEntity,_tmpItemStacksCollection,_tmpCategory_1)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills the employee placeholders for the worker_id keys of subscribeOnTask, matching them
   * against employee_id. Keys with no employee row stay null.
   */
  private fun fetchEmployees(_connection: SQLiteConnection, _map: LongSparseArray<EmployeeEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        fetchEmployees(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The column order here fixes the hard-coded indices 0 to 9 below. employee_id becomes the
    // entity's id, and the photo column fills the photo URL field.
    _stringBuilder.append("SELECT `employee_id`,`account`,`first_name`,`middle_name`,`last_name`,`phone_number`,`person_number`,`position`,`photo`,`in_store` FROM `employee` WHERE `employee_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(_i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // An early return here leaves every key null, so every task that was looked up then fails on
      // its worker in subscribeOnTask.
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
      val _columnIndexOfInStore: Int = 9
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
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
          _tmp = _stmt.getLong(_columnIndexOfInStore).toInt()
          _tmpInStore = _tmp != 0
          _item_1 =
              EmployeeEntity(_tmpId,_tmpAccount,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPhone,_tmpPersonNumber,_tmpPosition,_tmpPhotoUrl,_tmpInStore)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs the same query and mapping as fetchEmployees, but on the separate creator map. The
   * difference lies in the caller, which accepts a null creator but not a null worker.
   */
  private fun fetchCreatorEmployees(_connection: SQLiteConnection, _map: LongSparseArray<EmployeeEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        fetchCreatorEmployees(_connection, _tmpMap)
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
    for (_i in 0 until _map.size()) {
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
      val _columnIndexOfPhone: Int = 5
      val _columnIndexOfPersonNumber: Int = 6
      val _columnIndexOfPosition: Int = 7
      val _columnIndexOfPhotoUrl: Int = 8
      val _columnIndexOfInStore: Int = 9
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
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
          _tmp = _stmt.getLong(_columnIndexOfInStore).toInt()
          _tmpInStore = _tmp != 0
          _item_1 =
              EmployeeEntity(_tmpId,_tmpAccount,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPhone,_tmpPersonNumber,_tmpPosition,_tmpPhotoUrl,_tmpInStore)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Replaces each null placeholder with the department whose department_id equals the key. Keys
   * without a row stay null, and subscribeOnTask then raises an error for them.
   */
  private fun fetchDepartments(_connection: SQLiteConnection, _map: LongSparseArray<DepartmentEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        fetchDepartments(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The column order here fixes the hard-coded indices 0 to 3 below. The camel-case sapSystemId
    // column name must be kept exactly as written.
    _stringBuilder.append("SELECT `department_id`,`name`,`segment_id`,`sapSystemId` FROM `department` WHERE `department_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(_i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // department_id is at index 0. A return at -1 leaves all placeholders null, so any task that
      // was looked up then fails on its department.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "department_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfSegmentId: Int = 2
      val _columnIndexOfSapSystemId: Int = 3
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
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

  public companion object {
    /**
     * No converter classes need to be supplied for this DAO, because the only converter it uses is
     * created in init.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
