package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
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
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.SealActionEntity
import ru.x5.mrm.database.entities.SealActionSealJunctionEntity
import ru.x5.mrm.database.entities.SealEntity
import ru.x5.mrm.database.entities.wrapper.SealActionWithSeals

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SealActionDao_Impl(
  __db: RoomDatabase,
) : SealActionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSealActionEntity: EntityInsertAdapter<SealActionEntity>

  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter =
      LocalDateTimeTypeConverter()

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
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(_tmpDate)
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

  public override suspend fun insertSealAction(sealAction: SealActionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSealActionEntity.insert(_connection, sealAction)
  }

  public override suspend fun insertSealActions(sealActions: List<SealActionEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSealActionEntity.insert(_connection, sealActions)
  }

  public override suspend fun insertSeals(seals: List<SealEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSealEntity.insert(_connection, seals)
  }

  public override suspend fun insertSealActionSealJunctions(junctions: List<SealActionSealJunctionEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSealActionSealJunctionEntity.insert(_connection, junctions)
  }

  public override suspend fun updateSealActions(actionTypes: List<String>, sealActionsWithSeals: List<SealActionWithSeals>): Unit = performInTransactionSuspending(__db) {
    super@SealActionDao_Impl.updateSealActions(actionTypes, sealActionsWithSeals)
  }

  public override fun subscribeOnSealActions(actionTypes: List<String>): Flow<List<SealActionEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM seal_action WHERE type IN (")
    val _inputSize: Int = actionTypes.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("seal_action")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in actionTypes) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccompanyingSheetNumber: Int = getColumnIndexOrThrow(_stmt, "accompanying_sheet_number")
        val _columnIndexOfSealCount: Int = getColumnIndexOrThrow(_stmt, "seal_count")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<SealActionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SealActionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccompanyingSheetNumber: String?
          if (_stmt.isNull(_columnIndexOfAccompanyingSheetNumber)) {
            _tmpAccompanyingSheetNumber = null
          } else {
            _tmpAccompanyingSheetNumber = _stmt.getText(_columnIndexOfAccompanyingSheetNumber)
          }
          val _tmpSealCount: Int
          _tmpSealCount = _stmt.getLong(_columnIndexOfSealCount).toInt()
          val _tmpDate: LocalDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDate)
          }
          _tmpDate = __localDateTimeTypeConverter.longToDate(_tmp)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          _item_1 = SealActionEntity(_tmpId,_tmpAccompanyingSheetNumber,_tmpSealCount,_tmpDate,_tmpType)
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
    _stringBuilder.append("SELECT DISTINCT seal_action.* FROM seal_action INNER JOIN seal_action_seal_junction ON seal_action_seal_junction.seal_action_id = seal_action.id INNER JOIN seal ON seal.id = seal_action_seal_junction.seal_id WHERE seal.number IN (")
    val _inputSize: Int = sealNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in sealNumbers) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccompanyingSheetNumber: Int = getColumnIndexOrThrow(_stmt, "accompanying_sheet_number")
        val _columnIndexOfSealCount: Int = getColumnIndexOrThrow(_stmt, "seal_count")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<SealActionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: SealActionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccompanyingSheetNumber: String?
          if (_stmt.isNull(_columnIndexOfAccompanyingSheetNumber)) {
            _tmpAccompanyingSheetNumber = null
          } else {
            _tmpAccompanyingSheetNumber = _stmt.getText(_columnIndexOfAccompanyingSheetNumber)
          }
          val _tmpSealCount: Int
          _tmpSealCount = _stmt.getLong(_columnIndexOfSealCount).toInt()
          val _tmpDate: LocalDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDate)
          }
          _tmpDate = __localDateTimeTypeConverter.longToDate(_tmp)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          _item_1 = SealActionEntity(_tmpId,_tmpAccompanyingSheetNumber,_tmpSealCount,_tmpDate,_tmpType)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findSealActions(accompanyingSheetNumber: String): List<SealActionEntity> {
    val _sql: String = "SELECT * FROM seal_action WHERE accompanying_sheet_number = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, accompanyingSheetNumber)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccompanyingSheetNumber: Int = getColumnIndexOrThrow(_stmt, "accompanying_sheet_number")
        val _columnIndexOfSealCount: Int = getColumnIndexOrThrow(_stmt, "seal_count")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<SealActionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SealActionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAccompanyingSheetNumber: String?
          if (_stmt.isNull(_columnIndexOfAccompanyingSheetNumber)) {
            _tmpAccompanyingSheetNumber = null
          } else {
            _tmpAccompanyingSheetNumber = _stmt.getText(_columnIndexOfAccompanyingSheetNumber)
          }
          val _tmpSealCount: Int
          _tmpSealCount = _stmt.getLong(_columnIndexOfSealCount).toInt()
          val _tmpDate: LocalDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDate)
          }
          _tmpDate = __localDateTimeTypeConverter.longToDate(_tmp)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          _item = SealActionEntity(_tmpId,_tmpAccompanyingSheetNumber,_tmpSealCount,_tmpDate,_tmpType)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeSealActionSealJunctions(actionTypes: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM seal_action_seal_junction WHERE seal_action_id IN (SELECT id FROM seal_action WHERE type IN (")
    val _inputSize: Int = actionTypes.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append("))")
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

  public override suspend fun nukeSealActions(actionTypes: List<String>) {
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

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
