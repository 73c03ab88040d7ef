/*
 * Stores and reads disagreement-act detail rows in SQLite through Room. A single insert adapter
 * writes rows with INSERT OR REPLACE. Both subscribe methods query act_disagreement_details by
 * incoming_id and then load related rows from act_disagreement, act_disagreement_defect and, for
 * one method, act_disagreement_attachment, using batched IN queries keyed by that id. Every read
 * makes a first pass over the cursor to collect keys into LongSparseArray maps, resets the
 * statement, lets the private fetch helpers fill those maps, and then steps again to build one
 * result. The three type converters are shared fields used by both the insert binding and the row
 * mapping.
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

import java.time.LocalDateTime
import java.util.Date

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.converter.DateTypeConverter
import ru.x5.mrm.database.converter.ListStringTypeConverter
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.ActDisagreementAttachmentEntity
import ru.x5.mrm.database.entities.ActDisagreementDefectEntity
import ru.x5.mrm.database.entities.ActDisagreementDetailsEntity
import ru.x5.mrm.database.entities.ActDisagreementEntity
import ru.x5.mrm.database.entities.wrapper.ActDisagreementDetailsWithDefects
import ru.x5.mrm.database.entities.wrapper.ActDisagreementDetailsWrapper

/**
 * Implements ActDisagreementDetailsDao against the RoomDatabase passed in. Every query and write
 * goes through that database's connections via performSuspending, performInTransactionSuspending
 * or createFlow, so no method opens a connection of its own.
 */
