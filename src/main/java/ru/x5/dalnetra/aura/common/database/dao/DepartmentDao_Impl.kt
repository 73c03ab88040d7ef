/*
 * Implements DepartmentDao on a RoomDatabase: it writes department rows and department-to-category
 * links, deletes them, and reads departments alone, with their categories, or with their employees
 * and those employees' schedules. Each method gets a connection through performSuspending or
 * createFlow, prepares a statement, binds arguments, steps through the rows and closes the
 * statement in finally. Relation reads work in two passes. The first pass collects department ids
 * as keys of a LongSparseArray of empty lists, then the statement is rewound and a private fetch
 * helper fills those lists with batched IN queries. A second pass pairs each department row with
 * its filled list. The employee helper nests the same pattern to attach schedules to each
 * employee, and the Flow methods re-run their query whenever one of their listed tables changes.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

import ru.x5.dalnetra.aura.common.database.converters.LocalDateConverter
import ru.x5.dalnetra.aura.common.database.converters.LocalDateTimeConverter
import ru.x5.dalnetra.aura.common.database.converters.LocalTimeConverter
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.DepartmentWithCategories
import ru.x5.dalnetra.aura.common.database.entities.DepartmentWithCategoriesEntity
import ru.x5.dalnetra.aura.common.database.entities.DepartmentWithEmployeesEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.ScheduleEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.EmployeeWithSchedules

/**
 * Keeps the database plus insert adapters and converters that are built once and reused by every
 * call, so no per-call state lives in fields.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class DepartmentDao_Impl(
  __db: RoomDatabase,
) : DepartmentDao {
  /**
   * Supplies the connections for performSuspending and createFlow, and its table invalidation is
   * what makes the Flow methods emit again.
   */
  private val __db: RoomDatabase

  /**
   * Used only by the schedule fetch to turn the stored date column value into a LocalDate through
   * utcTimestampToDate.
   */
  private val __localDateConverter: LocalDateConverter = LocalDateConverter()

  /**
   * Used only by the schedule fetch to turn the begin and end time columns into LocalTime through
   * nanosecondsToTime.
   */
  private val __localTimeConverter: LocalTimeConverter = LocalTimeConverter()

  /**
   * Used only by the schedule fetch for the nullable actual begin and end columns; it is called
   * only when the column is not NULL.
   */
  private val __localDateTimeConverter: LocalDateTimeConverter = LocalDateTimeConverter()

  /**
   * Writes DepartmentEntity rows. Its bind order must match the column list in its createQuery.
   */
  private val __insertAdapterOfDepartmentEntity: EntityInsertAdapter<DepartmentEntity>

  /**
   * Writes rows of department_to_categories_table, each linking one department id to one category
   * id.
   */
  private val __insertAdapterOfDepartmentWithCategoriesEntity:
      EntityInsertAdapter<DepartmentWithCategoriesEntity>

  init {
    this.__db = __db
    // INSERT OR REPLACE means a row that collides with an existing key is deleted and written
    // again with the new values instead of failing with a constraint error.
    this.__insertAdapterOfDepartmentEntity = object : EntityInsertAdapter<DepartmentEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `department` (`department_id`,`name`,`segment_id`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DepartmentEntity) {
        // Bind positions are 1-based and follow the column list in createQuery. For example,
        // DepartmentEntity(5, "Bakery", null) binds 5 to position 1, "Bakery" to 2 and NULL to 3.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        val _tmpSegmentId: Int? = entity.segmentId
        // A null segmentId goes through bindNull because bindLong needs a number. Every reader
        // below turns that NULL back into a null segmentId.
        if (_tmpSegmentId == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpSegmentId.toLong())
        }
      }
    }
    this.__insertAdapterOfDepartmentWithCategoriesEntity = object :
        EntityInsertAdapter<DepartmentWithCategoriesEntity>() {
      // The category id is stored in the column named id, which is the column the category join in
      // the fetch helper matches against category.id.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `department_to_categories_table` (`department_id`,`id`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DepartmentWithCategoriesEntity) {
        // Position 1 gets departmentId and position 2 gets categoryId, matching the column order
        // in createQuery.
        statement.bindLong(1, entity.departmentId.toLong())
        statement.bindLong(2, entity.categoryId.toLong())
      }
    }
  }

  /**
   * Inserts the whole list on a writable connection. The third argument runs it in a transaction,
   * so an exception part way rolls back every row of this call. An empty list writes nothing.
   */
  public override suspend fun insertDepartments(list: List<DepartmentEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDepartmentEntity.insert(_connection, list)
  }

  /**
   * Same transactional batch insert as insertDepartments, but for link rows through the second
   * adapter.
   */
  public override suspend fun insertDepartmentWithCategoriesEntitiesSuspend(list: List<DepartmentWithCategoriesEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDepartmentWithCategoriesEntity.insert(_connection, list)
  }

  /**
   * Runs the interface's default implementation inside one transaction, so all the deletes and
   * inserts it performs commit together, or roll back together if it throws.
   */
  public override suspend fun insertOrUpdateDepartmentWithCategoriesEntitiesSuspend(list: List<DepartmentWithCategoriesEntity>): Unit = performInTransactionSuspending(__db) {
    super@DepartmentDao_Impl.insertOrUpdateDepartmentWithCategoriesEntitiesSuspend(list)
  }

  /**
   * Reads every department in one read-only transaction. An empty table gives an empty list.
   */
  public override suspend fun getDepartments(): List<DepartmentEntity> {
    val _sql: String = "SELECT * FROM department"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The OrThrow lookups require all three columns in the result, so a missing column throws
        // before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "department_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSegmentId: Int = getColumnIndexOrThrow(_stmt, "segment_id")
        val _result: MutableList<DepartmentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DepartmentEntity
          val _tmpId: Int
          // The id is read as a 64-bit value and narrowed with toInt, so only values within Int
          // range come back unchanged.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSegmentId: Int?
          if (_stmt.isNull(_columnIndexOfSegmentId)) {
            _tmpSegmentId = null
          } else {
            _tmpSegmentId = _stmt.getLong(_columnIndexOfSegmentId).toInt()
          }
          _item = DepartmentEntity(_tmpId, _tmpName, _tmpSegmentId)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when reading a row throws.
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same mapping as getDepartments, but createFlow runs the block again and emits a fresh
   * list every time a write invalidates the department table.
   */
  public override fun getDepartmentsFlow(): Flow<List<DepartmentEntity>> {
    val _sql: String = "SELECT * FROM department"
    return createFlow(__db, true, arrayOf("department")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "department_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSegmentId: Int = getColumnIndexOrThrow(_stmt, "segment_id")
        val _result: MutableList<DepartmentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DepartmentEntity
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
          _item = DepartmentEntity(_tmpId, _tmpName, _tmpSegmentId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same query and mapping as getDepartments through a separate DAO entry point.
   */
  public override suspend fun getDepartmentsSuspend(): List<DepartmentEntity> {
    val _sql: String = "SELECT * FROM department"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "department_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSegmentId: Int = getColumnIndexOrThrow(_stmt, "segment_id")
        val _result: MutableList<DepartmentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DepartmentEntity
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
          _item = DepartmentEntity(_tmpId, _tmpName, _tmpSegmentId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns one department with its categories, or throws when no department has this id. Because
   * of LIMIT 1, the category map holds at most one key.
   */
  public override suspend fun getDepartmentByIdWithCategories(id: Int): DepartmentWithCategories {
    val _sql: String = "SELECT * FROM department WHERE department_id = ? LIMIT 1"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // The id must be bound before the first step. The reset below keeps this binding for the
        // second pass.
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "department_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSegmentId: Int = getColumnIndexOrThrow(_stmt, "segment_id")
        val _collectionCategories: LongSparseArray<MutableList<CategoryEntity>> =
            LongSparseArray<MutableList<CategoryEntity>>()
        // The first pass only collects department ids as keys mapped to empty lists. The
        // containsKey check stops a repeated id from replacing a list that is already there.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionCategories.containsKey(_tmpKey)) {
            _collectionCategories.put(_tmpKey, ArrayList<CategoryEntity>())
          }
        }
        // reset rewinds the statement to before its first row while keeping the bound argument, so
        // the second step rereads the same row after the categories are loaded.
        _stmt.reset()
        // Fills each list in the map in place with the categories linked through
        // department_to_categories_table. A department with no links keeps its empty list.
        __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection, _collectionCategories)
        val _result: DepartmentWithCategories
        if (_stmt.step()) {
          val _tmpDepartment: DepartmentEntity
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
          _tmpDepartment = DepartmentEntity(_tmpId, _tmpName, _tmpSegmentId)
          val _tmpCategoriesCollection: MutableList<CategoryEntity>
          val _tmpCategoriesKey: Long
          _tmpCategoriesKey = _stmt.getLong(_columnIndexOfId)
          // The first pass put this key in the map for the same row, so the lookup finds a list,
          // which may be empty.
          _tmpCategoriesCollection = checkNotNull(_collectionCategories.get(_tmpCategoriesKey)) { "Required value was null." }
          _result = DepartmentWithCategories(_tmpDepartment,_tmpCategoriesCollection)
        } else {
            // This branch is reached when the first pass found no row, in which case the category
            // fetch returned at once on the empty map.
            throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.dalnetra.aura.common.database.entities.DepartmentWithCategories'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads the departments whose ids appear in ids, with their categories, in one read transaction.
   * Ids with no department are simply absent, and the order is whatever the database returns
   * rather than the order of ids.
   */
  public override suspend fun getDepartmentsWithCategories(ids: List<Int>): List<DepartmentWithCategories> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM department WHERE department_id IN (")
    val _inputSize: Int = ids.size
    // Appends one placeholder per id, so three ids give "IN (?,?,?)". This count must match the
    // bind loop below.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds the ids in list order to positions 1 through n. A duplicated id is bound twice,
        // but the IN test still returns that department only once.
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "department_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSegmentId: Int = getColumnIndexOrThrow(_stmt, "segment_id")
        val _collectionCategories: LongSparseArray<MutableList<CategoryEntity>> =
            LongSparseArray<MutableList<CategoryEntity>>()
        // Same two passes as the single-id lookup: collect keys, rewind, fill every list with
        // categories, then build one result per row.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionCategories.containsKey(_tmpKey)) {
            _collectionCategories.put(_tmpKey, ArrayList<CategoryEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection, _collectionCategories)
        val _result: MutableList<DepartmentWithCategories> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: DepartmentWithCategories
          val _tmpDepartment: DepartmentEntity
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
          _tmpDepartment = DepartmentEntity(_tmpId, _tmpName, _tmpSegmentId)
          val _tmpCategoriesCollection: MutableList<CategoryEntity>
          val _tmpCategoriesKey: Long
          _tmpCategoriesKey = _stmt.getLong(_columnIndexOfId)
          _tmpCategoriesCollection = checkNotNull(_collectionCategories.get(_tmpCategoriesKey)) { "Required value was null." }
          _item_1 = DepartmentWithCategories(_tmpDepartment,_tmpCategoriesCollection)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns null rather than throwing when no row matches, unlike getDepartmentByIdWithCategories.
   */
  public override suspend fun getDepartmentByIdSuspend(id: Int): DepartmentEntity? {
    val _sql: String = "SELECT * FROM department WHERE department_id = ? LIMIT 1"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "department_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSegmentId: Int = getColumnIndexOrThrow(_stmt, "segment_id")
        val _result: DepartmentEntity?
        if (_stmt.step()) {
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
          _result = DepartmentEntity(_tmpId,_tmpName,_tmpSegmentId)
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
   * Uses the same IN list as getDepartmentsWithCategories but maps only the department columns and
   * attaches no relations.
   */
  public override suspend fun getDepartmentsByIdsSuspend(ids: List<Int>): List<DepartmentEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM department WHERE department_id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The false third argument runs this single SELECT without a transaction, unlike the other
    // reads in this class.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "department_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSegmentId: Int = getColumnIndexOrThrow(_stmt, "segment_id")
        val _result: MutableList<DepartmentEntity> = mutableListOf()
        while (_stmt.step()) {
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
          _item_1 = DepartmentEntity(_tmpId, _tmpName, _tmpSegmentId)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every department row with one statement on a writable connection. This method itself
   * touches no other table.
   */
  public override suspend fun nukeDepartmentTable(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM department"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Empties the department-to-category link table and leaves the department and category rows in
   * place.
   */
  public override suspend fun nukeDepartmentWithCategoriesTableSuspend(): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM department_to_categories_table"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes only the category links of one department, so its category list is empty in later
   * relation reads. An id with no links deletes nothing.
   */
  public override suspend fun deleteCategoriesById(departmentId: Int): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM department_to_categories_table WHERE department_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    try {
      _stmt.bindLong(_argIndex, departmentId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes the rows in employee_to_department for one department, which drops that department's
   * employees from getDepartmentsWithEmployeesByQueryFlow results.
   */
  public override suspend fun deleteCrossByDepartmentId(departmentId: Int): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM employee_to_department WHERE department_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    try {
      _stmt.bindLong(_argIndex, departmentId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs SQL built by the caller and maps rows by column name, so the query may pick or reorder
   * columns. The flow listens to the link, category and department tables because a change to any
   * of them alters the attached lists.
   */
  @Suppress("NAME_SHADOWING")
  public override fun subscribeOnDepartmentsWithCategoriesFlow(query: RoomRawQuery): Flow<List<DepartmentWithCategories>> {
    val _sql: String = query.sql
    return createFlow(__db, true, arrayOf("department_to_categories_table","category","department")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Applies the caller's arguments to the freshly prepared statement each time the flow
        // re-runs.
        query.getBindingFunction().invoke(_stmt)
        // getColumnIndex returns -1 for an absent column instead of throwing, and the mapping
        // below tests each index for that case.
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "department_id")
        val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
        val _columnIndexOfSegmentId: Int = getColumnIndex(_stmt, "segment_id")
        val _collectionCategories: LongSparseArray<MutableList<CategoryEntity>> =
            LongSparseArray<MutableList<CategoryEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionCategories.containsKey(_tmpKey)) {
            _collectionCategories.put(_tmpKey, ArrayList<CategoryEntity>())
          }
        }
        _stmt.reset()
        __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection, _collectionCategories)
        val _result: MutableList<DepartmentWithCategories> = mutableListOf()
        while (_stmt.step()) {
          val _item: DepartmentWithCategories
          val _tmpDepartment: DepartmentEntity
          val _tmpId: Int
          // Without a department_id column the id defaults to 0. The name column has no fallback
          // and raises an error, while segment_id falls back to null.
          if (_columnIndexOfId == -1) {
            _tmpId = 0
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpName: String
          if (_columnIndexOfName == -1) {
            error("Missing column 'name' for a NON-NULL value, column not found in result.")
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSegmentId: Int?
          if (_columnIndexOfSegmentId == -1 || _stmt.isNull(_columnIndexOfSegmentId)) {
            _tmpSegmentId = null
          } else {
            _tmpSegmentId = _stmt.getLong(_columnIndexOfSegmentId).toInt()
          }
          _tmpDepartment = DepartmentEntity(_tmpId, _tmpName, _tmpSegmentId)
          val _tmpCategoriesCollection: MutableList<CategoryEntity>
          val _tmpCategoriesKey: Long
          _tmpCategoriesKey = _stmt.getLong(_columnIndexOfId)
          // The list was added for this key in the first pass, so this lookup returns a list,
          // which may be empty.
          _tmpCategoriesCollection = checkNotNull(_collectionCategories.get(_tmpCategoriesKey)) { "Required value was null." }
          _item = DepartmentWithCategories(_tmpDepartment,_tmpCategoriesCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Maps each row of the caller's query through the by-name converter, so the query does not need
   * to select every department column.
   */
  @Suppress("NAME_SHADOWING")
  public override fun subscribeOnDepartments(query: RoomRawQuery): Flow<List<DepartmentEntity>> {
    val _sql: String = query.sql
    // This flow re-runs when employee_to_department or department changes.
    return createFlow(__db, true, arrayOf("employee_to_department", "department")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The caller's bindings are applied before the first step on every re-run of the flow.
        query.getBindingFunction().invoke(_stmt)
        val _result: MutableList<DepartmentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DepartmentEntity
          _item = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works like the category query flow but attaches employees, and through them schedules. It
   * therefore listens to all four tables whose changes could alter the nested result.
   */
  public override fun getDepartmentsWithEmployeesByQueryFlow(query: RoomRawQuery): Flow<List<DepartmentWithEmployeesEntity>> {
    val _sql: String = query.sql
    return createFlow(__db, true, arrayOf("schedule","employee_to_department","employee","department")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        query.getBindingFunction().invoke(_stmt)
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "department_id")
        val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
        val _columnIndexOfSegmentId: Int = getColumnIndex(_stmt, "segment_id")
        val _collectionEmployees: LongSparseArray<MutableList<EmployeeWithSchedules>> =
            LongSparseArray<MutableList<EmployeeWithSchedules>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionEmployees.containsKey(_tmpKey)) {
            _collectionEmployees.put(_tmpKey, ArrayList<EmployeeWithSchedules>())
          }
        }
        _stmt.reset()
        // Fills each department's list with EmployeeWithSchedules. That helper in turn loads the
        // schedules of every employee it finds.
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperEmployeeWithSchedules(_connection, _collectionEmployees)
        val _result: MutableList<DepartmentWithEmployeesEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DepartmentWithEmployeesEntity
          val _tmpDepartment: DepartmentEntity
          val _tmpId: Int
          if (_columnIndexOfId == -1) {
            _tmpId = 0
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpName: String
          if (_columnIndexOfName == -1) {
            error("Missing column 'name' for a NON-NULL value, column not found in result.")
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSegmentId: Int?
          if (_columnIndexOfSegmentId == -1 || _stmt.isNull(_columnIndexOfSegmentId)) {
            _tmpSegmentId = null
          } else {
            _tmpSegmentId = _stmt.getLong(_columnIndexOfSegmentId).toInt()
          }
          _tmpDepartment = DepartmentEntity(_tmpId, _tmpName, _tmpSegmentId)
          val _tmpEmployeesCollection: MutableList<EmployeeWithSchedules>
          val _tmpEmployeesKey: Long
          _tmpEmployeesKey = _stmt.getLong(_columnIndexOfId)
          // The first pass created this list, so a department without linked employees gets an
          // empty list rather than an error.
          _tmpEmployeesCollection = checkNotNull(_collectionEmployees.get(_tmpEmployeesKey)) { "Required value was null." }
          _item = DepartmentWithEmployeesEntity(_tmpDepartment,_tmpEmployeesCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fills each list in _map with the categories linked to its department id key. An empty map runs
   * no query, and rows whose junction key is not in the map are skipped.
   */
  private
      fun __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<CategoryEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // 999 is the traditional SQLite limit on bound parameters. recursiveFetchLongSparseArray
    // splits the keys into batches of at most that size and runs this method on each batch, so
    // 2500 keys give queries over 999, 999 and 502 ids.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `category`.`id` AS `id`,`category`.`name` AS `name`,`category`.`code` AS `code`,`category`.`is_auto_adaptation_allowed` AS `is_auto_adaptation_allowed`,_junction.`department_id` FROM `department_to_categories_table` AS _junction INNER JOIN `category` ON (_junction.`id` = `category`.`id`) WHERE _junction.`department_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    val _mapIndexCount: Int = _map.size()
    // keyAt reads the keys by position. Their order does not matter inside the IN list.
    for (_i in 0 until _mapIndexCount) {
      val _item: Long = _map.keyAt(_i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.department_id;
      val _itemKeyIndex: Int = 4
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfCode: Int = 2
      val _columnIndexOfIsAutoAdaptationAllowed: Int = 3
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Each row is matched back to its department through the junction key, and the category is
        // appended to that department's list.
        val _tmpRelation: MutableList<CategoryEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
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
          // The flag is stored as an integer: 0 reads as false and any other value as true.
          _tmpIsAutoAdaptationAllowed = _tmp != 0
          _item_1 = CategoryEntity(_tmpId,_tmpName,_tmpCode,_tmpIsAutoAdaptationAllowed)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Builds a DepartmentEntity from the current row by looking columns up by name. It is called
   * once per row, so the lookups repeat for every row.
   */
  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(statement: SQLiteStatement): DepartmentEntity {
    val _columnIndexOfId: Int = getColumnIndex(statement, "department_id")
    val _columnIndexOfName: Int = getColumnIndex(statement, "name")
    val _columnIndexOfSegmentId: Int = getColumnIndex(statement, "segment_id")
    val _entity: DepartmentEntity
    val _tmpId: Int
    if (_columnIndexOfId == -1) {
      _tmpId = 0
    } else {
      _tmpId = statement.getLong(_columnIndexOfId).toInt()
    }
    val _tmpName: String
    if (_columnIndexOfName == -1) {
      error("Missing column 'name' for a NON-NULL value, column not found in result.")
    } else {
      _tmpName = statement.getText(_columnIndexOfName)
    }
    val _tmpSegmentId: Int?
    if (_columnIndexOfSegmentId == -1 || statement.isNull(_columnIndexOfSegmentId)) {
      _tmpSegmentId = null
    } else {
      _tmpSegmentId = statement.getLong(_columnIndexOfSegmentId).toInt()
    }
    _entity = DepartmentEntity(_tmpId, _tmpName, _tmpSegmentId)
    return _entity
  }

  /**
   * Fills each list in _map with the schedules of the employee whose id is its key, using the same
   * empty-map return and 999-key batching as the category helper.
   */
  private
      fun __fetchRelationshipscheduleAsruX5DalnetraAuraCommonDatabaseEntitiesScheduleEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ScheduleEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipscheduleAsruX5DalnetraAuraCommonDatabaseEntitiesScheduleEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `employee_id`,`date`,`time_begin`,`time_end`,`actual_time_begin`,`actual_time_end` FROM `schedule` WHERE `employee_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    val _mapIndexCount: Int = _map.size()
    for (_i in 0 until _mapIndexCount) {
      val _item: Long = _map.keyAt(_i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // _stmt.employee_id;
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "employee_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfEmployeeId: Int = 0
      val _columnIndexOfDate: Int = 1
      val _columnIndexOfTimeBegin: Int = 2
      val _columnIndexOfTimeEnd: Int = 3
      val _columnIndexOfActualTimeBegin: Int = 4
      val _columnIndexOfActualTimeEnd: Int = 5
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ScheduleEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ScheduleEntity
          val _tmpEmployeeId: Long
          _tmpEmployeeId = _stmt.getLong(_columnIndexOfEmployeeId)
          val _tmpDate: LocalDate
          // Date, begin time and end time are required columns, so they are read as Long and
          // converted directly.
          _tmpDate = __localDateConverter.utcTimestampToDate(_stmt.getLong(_columnIndexOfDate))
          val _tmpTimeBegin: LocalTime
          _tmpTimeBegin = __localTimeConverter.nanosecondsToTime(_stmt.getLong(_columnIndexOfTimeBegin))
          val _tmpTimeEnd: LocalTime
          _tmpTimeEnd = __localTimeConverter.nanosecondsToTime(_stmt.getLong(_columnIndexOfTimeEnd))
          val _tmpActualTimeBegin: LocalDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfActualTimeBegin)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfActualTimeBegin)
          }
          _tmpActualTimeBegin = if (_tmp == null) {
            null
          } else {
            __localDateTimeConverter.utcTimestampToDateTime(_tmp)
          }
          val _tmpActualTimeEnd: LocalDateTime?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfActualTimeEnd)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfActualTimeEnd)
          }
          _tmpActualTimeEnd = if (_tmp_1 == null) {
            null
          } else {
            __localDateTimeConverter.utcTimestampToDateTime(_tmp_1)
          }
          _item_1 = ScheduleEntity(_tmpEmployeeId,_tmpDate,_tmpTimeBegin,_tmpTimeEnd,_tmpActualTimeBegin,_tmpActualTimeEnd)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each department list in _map with its employees from employee_to_department. Before
   * building any employee it loads the schedules of every employee in the result.
   */
  private
      fun __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperEmployeeWithSchedules(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<EmployeeWithSchedules>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperEmployeeWithSchedules(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `employee`.`employee_id` AS `employee_id`,`employee`.`user_name` AS `user_name`,`employee`.`account` AS `account`,`employee`.`first_name` AS `first_name`,`employee`.`middle_name` AS `middle_name`,`employee`.`last_name` AS `last_name`,`employee`.`phone_number` AS `phone_number`,`employee`.`person_number` AS `person_number`,`employee`.`position` AS `position`,`employee`.`photo` AS `photo`,`employee`.`in_store` AS `in_store`,_junction.`department_id` FROM `employee_to_department` AS _junction INNER JOIN `employee` ON (_junction.`employee_id` = `employee`.`employee_id`) WHERE _junction.`department_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    val _mapIndexCount: Int = _map.size()
    for (_i in 0 until _mapIndexCount) {
      val _item: Long = _map.keyAt(_i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.department_id;
      val _itemKeyIndex: Int = 11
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
      val _collectionSchedules: LongSparseArray<MutableList<ScheduleEntity>> =
          LongSparseArray<MutableList<ScheduleEntity>>()
      // This first pass collects employee ids from column 0, not department ids, because schedules
      // are keyed by employee.
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfId)
        if (!_collectionSchedules.containsKey(_tmpKey)) {
          _collectionSchedules.put(_tmpKey, ArrayList<ScheduleEntity>())
        }
      }
      // Rewinds the statement with its bindings kept, so the second pass rereads the same rows
      // after the schedules are loaded.
      _stmt.reset()
      __fetchRelationshipscheduleAsruX5DalnetraAuraCommonDatabaseEntitiesScheduleEntity(_connection, _collectionSchedules)
      while (_stmt.step()) {
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
        // Rows are attached to their department through the junction key, so an employee linked to
        // two departments is added to both lists.
        val _tmpRelation: MutableList<EmployeeWithSchedules>? = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _item_1: EmployeeWithSchedules
          val _tmpEmployee: EmployeeEntity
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
          // The in_store value is stored as an integer: 0 reads as false and any other value as
          // true.
          _tmpInStore = _tmp != 0
          _tmpEmployee = EmployeeEntity(_tmpId,_tmpUserName,_tmpAccount,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPhone,_tmpPersonNumber,_tmpPosition,_tmpPhotoUrl,_tmpInStore)
          val _tmpSchedulesCollection: MutableList<ScheduleEntity>
          val _tmpSchedulesKey: Long
          _tmpSchedulesKey = _stmt.getLong(_columnIndexOfId)
          // The schedule map is keyed by employee id, so an employee who appears in several
          // departments gets the same list object in each of them.
          _tmpSchedulesCollection = checkNotNull(_collectionSchedules.get(_tmpSchedulesKey)) { "Required value was null." }
          _item_1 = EmployeeWithSchedules(_tmpEmployee,_tmpSchedulesCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * getRequiredConverters returns an empty list, meaning no converter has to be supplied from
   * outside. The three converters this class uses are created in its own fields.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
