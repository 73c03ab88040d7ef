package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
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
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.converter.ListStringTypeConverter
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.InventoryEntity
import ru.x5.mrm.database.entities.wrapper.InventoryWithPositionsWrapper

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class InventoryDao_Impl(
  __db: RoomDatabase,
) : InventoryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfInventoryEntity: EntityInsertAdapter<InventoryEntity>

  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter =
      LocalDateTimeTypeConverter()

  private val __listStringTypeConverter: ListStringTypeConverter = ListStringTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfInventoryEntity = object : EntityInsertAdapter<InventoryEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `inventory_table` (`id`,`docNumber`,`name`,`typeCode`,`originCode`,`statusCode`,`creationDateTime`,`positionsCount`,`totalSum`,`createdFromSap`,`origin`,`affordances`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: InventoryEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.docNumber)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.typeCode)
        statement.bindText(5, entity.originCode)
        statement.bindText(6, entity.statusCode)
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(entity.creationDateTime)
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp)
        }
        statement.bindLong(8, entity.positionsCount.toLong())
        statement.bindDouble(9, entity.totalSum)
        val _tmp_1: Int = if (entity.createdFromSap) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
        val _tmpOrigin: String? = entity.origin
        if (_tmpOrigin == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpOrigin)
        }
        val _tmpAffordances: List<String>? = entity.affordances
        val _tmp_2: String?
        if (_tmpAffordances == null) {
          _tmp_2 = null
        } else {
          _tmp_2 = __listStringTypeConverter.toString(_tmpAffordances)
        }
        if (_tmp_2 == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmp_2)
        }
      }
    }
  }

  public override suspend fun insert(entities: List<InventoryEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInventoryEntity.insert(_connection, entities)
  }

  public override suspend fun insertOrUpdate(entity: InventoryEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInventoryEntity.insert(_connection, entity)
  }

  public override suspend fun refresh(entities: List<InventoryEntity>): Unit = performInTransactionSuspending(__db) {
    super@InventoryDao_Impl.refresh(entities)
  }

  public override fun subscribeOnInventories(): Flow<List<InventoryEntity>?> {
    val _sql: String = "SELECT * FROM inventory WHERE updated_at IS NOT NULL"
    return createFlow(__db, false, arrayOf("inventory")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnInventoryWithPositions(inventoryId: Long): Flow<InventoryWithPositionsWrapper?> {
    val _sql: String = "SELECT * FROM inventory WHERE id = ?"
    return createFlow(__db, false, arrayOf("inventory")) { _connection ->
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

  public override suspend fun nukeInventoryTable() {
    val _sql: String = "DELETE FROM inventory"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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
