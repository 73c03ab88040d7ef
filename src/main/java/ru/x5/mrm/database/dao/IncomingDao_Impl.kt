/*
 * Maps rows of the incoming table to and from IncomingEntity, both as suspending writes and as
 * flows that re-run their query whenever a watched table changes. On write, each entity field is
 * bound to a numbered placeholder. Dates and string lists pass through the two converter fields,
 * and booleans are stored as 1 or 0; reads undo the same mapping column by column. The two wrapper
 * flows first read the parent row to gather its id into a LongSparseArray of empty lists. A
 * private fetch then fills those lists from the child table with an IN query, and the cursor is
 * rewound so the parent can be read again and paired with its list. Both converter instances are
 * shared by every method.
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
import ru.x5.mrm.database.converter.ListStringTypeConverter
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.ActPositionEntity
import ru.x5.mrm.database.entities.IncomingEntity
import ru.x5.mrm.database.entities.PalletWithCountPositionEntity
import ru.x5.mrm.database.entities.wrapper.IncomingWithPallets
import ru.x5.mrm.database.entities.wrapper.IncomingWithPositions

/**
 * Reads and writes incoming and, for the wrapper results, loads the pallets or
 * positions of each row with a second query keyed by the row id.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
public class IncomingDao_Impl(
  private val __db: RoomDatabase,
) : IncomingDao {
  /**
   * One instance serves both directions: creationDate and expiration_date_time go through
   * dateToLong on write and longToDate on read.
   */
  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter = LocalDateTimeTypeConverter()

  /**
   * Turns affordances into a single text value on write and back into a list on read; insert and
   * all three incoming readers use this same instance.
   */
  private val __listStringTypeConverter: ListStringTypeConverter = ListStringTypeConverter()

  /**
   * The insert method reuses this adapter for every entity in its list: the SQL comes from
   * createQuery and each entity is bound in turn.
   */
  private val __insertAdapterOfIncomingEntity: EntityInsertAdapter<IncomingEntity> =
      object : EntityInsertAdapter<IncomingEntity>() {
    // OR REPLACE means that when an entity would break a uniqueness constraint, such as a repeated
    // primary key, the conflicting row is deleted and the new one takes its place instead of the
    // insert failing.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `incoming` (`id`,`number`,`ttnNumber`,`invoiceId`,`creationDate`,`supplier`,`is_entrusted`,`type`,`status`,`need_input_shelf_life`,`affordances`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    // Placeholder numbers are 1-based and follow the column list in createQuery, so id is 1 and
    // affordances is 11; moving a column there means renumbering every bind call here.
    protected override fun bind(statement: SQLiteStatement, entity: IncomingEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.number)
      statement.bindText(3, entity.ttnNumber)
      statement.bindLong(4, entity.invoiceId)
      // A null from the converter is stored as SQL NULL, but every reader of incoming below
      // refuses such a row because creationDate must be non-null there.
      val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(entity.creationDate)
      if (_tmp == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmp)
      }
      // Copied into a local so the smart cast to non-null String holds between the null check and
      // bindText.
      val _tmpSupplier: String? = entity.supplier
      if (_tmpSupplier == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpSupplier)
      }
      // Booleans are stored as integers, true as 1 and false as 0; readers treat any nonzero value
      // as true.
      val _tmp_1: Int = if (entity.isEntrusted) 1 else 0
      statement.bindLong(7, _tmp_1.toLong())
      statement.bindText(8, entity.type)
      statement.bindText(9, entity.status)
      val _tmp_2: Int = if (entity.isNeedInputShelfLife) 1 else 0
      statement.bindLong(10, _tmp_2.toLong())
      // The list is always bound as text and never as NULL, because the converter result type here
      // is non-null.
      val _tmp_3: String = __listStringTypeConverter.toString(entity.affordances)
      statement.bindText(11, _tmp_3)
    }
  }

  /**
   * Runs as a writable transaction (not read-only, in a transaction), so a failure partway through
   * the list rolls back the rows already written in this call; an empty list binds and writes
   * nothing.
   */
  public override suspend fun insert(list: List<IncomingEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfIncomingEntity.insert(_connection, list)
  }

  public override fun subscribeOnIncomingList(): Flow<List<IncomingEntity>> {
    val _sql: String = "SELECT * FROM incoming"
    // Re-runs the full query whenever incoming changes and emits the complete
    // list each time; an empty table emits an empty list.
    return createFlow(__db, false, arrayOf("incoming")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // getColumnIndexOrThrow throws when a name is absent from the SELECT * result, so a
        // renamed column fails the query on the first emission instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfTtnNumber: Int = getColumnIndexOrThrow(_stmt, "ttnNumber")
        val _columnIndexOfInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoiceId")
        val _columnIndexOfCreationDate: Int = getColumnIndexOrThrow(_stmt, "creationDate")
        val _columnIndexOfSupplier: Int = getColumnIndexOrThrow(_stmt, "supplier")
        val _columnIndexOfIsEntrusted: Int = getColumnIndexOrThrow(_stmt, "is_entrusted")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsNeedInputShelfLife: Int = getColumnIndexOrThrow(_stmt, "need_input_shelf_life")
        val _columnIndexOfAffordances: Int = getColumnIndexOrThrow(_stmt, "affordances")
        // Filled in cursor order; the query has no ORDER BY, so the list order is whatever
        // SQLite's scan returns.
        val _result: MutableList<IncomingEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: IncomingEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpTtnNumber: String
          _tmpTtnNumber = _stmt.getText(_columnIndexOfTtnNumber)
          val _tmpInvoiceId: Long
          _tmpInvoiceId = _stmt.getLong(_columnIndexOfInvoiceId)
          val _tmpCreationDate: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreationDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreationDate)
          }
          val _tmpDate: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          if (_tmpDate == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpCreationDate = _tmpDate
          }
          val _tmpSupplier: String?
          if (_stmt.isNull(_columnIndexOfSupplier)) {
            _tmpSupplier = null
          } else {
            _tmpSupplier = _stmt.getText(_columnIndexOfSupplier)
          }
          val _tmpIsEntrusted: Boolean
          val _tmp_1: Int
          // Read as a long and narrowed to Int before the nonzero test, so 1 gives true and 0
          // gives false.
          _tmp_1 = _stmt.getLong(_columnIndexOfIsEntrusted).toInt()
          _tmpIsEntrusted = _tmp_1 != 0
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpIsNeedInputShelfLife: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsNeedInputShelfLife).toInt()
          _tmpIsNeedInputShelfLife = _tmp_2 != 0
          val _tmpAffordances: List<String>
          val _tmp_3: String
          // Read without a NULL check, which matches bind, where affordances is always written as
          // text.
          _tmp_3 = _stmt.getText(_columnIndexOfAffordances)
          _tmpAffordances = __listStringTypeConverter.fromString(_tmp_3)
          // Arguments are positional, so they must stay in the IncomingEntity constructor order.
          _item = IncomingEntity(_tmpId,_tmpNumber,_tmpTtnNumber,_tmpInvoiceId,_tmpCreationDate,_tmpSupplier,_tmpIsEntrusted,_tmpType,_tmpStatus,_tmpIsNeedInputShelfLife,_tmpAffordances)
          _result.add(_item)
        }
        _result
      } finally {
        // Closed in finally so that an error thrown while mapping a row still releases the
        // statement.
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnIncomingWithPallets(incomingId: Long): Flow<IncomingWithPallets?> {
    val _sql: String = "SELECT * FROM incoming WHERE id = ?"
    // The read runs in a transaction (second argument true), so the parent row and its pallets
    // come from the same snapshot. Both tables are watched, so a pallet change on its own also
    // re-emits.
    return createFlow(__db, true, arrayOf("pallet_with_count_position_table", "incoming")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      val _argIndex: Int = 1
      try {
        // The query has a single placeholder, so the bind index is fixed at 1.
        _stmt.bindLong(_argIndex, incomingId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfTtnNumber: Int = getColumnIndexOrThrow(_stmt, "ttnNumber")
        val _columnIndexOfInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoiceId")
        val _columnIndexOfCreationDate: Int = getColumnIndexOrThrow(_stmt, "creationDate")
        val _columnIndexOfSupplier: Int = getColumnIndexOrThrow(_stmt, "supplier")
        val _columnIndexOfIsEntrusted: Int = getColumnIndexOrThrow(_stmt, "is_entrusted")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsNeedInputShelfLife: Int = getColumnIndexOrThrow(_stmt, "need_input_shelf_life")
        val _columnIndexOfAffordances: Int = getColumnIndexOrThrow(_stmt, "affordances")
        // Maps each parent id to the list its pallets will be added to. Filling it with empty
        // lists before the fetch means a parent without pallets still gets an empty list.
        val _collectionPalletWithCountPositionEntities: LongSparseArray<MutableList<PalletWithCountPositionEntity>> = LongSparseArray<MutableList<PalletWithCountPositionEntity>>()
        // This first pass only gathers keys; containsKey keeps the existing list when an id
        // repeats.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionPalletWithCountPositionEntities.containsKey(_tmpKey)) {
            _collectionPalletWithCountPositionEntities.put(_tmpKey, mutableListOf())
          }
        }
        // Rewinds the cursor to before the first row and keeps the bound incomingId, so the step
        // below reads the same row again.
        _stmt.reset()
        // Fills the lists in place. When no parent row matched, the map is empty and the fetch
        // returns at once.
        __fetchRelationshippalletWithCountPositionTableAsruX5MrmDatabaseEntitiesPalletWithCountPositionEntity(_connection, _collectionPalletWithCountPositionEntities)
        val _result: IncomingWithPallets?
        if (_stmt.step()) {
          val _tmpIncomingEntity: IncomingEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpTtnNumber: String
          _tmpTtnNumber = _stmt.getText(_columnIndexOfTtnNumber)
          val _tmpInvoiceId: Long
          _tmpInvoiceId = _stmt.getLong(_columnIndexOfInvoiceId)
          val _tmpCreationDate: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreationDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreationDate)
          }
          val _tmpDate: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          if (_tmpDate == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpCreationDate = _tmpDate
          }
          val _tmpSupplier: String?
          if (_stmt.isNull(_columnIndexOfSupplier)) {
            _tmpSupplier = null
          } else {
            _tmpSupplier = _stmt.getText(_columnIndexOfSupplier)
          }
          val _tmpIsEntrusted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsEntrusted).toInt()
          _tmpIsEntrusted = _tmp_1 != 0
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpIsNeedInputShelfLife: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsNeedInputShelfLife).toInt()
          _tmpIsNeedInputShelfLife = _tmp_2 != 0
          val _tmpAffordances: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfAffordances)
          _tmpAffordances = __listStringTypeConverter.fromString(_tmp_3)
          _tmpIncomingEntity = IncomingEntity(_tmpId,_tmpNumber,_tmpTtnNumber,_tmpInvoiceId,_tmpCreationDate,_tmpSupplier,_tmpIsEntrusted,_tmpType,_tmpStatus,_tmpIsNeedInputShelfLife,_tmpAffordances)
          val _tmpPalletWithCountPositionEntitiesCollection: MutableList<PalletWithCountPositionEntity>
          val _tmpKey_1: Long
          // The id is read again as the lookup key; the same key was put into the map from this
          // row during the first pass.
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          val _tmpCollection: MutableList<PalletWithCountPositionEntity>? = _collectionPalletWithCountPositionEntities.get(_tmpKey_1)
          if (_tmpCollection == null) {
            error("Required value was null.")
          } else {
            _tmpPalletWithCountPositionEntitiesCollection = _tmpCollection
          }
          _result = IncomingWithPallets(_tmpIncomingEntity,_tmpPalletWithCountPositionEntitiesCollection)
        } else {
          // No incoming row has that id, so the flow emits null instead of throwing.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnIncomingWithPositions(incomingId: Long): Flow<IncomingWithPositions?> {
    val _sql: String = "SELECT * FROM incoming WHERE id = ?"
    // Same snapshot reasoning as the pallet flow; watching act_position makes any position edit
    // re-emit the wrapper.
    return createFlow(__db, true, arrayOf("act_position", "incoming")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      val _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, incomingId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfTtnNumber: Int = getColumnIndexOrThrow(_stmt, "ttnNumber")
        val _columnIndexOfInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoiceId")
        val _columnIndexOfCreationDate: Int = getColumnIndexOrThrow(_stmt, "creationDate")
        val _columnIndexOfSupplier: Int = getColumnIndexOrThrow(_stmt, "supplier")
        val _columnIndexOfIsEntrusted: Int = getColumnIndexOrThrow(_stmt, "is_entrusted")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsNeedInputShelfLife: Int = getColumnIndexOrThrow(_stmt, "need_input_shelf_life")
        val _columnIndexOfAffordances: Int = getColumnIndexOrThrow(_stmt, "affordances")
        // Plays the same role as the pallet map: every parent id starts with an empty list, so a
        // parent with no positions yields an empty list, not null.
        val _collectionPositionEntities: LongSparseArray<MutableList<ActPositionEntity>> = LongSparseArray<MutableList<ActPositionEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionPositionEntities.containsKey(_tmpKey)) {
            _collectionPositionEntities.put(_tmpKey, mutableListOf())
          }
        }
        // Rewinds with the binding kept, so the parent row can be read a second time after its
        // positions are loaded.
        _stmt.reset()
        // Loads positions whose act_incoming_id matches a gathered id into those lists before the parent is
        // built below.
        __fetchRelationshipactPositionAsruX5MrmDatabaseEntitiesActPositionEntity(_connection, _collectionPositionEntities)
        val _result: IncomingWithPositions?
        if (_stmt.step()) {
          val _tmpIncomingEntity: IncomingEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpTtnNumber: String
          _tmpTtnNumber = _stmt.getText(_columnIndexOfTtnNumber)
          val _tmpInvoiceId: Long
          _tmpInvoiceId = _stmt.getLong(_columnIndexOfInvoiceId)
          val _tmpCreationDate: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreationDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreationDate)
          }
          val _tmpDate: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          if (_tmpDate == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpCreationDate = _tmpDate
          }
          val _tmpSupplier: String?
          if (_stmt.isNull(_columnIndexOfSupplier)) {
            _tmpSupplier = null
          } else {
            _tmpSupplier = _stmt.getText(_columnIndexOfSupplier)
          }
          val _tmpIsEntrusted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsEntrusted).toInt()
          _tmpIsEntrusted = _tmp_1 != 0
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpIsNeedInputShelfLife: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsNeedInputShelfLife).toInt()
          _tmpIsNeedInputShelfLife = _tmp_2 != 0
          val _tmpAffordances: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfAffordances)
          _tmpAffordances = __listStringTypeConverter.fromString(_tmp_3)
          _tmpIncomingEntity = IncomingEntity(_tmpId,_tmpNumber,_tmpTtnNumber,_tmpInvoiceId,_tmpCreationDate,_tmpSupplier,_tmpIsEntrusted,_tmpType,_tmpStatus,_tmpIsNeedInputShelfLife,_tmpAffordances)
          val _tmpPositionEntitiesCollection: MutableList<ActPositionEntity>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          // The key was added from this same row in the first pass, so the lookup returns the list
          // the fetch filled.
          val _tmpCollection: MutableList<ActPositionEntity>? = _collectionPositionEntities.get(_tmpKey_1)
          if (_tmpCollection == null) {
            error("Required value was null.")
          } else {
            _tmpPositionEntitiesCollection = _tmpCollection
          }
          _result = IncomingWithPositions(_tmpIncomingEntity,_tmpPositionEntitiesCollection)
        } else {
          // With no matching row the fetch was skipped and null is emitted.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeTable(): Unit {
    val _sql: String = "DELETE FROM incoming"
    // Runs as a write transaction, like insert, so the delete is committed as a whole or not at
    // all.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the DELETE; every row goes, and flows watching
        // incoming emit again.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Takes a map from incoming ids to mutable lists and appends each matching pallet row to its
   * id's list; it returns nothing and changes only those lists.
   */
  private fun __fetchRelationshippalletWithCountPositionTableAsruX5MrmDatabaseEntitiesPalletWithCountPositionEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<PalletWithCountPositionEntity>>) {
    // Nothing to look up when no parent row was read, and returning here also avoids building an
    // empty "IN ()".
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one IN clause: fetch in chunks.
    if (_map.size() > 999) {
      // Splits the keys into sub-maps of at most 999 and passes each back to this function, which
      // keeps every statement within SQLite's usual limit of 999 bound parameters.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshippalletWithCountPositionTableAsruX5MrmDatabaseEntitiesPalletWithCountPositionEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`incoming_id`,`count`,`pallet_number`,`pallet_entrusted_flag` FROM `pallet_with_count_position_table` WHERE `incoming_id` IN (")
    val _inputSize: Int = _map.size()
    // Adds one placeholder per key; for example, three keys give "IN (?,?,?)".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // LongSparseArray keeps its keys sorted, so ids are bound in ascending order; the order has no
    // effect on an IN match.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // Looked up by name, unlike the fixed indexes below; -1 means the result has no incoming_id
      // column, and the lists are left unchanged.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "incoming_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed positions follow the explicit SELECT list above, from id at 0 to
      // pallet_entrusted_flag at 4.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfIncomingId: Int = 1
      val _columnIndexOfCount: Int = 2
      val _columnIndexOfNumber: Int = 3
      val _columnIndexOfIsEntrusted: Int = 4
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // A row whose key is not in the map is skipped; since the IN list is built from this map's
        // own keys, each returned row finds its list.
        val _tmpRelation: MutableList<PalletWithCountPositionEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: PalletWithCountPositionEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpIncomingId: Long
          _tmpIncomingId = _stmt.getLong(_columnIndexOfIncomingId)
          val _tmpCount: Int
          // count is stored as an integer and narrowed from Long to Int.
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpIsEntrusted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsEntrusted).toInt()
          _tmpIsEntrusted = _tmp != 0
          _item_1 = PalletWithCountPositionEntity(_tmpId,_tmpIncomingId,_tmpCount,_tmpNumber,_tmpIsEntrusted)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // Closed in finally, which also covers the early return when incoming_id is absent.
      _stmt.close()
    }
  }

  /**
   * Follows the same contract as the pallet fetch, keyed by act_incoming_id and filling
   * ActPositionEntity lists.
   */
  private fun __fetchRelationshipactPositionAsruX5MrmDatabaseEntitiesActPositionEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ActPositionEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one IN clause: fetch in chunks.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipactPositionAsruX5MrmDatabaseEntitiesActPositionEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`position_id`,`act_incoming_id`,`plu`,`name`,`incomingQuantity`,`countedQuantity`,`unit`,`expiration_date_time`,`is_entrusted`,`photo_thumbnail`,`photo_full_size` FROM `act_position` WHERE `act_incoming_id` IN (")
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
      // Same lookup by name as for pallets; without an act_incoming_id column no positions are added.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "act_incoming_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These positions follow the SELECT list, from id at 0 to photo_full_size at 11; the Kotlin
      // names differ from the column names.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfPositionId: Int = 1
      val _columnIndexOfActId: Int = 2
      val _columnIndexOfPlu: Int = 3
      val _columnIndexOfName: Int = 4
      val _columnIndexOfIncomingQuantity: Int = 5
      val _columnIndexOfCountedQuantity: Int = 6
      val _columnIndexOfUnit: Int = 7
      val _columnIndexOfExpirationDateTime: Int = 8
      val _columnIndexOfIsEntrusted: Int = 9
      val _columnIndexOfThumbnail: Int = 10
      val _columnIndexOfFullSizePhotoUrl: Int = 11
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ActPositionEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: ActPositionEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPositionId: String
          _tmpPositionId = _stmt.getText(_columnIndexOfPositionId)
          val _tmpActId: Long
          _tmpActId = _stmt.getLong(_columnIndexOfActId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpIncomingQuantity: Float
          // Quantities are read as doubles and narrowed to Float, so digits beyond Float precision
          // are lost.
          _tmpIncomingQuantity = _stmt.getDouble(_columnIndexOfIncomingQuantity).toFloat()
          val _tmpCountedQuantity: Float
          _tmpCountedQuantity = _stmt.getDouble(_columnIndexOfCountedQuantity).toFloat()
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpExpirationDateTime: LocalDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfExpirationDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfExpirationDateTime)
          }
          // Unlike creationDate, a null result is kept here, so a position can have no expiration
          // date.
          _tmpExpirationDateTime = __localDateTimeTypeConverter.longToDate(_tmp)
          val _tmpIsEntrusted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsEntrusted).toInt()
          _tmpIsEntrusted = _tmp_1 != 0
          // Both photo columns are nullable and map SQL NULL to a null String.
          val _tmpThumbnail: String?
          if (_stmt.isNull(_columnIndexOfThumbnail)) {
            _tmpThumbnail = null
          } else {
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          }
          val _tmpFullSizePhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfFullSizePhotoUrl)) {
            _tmpFullSizePhotoUrl = null
          } else {
            _tmpFullSizePhotoUrl = _stmt.getText(_columnIndexOfFullSizePhotoUrl)
          }
          // Arguments are positional, so they must stay in the ActPositionEntity constructor
          // order.
          _item_1 = ActPositionEntity(_tmpId,_tmpPositionId,_tmpActId,_tmpPlu,_tmpName,_tmpIncomingQuantity,_tmpCountedQuantity,_tmpUnit,_tmpExpirationDateTime,_tmpIsEntrusted,_tmpThumbnail,_tmpFullSizePhotoUrl)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list, so no converter instances are requested from outside; this class
     * builds its own two converters in the fields above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
