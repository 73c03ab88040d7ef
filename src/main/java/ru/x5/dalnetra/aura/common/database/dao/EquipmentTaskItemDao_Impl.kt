package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import ru.x5.dalnetra.aura.common.database.entities.EquipmentTaskItemEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class EquipmentTaskItemDao_Impl(
  __db: RoomDatabase,
) : EquipmentTaskItemDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfEquipmentTaskItemEntity: EntityInsertAdapter<EquipmentTaskItemEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfEquipmentTaskItemEntity = EquipmentTaskItemInsertAdapter()
  }

  public override suspend fun insertItems(entities: List<EquipmentTaskItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEquipmentTaskItemEntity.insert(_connection, entities)
  }

  public override suspend fun update(taskId: String, entities: List<EquipmentTaskItemEntity>): Unit = performInTransactionSuspending(__db) {
    super@EquipmentTaskItemDao_Impl.update(taskId, entities)
  }

  public override suspend fun getItemsByTaskId(taskId: String): List<EquipmentTaskItemEntity> {
    val _sql: String = "SELECT * FROM equipment_task_item WHERE task_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "task_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfSubTaskType: Int = getColumnIndexOrThrow(_stmt, "sub_task_type")
        val _result: MutableList<EquipmentTaskItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: EquipmentTaskItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpPhoto: String?
          if (_stmt.isNull(_columnIndexOfPhoto)) {
            _tmpPhoto = null
          } else {
            _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          }
          val _tmpQuantity: Float
          _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity).toFloat()
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpStock: Float?
          if (_stmt.isNull(_columnIndexOfStock)) {
            _tmpStock = null
          } else {
            _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          }
          val _tmpSubTaskType: Int
          _tmpSubTaskType = _stmt.getLong(_columnIndexOfSubTaskType).toInt()
          _item = EquipmentTaskItemEntity(_tmpId,_tmpTaskId,_tmpName,_tmpPlu,_tmpCategoryId,_tmpPhoto,_tmpQuantity,_tmpUnit,_tmpStock,_tmpSubTaskType)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeById(taskId: String) {
    val _sql: String = "DELETE FROM equipment_task_item WHERE task_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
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
