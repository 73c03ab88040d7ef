package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
import javax.`annotation`.processing.Generated
import kotlin.Float
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.converter.ListStringTypeConverter
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.InventoryPositionEntity
import ru.x5.mrm.database.entities.wrapper.InventoryWithPositionsWrapper

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class InventoryPositionDao_Impl(
  __db: RoomDatabase,
) : InventoryPositionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfInventoryPositionEntity: EntityInsertAdapter<InventoryPositionEntity>

  private val __listStringTypeConverter: ListStringTypeConverter = ListStringTypeConverter()

  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter =
      LocalDateTimeTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfInventoryPositionEntity = object : EntityInsertAdapter<InventoryPositionEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `inventory_item_table` (`id`,`plu`,`name`,`regularPrice`,`inventory_id`,`unit`,`counted_quantity`,`quantum`,`merchandise_group_id`,`merchandise_group_name`,`item_Ids`,`stock`,`thumbnail`,`fullSize`,`lastChangeForCurrentDevice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: InventoryPositionEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.plu)
        statement.bindText(3, entity.name)
        val _tmpRegularPrice: Float? = entity.regularPrice
        if (_tmpRegularPrice == null) {
          statement.bindNull(4)
        } else {
          statement.bindDouble(4, _tmpRegularPrice.toDouble())
        }
        statement.bindLong(5, entity.inventoryId)
        statement.bindText(6, entity.unitOfMeasureCode)
        val _tmpCountedQuantity: Float? = entity.countedQuantity
        if (_tmpCountedQuantity == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpCountedQuantity.toDouble())
        }
        val _tmpQuantum: Int? = entity.quantum
        if (_tmpQuantum == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpQuantum.toLong())
        }
        val _tmpMerchandiseGroupId: String? = entity.merchandiseGroupId
        if (_tmpMerchandiseGroupId == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpMerchandiseGroupId)
        }
        val _tmpMerchandiseGroupName: String? = entity.merchandiseGroupName
        if (_tmpMerchandiseGroupName == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpMerchandiseGroupName)
        }
        val _tmp: String = __listStringTypeConverter.toString(entity.itemIds)
        statement.bindText(11, _tmp)
        val _tmpStock: Float? = entity.stock
        if (_tmpStock == null) {
          statement.bindNull(12)
        } else {
          statement.bindDouble(12, _tmpStock.toDouble())
        }
        val _tmpThumbnail: String? = entity.thumbnail
        if (_tmpThumbnail == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpThumbnail)
        }
        val _tmpFullSize: String? = entity.fullSize
        if (_tmpFullSize == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpFullSize)
        }
        val _tmpLastChangeForCurrentDeviceDateTime: LocalDateTime? = entity.lastChangeForCurrentDeviceDateTime
        val _tmp_1: Long? = __localDateTimeTypeConverter.dateToLong(_tmpLastChangeForCurrentDeviceDateTime)
        if (_tmp_1 == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmp_1)
        }
      }
    }
  }

  public override suspend fun insert(entities: List<InventoryPositionEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInventoryPositionEntity.insert(_connection, entities)
  }

  public override suspend fun refresh(inventoryId: Long, entities: List<InventoryPositionEntity>): Unit = performInTransactionSuspending(__db) {
    super@InventoryPositionDao_Impl.refresh(inventoryId, entities)
  }

  public override fun subscribeOnInventoryWithPositions(inventoryId: Long): Flow<InventoryWithPositionsWrapper> {
    val _sql: String = "SELECT * FROM inventory_positions WHERE inventory_id = ? ORDER BY id ASC"
    return createFlow(__db, true, arrayOf("inventory_positions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, inventoryId)
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnPositionById(positionId: Long): Flow<InventoryPositionEntity> {
    val _sql: String = "SELECT * FROM inventory_positions WHERE id = ?"
    return createFlow(__db, true, arrayOf("inventory_positions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, positionId)
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getPositionById(positionId: Long): InventoryPositionEntity {
    val _sql: String = "SELECT * FROM inventory_positions WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, positionId)
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeInventoryPositionTable(inventoryId: Long) {
    val _sql: String = "DELETE FROM inventory_positions WHERE inventory_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, inventoryId)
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
