package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.Int
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.reflect.KClass
import ru.x5.mrm.database.entities.EquipmentControlEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class EquipmentControlDao_Impl(
  __db: RoomDatabase,
) : EquipmentControlDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfEquipmentControlEntity: EntityInsertAdapter<EquipmentControlEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfEquipmentControlEntity = object : EntityInsertAdapter<EquipmentControlEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `control_table` (`id`,`date`,`result`,`comment`,`equipment_id`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EquipmentControlEntity) {
        statement.bindText(1, entity.id)
        val _tmpDate: String? = entity.date
        if (_tmpDate == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpDate)
        }
        statement.bindLong(3, entity.result.toLong())
        statement.bindText(4, entity.comment)
        statement.bindText(5, entity.equipmentId)
      }
    }
  }

  public override fun insertAll(entities: List<EquipmentControlEntity>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfEquipmentControlEntity.insert(_connection, entities)
  }

  public override fun update(entities: List<EquipmentControlEntity>, equipmentId: String): Unit = performBlocking(__db, false, true) { _ ->
    super@EquipmentControlDao_Impl.update(entities, equipmentId)
  }

  public override fun deleteByEquipmentId(equipmentId: String) {
    val _sql: String = "DELETE FROM control_table WHERE equipment_id = ?"
    return performBlocking(__db, false, true) { _connection ->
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
