/*
 * Implements UnaMigrationEquipmentControlDao on a RoomDatabase. One insert adapter binds each
 * entity into an INSERT OR REPLACE statement. insertAll and deleteByEquipmentId run through
 * performSuspending as write calls, and update wraps the interface's default delete-then-insert in
 * performInTransactionSuspending so both steps commit together.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationEquipmentControlEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "RedundantVisibilityModifier", "PrivatePropertyName")
public class UnaMigrationEquipmentControlDao_Impl(
  __db: RoomDatabase,
) : UnaMigrationEquipmentControlDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfUnaMigrationEquipmentControlEntity:
      EntityInsertAdapter<UnaMigrationEquipmentControlEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfUnaMigrationEquipmentControlEntity = object :
        EntityInsertAdapter<UnaMigrationEquipmentControlEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `control_table` (`id`,`date`,`result`,`comment`,`equipment_id`) VALUES (?,?,?,?,?)"

      // Bind indexes follow the column order of createQuery: 1 id, 2 date, 3 result, 4 comment, 5
      // equipment_id.
      protected override fun bind(statement: SQLiteStatement, entity: UnaMigrationEquipmentControlEntity) {
        statement.bindText(1, entity.id)
        val _tmpDate: String? = entity.date
        // A null date binds SQL NULL instead of text.
        if (_tmpDate == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpDate)
        }
        // bindLong takes a Long, so result is widened with toLong, for example 1 is bound as 1L.
        statement.bindLong(3, entity.result.toLong())
        statement.bindText(4, entity.comment)
        statement.bindText(5, entity.equipmentId)
      }
    }
  }

  /**
   * A row that conflicts with an incoming entity is replaced, not kept.
   */
  public override suspend fun insertAll(entities: List<UnaMigrationEquipmentControlEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUnaMigrationEquipmentControlEntity.insert(_connection, entities)
  }

  public override suspend fun update(entities: List<UnaMigrationEquipmentControlEntity>, equipmentId: String): Unit = performInTransactionSuspending(__db) {
    // super runs the interface's default body, and its deleteByEquipmentId and insertAll calls
    // dispatch back to this class, so both run inside this one transaction.
    super@UnaMigrationEquipmentControlDao_Impl.update(entities, equipmentId)
  }

  public override suspend fun deleteByEquipmentId(equipmentId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM control_table WHERE equipment_id = ?"
    // use closes the statement even if step throws.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, equipmentId)
      _stmt.step()
    }
  }

  public companion object {
    /**
     * No type converters are needed to bind these columns.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
