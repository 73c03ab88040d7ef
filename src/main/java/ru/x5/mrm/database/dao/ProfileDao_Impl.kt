/*
 * Maps the `profile` table and its related `schedule` and `vacation_table` rows to entity objects
 * through Room connections taken from `__db`. Writes go through a twelve-column insert adapter, a
 * delete by id, and an update that runs `ProfileDao`'s own update inside a transaction. One-shot
 * reads use `performSuspending` in read-only mode and map only the first row returned. The two
 * subscribe methods work in two passes over the same statement. First they collect profile ids
 * into `LongSparseArray` maps of empty lists, then reset the statement, batch-load child rows
 * through the private fetch helpers, and finally map the first row with its lists attached. Three
 * converter fields are shared by all methods: one translates the departments list to and from
 * text, one maps the stored vacation type, and one turns stored longs into dates.
 */
package ru.x5.mrm.database.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import java.util.Date

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.converter.DateTypeConverter
import ru.x5.mrm.database.converter.ListIntTypeConverter
import ru.x5.mrm.database.converter.VacationTypeConverter
import ru.x5.mrm.database.converter.model.VacationType
import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.database.entities.ProfileWithVacationsEntity
import ru.x5.mrm.database.entities.ScheduleEntity
import ru.x5.mrm.database.entities.VacationEntity
import ru.x5.mrm.database.entities.wrapper.DepartmentsWrapper
import ru.x5.mrm.database.entities.wrapper.ProfileWithSchedules

