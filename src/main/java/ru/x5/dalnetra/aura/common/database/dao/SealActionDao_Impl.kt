package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlin.text.StringBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.database.converters.LocalDateTimeConverter
import ru.x5.dalnetra.aura.common.database.entities.SealActionEntity
import ru.x5.dalnetra.aura.common.database.entities.SealActionSealJunctionEntity
import ru.x5.dalnetra.aura.common.database.entities.SealActionWithSeals
import ru.x5.dalnetra.aura.common.database.entities.SealEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SealActionDao_Impl(
  __db: RoomDatabase,
) : SealActionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSealActionEntity: EntityInsertAdapter<SealActionEntity>

  private val __localDateTimeConverter: LocalDateTimeConverter = LocalDateTimeConverter()

  private val __insertAdapterOfSealEntity: EntityInsertAdapter<SealEntity>

  private val __insertAdapterOfSealActionSealJunctionEntity:
      EntityInsertAdapter<SealActionSealJunctionEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfSealActionEntity = object : EntityInsertAdapter<SealActionEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `seal_action` (`id`,`accompanying_sheet_number`,`seal_count`,`date`,`type`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SealActionEntity) {
        statement.bindText(1, entity.id)
        val _tmpAccompanyingSheetNumber: String? = entity.accompanyingSheetNumber
        if (_tmpAccompanyingSheetNumber == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpAccompanyingSheetNumber)
        }
        statement.bindLong(3, entity.sealCount.toLong())
        val _tmpDate: LocalDateTime? = entity.date
        val _tmp: Long?
        if (_tmpDate == null) {
          _tmp = null
        } else {
          _tmp = __localDateTimeConverter.dateTimeToUtcTimestamp(_tmpDate)
        }
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp)
        }
        statement.bindText(5, entity.type)
      }
    }
    this.__insertAdapterOfSealEntity = object : EntityInsertAdapter<SealEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `seal` (`id`,`number`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SealEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.number)
      }
    }
    this.__insertAdapterOfSealActionSealJunctionEntity = object : EntityInsertAdapter<SealActionSealJunctionEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `seal_action_seal_junction` (`seal_action_id`,`seal_id`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SealActionSealJunctionEntity) {
        statement.bindText(1, entity.sealActionId)
        statement.bindText(2, entity.sealId)
      }
    }
  }

  public override suspend fun insertSealAction(action: SealActionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSealActionEntity.insert(_connection, action)
  }

  public override suspend fun insertSeals(seals: List<SealEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSealEntity.insert(_connection, seals)
  }

  public override suspend fun insertJunctions(junctions: List<SealActionSealJunctionEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSealActionSealJunctionEntity.insert(_connection, junctions)
  }

  public override suspend fun updateSealActions(actionTypes: List<String>, actions: List<SealActionWithSeals>): Unit = performInTransactionSuspending(__db) {
    super@SealActionDao_Impl.updateSealActions(actionTypes, actions)
  }

  public override fun subscribeOnSealActions(actionTypes: List<String>): Flow<List<SealActionEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM seal_action WHERE type IN (")
    val _inputSize: Int = actionTypes.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY date DESC")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("seal_action")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in actionTypes) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _result: MutableList<SealActionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SealActionEntity
          _item_1 = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesSealActionEntity(_stmt)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findSealActionsBySealNumbers(sealNumbers: List<String>): List<SealActionEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM seal_action WHERE id IN (SELECT seal_action_id FROM seal_action_seal_junction WHERE seal_id IN (SELECT id FROM seal WHERE number IN (")
    val _inputSize: Int = sealNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append("))) ORDER BY date DESC")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in sealNumbers) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _result: MutableList<SealActionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SealActionEntity
          _item_1 = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesSealActionEntity(_stmt)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findSealActions(accompanyingSheetNumber: String?): List<SealActionEntity> {
    val _sql: String = "SELECT * FROM seal_action WHERE accompanying_sheet_number IS ? ORDER BY date DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (accompanyingSheetNumber == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, accompanyingSheetNumber)
        }
        val _result: MutableList<SealActionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SealActionEntity
          _item = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesSealActionEntity(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeByTypes(actionTypes: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM seal_action WHERE type IN (")
    val _inputSize: Int = actionTypes.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in actionTypes) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesSealActionEntity(statement: SQLiteStatement): SealActionEntity {
    val _entity: SealActionEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfAccompanyingSheetNumber: Int = getColumnIndex(statement, "accompanying_sheet_number")
    val _columnIndexOfSealCount: Int = getColumnIndex(statement, "seal_count")
    val _columnIndexOfDate: Int = getColumnIndex(statement, "date")
    val _columnIndexOfType: Int = getColumnIndex(statement, "type")
    val _tmpId: String
    if (_columnIndexOfId == -1) {
      error("Missing column 'id' for a NON-NULL value, column not found in result.")
    } else {
      _tmpId = statement.getText(_columnIndexOfId)
    }
    val _tmpAccompanyingSheetNumber: String?
    if (_columnIndexOfAccompanyingSheetNumber == -1) {
      _tmpAccompanyingSheetNumber = null
    } else {
      if (statement.isNull(_columnIndexOfAccompanyingSheetNumber)) {
        _tmpAccompanyingSheetNumber = null
      } else {
        _tmpAccompanyingSheetNumber = statement.getText(_columnIndexOfAccompanyingSheetNumber)
      }
    }
    val _tmpSealCount: Int
    if (_columnIndexOfSealCount == -1) {
      _tmpSealCount = 0
    } else {
      _tmpSealCount = statement.getLong(_columnIndexOfSealCount).toInt()
    }
    val _tmpDate: LocalDateTime?
    if (_columnIndexOfDate == -1) {
      _tmpDate = null
    } else {
      val _tmp: Long?
      if (statement.isNull(_columnIndexOfDate)) {
        _tmp = null
      } else {
        _tmp = statement.getLong(_columnIndexOfDate)
      }
      if (_tmp == null) {
        _tmpDate = null
      } else {
        _tmpDate = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
      }
    }
    val _tmpType: String
    if (_columnIndexOfType == -1) {
      error("Missing column 'type' for a NON-NULL value, column not found in result.")
    } else {
      _tmpType = statement.getText(_columnIndexOfType)
    }
    _entity = SealActionEntity(_tmpId,_tmpAccompanyingSheetNumber,_tmpSealCount,_tmpDate,_tmpType)
    return _entity
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
