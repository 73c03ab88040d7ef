package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.Int
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.reflect.KClass
import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationEquipmentProductEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class UnaMigrationEquipmentProductDao_Impl(
  __db: RoomDatabase,
) : UnaMigrationEquipmentProductDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfUnaMigrationEquipmentProductEntity:
      EntityInsertAdapter<UnaMigrationEquipmentProductEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfUnaMigrationEquipmentProductEntity = UnaMigrationEquipmentProductInsertAdapter()
  }

  public override suspend fun insertAll(entities: List<UnaMigrationEquipmentProductEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUnaMigrationEquipmentProductEntity.insert(_connection, entities)
  }

  public override suspend fun update(entities: List<UnaMigrationEquipmentProductEntity>, equipmentId: String): Unit = performInTransactionSuspending(__db) {
    super@UnaMigrationEquipmentProductDao_Impl.update(entities, equipmentId)
  }

  public override suspend fun deleteByEquipmentId(equipmentId: String) {
    val _sql: String = "DELETE FROM product_table WHERE equipment_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, equipmentId)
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