/**
 * Holds the database handle, one instance of each converter and the insert adapter; every method
 * reuses these fields rather than creating its own.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class ProfileDao_Impl(
  __db: RoomDatabase,
) : ProfileDao {
  /**
   * Passed to every Room helper (`performSuspending`, `performInTransactionSuspending`,
   * `createFlow`), which supply the `SQLiteConnection` each query block runs on.
   */
  private val __db: RoomDatabase

  /**
   * Turns `departments` into text when the insert adapter binds it, and parses that text back into
   * `List<Int>` in every read that maps the column; the same instance is used in both directions.
   */
  private val __listIntTypeConverter: ListIntTypeConverter = ListIntTypeConverter()

  /**
   * Used only by the vacation loader, to turn the integer `type_id` column into a `VacationType`.
   */
  private val __vacationTypeConverter: VacationTypeConverter = VacationTypeConverter()

  /**
   * Used only by the vacation loader, to turn the nullable long `begin` and `end` columns into
   * `Date` values.
   */
  private val __dateTypeConverter: DateTypeConverter = DateTypeConverter()

  /**
   * Built once in `init` and reused by `insert`; it owns the INSERT statement text and the
   * field-to-placeholder binding.
   */
  private val __insertAdapterOfProfileEntity: EntityInsertAdapter<ProfileEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfProfileEntity = object : EntityInsertAdapter<ProfileEntity>() {
      // OR REPLACE means that when a row conflicts on a unique or primary-key constraint, SQLite
      // deletes the existing row and inserts this one instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `profile` (`id`,`first_name`,`last_name`,`middle_name`,`account`,`personnel_number`,`position`,`departments`,`in_store`,`photo`,`phone_number`,`is_active`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indexes are 1-based and follow the column order in `createQuery`, so adding or
      // reordering a column means renumbering both places. Non-null text fields are bound
      // directly, while the nullable `position`, `photo` and `phone` are bound as SQL NULL when
      // absent.
      protected override fun bind(statement: SQLiteStatement, entity: ProfileEntity) {
        // The Int id is widened to Long because the statement binds integers only as longs; the
        // read paths narrow it back with `toInt()`.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.firstName)
        statement.bindText(3, entity.lastName)
        statement.bindText(4, entity.middleName)
        // The entity's `username` property is stored in the `account` column, and the read paths
        // map it back from `account`.
        statement.bindText(5, entity.username)
        statement.bindText(6, entity.personnelNumber)
        val _tmpPosition: String? = entity.position
        if (_tmpPosition == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPosition)
        }
        // The list is stored as one text value; reads parse it with the same converter instance.
        val _tmp: String = __listIntTypeConverter.toString(entity.departments)
        statement.bindText(8, _tmp)
        // Booleans are stored as 1 or 0; reads treat any nonzero value as true, so a stored 2 also
        // reads back as true.
        val _tmp_1: Int = if (entity.inStore) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        val _tmpPhoto: String? = entity.photo
        if (_tmpPhoto == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpPhoto)
        }
        val _tmpPhone: String? = entity.phone
        if (_tmpPhone == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpPhone)
        }
        // Same 1/0 encoding as `in_store`, for column 12.
        val _tmp_2: Int = if (entity.isActive) 1 else 0
        statement.bindLong(12, _tmp_2.toLong())
      }
    }
  }

  /**
   * Runs as a write (not read-only) inside a transaction, with the adapter executing its INSERT OR
   * REPLACE for this one entity.
   */
  public override suspend fun insert(user: ProfileEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfProfileEntity.insert(_connection, user)
  }

  /**
   * Delegates to `ProfileDao`'s own `update` while a transaction is open, so any statements it
   * runs commit or roll back together.
   */
  public override suspend fun update(user: ProfileEntity): Unit = performInTransactionSuspending(__db) {
    super@ProfileDao_Impl.update(user)
  }

  /**
   * Returns a flow that re-runs the query whenever the `schedule` or `profile` tables change. It
   * emits the first profile row with its schedules, or null when `profile` has no rows.
   */
  public override fun subscribeOnProfile(): Flow<ProfileWithSchedules?> {
    val _sql: String = "SELECT * FROM profile"
    return createFlow(__db, true, arrayOf("schedule", "profile")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfPersonnelNumber: Int = getColumnIndexOrThrow(_stmt, "personnel_number")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfDepartments: Int = getColumnIndexOrThrow(_stmt, "departments")
        val _columnIndexOfInStore: Int = getColumnIndexOrThrow(_stmt, "in_store")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone_number")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        // Keyed by profile id. Each id gets an empty list before the schedules are loaded, so a
        // profile with no schedules still ends up with an empty list and the lookup below finds a
        // value.
        val _collectionSchedules: LongSparseArray<MutableList<ScheduleEntity>> =
            LongSparseArray<MutableList<ScheduleEntity>>()
        // The first pass only gathers ids from every row; the `containsKey` check keeps an
        // existing list if the same id appears twice.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSchedules.containsKey(_tmpKey)) {
            _collectionSchedules.put(_tmpKey, mutableListOf())
          }
        }
        // Rewinds the statement so the next `step()` reads the first row again; without it,
        // `step()` would report no more rows and the flow would emit null.
        _stmt.reset()
        // Fills the lists in `_collectionSchedules` in place, using the same connection, before
        // the row is mapped.
        __fetchRelationshipscheduleAsruX5MrmDatabaseEntitiesScheduleEntity(_connection,
                _collectionSchedules)
        val _result: ProfileWithSchedules?
        if (_stmt.step()) {
          val _tmpProfile: ProfileEntity?
          val _tmpId: Int
          // The id column is read as a long and narrowed to Int to match `ProfileEntity.id`.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpMiddleName: String
          _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpPersonnelNumber: String
          _tmpPersonnelNumber = _stmt.getText(_columnIndexOfPersonnelNumber)
          val _tmpPosition: String?
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _stmt.getText(_columnIndexOfPosition)
          }
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfDepartments)
          val _tmpDepartments: List<Int>
          // Parses the stored text back into the list of department ids.
          _tmpDepartments = __listIntTypeConverter.fromString(_tmp)
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfInStore).toInt()
          val _tmpInStore: Boolean
          _tmpInStore = _tmp_1 != 0
          val _tmpPhoto: String?
          if (_stmt.isNull(_columnIndexOfPhoto)) {
            _tmpPhoto = null
          } else {
            _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          val _tmpIsActive: Boolean
          _tmpIsActive = _tmp_2 != 0
          _tmpProfile = ProfileEntity(
            id = _tmpId,
            firstName = _tmpFirstName,
            lastName = _tmpLastName,
            middleName = _tmpMiddleName,
            username = _tmpUsername,
            personnelNumber = _tmpPersonnelNumber,
            position = _tmpPosition,
            departments = _tmpDepartments,
            inStore = _tmpInStore,
            photo = _tmpPhoto,
            phone = _tmpPhone,
            isActive = _tmpIsActive,
          )
          val _tmpSchedulesCollection: MutableList<ScheduleEntity>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          // The id was put into the map during the first pass, so `get` returns a list;
          // `checkNotNull` throws `IllegalStateException` if it did not.
          _tmpSchedulesCollection = checkNotNull(_collectionSchedules.get(_tmpKey_1))
          _result = ProfileWithSchedules(_tmpProfile, _tmpSchedulesCollection)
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
   * Reads the first profile row in read-only mode without a transaction. Unlike `getUsername`, it
   * fails instead of returning null when the table is empty.
   */
  public override suspend fun getProfile(): ProfileEntity {
    val _sql: String = "SELECT * FROM profile"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfPersonnelNumber: Int = getColumnIndexOrThrow(_stmt, "personnel_number")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfDepartments: Int = getColumnIndexOrThrow(_stmt, "departments")
        val _columnIndexOfInStore: Int = getColumnIndexOrThrow(_stmt, "in_store")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone_number")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _result: ProfileEntity
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpMiddleName: String
          _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpPersonnelNumber: String
          _tmpPersonnelNumber = _stmt.getText(_columnIndexOfPersonnelNumber)
          val _tmpPosition: String?
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _stmt.getText(_columnIndexOfPosition)
          }
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfDepartments)
          val _tmpDepartments: List<Int>
          _tmpDepartments = __listIntTypeConverter.fromString(_tmp)
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfInStore).toInt()
          val _tmpInStore: Boolean
          _tmpInStore = _tmp_1 != 0
          val _tmpPhoto: String?
          if (_stmt.isNull(_columnIndexOfPhoto)) {
            _tmpPhoto = null
          } else {
            _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          val _tmpIsActive: Boolean
          _tmpIsActive = _tmp_2 != 0
          _result = ProfileEntity(
            id = _tmpId,
            firstName = _tmpFirstName,
            lastName = _tmpLastName,
            middleName = _tmpMiddleName,
            username = _tmpUsername,
            personnelNumber = _tmpPersonnelNumber,
            position = _tmpPosition,
            departments = _tmpDepartments,
            inStore = _tmpInStore,
            photo = _tmpPhoto,
            phone = _tmpPhone,
            isActive = _tmpIsActive,
          )
        } else {
          // `error` throws `IllegalStateException`, so callers of `getProfile` see an exception
          // when no profile row exists.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.mrm.database.entities.ProfileEntity'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns null when the table is empty; the name is the first and last name, space-separated.
   */
  public override suspend fun getUsername(): String? {
    // SQLite's `||` gives NULL if either operand is NULL, which is why the result is null-checked
    // below. For example, `A` and `B` become `A B`.
    val _sql: String = "SELECT first_name || ' ' || last_name FROM profile"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: String?
        if (_stmt.step()) {
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getPersonnelNumberSuspended(): String {
    // SQLite matches column names case-insensitively, so `personnel_Number` reads the
    // `personnel_number` column.
    val _sql: String = "SELECT personnel_Number FROM profile"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: String
        // Reads column 0 of the first row as non-null text. When there is no row, `error` throws
        // `IllegalStateException`.
        if (_stmt.step()) {
          val _tmp: String
          _tmp = _stmt.getText(0)
          _result = _tmp
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'kotlin.String'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Gives null when the table is empty. The stored text is parsed by the same converter that wrote
   * it.
   */
  public override suspend fun getDepartments(): DepartmentsWrapper? {
    val _sql: String = "SELECT * FROM profile "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The query selects all columns, but only `departments` is located by name and mapped.
        val _columnIndexOfDepartments: Int = getColumnIndexOrThrow(_stmt, "departments")
        val _result: DepartmentsWrapper?
        if (_stmt.step()) {
          val _tmpDepartments: List<Int>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfDepartments)
          _tmpDepartments = __listIntTypeConverter.fromString(_tmp)
          _result = DepartmentsWrapper(_tmpDepartments)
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
   * Same two-pass pattern as `subscribeOnProfile`, but it re-runs on changes to `vacation_table`,
   * `schedule` or `profile` and attaches both vacation and schedule lists to the first profile
   * row.
   */
  public override fun subscribeOnProfileWithVacations(): Flow<ProfileWithVacationsEntity?> {
    val _sql: String = "SELECT * FROM profile"
    return createFlow(__db, true, arrayOf("vacation_table", "schedule", "profile")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfPersonnelNumber: Int = getColumnIndexOrThrow(_stmt, "personnel_number")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfDepartments: Int = getColumnIndexOrThrow(_stmt, "departments")
        val _columnIndexOfInStore: Int = getColumnIndexOrThrow(_stmt, "in_store")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone_number")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        // Two maps are built with the same keys, one per relation, because each fetch helper fills
        // a map of its own element type.
        val _collectionVacations: LongSparseArray<MutableList<VacationEntity>> =
            LongSparseArray<MutableList<VacationEntity>>()
        val _collectionSchedules: LongSparseArray<MutableList<ScheduleEntity>> =
            LongSparseArray<MutableList<ScheduleEntity>>()
        // For each row, the id is read once for each map and an empty list is seeded, so both
        // later lookups succeed even for profiles with no child rows.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionVacations.containsKey(_tmpKey)) {
            _collectionVacations.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSchedules.containsKey(_tmpKey_1)) {
            _collectionSchedules.put(_tmpKey_1, mutableListOf())
          }
        }
        // Rewinds so the mapping pass below starts again at the first row.
        _stmt.reset()
        // Vacations are loaded before schedules. The two loads share the connection but write to
        // separate maps, so their order does not affect the result.
        __fetchRelationshipvacationAsruX5MrmDatabaseEntitiesVacationEntity(_connection,
                _collectionVacations)
        __fetchRelationshipscheduleAsruX5MrmDatabaseEntitiesScheduleEntity(_connection,
                _collectionSchedules)
        val _result: ProfileWithVacationsEntity?
        if (_stmt.step()) {
          val _tmpProfile: ProfileEntity?
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpMiddleName: String
          _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpPersonnelNumber: String
          _tmpPersonnelNumber = _stmt.getText(_columnIndexOfPersonnelNumber)
          val _tmpPosition: String?
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _stmt.getText(_columnIndexOfPosition)
          }
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfDepartments)
          val _tmpDepartments: List<Int>
          _tmpDepartments = __listIntTypeConverter.fromString(_tmp)
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfInStore).toInt()
          val _tmpInStore: Boolean
          _tmpInStore = _tmp_1 != 0
          val _tmpPhoto: String?
          if (_stmt.isNull(_columnIndexOfPhoto)) {
            _tmpPhoto = null
          } else {
            _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          val _tmpIsActive: Boolean
          _tmpIsActive = _tmp_2 != 0
          _tmpProfile = ProfileEntity(
            id = _tmpId,
            firstName = _tmpFirstName,
            lastName = _tmpLastName,
            middleName = _tmpMiddleName,
            username = _tmpUsername,
            personnelNumber = _tmpPersonnelNumber,
            position = _tmpPosition,
            departments = _tmpDepartments,
            inStore = _tmpInStore,
            photo = _tmpPhoto,
            phone = _tmpPhone,
            isActive = _tmpIsActive,
          )
          val _tmpVacationsCollection: MutableList<VacationEntity>
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          // Both lookups use the first row's id, which was seeded into each map during the first
          // pass; `checkNotNull` throws `IllegalStateException` if a list is missing.
          _tmpVacationsCollection = checkNotNull(_collectionVacations.get(_tmpKey_2))
          val _tmpSchedulesCollection: MutableList<ScheduleEntity>
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          _tmpSchedulesCollection = checkNotNull(_collectionSchedules.get(_tmpKey_3))
          _result = ProfileWithVacationsEntity(_tmpProfile, _tmpVacationsCollection,
              _tmpSchedulesCollection)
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
   * Deletes every `profile` row whose id equals `profileId`, as a write inside a transaction. An
   * id that matches nothing deletes nothing and raises no error.
   */
  public override suspend fun nukeCascadeProfileById(profileId: Int): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = "DELETE FROM profile WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // The statement has a single placeholder, so the id is bound at index 1.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, profileId.toLong())
      // One `step()` executes the DELETE; there are no result rows to read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Loads `schedule` rows whose `employee_id` is among the map's keys and appends each one to
       * the list stored under that key. The lists are changed in place and nothing is returned.
       */
      fun __fetchRelationshipscheduleAsruX5MrmDatabaseEntitiesScheduleEntity(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<ScheduleEntity>>) {
    // With no keys there is nothing to load, and skipping the query also avoids building an `IN
    // ()` clause with no placeholders.
    if (_map.isEmpty()) {
      return
    }
    // Keeps each query within SQLite's 999 bound-parameter limit: `recursiveFetchLongSparseArray`
    // splits the map into chunks of at most 999 keys and calls this method for each one. For
    // example, 2500 ids become chunks of 999, 999 and 502, and each chunk reaches the code below.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipscheduleAsruX5MrmDatabaseEntitiesScheduleEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `employee_id`,`date`,`time_begin`,`time_end`,`actual_time_begin`,`actual_time_end` FROM `schedule` WHERE `employee_id` IN (")
    val _inputSize: Int = _map.size()
    // Appends one `?` per key separated by commas; for example, 3 keys give `?,?,?`.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Binds the keys in the map's index order, starting at parameter 1, so bind positions match
    // the placeholders one to one.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // `getColumnIndex` returns -1 when the column is absent; the method then returns with every
      // list left empty, and the `finally` block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "employee_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed positions depend on the column order in the SELECT above, so changing that
      // list means updating them.
      val _columnIndexOfEmployeeId: Int = 0
      val _columnIndexOfDate: Int = 1
      val _columnIndexOfTimeBegin: Int = 2
      val _columnIndexOfTimeEnd: Int = 3
      val _columnIndexOfActualTimeBegin: Int = 4
      val _columnIndexOfActualTimeEnd: Int = 5
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // A row whose `employee_id` is not a key in this map is skipped.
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
          // The constructor arguments are positional, so their order must match `ScheduleEntity`'s
          // parameter order.
          _item_1 = ScheduleEntity(_tmpEmployeeId, _tmpDate, _tmpTimeBegin, _tmpTimeEnd,
              _tmpActualTimeBegin, _tmpActualTimeEnd)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same pattern as the schedule loader, for vacation rows keyed by employeeId. Lists stay empty
   * for employees with no vacations.
   */
  private
      fun __fetchRelationshipvacationAsruX5MrmDatabaseEntitiesVacationEntity(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<VacationEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipvacationAsruX5MrmDatabaseEntitiesVacationEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`type_id`,`employeeId`,`label`,`begin`,`end`,`details` FROM `vacation_table` WHERE `employeeId` IN (")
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
      // Looks up the key column by name for matching rows to map keys, while the value columns
      // below use fixed positions.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "employeeId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Positions follow the SELECT column order: id, type_id, employeeId, label, begin, end,
      // details.
      val _columnIndexOfId: Int = 0
      // Each index matches the column's place in the SELECT list above.
      val _columnIndexOfTypeId: Int = 1
      val _columnIndexOfEmployeeId: Int = 2
      val _columnIndexOfLabel: Int = 3
      val _columnIndexOfBegin: Int = 4
      val _columnIndexOfEnd: Int = 5
      val _columnIndexOfDetails: Int = 6
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Rows for employees that are not keys in this map are skipped.
        val _tmpRelation: MutableList<VacationEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: VacationEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTypeId: VacationType
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTypeId).toInt()
          // The stored integer is turned into a `VacationType` by the converter field.
          _tmpTypeId = __vacationTypeConverter.fromInt(_tmp)
          val _tmpEmployeeId: Int
          _tmpEmployeeId = _stmt.getLong(_columnIndexOfEmployeeId).toInt()
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          val _tmpBegin: Date
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfBegin)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfBegin)
          }
          val _tmp_2: Date? = __dateTypeConverter.longToDate(_tmp_1)
          // If the converter returns no date, `error` throws `IllegalStateException`. That aborts
          // the whole relation load and the query that called it.
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpBegin = _tmp_2
          }
          val _tmpEnd: Date
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfEnd)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfEnd)
          }
          // Same handling as `begin`: a null from the converter throws instead of producing a
          // vacation without an end date.
          val _tmp_4: Date? = __dateTypeConverter.longToDate(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpEnd = _tmp_4
          }
          val _tmpDetails: String?
          if (_stmt.isNull(_columnIndexOfDetails)) {
            _tmpDetails = null
          } else {
            _tmpDetails = _stmt.getText(_columnIndexOfDetails)
          }
          // The arguments are positional and must follow `VacationEntity`'s parameter order: id,
          // type, employee id, label, begin, end, details.
          _item_1 = VacationEntity(_tmpId, _tmpTypeId, _tmpEmployeeId, _tmpLabel, _tmpBegin,
              _tmpEnd, _tmpDetails)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list; the three converters this class uses are created in its own fields.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
