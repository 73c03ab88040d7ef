package ru.x5.mrm.database.dao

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
import ru.x5.mrm.database.entities.EquipmentProductEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class EquipmentProductDao_Impl(
  __db: RoomDatabase,
) : EquipmentProductDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfEquipmentProductEntity: EntityInsertAdapter<EquipmentProductEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfEquipmentProductEntity = object : EntityInsertAdapter<EquipmentProductEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `product_table` (`id`,`plu`,`name`,`photo`,`equipment_id`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EquipmentProductEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.plu)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.photo)
        statement.bindText(5, entity.equipmentId)
      }
    }
  }

  public override suspend fun insertAll(entities: List<EquipmentProductEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEquipmentProductEntity.insert(_connection, entities)
  }

  public override suspend fun update(entities: List<EquipmentProductEntity>, equipmentId: String): Unit = performInTransactionSuspending(__db) {
    super@EquipmentProductDao_Impl.update(entities, equipmentId)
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
