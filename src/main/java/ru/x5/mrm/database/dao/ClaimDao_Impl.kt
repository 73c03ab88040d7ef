/*
 * Stores and reads claim rows in a Room database and maps each row to and from ClaimEntity, with
 * dates kept as Long values through one shared LocalDateTime converter. Writes (insert, delete,
 * state update) run as suspending calls inside a write transaction, and reads return Flows that
 * run the query again whenever an observed table changes. The single-claim read also attaches the
 * claim's employee. It first gathers the assigned_to keys from the result, rewinds the statement,
 * loads the matching employee rows into a key map with a private helper, and then builds the claim
 * and looks up its employee in that map.
 */
package ru.x5.mrm.database.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import java.time.LocalDateTime

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.ClaimEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.wrapper.ClaimWithEmployeeEntity

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "LocalVariableName")
public class ClaimDao_Impl(
  __db: RoomDatabase,
) : ClaimDao {
  /**
   * Database used by every query and write in this class; each call opens its own connection
   * through the Room helpers rather than keeping one here.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance serves both the insert binding and both read paths, so dates are stored
   * and read back with the same Long encoding.
   */
  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter = LocalDateTimeTypeConverter()

  /**
   * Prepared once in init and reused by both insert methods, so single and bulk inserts bind
   * columns the same way.
   */
  private val __insertAdapterOfClaimEntity: EntityInsertAdapter<ClaimEntity>
  init {
    this.__db = __db
    // INSERT OR REPLACE means a row that conflicts with an existing one on a uniqueness constraint
    // replaces it instead of failing, so inserting a claim again overwrites the stored copy.
    this.__insertAdapterOfClaimEntity = object : EntityInsertAdapter<ClaimEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `claim` (`id`,`name`,`updatedAt`,`incident_number`,`deadline`,`priority`,`shortDescription`,`fullDescription`,`is_solved`,`state`,`instruction`,`assigned_to`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind indexes 1 to 12 must follow the column order in createQuery exactly; adding or moving
      // a column means renumbering every bind after it.
      protected override fun bind(statement: SQLiteStatement, entity: ClaimEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        // The converter may yield null for a date, which is written as SQL NULL; the read paths
        // reject such a row later with an error, because both date fields are non-null there.
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(entity.updatedAt)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
        statement.bindText(4, entity.incidentNumber)
        val _tmp_1: Long? = __localDateTimeTypeConverter.dateToLong(entity.deadline)
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp_1)
        }
        statement.bindLong(6, entity.priority.toLong())
        statement.bindText(7, entity.shortDescription)
        statement.bindText(8, entity.fullDescription)
        // Nullable flag stored as an integer: true becomes 1, false becomes 0, and null stays SQL
        // NULL, so reads can still tell "unknown" apart from false.
        val _tmp_2: Boolean? = entity.isSolved
        val _tmp_3: Int?
        if (_tmp_2 == null) {
          _tmp_3 = null
        } else {
          _tmp_3 = if (_tmp_2) 1 else 0
        }
        if (_tmp_3 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_3.toLong())
        }
        statement.bindText(10, entity.state)
        val _tmpInstruction: String? = entity.instruction
        if (_tmpInstruction == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpInstruction)
        }
        // assignedTo is stored as the key that getClaimById later matches against employee_id to
        // find the claim's employee.
        statement.bindLong(12, entity.assignedTo.toLong())
      }
    }
  }

  /**
   * The whole list is written in one transaction, so an exception part way through rolls back the
   * rows already inserted by this call; an empty list writes nothing.
   */
  override suspend fun insertAll(list: List<ClaimEntity>): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfClaimEntity.insert(_connection, list)
  }

  /**
   * Same adapter and the same replace-on-conflict rule as insertAll, for a single claim.
   */
  override suspend fun insert(claim: ClaimEntity): Unit = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfClaimEntity.insert(_connection, claim)
  }

  /**
   * Emits null when no claim has this id. Because both employee and claim are observed, editing
   * either table re-runs the query and emits a fresh value.
   */
  public override fun getClaimById(claimId: String): Flow<ClaimWithEmployeeEntity?> {
    val _sql: String = "SELECT * FROM claim where id = ? LIMIT 1"
    // The block runs once per emission, so the column lookups and the employee fetch below are
    // repeated on every table change.
    return createFlow(__db, false, arrayOf("employee", "claim")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, claimId)
        // SELECT * gives no fixed column order, so each index is looked up by name, and a missing
        // column throws instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfIncidentNumber: Int = getColumnIndexOrThrow(_stmt, "incident_number")
        val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_stmt, "deadline")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfShortDescription: Int = getColumnIndexOrThrow(_stmt,
            "shortDescription")
        val _columnIndexOfFullDescription: Int = getColumnIndexOrThrow(_stmt, "fullDescription")
        val _columnIndexOfIsSolved: Int = getColumnIndexOrThrow(_stmt, "is_solved")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfInstruction: Int = getColumnIndexOrThrow(_stmt, "instruction")
        val _columnIndexOfAssignedTo: Int = getColumnIndexOrThrow(_stmt, "assigned_to")
        // Map from assigned_to key to employee; it starts with null placeholders, and
        // fetchEmployee later fills in the values.
        val _collectionEmployee: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        // First pass only gathers keys. With LIMIT 1 it holds at most one key, and duplicate keys
        // would collapse into one entry.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfAssignedTo)
          _collectionEmployee.put(_tmpKey, null)
        }
        // Rewinds the statement so the row can be stepped again and mapped after the employees are
        // loaded.
        _stmt.reset()
        // Must come after the key pass and before the second step, because the lookup below reads
        // the values this call fills in.
        fetchEmployee(_connection, _collectionEmployee)
        val _result: ClaimWithEmployeeEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUpdatedAt: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          // updatedAt is non-null in the entity, so a NULL column, or a value the converter maps
          // to null, stops the read with IllegalStateException instead of building the claim.
          val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpUpdatedAt = _tmp_1
          }
          val _tmpIncidentNumber: String
          _tmpIncidentNumber = _stmt.getText(_columnIndexOfIncidentNumber)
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
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpShortDescription: String
          _tmpShortDescription = _stmt.getText(_columnIndexOfShortDescription)
          val _tmpFullDescription: String
          _tmpFullDescription = _stmt.getText(_columnIndexOfFullDescription)
          val _tmpIsSolved: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfIsSolved)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfIsSolved).toInt()
          }
          // Any non-zero integer reads as true, 0 as false, and NULL as null, matching how bind
          // writes the flag.
          _tmpIsSolved = _tmp_4?.let { it != 0 }
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpInstruction: String?
          if (_stmt.isNull(_columnIndexOfInstruction)) {
            _tmpInstruction = null
          } else {
            _tmpInstruction = _stmt.getText(_columnIndexOfInstruction)
          }
          val _tmpAssignedTo: Int
          _tmpAssignedTo = _stmt.getLong(_columnIndexOfAssignedTo).toInt()
          val _item: ClaimEntity = ClaimEntity(_tmpId,_tmpName,_tmpUpdatedAt,_tmpIncidentNumber,_tmpDeadline,_tmpPriority,_tmpShortDescription,_tmpFullDescription,_tmpIsSolved,_tmpState,_tmpInstruction,_tmpAssignedTo)
          // Re-read from the current row so the lookup uses the same key that the first pass
          // stored.
          val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfAssignedTo)
          val _tmpEmployee: EmployeeEntity? = _collectionEmployee.get(_tmpKey_1)
          // A claim whose assigned_to has no matching employee row throws here, so the flow fails
          // rather than emitting. For example, assigned_to 7 with no employee_id 7 raises this
          // error.
          if (_tmpEmployee == null) {
            error("Relationship item 'employee' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'assigned_to' and entityColumn named 'employee_id'.")
          }
          _result = ClaimWithEmployeeEntity(_item,_tmpEmployee)
        } else {
          _result = null
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every claim row with this id, mapped without an employee, as a list that is empty when
   * none match.
   */
  public override fun getClaimListById(claimId: String): Flow<List<ClaimEntity>> {
    // Only the claim table is observed, so employee changes do not re-emit.
    val _sql: String = "SELECT * FROM claim where id = ?"
    return createFlow(__db, false, arrayOf("claim")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, claimId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfIncidentNumber: Int = getColumnIndexOrThrow(_stmt, "incident_number")
        val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_stmt, "deadline")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfShortDescription: Int = getColumnIndexOrThrow(_stmt,
            "shortDescription")
        val _columnIndexOfFullDescription: Int = getColumnIndexOrThrow(_stmt, "fullDescription")
        val _columnIndexOfIsSolved: Int = getColumnIndexOrThrow(_stmt, "is_solved")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfInstruction: Int = getColumnIndexOrThrow(_stmt, "instruction")
        val _columnIndexOfAssignedTo: Int = getColumnIndexOrThrow(_stmt, "assigned_to")
        val _result: MutableList<ClaimEntity> = mutableListOf()
        // Each row is mapped with the same null and date rules as getClaimById, so a row with a
        // NULL date fails this read too.
        while (_stmt.step()) {
          val _item: ClaimEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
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
          val _tmpIncidentNumber: String
          _tmpIncidentNumber = _stmt.getText(_columnIndexOfIncidentNumber)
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
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpShortDescription: String
          _tmpShortDescription = _stmt.getText(_columnIndexOfShortDescription)
          val _tmpFullDescription: String
          _tmpFullDescription = _stmt.getText(_columnIndexOfFullDescription)
          val _tmpIsSolved: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfIsSolved)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfIsSolved).toInt()
          }
          _tmpIsSolved = _tmp_4?.let { it != 0 }
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpInstruction: String?
          if (_stmt.isNull(_columnIndexOfInstruction)) {
            _tmpInstruction = null
          } else {
            _tmpInstruction = _stmt.getText(_columnIndexOfInstruction)
          }
          val _tmpAssignedTo: Int
          _tmpAssignedTo = _stmt.getLong(_columnIndexOfAssignedTo).toInt()
          _item = ClaimEntity(_tmpId,_tmpName,_tmpUpdatedAt,_tmpIncidentNumber,_tmpDeadline,_tmpPriority,_tmpShortDescription,_tmpFullDescription,_tmpIsSolved,_tmpState,_tmpInstruction,_tmpAssignedTo)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every claim row inside a write transaction; employee rows are left untouched.
   */
  public override suspend fun nukeTable(): Unit = performSuspending(__db, false, true) { _connection
      ->
    val _sql: String = "DELETE FROM claim"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Deletes only the row with this id; an id with no row changes nothing and raises no error.
   */
  public override suspend fun nukeClaimById(claimId: String): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM claim WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, claimId)
      _stmt.step()
    }
  }

  /**
   * The first placeholder is the SET value and the second is the WHERE id, so swapping the two
   * binds would write the id into state. An unknown id updates no rows.
   */
  public override suspend fun updateState(taskId: String, newState: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE claim SET state = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, newState)
      _argIndex = 2
      _stmt.bindText(_argIndex, taskId)
      _stmt.step()
    }
  }

  /**
   * Fills _map in place: each key that has an employee row gets that employee as its value, and
   * keys with no row keep their null placeholder.
   */
  private fun fetchEmployee(_connection: SQLiteConnection,
      _map: LongSparseArray<EmployeeEntity?>) {
    // No keys means no query, which also avoids building an IN list with nothing in it.
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in chunks
    if (_map.size() > 999) {
      // The map is split into smaller maps, each under the limit, and each goes through this same
      // method; their results are written back into _map, so callers see one filled map.
      recursiveFetchLongSparseArray(_map, false)  { _tmpMap ->
        fetchEmployee(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The column list is spelled out, so the fixed indexes 0 to 9 below depend on this exact
    // order.
    _stringBuilder.append("SELECT `employee_id`,`account`,`first_name`,`middle_name`,`last_name`,`phone_number`,`person_number`,`position`,`photo`,`in_store` FROM `employee` WHERE `employee_id` IN (")
    val _inputSize: Int = _map.size()
    // Adds one comma-separated "?" per key; for example, 3 keys make "IN (?,?,?)".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in map index order from parameter 1, one for each placeholder added above.
    for (_element: Int in 0 until _map.size()) {
      val _item: Long = _map.keyAt(_element)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // If the key column is missing from the result, nothing is filled, and every value stays
      // null.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "employee_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions are valid only because they mirror the explicit SELECT list; changing that
      // list means changing these together.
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
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // Only rows whose key was requested are mapped; any other row returned is skipped.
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
          // Stored integer flag: any non-zero value is true.
          _tmpInStore = _tmp != 0
          _item_1 = EmployeeEntity(_tmpId,_tmpAccount,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPhone,_tmpPersonNumber,_tmpPosition,_tmpPhotoUrl,_tmpInStore)
          // Replaces the null placeholder for this key, which is what the caller's lookup reads.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list, so no converter has to be supplied from outside; the one converter
     * this class uses is created by the class itself.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
