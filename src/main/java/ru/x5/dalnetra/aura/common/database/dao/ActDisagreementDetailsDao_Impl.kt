/*
 * Stores and reads disagreement-act detail rows in a Room database and builds their linked records
 * for callers. Writes go through one shared insert adapter that replaces any conflicting row, and
 * deletes and one-shot reads run through performSuspending on a pooled connection. The two
 * subscribe methods return Flows that re-run their query whenever a listed table changes. Each
 * Flow reads the details rows twice with a reset in between: the first pass collects ids into
 * sparse maps, the private fetch helpers fill those maps with batched IN queries, and the second
 * pass builds the result from the first row only.
 */
package ru.x5.dalnetra.aura.common.database.dao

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

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.database.converters.ListStringTypeConverter
import ru.x5.dalnetra.aura.common.database.converters.LocalDateConverter
import ru.x5.dalnetra.aura.common.database.converters.LocalDateTimeConverter
import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementAttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementDefectEntity
import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementDetailsEntity
import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ActDisagreementDetailsWithDefects
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ActDisagreementDetailsWrapper

/**
 * Implements ActDisagreementDetailsDao over the given RoomDatabase. The converter fields turn
 * date-times, dates and string lists into column values and back, and are shared by every query
 * and by the insert adapter. getRequiredConverters returns an empty list because the converters
 * are built directly here rather than supplied from outside.
 */
