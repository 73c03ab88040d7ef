package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.Int
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.WriteOffReasonEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class WriteOffReasonDao_Impl(
  __db: RoomDatabase,
) : WriteOffReasonDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfWriteOffReasonEntity: EntityInsertAdapter<WriteOffReasonEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfWriteOffReasonEntity = object : EntityInsertAdapter<WriteOffReasonEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `write_off_reason` (`id`,`description`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: WriteOffReasonEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.description)
      }
    }
  }

  public override suspend fun insertItems(items: List<WriteOffReasonEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfWriteOffReasonEntity.insert(_connection, items)
  }

  public override fun subscribeOnReasons(): Flow<List<WriteOffReasonEntity>> {
    val _sql: String = "SELECT * FROM write_off_reason"
    return createFlow(__db, false, arrayOf("write_off_reason")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _result: MutableList<WriteOffReasonEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: WriteOffReasonEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          _item = WriteOffReasonEntity(_tmpId,_tmpDescription)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeWriteOffReasonTable() {
    val _sql: String = "DELETE FROM write_off_reason"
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
