/*
 * Implements DepartmentDao with Room's connection API: query and delete methods prepare SQL on a
 * connection lent by performBlocking, performSuspending or createFlow, step through the rows and
 * close the statement in a finally block. Inserts go through two adapters built once in the
 * constructor and reused on every call. Methods that return departments with categories or
 * employees read in two passes. The first pass collects department ids into a LongSparseArray of
 * empty lists, a private fetch helper fills those lists with IN queries, and the second pass pairs
 * each department row with its list. The employee helper repeats that pattern one level down to
 * attach schedules, and each Flow method re-runs its query after any change to the tables it
 * lists.
 */
package ru.x5.mrm.database.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.ExperimentalRoomApi
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.DepartmentWithCategoriesEntity
import ru.x5.mrm.database.entities.DepartmentWithEmployeesEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.ScheduleEntity
import ru.x5.mrm.database.entities.wrapper.DepartmentWithCategories
import ru.x5.mrm.database.entities.wrapper.EmployeeWithSchedules

@Suppress("ktlint") // Suppress ktlint for generated code
@OptIn(ExperimentalRoomApi::class)
public class DepartmentDao_Impl(
  __db: RoomDatabase,
) : DepartmentDao {
  /**
   * Database every method borrows a connection from; apart from the two adapters the class keeps
   * no other state.
   */
  private val __db: RoomDatabase

  /**
   * Adapter for the department table; its INSERT OR REPLACE statement overwrites a row whose
   * department_id already exists.
   */
  private val __insertAdapterOfDepartmentEntity: EntityInsertAdapter<DepartmentEntity>

  /**
   * Adapter for department_categories_cross rows, each linking a department_id to a category id.
   */
  private val __insertAdapterOfDepartmentWithCategoriesEntity:
      EntityInsertAdapter<DepartmentWithCategoriesEntity>

  /**
   * Both adapters are built once here, so each insert call reuses them instead of creating new
   * ones.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfDepartmentEntity = DepartmentEntityInsertAdapter()
    this.__insertAdapterOfDepartmentWithCategoriesEntity =
        DepartmentWithCategoriesEntityInsertAdapter()
  }

  /**
   * Runs as a blocking write (read-only false) inside a transaction, so the list commits as one
   * unit: an exception on one row rolls back the rows inserted before it.
   */
  public override fun insertDepartments(list: List<DepartmentEntity>): Unit =
      performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfDepartmentEntity.insert(_connection, list)
  }

  /**
   * Suspending write for link rows; the whole list goes in one transaction, and a pair already
   * present is replaced rather than rejected.
   */
  public override suspend fun insertDepartmentWithCategoriesEntitiesSuspend(list: List<DepartmentWithCategoriesEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDepartmentWithCategoriesEntity.insert(_connection, list)
  }

  /**
   * Runs the interface's default body inside one suspending transaction, so every statement that
   * body issues commits together or is rolled back together.
   */
  public override suspend fun insertOrUpdateDepartmentWithCategoriesEntitiesSuspend(list: List<DepartmentWithCategoriesEntity>): Unit = performInTransactionSuspending(__db) {
    super@DepartmentDao_Impl.insertOrUpdateDepartmentWithCategoriesEntitiesSuspend(list)
  }

  /**
   * Reads every department with no ORDER BY, so row order is whatever SQLite returns;
   * getDepartmentsSuspend is the ordered variant.
   */
  public override suspend fun getDepartments(): List<DepartmentEntity> {
    val _sql: String = "Select * from department"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // These lookups throw when a column is absent, which for this fixed query means the
        // department table has no column of that name.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "department_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSegmentId: Int = getColumnIndexOrThrow(_stmt, "segment_id")
        val _columnIndexOfSapSystemId: Int = getColumnIndexOrThrow(_stmt, "sapSystemId")
        val _result: MutableList<DepartmentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DepartmentEntity
          val _tmpId: Int
          // Stored integers are read as Long and narrowed to Int for the entity.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          // Nullable columns are checked with isNull first, because getLong returns 0 for SQL NULL
          // rather than null.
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
          _item = DepartmentEntity(_tmpId,_tmpName,_tmpSegmentId,_tmpSapSystemId)
          _result.add(_item)
        }
        _result
      } finally {
        // Closes the statement even when mapping throws, before the connection goes back to Room.
        _stmt.close()
      }
    }
  }

  /**
   * Emits the whole table ordered by sapSystemId when collected and again after every change to
   * the department table; each run maps the rows inside a read transaction.
   */
  public override fun getDepartmentsFlow(): Flow<List<DepartmentEntity>> {
    val _sql: String = "SELECT * FROM department ORDER BY sapSystemId"
    return createFlow(__db, true, arrayOf("department")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "department_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSegmentId: Int = getColumnIndexOrThrow(_stmt, "segment_id")
        val _columnIndexOfSapSystemId: Int = getColumnIndexOrThrow(_stmt, "sapSystemId")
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
          val _tmpSapSystemId: String?
          if (_stmt.isNull(_columnIndexOfSapSystemId)) {
            _tmpSapSystemId = null
          } else {
            _tmpSapSystemId = _stmt.getText(_columnIndexOfSapSystemId)
          }
          _item = DepartmentEntity(_tmpId,_tmpName,_tmpSegmentId,_tmpSapSystemId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot counterpart of getDepartmentsFlow with the same ordering; rows with NULL sapSystemId
   * come first, since SQLite sorts NULL below any text in ascending order.
   */
  public override suspend fun getDepartmentsSuspend(): List<DepartmentEntity> {
    val _sql: String = "SELECT * FROM department ORDER BY sapSystemId"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "department_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSegmentId: Int = getColumnIndexOrThrow(_stmt, "segment_id")
        val _columnIndexOfSapSystemId: Int = getColumnIndexOrThrow(_stmt, "sapSystemId")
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
          val _tmpSapSystemId: String?
          if (_stmt.isNull(_columnIndexOfSapSystemId)) {
            _tmpSapSystemId = null
          } else {
            _tmpSapSystemId = _stmt.getText(_columnIndexOfSapSystemId)
          }
          _item = DepartmentEntity(_tmpId,_tmpName,_tmpSegmentId,_tmpSapSystemId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads one department and its linked categories; unlike getDepartmentByIdSuspend it throws when
   * no department has this id.
   */
  public override suspend fun getDepartmentByIdWithCategories(id: Int):
      DepartmentWithCategories {
    val _sql: String = "Select * from department where department_id=?"
    // The read runs in a transaction, so the department row and the category rows fetched
    // afterwards come from the same database state.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "department_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSegmentId: Int = getColumnIndexOrThrow(_stmt, "segment_id")
        val _columnIndexOfSapSystemId: Int = getColumnIndexOrThrow(_stmt, "sapSystemId")
        // Keyed by department_id; each value starts empty and is filled by the category fetch
        // below.
        val _collectionCategories: LongSparseArray<MutableList<CategoryEntity>> =
            LongSparseArray<MutableList<CategoryEntity>>()
        // The first pass only gathers keys; containsKey stops a repeated id from replacing a list
        // already put in the map.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionCategories.containsKey(_tmpKey)) {
            _collectionCategories.put(_tmpKey, mutableListOf())
          }
        }
        // Rewinds to the first row while keeping the bound id, so the second pass can build the
        // result after the categories are loaded.
        _stmt.reset()
        __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection,
            _collectionCategories)
        val _result: DepartmentWithCategories
        // Only the first row is used; department_id is matched with =, so at most one row is
        // expected.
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
          val _tmpSapSystemId: String?
          if (_stmt.isNull(_columnIndexOfSapSystemId)) {
            _tmpSapSystemId = null
          } else {
            _tmpSapSystemId = _stmt.getText(_columnIndexOfSapSystemId)
          }
          _tmpDepartment = DepartmentEntity(_tmpId,_tmpName,_tmpSegmentId,_tmpSapSystemId)
          val _tmpCategoriesCollection: MutableList<CategoryEntity>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          // Not null here, because the first pass put a list for every department_id this
          // statement returns; a department with no links gets an empty list.
          _tmpCategoriesCollection = checkNotNull(_collectionCategories.get(_tmpKey_1))
          _result = DepartmentWithCategories(_tmpDepartment,_tmpCategoriesCollection)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.mrm.database.entities.wrapper.DepartmentWithCategories'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same two-pass read as getDepartmentByIdWithCategories but for many ids: one entry per matching
   * row, and an id with no department adds nothing.
   */
  public override suspend fun getDepartmentsWithCategories(ids: List<Int>):
      List<DepartmentWithCategories> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("Select * from department where department_id IN(")
    val _inputSize: Int = ids.size
    // Adds one comma-separated ? per id; for ids [3, 7, 9] the SQL ends with IN(?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // Placeholders are numbered from 1 in list order, so ids[0] binds to the first ?.
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "department_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSegmentId: Int = getColumnIndexOrThrow(_stmt, "segment_id")
        val _columnIndexOfSapSystemId: Int = getColumnIndexOrThrow(_stmt, "sapSystemId")
        val _collectionCategories: LongSparseArray<MutableList<CategoryEntity>> =
            LongSparseArray<MutableList<CategoryEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionCategories.containsKey(_tmpKey)) {
            _collectionCategories.put(_tmpKey, mutableListOf())
          }
        }
        // Rewinds with the id bindings intact so the same rows can be read again after the
        // relation fetch.
        _stmt.reset()
        __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection,
            _collectionCategories)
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
          val _tmpSapSystemId: String?
          if (_stmt.isNull(_columnIndexOfSapSystemId)) {
            _tmpSapSystemId = null
          } else {
            _tmpSapSystemId = _stmt.getText(_columnIndexOfSapSystemId)
          }
          _tmpDepartment = DepartmentEntity(_tmpId,_tmpName,_tmpSegmentId,_tmpSapSystemId)
          val _tmpCategoriesCollection: MutableList<CategoryEntity>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          _tmpCategoriesCollection = checkNotNull(_collectionCategories.get(_tmpKey_1))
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
   * Returns null instead of throwing when the id matches no row.
   */
  public override suspend fun getDepartmentByIdSuspend(id: Int): DepartmentEntity? {
    val _sql: String = "Select * from department where department_id=?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "department_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSegmentId: Int = getColumnIndexOrThrow(_stmt, "segment_id")
        val _columnIndexOfSapSystemId: Int = getColumnIndexOrThrow(_stmt, "sapSystemId")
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
          val _tmpSapSystemId: String?
          if (_stmt.isNull(_columnIndexOfSapSystemId)) {
            _tmpSapSystemId = null
          } else {
            _tmpSapSystemId = _stmt.getText(_columnIndexOfSapSystemId)
          }
          _result = DepartmentEntity(_tmpId,_tmpName,_tmpSegmentId,_tmpSapSystemId)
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
   * Rows come back in SQLite's order, not the order of ids, and a repeated id still yields its
   * department only once, because IN matches each row a single time.
   */
  public override suspend fun getDepartmentsByIdsSuspend(ids: List<Int>):
      List<DepartmentEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM department where department_id IN(")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Unlike the other readers this one runs without a transaction (third argument false); it
    // issues a single statement, so there is no second read to keep consistent with the first.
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
        val _columnIndexOfSapSystemId: Int = getColumnIndexOrThrow(_stmt, "sapSystemId")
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
          val _tmpSapSystemId: String?
          if (_stmt.isNull(_columnIndexOfSapSystemId)) {
            _tmpSapSystemId = null
          } else {
            _tmpSapSystemId = _stmt.getText(_columnIndexOfSapSystemId)
          }
          _item_1 = DepartmentEntity(_tmpId,_tmpName,_tmpSegmentId,_tmpSapSystemId)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every department row in a blocking write transaction; this statement leaves the link
   * rows in department_categories_cross untouched.
   */
  public override fun nukeDepartmentTable() {
    val _sql: String = "Delete from department"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE returns no rows, so one step runs it to completion.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every department-to-category link and leaves both the department and category tables
   * as they are.
   */
  public override suspend fun nukeDepartmentWithCategoriesTableSuspend() {
    val _sql: String = "Delete from department_categories_cross"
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
   * Blocking twin of deleteCrossByDepartmentId running the same DELETE; an id with no links
   * deletes nothing and does not throw.
   */
  public override fun deleteCategoriesById(departmentId: Int) {
    val _sql: String = "Delete from department_categories_cross where department_id=?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, departmentId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlinks all categories from this department; the category rows stay.
   */
  public override suspend fun deleteCrossByDepartmentId(departmentId: Int) {
    // Runs as a suspending write transaction, so a coroutine caller waits without blocking its
    // thread.
    val _sql: String = "Delete from department_categories_cross where department_id=?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, departmentId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs a caller-built query and re-emits after changes to departments, categories or links,
   * attaching each returned department's categories with the same two-pass read as the fixed
   * queries.
   */
  public override fun subscribeOnDepartmentsWithCategoriesFlow(query: SupportSQLiteQuery):
      Flow<List<DepartmentWithCategories>> {
    // Copies the query's SQL and bindings into Room's raw form; the binding function is applied to
    // the statement prepared on each run.
    val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    return createFlow(__db, true, arrayOf("department_categories_cross", "category",
        "department")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _rawQuery.getBindingFunction().invoke(_stmt)
        // The caller chooses the columns, so getColumnIndex returns -1 for an absent one instead
        // of throwing.
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "department_id")
        val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
        val _columnIndexOfSegmentId: Int = getColumnIndex(_stmt, "segment_id")
        val _columnIndexOfSapSystemId: Int = getColumnIndex(_stmt, "sapSystemId")
        val _collectionCategories: LongSparseArray<MutableList<CategoryEntity>> =
            LongSparseArray<MutableList<CategoryEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionCategories.containsKey(_tmpKey)) {
            _collectionCategories.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection,
            _collectionCategories)
        val _result: MutableList<DepartmentWithCategories> = mutableListOf()
        while (_stmt.step()) {
          val _item: DepartmentWithCategories
          val _tmpDepartment: DepartmentEntity
          val _tmpId: Int
          // An absent department_id column leaves the id at 0.
          if (_columnIndexOfId == -1) {
            _tmpId = 0
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpName: String
          // name is non-null in DepartmentEntity, so a query without that column cannot be mapped
          // and fails here.
          if (_columnIndexOfName == -1) {
            error("Missing column 'name' for a NON-NULL value, column not found in result.")
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpSegmentId: Int?
          if (_columnIndexOfSegmentId == -1) {
            _tmpSegmentId = null
          } else {
            if (_stmt.isNull(_columnIndexOfSegmentId)) {
              _tmpSegmentId = null
            } else {
              _tmpSegmentId = _stmt.getLong(_columnIndexOfSegmentId).toInt()
            }
          }
          val _tmpSapSystemId: String?
          if (_columnIndexOfSapSystemId == -1) {
            _tmpSapSystemId = null
          } else {
            if (_stmt.isNull(_columnIndexOfSapSystemId)) {
              _tmpSapSystemId = null
            } else {
              _tmpSapSystemId = _stmt.getText(_columnIndexOfSapSystemId)
            }
          }
          _tmpDepartment = DepartmentEntity(_tmpId,_tmpName,_tmpSegmentId,_tmpSapSystemId)
          val _tmpCategoriesCollection: MutableList<CategoryEntity>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          // Looks the list up by the same department_id column the first pass read, so every row
          // found here has a list.
          _tmpCategoriesCollection = checkNotNull(_collectionCategories.get(_tmpKey_1))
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
   * Maps each row through the entity converter, which looks up the four column names again for
   * every row.
   */
  public override fun subscribeOnDepartments(query: SupportSQLiteQuery): Flow<List<DepartmentEntity>> {
    val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    // Both employee_to_department and department are watched, so this flow re-emits on changes to
    // either table.
    return createFlow(__db, true, arrayOf("employee_to_department", "department")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Applies the caller's bindings to this statement; each emission prepares and binds anew.
        _rawQuery.getBindingFunction().invoke(_stmt)
        val _result: MutableList<DepartmentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DepartmentEntity
          _item = __entityStatementConverter_ruX5MrmDatabaseEntitiesDepartmentEntity(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs a caller-built query and gives each department its employees, each with their schedules;
   * the flow watches all four tables those rows come from.
   */
  public override
      fun getDepartmentsWithEmployeesByQueryFlow(query: SupportSQLiteQuery):
      Flow<List<DepartmentWithEmployeesEntity>> {
    val _rawQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    return createFlow(__db, true, arrayOf("schedule", "employee_to_department", "employee",
        "department")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _rawQuery.getBindingFunction().invoke(_stmt)
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "department_id")
        val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
        val _columnIndexOfSegmentId: Int = getColumnIndex(_stmt, "segment_id")
        val _columnIndexOfSapSystemId: Int = getColumnIndex(_stmt, "sapSystemId")
        // Filled by the employee fetch, which loads schedules before it returns, so the lists are
        // complete when the second pass reads them.
        val _collectionEmployees: LongSparseArray<MutableList<EmployeeWithSchedules>> =
            LongSparseArray<MutableList<EmployeeWithSchedules>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionEmployees.containsKey(_tmpKey)) {
            _collectionEmployees.put(_tmpKey, mutableListOf())
          }
        }
        // Rewind after the key pass so the rows can be read again once the employees are loaded.
        _stmt.reset()
        __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesWrapperEmployeeWithSchedules(_connection,
            _collectionEmployees)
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
          if (_columnIndexOfSegmentId == -1) {
            _tmpSegmentId = null
          } else {
            if (_stmt.isNull(_columnIndexOfSegmentId)) {
              _tmpSegmentId = null
            } else {
              _tmpSegmentId = _stmt.getLong(_columnIndexOfSegmentId).toInt()
            }
          }
          val _tmpSapSystemId: String?
          if (_columnIndexOfSapSystemId == -1) {
            _tmpSapSystemId = null
          } else {
            if (_stmt.isNull(_columnIndexOfSapSystemId)) {
              _tmpSapSystemId = null
            } else {
              _tmpSapSystemId = _stmt.getText(_columnIndexOfSapSystemId)
            }
          }
          _tmpDepartment = DepartmentEntity(_tmpId,_tmpName,_tmpSegmentId,_tmpSapSystemId)
          val _tmpEmployeesCollection: MutableList<EmployeeWithSchedules>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          // The list for this department_id; its employees already carry their schedules.
          _tmpEmployeesCollection = checkNotNull(_collectionEmployees.get(_tmpKey_1))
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
   * Fills each list in _map with the categories linked to its department_id through
   * department_categories_cross; rows are appended, so entries already in a list stay.
   */
  private
      fun __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<CategoryEntity>>) {
    // With no keys there is no IN list to build, so no query runs.
    if (_map.isEmpty()) {
      return
    }
    // More than 999 keys would exceed SQLite's default limit on bound parameters, so the map is
    // split into batches of at most 999 that share the original lists, and this method runs once
    // per batch; 2500 keys give batches of 999, 999 and 502.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The junction's department_id is selected last, so each category row carries the key of the
    // list it belongs to.
    _stringBuilder.append("SELECT `category`.`id` AS `id`,`category`.`name` AS `name`,`category`.`code` AS `code`,`category`.`is_auto_adaptation_allowed` AS `is_auto_adaptation_allowed`,_junction.`department_id` FROM `department_categories_cross` AS _junction INNER JOIN `category` ON (_junction.`id` = `category`.`id`) WHERE _junction.`department_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Binds keys in the map's index order, which LongSparseArray keeps sorted by key.
    for (_mapIndex in 0 until _map.size()) {
      val _item: Long = _map.keyAt(_mapIndex)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    // Indices follow the SELECT list: the four category columns at 0 to 3 and the junction's
    // department_id at 4.
    val _itemKeyIndex: Int = 4
    val _columnIndexOfId: Int = 0
    val _columnIndexOfName: Int = 1
    val _columnIndexOfCode: Int = 2
    val _columnIndexOfIsAutoAdaptationAllowed: Int = 3
    try {
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // A key outside the map is skipped rather than given a new list.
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
          // Booleans are stored as integers; any nonzero value maps to true, so 1 and 2 both give
          // true and 0 gives false.
          _tmpIsAutoAdaptationAllowed = _tmp != 0
          _item_1 =
              CategoryEntity(_tmpId,_tmpName,_tmpCode,_tmpIsAutoAdaptationAllowed)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps the statement's current row to a DepartmentEntity by column name and tolerates absent
   * columns: id defaults to 0, segmentId and sapSystemId to null, and only an absent name throws.
   */
  private fun __entityStatementConverter_ruX5MrmDatabaseEntitiesDepartmentEntity(statement:
      SQLiteStatement): DepartmentEntity {
    val _columnIndexOfId: Int = getColumnIndex(statement, "department_id")
    val _columnIndexOfName: Int = getColumnIndex(statement, "name")
    val _columnIndexOfSegmentId: Int = getColumnIndex(statement, "segment_id")
    val _columnIndexOfSapSystemId: Int = getColumnIndex(statement, "sapSystemId")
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
    if (_columnIndexOfSegmentId == -1) {
      _tmpSegmentId = null
    } else {
      if (statement.isNull(_columnIndexOfSegmentId)) {
        _tmpSegmentId = null
      } else {
        _tmpSegmentId = statement.getLong(_columnIndexOfSegmentId).toInt()
      }
    }
    val _tmpSapSystemId: String?
    if (_columnIndexOfSapSystemId == -1) {
      _tmpSapSystemId = null
    } else {
      if (statement.isNull(_columnIndexOfSapSystemId)) {
        _tmpSapSystemId = null
      } else {
        _tmpSapSystemId = statement.getText(_columnIndexOfSapSystemId)
      }
    }
    val _entity: DepartmentEntity = DepartmentEntity(_tmpId,_tmpName,_tmpSegmentId,_tmpSapSystemId)
    return _entity
  }

  /**
   * Fills each list in _map with the schedule rows whose employee_id equals its key; it is called
   * only from the employee fetch.
   */
  private
      fun __fetchRelationshipscheduleAsruX5MrmDatabaseEntitiesScheduleEntity(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<ScheduleEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // Same 999-key batching as the category fetch.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipscheduleAsruX5MrmDatabaseEntitiesScheduleEntity(_connection, _tmpMap)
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
    for (_mapIndex in 0 until _map.size()) {
      val _item: Long = _map.keyAt(_mapIndex)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // Here the key column is found by name; if it is missing the method returns early, the
      // finally still closes the statement, and every list stays empty.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "employee_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed indices follow the SELECT list order, so the key and the employee id are the same
      // column 0.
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
          val _tmpEmployeeId: Int
          _tmpEmployeeId = _stmt.getLong(_columnIndexOfEmployeeId).toInt()
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpTimeBegin: String
          _tmpTimeBegin = _stmt.getText(_columnIndexOfTimeBegin)
          val _tmpTimeEnd: String
          _tmpTimeEnd = _stmt.getText(_columnIndexOfTimeEnd)
          // Actual begin and end times are nullable and become null for SQL NULL, while the
          // planned times are read as non-null text.
          val _tmpActualTimeBegin: String?
          if (_stmt.isNull(_columnIndexOfActualTimeBegin)) {
            _tmpActualTimeBegin = null
          } else {
            _tmpActualTimeBegin = _stmt.getText(_columnIndexOfActualTimeBegin)
          }
          val _tmpActualTimeEnd: String?
          if (_stmt.isNull(_columnIndexOfActualTimeEnd)) {
            _tmpActualTimeEnd = null
          } else {
            _tmpActualTimeEnd = _stmt.getText(_columnIndexOfActualTimeEnd)
          }
          _item_1 =
              ScheduleEntity(_tmpEmployeeId,_tmpDate,_tmpTimeBegin,_tmpTimeEnd,_tmpActualTimeBegin,_tmpActualTimeEnd)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each department's list with its employees through employee_to_department, then attaches
   * schedules to each employee, making this a nested two-pass read.
   */
  private
      fun __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesWrapperEmployeeWithSchedules(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<EmployeeWithSchedules>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesWrapperEmployeeWithSchedules(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `employee`.`employee_id` AS `employee_id`,`employee`.`account` AS `account`,`employee`.`first_name` AS `first_name`,`employee`.`middle_name` AS `middle_name`,`employee`.`last_name` AS `last_name`,`employee`.`phone_number` AS `phone_number`,`employee`.`person_number` AS `person_number`,`employee`.`position` AS `position`,`employee`.`photo` AS `photo`,`employee`.`in_store` AS `in_store`,_junction.`department_id` FROM `employee_to_department` AS _junction INNER JOIN `employee` ON (_junction.`employee_id` = `employee`.`employee_id`) WHERE _junction.`department_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_mapIndex in 0 until _map.size()) {
      val _item: Long = _map.keyAt(_mapIndex)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    // Index 10 is the junction's department_id, the key into _map; index 0, the employee id, keys
    // the schedule map instead.
    val _itemKeyIndex: Int = 10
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
    try {
      // Schedules are keyed by employee, not by department, so the first pass collects employee
      // ids from column 0.
      val _collectionSchedules: LongSparseArray<MutableList<ScheduleEntity>> =
          LongSparseArray<MutableList<ScheduleEntity>>()
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfId)
        if (!_collectionSchedules.containsKey(_tmpKey)) {
          _collectionSchedules.put(_tmpKey, mutableListOf())
        }
      }
      // Rewind after the key pass, then load the schedules so the second pass can attach them.
      _stmt.reset()
      __fetchRelationshipscheduleAsruX5MrmDatabaseEntitiesScheduleEntity(_connection,
          _collectionSchedules)
      while (_stmt.step()) {
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
        // Key from column 10, the department this row was joined through; the join gives an
        // employee linked to two requested departments one row, and one entry, per department.
        val _tmpRelation: MutableList<EmployeeWithSchedules>? = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _item_1: EmployeeWithSchedules
          val _tmpEmployee: EmployeeEntity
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
          _tmpEmployee =
              EmployeeEntity(_tmpId,_tmpAccount,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPhone,_tmpPersonNumber,_tmpPosition,_tmpPhotoUrl,_tmpInStore)
          val _tmpSchedulesCollection: MutableList<ScheduleEntity>
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          // Looked up by employee id, so an employee joined through two departments gets the same
          // list object in both entries.
          _tmpSchedulesCollection = checkNotNull(_collectionSchedules.get(_tmpKey_2))
          _item_1 = EmployeeWithSchedules(_tmpEmployee,_tmpSchedulesCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns an empty list: the mapping code above converts every column itself, with no type
   * converter class.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
