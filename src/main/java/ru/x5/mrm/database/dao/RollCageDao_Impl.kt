package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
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
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.RollCageEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class RollCageDao_Impl(
  __db: RoomDatabase,
) : RollCageDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfRollCageEntity: EntityInsertAdapter<RollCageEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfRollCageEntity = object : EntityInsertAdapter<RollCageEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `roll_cage_table` (`id`,`pallet_id`,`number`,`category`,`sub_categories`,`status`,`action`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RollCageEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.palletId)
        val _tmpNumber: String? = entity.number
        if (_tmpNumber == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpNumber)
        }
        val _tmpCategory: String? = entity.category
        if (_tmpCategory == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpCategory)
        }
        val _tmpSubCategories: String? = entity.subCategories
        if (_tmpSubCategories == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSubCategories)
        }
        statement.bindText(6, entity.status)
        val _tmpAction: String? = entity.action
        if (_tmpAction == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpAction)
        }
      }
    }
  }

  public override suspend fun insert(rollCages: List<RollCageEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRollCageEntity.insert(_connection, rollCages)
  }

  public override suspend fun refresh(palletId: String, rollCages: List<RollCageEntity>): Unit = performInTransactionSuspending(__db) {
    super@RollCageDao_Impl.refresh(palletId, rollCages)
  }

  public override fun getAllFlow(palletId: String): Flow<List<RollCageEntity>> {
    val _sql: String = "SELECT * FROM roll_cage_table WHERE pallet_id = ?"
    return createFlow(__db, false, arrayOf("roll_cage_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, palletId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPalletId: Int = getColumnIndexOrThrow(_stmt, "pallet_id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfSubCategories: Int = getColumnIndexOrThrow(_stmt, "sub_categories")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAction: Int = getColumnIndexOrThrow(_stmt, "action")
        val _result: MutableList<RollCageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: RollCageEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPalletId: String
          _tmpPalletId = _stmt.getText(_columnIndexOfPalletId)
          val _tmpNumber: String?
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          }
          val _tmpCategory: String?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          }
          val _tmpSubCategories: String?
          if (_stmt.isNull(_columnIndexOfSubCategories)) {
            _tmpSubCategories = null
          } else {
            _tmpSubCategories = _stmt.getText(_columnIndexOfSubCategories)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpAction: String?
          if (_stmt.isNull(_columnIndexOfAction)) {
            _tmpAction = null
          } else {
            _tmpAction = _stmt.getText(_columnIndexOfAction)
          }
          _item = RollCageEntity(_tmpId,_tmpPalletId,_tmpNumber,_tmpCategory,_tmpSubCategories,_tmpStatus,_tmpAction)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllByPalletId(palletId: String): List<RollCageEntity> {
    val _sql: String = "SELECT * FROM roll_cage_table WHERE pallet_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, palletId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPalletId: Int = getColumnIndexOrThrow(_stmt, "pallet_id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfSubCategories: Int = getColumnIndexOrThrow(_stmt, "sub_categories")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAction: Int = getColumnIndexOrThrow(_stmt, "action")
        val _result: MutableList<RollCageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: RollCageEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPalletId: String
          _tmpPalletId = _stmt.getText(_columnIndexOfPalletId)
          val _tmpNumber: String?
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          }
          val _tmpCategory: String?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          }
          val _tmpSubCategories: String?
          if (_stmt.isNull(_columnIndexOfSubCategories)) {
            _tmpSubCategories = null
          } else {
            _tmpSubCategories = _stmt.getText(_columnIndexOfSubCategories)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpAction: String?
          if (_stmt.isNull(_columnIndexOfAction)) {
            _tmpAction = null
          } else {
            _tmpAction = _stmt.getText(_columnIndexOfAction)
          }
          _item = RollCageEntity(_tmpId,_tmpPalletId,_tmpNumber,_tmpCategory,_tmpSubCategories,_tmpStatus,_tmpAction)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findByNumber(number: Long): RollCageEntity? {
    val _sql: String = "SELECT * FROM roll_cage_table WHERE number = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, number)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPalletId: Int = getColumnIndexOrThrow(_stmt, "pallet_id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfSubCategories: Int = getColumnIndexOrThrow(_stmt, "sub_categories")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAction: Int = getColumnIndexOrThrow(_stmt, "action")
        val _result: RollCageEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPalletId: String
          _tmpPalletId = _stmt.getText(_columnIndexOfPalletId)
          val _tmpNumber: String?
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          }
          val _tmpCategory: String?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          }
          val _tmpSubCategories: String?
          if (_stmt.isNull(_columnIndexOfSubCategories)) {
            _tmpSubCategories = null
          } else {
            _tmpSubCategories = _stmt.getText(_columnIndexOfSubCategories)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpAction: String?
          if (_stmt.isNull(_columnIndexOfAction)) {
            _tmpAction = null
          } else {
            _tmpAction = _stmt.getText(_columnIndexOfAction)
          }
          _result = RollCageEntity(_tmpId,_tmpPalletId,_tmpNumber,_tmpCategory,_tmpSubCategories,_tmpStatus,_tmpAction)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeAll(palletId: String) {
    val _sql: String = "DELETE FROM roll_cage_table WHERE pallet_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, palletId)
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