@Suppress(names = ["UNCHECKED_CAST"])
public class ActDisagreementDetailsDao_Impl(
  __db: RoomDatabase,
) : ActDisagreementDetailsDao {
  /**
   * Database handle used by every method of this class, assigned once in init and never replaced.
   */
  private val __db: RoomDatabase
  /**
   * Built once in init and reused by both insert and insertAll, so the INSERT text and bind order
   * are defined in one place.
   */
  private val __insertAdapterOfActDisagreementDetailsEntity:
      EntityInsertAdapter<ActDisagreementDetailsEntity>
  /**
   * Converts between Date and the Long stored in date_time, both when binding an insert and when
   * reading a details row back.
   */
  private val __dateTypeConverter: DateTypeConverter = DateTypeConverter()

  /**
   * Used only in the act_disagreement relation fetch, to turn the stored creationDate Long into a
   * LocalDateTime.
   */
  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter = LocalDateTimeTypeConverter()

  /**
   * Turns the single text column affordances of act_disagreement into a List<String> when reading
   * related act rows.
   */
  private val __listStringTypeConverter: ListStringTypeConverter = ListStringTypeConverter()
  /**
   * Fields are assigned in declaration order, so the converters above already exist here; the
   * adapter's bind reads them only later, when an insert actually runs.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfActDisagreementDetailsEntity = object :
        EntityInsertAdapter<ActDisagreementDetailsEntity>() {
      // With INSERT OR REPLACE, an existing row with the same `incoming_id` is deleted and the new one
      // written in its place, so insert doubles as update. Bind positions 1 to 14 follow this
      // column order.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `act_disagreement_details` (`incoming_id`,`date_time`,`pallets_plan`,`pallets_fact`,`vehicle_number`,`vehicle_status`,`vehicle_type`,`commission_decision`,`defect_description`,`creator`,`director`,`acceptor`,`security`,`driver`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Maps one entity onto the 14 placeholders. Nullable text fields are checked first, because
      // bindText takes a non-null String and an absent value has to be written as an explicit
      // NULL.
      protected override fun bind(statement: SQLiteStatement, entity: ActDisagreementDetailsEntity) {
        // entity.id fills incoming_id, the column the read and delete queries in this class filter
        // on.
        statement.bindLong(1, entity.id)
        val _tmpDateTime: Date? = entity.dateTime
        // When the converter yields null, as its nullable return type allows, date_time is stored
        // as NULL; otherwise it is stored as the converted Long.
        val _tmp: Long? = __dateTypeConverter.dateToLong(_tmpDateTime)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp)
        }
        // The Int pallet counts are widened to Long for binding; SQLite integers are 64-bit, so
        // every Int value fits unchanged.
        statement.bindLong(3, entity.palletsPlan.toLong())
        statement.bindLong(4, entity.palletsFact.toLong())
        // The text columns from vehicle_number through driver at positions 5 to 14 all follow the
        // same null-or-text pattern, in the column order of the INSERT.
        val _tmpVehicleNumber: String? = entity.vehicleNumber
        if (_tmpVehicleNumber == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpVehicleNumber)
        }
        val _tmpVehicleStatus: String? = entity.vehicleStatus
        if (_tmpVehicleStatus == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpVehicleStatus)
        }
        val _tmpVehicleType: String? = entity.vehicleType
        if (_tmpVehicleType == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpVehicleType)
        }
        val _tmpCommissionDecision: String? = entity.commissionDecision
        if (_tmpCommissionDecision == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpCommissionDecision)
        }
        val _tmpDefectDescription: String? = entity.defectDescription
        if (_tmpDefectDescription == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDefectDescription)
        }
        val _tmpCreator: String? = entity.creator
        if (_tmpCreator == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpCreator)
        }
        val _tmpDirector: String? = entity.director
        if (_tmpDirector == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpDirector)
        }
        val _tmpAcceptor: String? = entity.acceptor
        if (_tmpAcceptor == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpAcceptor)
        }
        val _tmpSecurity: String? = entity.security
        if (_tmpSecurity == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpSecurity)
        }
        val _tmpDriver: String? = entity.driver
        if (_tmpDriver == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpDriver)
        }
      }
    }
  }

  /**
   * This delegates to the interface's own default implementation, so any insert-or-update logic
   * lives there and not in this class. It runs in one transaction, so the delete and the insert
   * commit together.
   */
  override suspend fun addOrUpdateActDisagreementDetail(entity: ActDisagreementDetailsEntity): Unit =
      performInTransactionSuspending(__db) {
        // The label super@ActDisagreementDetailsDao_Impl selects the interface's own body. An
        // unlabelled call to the same name would run this override again and recurse without end.
        super@ActDisagreementDetailsDao_Impl.addOrUpdateActDisagreementDetail(entity)
      }

  /**
   * Runs as a write (isReadOnly false) inside a transaction (true), so the whole list commits
   * together, or none of it does if any row fails. An empty list writes nothing.
   */
  override suspend fun insertAll(list: List<ActDisagreementDetailsEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfActDisagreementDetailsEntity.insert(_connection, list)
  }

  /**
   * Single-row variant of insertAll with the same write-transaction settings and the same
   * replace-on-conflict behaviour from the adapter's query.
   */
  override suspend fun insert(entity: ActDisagreementDetailsEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfActDisagreementDetailsEntity.insert(_connection, entity)
  }

  /**
   * Emits the details row for id together with its act, its defects and its attachments, or null
   * when no details row has that incoming_id. A new value is emitted whenever any of the four
   * listed tables changes.
   */
  override fun subscribeOnActDisagreementDetailsWithAttachmentsById(id: Long): Flow<ActDisagreementDetailsWithDefects?> {
    // SELECT * makes the column positions depend on the table's schema, which is why each index is
    // looked up by name below and not fixed.
    val _sql: String = "SELECT * FROM act_disagreement_details WHERE incoming_id = ?"
    // The second argument runs each emission's several queries in one transaction, so the details
    // row and its related rows come from the same state of the database. The table list decides
    // which changes trigger a re-query.
    return createFlow(__db, true, arrayOf("act_disagreement","act_disagreement_defect","act_disagreement_attachment","act_disagreement_details")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // getColumnIndexOrThrow throws if a name is missing from the result, so a schema without
        // one of these columns fails here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "incoming_id")
        val _columnIndexOfDateTime: Int = getColumnIndexOrThrow(_stmt, "date_time")
        val _columnIndexOfPalletsPlan: Int = getColumnIndexOrThrow(_stmt, "pallets_plan")
        val _columnIndexOfPalletsFact: Int = getColumnIndexOrThrow(_stmt, "pallets_fact")
        val _columnIndexOfVehicleNumber: Int = getColumnIndexOrThrow(_stmt, "vehicle_number")
        val _columnIndexOfVehicleStatus: Int = getColumnIndexOrThrow(_stmt, "vehicle_status")
        val _columnIndexOfVehicleType: Int = getColumnIndexOrThrow(_stmt, "vehicle_type")
        val _columnIndexOfCommissionDecision: Int = getColumnIndexOrThrow(_stmt, "commission_decision")
        val _columnIndexOfDefectDescription: Int = getColumnIndexOrThrow(_stmt, "defect_description")
        val _columnIndexOfCreator: Int = getColumnIndexOrThrow(_stmt, "creator")
        val _columnIndexOfDirector: Int = getColumnIndexOrThrow(_stmt, "director")
        val _columnIndexOfAcceptor: Int = getColumnIndexOrThrow(_stmt, "acceptor")
        val _columnIndexOfSecurity: Int = getColumnIndexOrThrow(_stmt, "security")
        val _columnIndexOfDriver: Int = getColumnIndexOrThrow(_stmt, "driver")
        // Three maps keyed by incoming_id: the act entity (a null placeholder until fetched), the
        // list of defects and the list of attachments.
        val _collectionActEntity: LongSparseArray<ActDisagreementEntity?> =
            LongSparseArray<ActDisagreementEntity?>()
        val _collectionDefectEntities:
            LongSparseArray<MutableList<ActDisagreementDefectEntity>> =
            LongSparseArray<MutableList<ActDisagreementDefectEntity>>()
        val _collectionAttachmentEntities:
            LongSparseArray<MutableList<ActDisagreementAttachmentEntity>> =
            LongSparseArray<MutableList<ActDisagreementAttachmentEntity>>()
        // First pass, which only collects keys. For a single row with incoming_id 42 it leaves the
        // act map as {42: null}, the defect map as {42: []} and the attachment map as {42: []}.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          // The null value marks key 42 as wanted; the act fetch helper replaces it with the
          // entity when a matching act_disagreement row exists.
          _collectionActEntity.put(_tmpKey, null)
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          // The containsKey guard keeps a single list per key, so repeated keys would share one
          // list and not overwrite it with an empty one.
          if (!_collectionDefectEntities.containsKey(_tmpKey_1)) {
            _collectionDefectEntities.put(_tmpKey_1, ArrayList<ActDisagreementDefectEntity>())
          }
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionAttachmentEntities.containsKey(_tmpKey_2)) {
            _collectionAttachmentEntities.put(_tmpKey_2,
                ArrayList<ActDisagreementAttachmentEntity>())
          }
        }
        // Rewinds the statement so the same row can be stepped again after the relation queries.
        // SQLite's reset keeps the bound id, so there is no need to bind again.
        _stmt.reset()
        // The three fetches must run before the second step, because building the result below
        // reads the values they put into the maps.
        __fetchRelationshipactDisagreementAsruX5MrmDatabaseEntitiesActDisagreementEntity(_connection,
            _collectionActEntity)
        __fetchRelationshipactDisagreementDefectAsruX5MrmDatabaseEntitiesActDisagreementDefectEntity(_connection,
            _collectionDefectEntities)
        __fetchRelationshipactDisagreementAttachmentAsruX5MrmDatabaseEntitiesActDisagreementAttachmentEntity(_connection,
            _collectionAttachmentEntities)
        val _result: ActDisagreementDetailsWithDefects?
        if (_stmt.step()) {
          val _tmpActDetailsEntity: ActDisagreementDetailsEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDateTime: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDateTime)
          }
          val _tmp_1: Date? = __dateTypeConverter.longToDate(_tmp)
          _tmpDateTime = _tmp_1
          val _tmpPalletsPlan: Int
          // The stored Long is narrowed to Int, which keeps only the low 32 bits; for example
          // 4294967297 would read back as 1.
          _tmpPalletsPlan = _stmt.getLong(_columnIndexOfPalletsPlan).toInt()
          val _tmpPalletsFact: Int
          _tmpPalletsFact = _stmt.getLong(_columnIndexOfPalletsFact).toInt()
          val _tmpVehicleNumber: String?
          if (_stmt.isNull(_columnIndexOfVehicleNumber)) {
            _tmpVehicleNumber = null
          } else {
            _tmpVehicleNumber = _stmt.getText(_columnIndexOfVehicleNumber)
          }
          val _tmpVehicleStatus: String?
          if (_stmt.isNull(_columnIndexOfVehicleStatus)) {
            _tmpVehicleStatus = null
          } else {
            _tmpVehicleStatus = _stmt.getText(_columnIndexOfVehicleStatus)
          }
          val _tmpVehicleType: String?
          if (_stmt.isNull(_columnIndexOfVehicleType)) {
            _tmpVehicleType = null
          } else {
            _tmpVehicleType = _stmt.getText(_columnIndexOfVehicleType)
          }
          val _tmpCommissionDecision: String?
          if (_stmt.isNull(_columnIndexOfCommissionDecision)) {
            _tmpCommissionDecision = null
          } else {
            _tmpCommissionDecision = _stmt.getText(_columnIndexOfCommissionDecision)
          }
          val _tmpDefectDescription: String?
          if (_stmt.isNull(_columnIndexOfDefectDescription)) {
            _tmpDefectDescription = null
          } else {
            _tmpDefectDescription = _stmt.getText(_columnIndexOfDefectDescription)
          }
          val _tmpCreator: String?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpCreator = null
          } else {
            _tmpCreator = _stmt.getText(_columnIndexOfCreator)
          }
          val _tmpDirector: String?
          if (_stmt.isNull(_columnIndexOfDirector)) {
            _tmpDirector = null
          } else {
            _tmpDirector = _stmt.getText(_columnIndexOfDirector)
          }
          val _tmpAcceptor: String?
          if (_stmt.isNull(_columnIndexOfAcceptor)) {
            _tmpAcceptor = null
          } else {
            _tmpAcceptor = _stmt.getText(_columnIndexOfAcceptor)
          }
          val _tmpSecurity: String?
          if (_stmt.isNull(_columnIndexOfSecurity)) {
            _tmpSecurity = null
          } else {
            _tmpSecurity = _stmt.getText(_columnIndexOfSecurity)
          }
          val _tmpDriver: String?
          if (_stmt.isNull(_columnIndexOfDriver)) {
            _tmpDriver = null
          } else {
            _tmpDriver = _stmt.getText(_columnIndexOfDriver)
          }
          // Arguments are positional, so their order must match the constructor of
          // ActDisagreementDetailsEntity exactly.
          _tmpActDetailsEntity =
              ActDisagreementDetailsEntity(_tmpId,_tmpDateTime,_tmpPalletsPlan,_tmpPalletsFact,_tmpVehicleNumber,_tmpVehicleStatus,_tmpVehicleType,_tmpCommissionDecision,_tmpDefectDescription,_tmpCreator,_tmpDirector,_tmpAcceptor,_tmpSecurity,_tmpDriver)
          val _tmpActEntity: ActDisagreementEntity
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          // The act relation is required. If act_disagreement has no row whose id equals this
          // incoming_id, the map value is still the null placeholder and checkNotNull throws
          // IllegalStateException, which reaches the Flow's collector. For example, details row 42
          // with no act 42 fails here.
          _tmpActEntity = checkNotNull(_collectionActEntity.get(_tmpKey_3)) {
            "Relationship item 'actEntity' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'id'."
          }
          val _tmpDefectEntitiesCollection: MutableList<ActDisagreementDefectEntity>
          val _tmpKey_4: Long
          _tmpKey_4 = _stmt.getLong(_columnIndexOfId)
          // This check cannot fail, because the first pass put a list under every key. A details
          // row without defects gets an empty list, not null.
          _tmpDefectEntitiesCollection =
              checkNotNull(_collectionDefectEntities.get(_tmpKey_4)) { "Required value was null." }
          val _tmpAttachmentEntitiesCollection: MutableList<ActDisagreementAttachmentEntity>
          val _tmpKey_5: Long
          _tmpKey_5 = _stmt.getLong(_columnIndexOfId)
          // Same guarantee as for defects: an act with no attachments yields an empty list.
          _tmpAttachmentEntitiesCollection =
              checkNotNull(_collectionAttachmentEntities.get(_tmpKey_5)) { "Required value was null." }
          _result =
              ActDisagreementDetailsWithDefects(_tmpActDetailsEntity,_tmpActEntity,_tmpDefectEntitiesCollection,_tmpAttachmentEntitiesCollection)
        } else {
          // No details row with this id means the Flow emits null, not an exception.
          _result = null
        }
        // The labelled return leaves only the createFlow lambda and hands it the value for this
        // emission.
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns defects whose act_disagreement_id equals id, which is a different column from the
   * act_details_id the relation fetch below filters on. The read runs read-only inside a
   * transaction, and the result is an empty list when nothing matches.
   */
  override suspend fun getDefectListByActId(id: Long): List<ActDisagreementDefectEntity> {
    val _sql: String = "SELECT * FROM act_disagreement_defect WHERE act_disagreement_id = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // Column positions are looked up by name because SELECT * follows whatever the table
        // currently contains.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfActId: Int = getColumnIndexOrThrow(_stmt, "act_details_id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
        val _columnIndexOfAvailableQuantity: Int = getColumnIndexOrThrow(_stmt, "available_quantity")
        val _columnIndexOfProductionDateTime: Int = getColumnIndexOrThrow(_stmt,
            "production_date_time")
        val _columnIndexOfExpirationDateTime: Int = getColumnIndexOrThrow(_stmt,
            "expiration_date_time")
        val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
        val _columnIndexOfSupplierName: Int = getColumnIndexOrThrow(_stmt, "supplier_name")
        val _columnIndexOfPalletNumber: Int = getColumnIndexOrThrow(_stmt, "pallet_number")
        val _columnIndexOfPalletId: Int = getColumnIndexOrThrow(_stmt, "pallet_id")
        val _columnIndexOfExpirationUnitCount: Int = getColumnIndexOrThrow(_stmt,
            "expiration_unit_count")
        val _columnIndexOfExpirationUnitType: Int = getColumnIndexOrThrow(_stmt,
            "expiration_unit_type")
        val _columnIndexOfActDisagreementId: Int = getColumnIndexOrThrow(_stmt,
            "act_disagreement_id")
        val _result: MutableList<ActDisagreementDefectEntity> =
            mutableListOf<ActDisagreementDefectEntity>()
        while (_stmt.step()) {
          val _item: ActDisagreementDefectEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          val _tmpActId: Long
          _tmpActId = _stmt.getLong(_columnIndexOfActId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpCount: Float?
          if (_stmt.isNull(_columnIndexOfCount)) {
            _tmpCount = null
          } else {
            // The REAL value is read as a Double and narrowed to Float, so it comes back as the
            // nearest float; 0.1, for example, is not kept exactly.
            _tmpCount = _stmt.getDouble(_columnIndexOfCount).toFloat()
          }
          val _tmpAvailableQuantity: Float
          // available_quantity is read without a null check, unlike count and percent, and always
          // becomes a non-null Float.
          _tmpAvailableQuantity = _stmt.getDouble(_columnIndexOfAvailableQuantity).toFloat()
          val _tmpProductionDateTime: String?
          if (_stmt.isNull(_columnIndexOfProductionDateTime)) {
            _tmpProductionDateTime = null
          } else {
            _tmpProductionDateTime = _stmt.getText(_columnIndexOfProductionDateTime)
          }
          val _tmpExpirationDateTime: String
          _tmpExpirationDateTime = _stmt.getText(_columnIndexOfExpirationDateTime)
          val _tmpPercent: Float?
          if (_stmt.isNull(_columnIndexOfPercent)) {
            _tmpPercent = null
          } else {
            _tmpPercent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpComment: String?
          if (_stmt.isNull(_columnIndexOfComment)) {
            _tmpComment = null
          } else {
            _tmpComment = _stmt.getText(_columnIndexOfComment)
          }
          val _tmpSupplierName: String?
          if (_stmt.isNull(_columnIndexOfSupplierName)) {
            _tmpSupplierName = null
          } else {
            _tmpSupplierName = _stmt.getText(_columnIndexOfSupplierName)
          }
          val _tmpPalletNumber: String
          _tmpPalletNumber = _stmt.getText(_columnIndexOfPalletNumber)
          val _tmpPalletId: Long
          _tmpPalletId = _stmt.getLong(_columnIndexOfPalletId)
          val _tmpExpirationUnitCount: Int
          // Narrowed from Long to Int in the same way as the pallet counts, keeping only the low
          // 32 bits.
          _tmpExpirationUnitCount = _stmt.getLong(_columnIndexOfExpirationUnitCount).toInt()
          val _tmpExpirationUnitType: String?
          if (_stmt.isNull(_columnIndexOfExpirationUnitType)) {
            _tmpExpirationUnitType = null
          } else {
            _tmpExpirationUnitType = _stmt.getText(_columnIndexOfExpirationUnitType)
          }
          val _tmpActDisagreementId: Long = _stmt.getLong(_columnIndexOfActDisagreementId)
          _item =
              ActDisagreementDefectEntity(_tmpId,_tmpServerId,_tmpActId,_tmpPlu,_tmpCount,_tmpAvailableQuantity,_tmpProductionDateTime,_tmpExpirationDateTime,_tmpPercent,_tmpName,_tmpUnit,_tmpType,_tmpStatus,_tmpComment,_tmpSupplierName,_tmpPalletNumber,_tmpPalletId,_tmpExpirationUnitCount,_tmpExpirationUnitType)
          // actDisagreementId is not a constructor parameter, so it is set on the built object
          // before the object is added to the list.
          _item.actDisagreementId = _tmpActDisagreementId
          _result.add(_item)
        }
        // The last expression of the lambda becomes the value that performSuspending returns.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override
      /**
       * A lighter variant of the attachments subscription. It returns defect ids instead of full
       * defect rows and does not load attachments. It observes only three tables, so a change that
       * touches only attachments does not cause an emission.
       */
      fun subscribeOnActDisagreementDetailsById(id: Long): Flow<ActDisagreementDetailsWrapper?> {
    val _sql: String = "SELECT * FROM act_disagreement_details WHERE incoming_id = ?"
    // Same transactional, table-observing flow as the attachments variant, with
    // act_disagreement_attachment left out of the watched tables.
    return createFlow(__db, true, arrayOf("act_disagreement","act_disagreement_defect","act_disagreement_details")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "incoming_id")
        val _columnIndexOfDateTime: Int = getColumnIndexOrThrow(_stmt, "date_time")
        val _columnIndexOfPalletsPlan: Int = getColumnIndexOrThrow(_stmt, "pallets_plan")
        val _columnIndexOfPalletsFact: Int = getColumnIndexOrThrow(_stmt, "pallets_fact")
        val _columnIndexOfVehicleNumber: Int = getColumnIndexOrThrow(_stmt, "vehicle_number")
        val _columnIndexOfVehicleStatus: Int = getColumnIndexOrThrow(_stmt, "vehicle_status")
        val _columnIndexOfVehicleType: Int = getColumnIndexOrThrow(_stmt, "vehicle_type")
        val _columnIndexOfCommissionDecision: Int = getColumnIndexOrThrow(_stmt, "commission_decision")
        val _columnIndexOfDefectDescription: Int = getColumnIndexOrThrow(_stmt, "defect_description")
        val _columnIndexOfCreator: Int = getColumnIndexOrThrow(_stmt, "creator")
        val _columnIndexOfDirector: Int = getColumnIndexOrThrow(_stmt, "director")
        val _columnIndexOfAcceptor: Int = getColumnIndexOrThrow(_stmt, "acceptor")
        val _columnIndexOfSecurity: Int = getColumnIndexOrThrow(_stmt, "security")
        val _columnIndexOfDriver: Int = getColumnIndexOrThrow(_stmt, "driver")
        val _collectionActEntity: LongSparseArray<ActDisagreementEntity?> =
            LongSparseArray<ActDisagreementEntity?>()
        // Each incoming_id maps to a list of defect ids, which the id-only helper fills.
        val _collectionDefectIdList: LongSparseArray<MutableList<Long>> =
            LongSparseArray<MutableList<Long>>()
        // First pass, which only seeds the act placeholder and an empty id list for every key
        // found.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          _collectionActEntity.put(_tmpKey, null)
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionDefectIdList.containsKey(_tmpKey_1)) {
            _collectionDefectIdList.put(_tmpKey_1, ArrayList<Long>())
          }
        }
        // Rewinds the statement, keeping the bound id, so the details row can be read again after
        // both relation fetches.
        _stmt.reset()
        __fetchRelationshipactDisagreementAsruX5MrmDatabaseEntitiesActDisagreementEntity(_connection,
            _collectionActEntity)
        // Fills each list with the id values of defect rows whose act_details_id equals the key.
        __fetchRelationshipactDisagreementDefectAsjavaLangLong(_connection, _collectionDefectIdList)
        val _result: ActDisagreementDetailsWrapper?
        if (_stmt.step()) {
          val _tmpActDetailsEntity: ActDisagreementDetailsEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDateTime: Date?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDateTime)
          }
          val _tmp_1: Date? = __dateTypeConverter.longToDate(_tmp)
          _tmpDateTime = _tmp_1
          val _tmpPalletsPlan: Int
          _tmpPalletsPlan = _stmt.getLong(_columnIndexOfPalletsPlan).toInt()
          val _tmpPalletsFact: Int
          _tmpPalletsFact = _stmt.getLong(_columnIndexOfPalletsFact).toInt()
          val _tmpVehicleNumber: String?
          if (_stmt.isNull(_columnIndexOfVehicleNumber)) {
            _tmpVehicleNumber = null
          } else {
            _tmpVehicleNumber = _stmt.getText(_columnIndexOfVehicleNumber)
          }
          val _tmpVehicleStatus: String?
          if (_stmt.isNull(_columnIndexOfVehicleStatus)) {
            _tmpVehicleStatus = null
          } else {
            _tmpVehicleStatus = _stmt.getText(_columnIndexOfVehicleStatus)
          }
          val _tmpVehicleType: String?
          if (_stmt.isNull(_columnIndexOfVehicleType)) {
            _tmpVehicleType = null
          } else {
            _tmpVehicleType = _stmt.getText(_columnIndexOfVehicleType)
          }
          val _tmpCommissionDecision: String?
          if (_stmt.isNull(_columnIndexOfCommissionDecision)) {
            _tmpCommissionDecision = null
          } else {
            _tmpCommissionDecision = _stmt.getText(_columnIndexOfCommissionDecision)
          }
          val _tmpDefectDescription: String?
          if (_stmt.isNull(_columnIndexOfDefectDescription)) {
            _tmpDefectDescription = null
          } else {
            _tmpDefectDescription = _stmt.getText(_columnIndexOfDefectDescription)
          }
          val _tmpCreator: String?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpCreator = null
          } else {
            _tmpCreator = _stmt.getText(_columnIndexOfCreator)
          }
          val _tmpDirector: String?
          if (_stmt.isNull(_columnIndexOfDirector)) {
            _tmpDirector = null
          } else {
            _tmpDirector = _stmt.getText(_columnIndexOfDirector)
          }
          val _tmpAcceptor: String?
          if (_stmt.isNull(_columnIndexOfAcceptor)) {
            _tmpAcceptor = null
          } else {
            _tmpAcceptor = _stmt.getText(_columnIndexOfAcceptor)
          }
          val _tmpSecurity: String?
          if (_stmt.isNull(_columnIndexOfSecurity)) {
            _tmpSecurity = null
          } else {
            _tmpSecurity = _stmt.getText(_columnIndexOfSecurity)
          }
          val _tmpDriver: String?
          if (_stmt.isNull(_columnIndexOfDriver)) {
            _tmpDriver = null
          } else {
            _tmpDriver = _stmt.getText(_columnIndexOfDriver)
          }
          _tmpActDetailsEntity =
              ActDisagreementDetailsEntity(_tmpId,_tmpDateTime,_tmpPalletsPlan,_tmpPalletsFact,_tmpVehicleNumber,_tmpVehicleStatus,_tmpVehicleType,_tmpCommissionDecision,_tmpDefectDescription,_tmpCreator,_tmpDirector,_tmpAcceptor,_tmpSecurity,_tmpDriver)
          val _tmpActEntity: ActDisagreementEntity
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          // Throws IllegalStateException when no act_disagreement row has id equal to this
          // incoming_id, exactly as in the attachments variant.
          _tmpActEntity = checkNotNull(_collectionActEntity.get(_tmpKey_2)) {
            "Relationship item 'actEntity' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'id'."
          }
          val _tmpDefectIdListCollection: MutableList<Long>
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          // Never null, because the first pass seeded the list. It stays empty when the details
          // row has no defects.
          _tmpDefectIdListCollection =
              checkNotNull(_collectionDefectIdList.get(_tmpKey_3)) { "Required value was null." }
          // The wrapper carries defect ids only, not defect entities, which keeps this emission
          // smaller than the attachments variant.
          _result =
              ActDisagreementDetailsWrapper(_tmpActDetailsEntity,_tmpActEntity,_tmpDefectIdListCollection)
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
   * Deletes the details row with this incoming_id inside a write transaction. A missing id deletes
   * nothing and raises no error. The statement touches only act_disagreement_details, and what
   * happens to related tables is up to the schema.
   */
  override suspend fun nukeActDisagreementDetailsById(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM act_disagreement_details WHERE incoming_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      // A single step executes the DELETE, which returns no rows to read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Fills the caller's map of incoming_id to null with act_disagreement rows whose id equals
       * the key. Keys without a matching row keep their null placeholder, which the caller's
       * checkNotNull then rejects.
       */
      fun __fetchRelationshipactDisagreementAsruX5MrmDatabaseEntitiesActDisagreementEntity(_connection: SQLiteConnection, _map: LongSparseArray<ActDisagreementEntity?>) {
    // With no keys there is nothing to fetch, and returning early also avoids preparing an IN ()
    // query with an empty list.
    if (_map.isEmpty()) {
      return
    }
    // More than 999 keys would exceed SQLite's usual limit on bound parameters. The map is instead
    // split into smaller maps, each passed back into this method, and the results are merged.
    // False tells the splitter that each value is a single entity and not a list.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipactDisagreementAsruX5MrmDatabaseEntitiesActDisagreementEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The columns are listed explicitly, so their positions are fixed and the hard-coded indices 0
    // to 8 below depend on this order.
    _stringBuilder.append("SELECT `id`,`number`,`ttnNumber`,`invoiceId`,`creationDate`,`supplier`,`status`,`affordances`,`type` FROM `act_disagreement` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    // Adds one comma-separated placeholder per key; with three keys the query ends in IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in keyAt order to positions 1 through n, matching the placeholders just
    // added.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // getColumnIndex returns -1 when the column is absent. The method then returns with every
      // placeholder still null, and the finally block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfNumber: Int = 1
      val _columnIndexOfTtnNumber: Int = 2
      val _columnIndexOfInvoiceId: Int = 3
      val _columnIndexOfCreationDate: Int = 4
      val _columnIndexOfSupplier: Int = 5
      val _columnIndexOfStatus: Int = 6
      val _columnIndexOfAffordances: Int = 7
      val _columnIndexOfType: Int = 8
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Rows are stored only for keys the caller asked for, so any row that does not match a
        // requested key is skipped.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: ActDisagreementEntity?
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
          // creationDate is required. A NULL column, or a converter result of null, stops the
          // fetch with IllegalStateException through error(), and so does the whole emission.
          val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpCreationDate = _tmp_1
          }
          val _tmpSupplier: String?
          if (_stmt.isNull(_columnIndexOfSupplier)) {
            _tmpSupplier = null
          } else {
            _tmpSupplier = _stmt.getText(_columnIndexOfSupplier)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpAffordances: List<String>
          val _tmp_2: String
          // affordances is read as non-null text and turned into the list by the shared converter.
          _tmp_2 = _stmt.getText(_columnIndexOfAffordances)
          _tmpAffordances = __listStringTypeConverter.fromString(_tmp_2)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          _item_1 =
              ActDisagreementEntity(_tmpId,_tmpNumber,_tmpTtnNumber,_tmpInvoiceId,_tmpCreationDate,_tmpSupplier,_tmpStatus,_tmpAffordances,_tmpType)
          // Replaces the null placeholder for this key with the built entity.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Appends the act_disagreement_defect rows whose act_details_id matches each key to that
       * key's list. The lists must already exist in the map, because rows whose key has no list
       * are dropped.
       */
      fun __fetchRelationshipactDisagreementDefectAsruX5MrmDatabaseEntitiesActDisagreementDefectEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ActDisagreementDefectEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      // Oversized maps are split and re-entered in the same way as the act fetch; true marks the
      // values as lists, so each sub-map's rows are merged into the caller's lists.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipactDisagreementDefectAsruX5MrmDatabaseEntitiesActDisagreementDefectEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // There is no ORDER BY, so defects are added to each list in whatever order SQLite returns
    // them.
    _stringBuilder.append("SELECT `id`,`server_id`,`act_details_id`,`plu`,`count`,`available_quantity`,`production_date_time`,`expiration_date_time`,`percent`,`name`,`unit`,`type`,`status`,`comment`,`supplier_name`,`pallet_number`,`pallet_id`,`expiration_unit_count`,`expiration_unit_type`,`act_disagreement_id` FROM `act_disagreement_defect` WHERE `act_details_id` IN (")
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
      // The rows are grouped by act_details_id. If that column is missing, every list stays as the
      // caller seeded it, which is empty.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "act_details_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions 0 to 19 follow the column order of the SELECT above and must change
      // together with it.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfServerId: Int = 1
      val _columnIndexOfActId: Int = 2
      val _columnIndexOfPlu: Int = 3
      val _columnIndexOfCount: Int = 4
      val _columnIndexOfAvailableQuantity: Int = 5
      val _columnIndexOfProductionDateTime: Int = 6
      val _columnIndexOfExpirationDateTime: Int = 7
      val _columnIndexOfPercent: Int = 8
      val _columnIndexOfName: Int = 9
      val _columnIndexOfUnit: Int = 10
      val _columnIndexOfType: Int = 11
      val _columnIndexOfStatus: Int = 12
      val _columnIndexOfComment: Int = 13
      val _columnIndexOfSupplierName: Int = 14
      val _columnIndexOfPalletNumber: Int = 15
      val _columnIndexOfPalletId: Int = 16
      val _columnIndexOfExpirationUnitCount: Int = 17
      val _columnIndexOfExpirationUnitType: Int = 18
      val _columnIndexOfActDisagreementId: Int = 19
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Looks up the list seeded by the caller for this key; a null means the key was not
        // requested and the row is skipped.
        val _tmpRelation: MutableList<ActDisagreementDefectEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ActDisagreementDefectEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          val _tmpActId: Long
          _tmpActId = _stmt.getLong(_columnIndexOfActId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpCount: Float?
          if (_stmt.isNull(_columnIndexOfCount)) {
            _tmpCount = null
          } else {
            _tmpCount = _stmt.getDouble(_columnIndexOfCount).toFloat()
          }
          val _tmpAvailableQuantity: Float
          _tmpAvailableQuantity = _stmt.getDouble(_columnIndexOfAvailableQuantity).toFloat()
          val _tmpProductionDateTime: String?
          if (_stmt.isNull(_columnIndexOfProductionDateTime)) {
            _tmpProductionDateTime = null
          } else {
            _tmpProductionDateTime = _stmt.getText(_columnIndexOfProductionDateTime)
          }
          val _tmpExpirationDateTime: String
          _tmpExpirationDateTime = _stmt.getText(_columnIndexOfExpirationDateTime)
          val _tmpPercent: Float?
          if (_stmt.isNull(_columnIndexOfPercent)) {
            _tmpPercent = null
          } else {
            _tmpPercent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpComment: String?
          if (_stmt.isNull(_columnIndexOfComment)) {
            _tmpComment = null
          } else {
            _tmpComment = _stmt.getText(_columnIndexOfComment)
          }
          val _tmpSupplierName: String?
          if (_stmt.isNull(_columnIndexOfSupplierName)) {
            _tmpSupplierName = null
          } else {
            _tmpSupplierName = _stmt.getText(_columnIndexOfSupplierName)
          }
          val _tmpPalletNumber: String
          _tmpPalletNumber = _stmt.getText(_columnIndexOfPalletNumber)
          val _tmpPalletId: Long
          _tmpPalletId = _stmt.getLong(_columnIndexOfPalletId)
          val _tmpExpirationUnitCount: Int
          _tmpExpirationUnitCount = _stmt.getLong(_columnIndexOfExpirationUnitCount).toInt()
          val _tmpExpirationUnitType: String?
          if (_stmt.isNull(_columnIndexOfExpirationUnitType)) {
            _tmpExpirationUnitType = null
          } else {
            _tmpExpirationUnitType = _stmt.getText(_columnIndexOfExpirationUnitType)
          }
          val _tmpActDisagreementId: Long = _stmt.getLong(_columnIndexOfActDisagreementId)
          _item_1 =
              ActDisagreementDefectEntity(_tmpId,_tmpServerId,_tmpActId,_tmpPlu,_tmpCount,_tmpAvailableQuantity,_tmpProductionDateTime,_tmpExpirationDateTime,_tmpPercent,_tmpName,_tmpUnit,_tmpType,_tmpStatus,_tmpComment,_tmpSupplierName,_tmpPalletNumber,_tmpPalletId,_tmpExpirationUnitCount,_tmpExpirationUnitType)
          // actDisagreementId is set after construction, as in getDefectListByActId, because the
          // constructor does not take it.
          _item_1.actDisagreementId = _tmpActDisagreementId
          // Appends to the shared list, so several defects for one key accumulate in that list.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Appends act_disagreement_attachment rows whose act_details_id matches each key to that
       * key's pre-seeded list. Batching, the empty-map early return and the missing-column
       * behaviour work the same way as in the defect fetch.
       */
      fun __fetchRelationshipactDisagreementAttachmentAsruX5MrmDatabaseEntitiesActDisagreementAttachmentEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ActDisagreementAttachmentEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipactDisagreementAttachmentAsruX5MrmDatabaseEntitiesActDisagreementAttachmentEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Only four columns are selected, so positions 0 to 3 below map directly onto the four
    // constructor arguments.
    _stringBuilder.append("SELECT `id`,`act_details_id`,`file_name`,`file_size` FROM `act_disagreement_attachment` WHERE `act_details_id` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "act_details_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfActId: Int = 1
      val _columnIndexOfFileName: Int = 2
      val _columnIndexOfSize: Int = 3
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ActDisagreementAttachmentEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ActDisagreementAttachmentEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpActId: Long
          _tmpActId = _stmt.getLong(_columnIndexOfActId)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpSize: Long
          _tmpSize = _stmt.getLong(_columnIndexOfSize)
          // Arguments follow the SELECT order: id, act_details_id, file_name, file_size.
          _item_1 = ActDisagreementAttachmentEntity(_tmpId,_tmpActId,_tmpFileName,_tmpSize)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Collects only defect ids per act_details_id into the caller's pre-seeded lists. It serves
       * the lighter subscription, which needs no full defect rows.
       */
      fun __fetchRelationshipactDisagreementDefectAsjavaLangLong(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<Long>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipactDisagreementDefectAsjavaLangLong(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Selecting only id and act_details_id keeps this query small; id is position 0 in the result.
    _stringBuilder.append("SELECT `id`,`act_details_id` FROM `act_disagreement_defect` WHERE `act_details_id` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "act_details_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<Long>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: Long
          // Position 0 is the id column, the first entry in the SELECT list, so this reads the
          // defect's id.
          _item_1 = _stmt.getLong(0)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list because all three converters used here are created inside this class
     * and none has to be supplied to the database from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