@Suppress("UNCHECKED_CAST")
public class ActDisagreementDetailsDao_Impl(
  __db: RoomDatabase,
) : ActDisagreementDetailsDao {
  /**
   * Database handle passed to every performSuspending, performInTransactionSuspending and
   * createFlow call, which open and release the connections.
   */
  private val __db: RoomDatabase

  /**
   * Maps LocalDateTime to a Long for the date_time column and back. It is used by the insert
   * binder and by both subscribe readers.
   */
  private val __localDateTimeConverter: LocalDateTimeConverter = LocalDateTimeConverter()

  private val __localDateConverter: LocalDateConverter = LocalDateConverter()

  /**
   * Used only when reading the affordances column of act_disagreement, where one text value
   * becomes a List<String> through stringToIntList.
   */
  private val __listStringTypeConverter: ListStringTypeConverter = ListStringTypeConverter()

  /**
   * Built once in init and reused by insert and insertAll, so each entity is bound with the same
   * fourteen-parameter statement.
   */
  private val __insertAdapterOfActDisagreementDetailsEntity:
      EntityInsertAdapter<ActDisagreementDetailsEntity>
  init {
    this.__db = __db
    // The adapter supplies the SQL text and the per-entity binder, and EntityInsertAdapter
    // prepares and runs the statement on the connection it is given.
    this.__insertAdapterOfActDisagreementDetailsEntity = object :
        EntityInsertAdapter<ActDisagreementDetailsEntity>() {
      // OR REPLACE means a row that conflicts on a constraint, such as the same id, is deleted and
      // written again rather than raising an error. The column order here fixes the parameter
      // positions 1 to 14 used in bind.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `act_disagreement_details` (`id`,`date_time`,`pallets_plan`,`pallets_fact`,`vehicle_number`,`vehicle_status`,`vehicle_type`,`commission_decision`,`defect_description`,`creator`,`director`,`acceptor`,`security`,`driver`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds one entity to the insert statement by position. Each nullable field binds SQL NULL
      // when absent, so optional values are stored as NULL and never as a default value.
      protected override fun bind(statement: SQLiteStatement,
          entity: ActDisagreementDetailsEntity) {
        statement.bindLong(1, entity.id)
        // The date-time is converted only when present. For example, a null dateTime skips the
        // converter and binds NULL at position 2, while a set value is stored as the Long the
        // converter returns.
        val _tmpDateTime: LocalDateTime? = entity.dateTime
        val _tmp: Long? = if (_tmpDateTime == null) {
          null
        } else {
          __localDateTimeConverter.dateTimeToUtcTimestamp(_tmpDateTime)
        }
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp)
        }
        // The pallet counts are Ints widened to Long for binding, and they are never null.
        statement.bindLong(3, entity.palletsPlan.toLong())
        statement.bindLong(4, entity.palletsFact.toLong())
        // Positions 5 to 14 follow one pattern: read the optional text, then bind NULL or the text
        // at the position that matches the column list in createQuery.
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
   * Writes every entity in one writable transaction, so a failure part way through leaves none of
   * the list written. An empty list runs the transaction but inserts nothing.
   */
  public override suspend fun insertAll(list: List<ActDisagreementDetailsEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfActDisagreementDetailsEntity.insert(_connection, list)
  }

  /**
   * Single-entity form of insertAll with the same replace-on-conflict rule and its own writable
   * transaction.
   */
  public override suspend fun insert(entity: ActDisagreementDetailsEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfActDisagreementDetailsEntity.insert(_connection, entity)
  }

  /**
   * Runs the interface's own implementation of this method inside one transaction, so all the
   * reads and writes it makes commit together or roll back together.
   */
  public override suspend fun addOrUpdateActDisagreementDetail(entity: ActDisagreementDetailsEntity): Unit = performInTransactionSuspending(__db) {
    super@ActDisagreementDetailsDao_Impl.addOrUpdateActDisagreementDetail(entity)
  }

  /**
   * Emits the details row with the given id together with its act, its defects and its
   * attachments, or null when no such row exists. The Flow queries again each time one of the four
   * listed tables changes.
   */
  public override fun subscribeOnActDisagreementDetailsWithAttachmentsById(id: Long): Flow<ActDisagreementDetailsWithDefects?> {
    val _sql: String = "\n        SELECT * FROM act_disagreement_details\n        WHERE id = ?\n        "
    // Because the tracked tables include all three related tables, a change to an act, a defect or
    // an attachment re-emits even when the details row itself is unchanged.
    return createFlow(__db, true, arrayOf("act_disagreement", "act_disagreement_defect",
        "act_disagreement_attachment", "act_disagreement_details")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The only query parameter is the id, bound at position 1.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // Columns are found by name, so a missing column throws here before any row is read,
        // rather than producing a wrong value later.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDateTime: Int = getColumnIndexOrThrow(_stmt, "date_time")
        val _columnIndexOfPalletsPlan: Int = getColumnIndexOrThrow(_stmt, "pallets_plan")
        val _columnIndexOfPalletsFact: Int = getColumnIndexOrThrow(_stmt, "pallets_fact")
        val _columnIndexOfVehicleNumber: Int = getColumnIndexOrThrow(_stmt, "vehicle_number")
        val _columnIndexOfVehicleStatus: Int = getColumnIndexOrThrow(_stmt, "vehicle_status")
        val _columnIndexOfVehicleType: Int = getColumnIndexOrThrow(_stmt, "vehicle_type")
        val _columnIndexOfCommissionDecision: Int = getColumnIndexOrThrow(_stmt,
            "commission_decision")
        val _columnIndexOfDefectDescription: Int = getColumnIndexOrThrow(_stmt,
            "defect_description")
        val _columnIndexOfCreator: Int = getColumnIndexOrThrow(_stmt, "creator")
        val _columnIndexOfDirector: Int = getColumnIndexOrThrow(_stmt, "director")
        val _columnIndexOfAcceptor: Int = getColumnIndexOrThrow(_stmt, "acceptor")
        val _columnIndexOfSecurity: Int = getColumnIndexOrThrow(_stmt, "security")
        val _columnIndexOfDriver: Int = getColumnIndexOrThrow(_stmt, "driver")
        // One map per relation, keyed by the details id. The first pass fills the keys and the
        // fetch helpers then fill the values.
        val _collectionActEntity: LongSparseArray<ActDisagreementEntity?> =
            LongSparseArray<ActDisagreementEntity?>()
        val _collectionDefectEntities: LongSparseArray<MutableList<ActDisagreementDefectEntity>> =
            LongSparseArray<MutableList<ActDisagreementDefectEntity>>()
        val _collectionAttachmentEntities:
            LongSparseArray<MutableList<ActDisagreementAttachmentEntity>> =
            LongSparseArray<MutableList<ActDisagreementAttachmentEntity>>()
        // First pass over the rows: it only gathers keys and builds no entity yet.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          // A null placeholder records the key for the IN query. It stays null if act_disagreement
          // has no row with that id.
          _collectionActEntity.put(_tmpKey, null)
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          // Each key starts with an empty list, so a details row with no defects or attachments
          // still finds a list in the later lookup. The containsKey check stops a repeated id from
          // replacing a list.
          if (!_collectionDefectEntities.containsKey(_tmpKey_1)) {
            _collectionDefectEntities.put(_tmpKey_1, mutableListOf<ActDisagreementDefectEntity>())
          }
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionAttachmentEntities.containsKey(_tmpKey_2)) {
            _collectionAttachmentEntities.put(_tmpKey_2, mutableListOf<ActDisagreementAttachmentEntity>())
          }
        }
        // Rewinds the statement so the same rows can be stepped again after the related tables are
        // read, still with the bound id.
        _stmt.reset()
        // All three fetches use the same connection and run inside this Flow's transaction, so the
        // related rows are read from the same state of the database as the details row.
        __fetchRelationshipactDisagreementAsruX5DalnetraAuraCommonDatabaseEntitiesActDisagreementEntity(_connection,
            _collectionActEntity)
        __fetchRelationshipactDisagreementDefectAsruX5DalnetraAuraCommonDatabaseEntitiesActDisagreementDefectEntity(_connection,
            _collectionDefectEntities)
        __fetchRelationshipactDisagreementAttachmentAsruX5DalnetraAuraCommonDatabaseEntitiesActDisagreementAttachmentEntity(_connection,
            _collectionAttachmentEntities)
        // The second pass builds a result from the first row only. Any later rows are not read.
        val _result: ActDisagreementDetailsWithDefects?
        if (_stmt.step()) {
          val _tmpActDetailsEntity: ActDisagreementDetailsEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDateTime: LocalDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDateTime)
          }
          if (_tmp == null) {
            _tmpDateTime = null
          } else {
            _tmpDateTime = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
          }
          val _tmpPalletsPlan: Int
          // The counts are read as Long and narrowed with toInt to fit the entity's Int fields.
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
          // The constructor arguments follow the entity's parameter order, which matches the order
          // of the columns in the insert list.
          _tmpActDetailsEntity =
              ActDisagreementDetailsEntity(_tmpId,_tmpDateTime,_tmpPalletsPlan,_tmpPalletsFact,_tmpVehicleNumber,_tmpVehicleStatus,_tmpVehicleType,_tmpCommissionDecision,_tmpDefectDescription,_tmpCreator,_tmpDirector,_tmpAcceptor,_tmpSecurity,_tmpDriver)
          val _tmpActEntity: ActDisagreementEntity
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          val _item: ActDisagreementEntity? = _collectionActEntity.get(_tmpKey_3)
          // This relation is required: if no act_disagreement row shares this id, the placeholder
          // is still null and collecting the Flow fails with this error.
          if (_item == null) {
            error("Relationship item 'actEntity' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'id'.")
          }
          _tmpActEntity = _item
          val _tmpDefectEntitiesCollection: MutableList<ActDisagreementDefectEntity>
          val _tmpKey_4: Long
          _tmpKey_4 = _stmt.getLong(_columnIndexOfId)
          val _item_1: MutableList<ActDisagreementDefectEntity>? =
              _collectionDefectEntities.get(_tmpKey_4)
          // This cannot be null for a row seen in the first pass, because every key got an empty
          // list there.
          if (_item_1 == null) {
            error("Required value was null.")
          }
          _tmpDefectEntitiesCollection = _item_1
          val _tmpAttachmentEntitiesCollection: MutableList<ActDisagreementAttachmentEntity>
          val _tmpKey_5: Long
          _tmpKey_5 = _stmt.getLong(_columnIndexOfId)
          val _item_2: MutableList<ActDisagreementAttachmentEntity>? =
              _collectionAttachmentEntities.get(_tmpKey_5)
          if (_item_2 == null) {
            error("Required value was null.")
          }
          _tmpAttachmentEntitiesCollection = _item_2
          _result =
              ActDisagreementDetailsWithDefects(_tmpActDetailsEntity,_tmpActEntity,_tmpDefectEntitiesCollection,_tmpAttachmentEntitiesCollection)
        } else {
          // No row for the id, so the Flow emits null instead of throwing.
          _result = null
        }
        _result
      } finally {
        // The statement is closed on every path, including the error calls above.
        _stmt.close()
      }
    }
  }

  /**
   * A one-shot read in a read-only transaction, through the view of the defects' table by the act's
   * details id; returns an empty list when nothing matches.
   */
  public override suspend fun getDefectListByActId(id: Long): List<ActDisagreementDefectEntity> {
    // Matches on act_disagreement_details_id, not on the act's own id.
    val _sql: String = "\n        SELECT * FROM act_disagreement_details_defect\n        WHERE act_disagreement_details_id = ?\n        "
    // The two flags ask for a read-only connection and a transaction.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // Columns are looked up by name, so this view's column order does not matter, but a
        // missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "server_id")
        val _columnIndexOfActId: Int = getColumnIndexOrThrow(_stmt, "act_id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "product_plu")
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
        val _columnIndexOfPalletNumber: Int = getColumnIndexOrThrow(_stmt, "product_pallet_number")
        val _columnIndexOfPalletId: Int = getColumnIndexOrThrow(_stmt, "pallet_id")
        val _columnIndexOfExpirationUnitCount: Int = getColumnIndexOrThrow(_stmt,
            "expiration_unit_count")
        val _columnIndexOfExpirationUnitType: Int = getColumnIndexOrThrow(_stmt,
            "expiration_unit_type")
        val _columnIndexOfActDisagreementDetailsId: Int = getColumnIndexOrThrow(_stmt,
            "act_disagreement_details_id")
        // Each matching row adds one entity, in the order the rows come back.
        val _result: MutableList<ActDisagreementDefectEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ActDisagreementDefectEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpServerId: String
          // Columns read without an isNull check fill non-null fields, so each of them must hold a
          // value in every row.
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          val _tmpActId: Long
          _tmpActId = _stmt.getLong(_columnIndexOfActId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpCount: Float?
          if (_stmt.isNull(_columnIndexOfCount)) {
            _tmpCount = null
          } else {
            // Real values are read as Double and narrowed to Float, and NULL is kept as null.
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
          _item =
              ActDisagreementDefectEntity(_tmpId,_tmpServerId,_tmpActId,_tmpPlu,_tmpCount,_tmpAvailableQuantity,_tmpProductionDateTime,_tmpExpirationDateTime,_tmpPercent,_tmpName,_tmpUnit,_tmpType,_tmpStatus,_tmpComment,_tmpSupplierName,_tmpPalletNumber,_tmpPalletId,_tmpExpirationUnitCount,_tmpExpirationUnitType)
          // The details id is not a constructor parameter, so it is set on the entity after it is
          // built.
          _item.actDisagreementDetailsId = _stmt.getLong(_columnIndexOfActDisagreementDetailsId)
          _result.add(_item)
        }
        // The result is the filled list, or an empty list when no row matched.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the details row with its act, if any, and the ids of its defects, or null when no such
   * row exists.
   */
  public override fun subscribeOnActDisagreementDetailsById(id: Long):
      Flow<ActDisagreementDetailsWrapper?> {
    val _sql: String = "\n        SELECT * FROM act_disagreement_details\n        WHERE id = ?\n        "
    // act_disagreement_attachment is not tracked here, so attachment changes alone do not re-run
    // this query.
    return createFlow(__db, true, arrayOf("act_disagreement", "act_disagreement_defect",
        "act_disagreement_details")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDateTime: Int = getColumnIndexOrThrow(_stmt, "date_time")
        val _columnIndexOfPalletsPlan: Int = getColumnIndexOrThrow(_stmt, "pallets_plan")
        val _columnIndexOfPalletsFact: Int = getColumnIndexOrThrow(_stmt, "pallets_fact")
        val _columnIndexOfVehicleNumber: Int = getColumnIndexOrThrow(_stmt, "vehicle_number")
        val _columnIndexOfVehicleStatus: Int = getColumnIndexOrThrow(_stmt, "vehicle_status")
        val _columnIndexOfVehicleType: Int = getColumnIndexOrThrow(_stmt, "vehicle_type")
        val _columnIndexOfCommissionDecision: Int = getColumnIndexOrThrow(_stmt,
            "commission_decision")
        val _columnIndexOfDefectDescription: Int = getColumnIndexOrThrow(_stmt,
            "defect_description")
        val _columnIndexOfCreator: Int = getColumnIndexOrThrow(_stmt, "creator")
        val _columnIndexOfDirector: Int = getColumnIndexOrThrow(_stmt, "director")
        val _columnIndexOfAcceptor: Int = getColumnIndexOrThrow(_stmt, "acceptor")
        val _columnIndexOfSecurity: Int = getColumnIndexOrThrow(_stmt, "security")
        val _columnIndexOfDriver: Int = getColumnIndexOrThrow(_stmt, "driver")
        val _collectionActEntity: LongSparseArray<ActDisagreementEntity?> =
            LongSparseArray<ActDisagreementEntity?>()
        // Only defect ids are gathered here, so no full defect entity is built.
        val _collectionDefectIdList: LongSparseArray<MutableList<Long>> =
            LongSparseArray<MutableList<Long>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          _collectionActEntity.put(_tmpKey, null)
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionDefectIdList.containsKey(_tmpKey_1)) {
            _collectionDefectIdList.put(_tmpKey_1, mutableListOf<Long>())
          }
        }
        _stmt.reset()
        __fetchRelationshipactDisagreementAsruX5DalnetraAuraCommonDatabaseEntitiesActDisagreementEntity_1(_connection,
            _collectionActEntity)
        // Fills each key's list with the ids of defect rows whose act_id equals that key.
        __fetchRelationshipactDisagreementDefectAsjavaLangLong(_connection, _collectionDefectIdList)
        val _result: ActDisagreementDetailsWrapper?
        if (_stmt.step()) {
          val _tmpActDetailsEntity: ActDisagreementDetailsEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDateTime: LocalDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDateTime)
          }
          if (_tmp == null) {
            _tmpDateTime = null
          } else {
            _tmpDateTime = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
          }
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
          val _tmpActEntity: ActDisagreementEntity?
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          // Unlike the other subscribe method, the act is optional here, so a missing act row
          // leaves the wrapper's act as null and no error is raised.
          _tmpActEntity = _collectionActEntity.get(_tmpKey_2)
          val _tmpDefectIdListCollection: MutableList<Long>
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          val _item_1: MutableList<Long>? = _collectionDefectIdList.get(_tmpKey_3)
          // Always set in the first pass, as in the other subscribe method.
          if (_item_1 == null) {
            error("Required value was null.")
          }
          _tmpDefectIdListCollection = _item_1
          _result =
              ActDisagreementDetailsWrapper(_tmpActDetailsEntity,_tmpActEntity,_tmpDefectIdListCollection)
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
   * Deletes the details row with the given id in one writable transaction. An id with no row
   * deletes nothing and raises no error.
   */
  public override suspend fun nukeActDisagreementDetailsById(id: Long): Unit {
    val _sql: String = "\n        DELETE FROM act_disagreement_details\n        WHERE id = ?\n        "
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // A single step runs the DELETE, and the number of changed rows is not read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Replaces each null value in the map with the act_disagreement row whose id equals the key.
   * Keys with no matching row keep their null value.
   */
  private fun __fetchRelationshipactDisagreementAsruX5DalnetraAuraCommonDatabaseEntitiesActDisagreementEntity(_connection: SQLiteConnection, _map: LongSparseArray<ActDisagreementEntity?>) {
    // No keys means no query at all, which also avoids an IN clause with no values.
    if (_map.isEmpty()) {
      return
    }
    // More than 999 keys are split into batches and this method runs once per batch, so no query
    // binds more than 999 parameters. For example, 1500 keys give one batch of 999 and one of 501.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipactDisagreementAsruX5DalnetraAuraCommonDatabaseEntitiesActDisagreementEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The column list is explicit because the fixed indices below depend on this exact order.
    _stringBuilder.append("SELECT `id`,`number`,`ttnNumber`,`invoiceId`,`creationDate`,`supplier`,`status`,`affordances`,`type` FROM `act_disagreement` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    // Adds one placeholder for each key, so three keys give "?,?,?" before the closing bracket.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the map's own order from position 1, which matches the placeholders one
    // for one.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // If the id column is missing, the method returns early and leaves every value null, and the
      // finally block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These positions follow the SELECT list above, so reordering that list without changing
      // them would read the wrong columns.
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
        // Rows are kept only for keys that were asked for.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: ActDisagreementEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpTtnNumber: String
          _tmpTtnNumber = _stmt.getText(_columnIndexOfTtnNumber)
          val _tmpInvoiceId: Long
          _tmpInvoiceId = _stmt.getLong(_columnIndexOfInvoiceId)
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfCreationDate)
          // creationDate is read as a Long without an isNull check and converted to a LocalDate,
          // so this column must hold a value.
          val _tmpCreationDate: LocalDate = __localDateConverter.utcTimestampToDate(_tmp)
          val _tmpSupplier: String?
          if (_stmt.isNull(_columnIndexOfSupplier)) {
            _tmpSupplier = null
          } else {
            _tmpSupplier = _stmt.getText(_columnIndexOfSupplier)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfAffordances)
          // The stored text becomes the affordances list through the shared converter.
          val _tmpAffordances: List<String> = __listStringTypeConverter.stringToIntList(_tmp_1)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          _item_1 =
              ActDisagreementEntity(_tmpId,_tmpNumber,_tmpTtnNumber,_tmpInvoiceId,_tmpCreationDate,_tmpSupplier,_tmpStatus,_tmpAffordances,_tmpType)
          // Writing the entity under its key replaces the null placeholder that the caller later
          // reads.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      // The statement is closed whether the loop ends normally, returns early or throws.
      _stmt.close()
    }
  }

  /**
   * Appends to each key's list every defect row whose act_id equals that key. Each key already
   * holds a list from the caller, so the rows are only added to it.
   */
  private fun __fetchRelationshipactDisagreementDefectAsruX5DalnetraAuraCommonDatabaseEntitiesActDisagreementDefectEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ActDisagreementDefectEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // Same batching into groups of at most 999 keys as the act fetch, with the flag set to true
    // for this list-valued map.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipactDisagreementDefectAsruX5DalnetraAuraCommonDatabaseEntitiesActDisagreementDefectEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Defects are matched by act_id against the details ids held in the map.
    _stringBuilder.append("SELECT `id`,`server_id`,`act_id`,`product_plu`,`count`,`available_quantity`,`production_date_time`,`expiration_date_time`,`percent`,`name`,`unit`,`type`,`status`,`comment`,`supplier_name`,`product_pallet_number`,`pallet_id`,`expiration_unit_count`,`expiration_unit_type`,`act_disagreement_details_id` FROM `act_disagreement_defect` WHERE `act_id` IN (")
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
      // If act_id is missing, every list stays empty.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "act_id")
      if (_itemKeyIndex == -1) {
        return
      }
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
      val _columnIndexOfActDisagreementDetailsId: Int = 19
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // A row whose act_id is not a key has no list and is skipped.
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
          _item_1 =
              ActDisagreementDefectEntity(_tmpId,_tmpServerId,_tmpActId,_tmpPlu,_tmpCount,_tmpAvailableQuantity,_tmpProductionDateTime,_tmpExpirationDateTime,_tmpPercent,_tmpName,_tmpUnit,_tmpType,_tmpStatus,_tmpComment,_tmpSupplierName,_tmpPalletNumber,_tmpPalletId,_tmpExpirationUnitCount,_tmpExpirationUnitType)
          // Set after construction, as in getDefectListByActId, because the constructor does not
          // take this value.
          _item_1.actDisagreementDetailsId = _stmt.getLong(_columnIndexOfActDisagreementDetailsId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends to each key's list every attachment row whose act_details_id equals that key, with the
   * same empty-map check, batching and early return as the defect fetch.
   */
  private fun __fetchRelationshipactDisagreementAttachmentAsruX5DalnetraAuraCommonDatabaseEntitiesActDisagreementAttachmentEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ActDisagreementAttachmentEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipactDisagreementAttachmentAsruX5DalnetraAuraCommonDatabaseEntitiesActDisagreementAttachmentEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The four columns are read by the fixed positions 0 to 3 below.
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
          // The second column, act_details_id, fills the entity's act-id argument.
          _item_1 = ActDisagreementAttachmentEntity(_tmpId,_tmpActId,_tmpFileName,_tmpSize)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same query and mapping as the first act fetch. It is used by
   * subscribeOnActDisagreementDetailsById, and its batches also recurse into this copy.
   */
  private fun __fetchRelationshipactDisagreementAsruX5DalnetraAuraCommonDatabaseEntitiesActDisagreementEntity_1(_connection: SQLiteConnection, _map: LongSparseArray<ActDisagreementEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipactDisagreementAsruX5DalnetraAuraCommonDatabaseEntitiesActDisagreementEntity_1(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`number`,`ttnNumber`,`invoiceId`,`creationDate`,`supplier`,`status`,`affordances`,`type` FROM `act_disagreement` WHERE `id` IN (")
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
        if (_map.containsKey(_tmpKey)) {
          val _item_1: ActDisagreementEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpTtnNumber: String
          _tmpTtnNumber = _stmt.getText(_columnIndexOfTtnNumber)
          val _tmpInvoiceId: Long
          _tmpInvoiceId = _stmt.getLong(_columnIndexOfInvoiceId)
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfCreationDate)
          val _tmpCreationDate: LocalDate = __localDateConverter.utcTimestampToDate(_tmp)
          val _tmpSupplier: String?
          if (_stmt.isNull(_columnIndexOfSupplier)) {
            _tmpSupplier = null
          } else {
            _tmpSupplier = _stmt.getText(_columnIndexOfSupplier)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfAffordances)
          val _tmpAffordances: List<String> = __listStringTypeConverter.stringToIntList(_tmp_1)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          _item_1 =
              ActDisagreementEntity(_tmpId,_tmpNumber,_tmpTtnNumber,_tmpInvoiceId,_tmpCreationDate,_tmpSupplier,_tmpStatus,_tmpAffordances,_tmpType)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each key's list with the ids of defect rows whose act_id equals that key. Only id and
   * act_id are selected, so no full defect entity is built.
   */
  private fun __fetchRelationshipactDisagreementDefectAsjavaLangLong(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<Long>>) {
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
    // id comes first in this select, which is why position 0 is read as the value below.
    _stringBuilder.append("SELECT `id`,`act_id` FROM `act_disagreement_defect` WHERE `act_id` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "act_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<Long>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: Long
          // Position 0 is the id column from the SELECT list, and it is read without a name
          // lookup.
          _item_1 = _stmt.getLong(0)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Companion that reports which converters must be supplied from outside.
   */
  public companion object {
    /**
     * Returns an empty list because the three converter fields are created directly in the class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
