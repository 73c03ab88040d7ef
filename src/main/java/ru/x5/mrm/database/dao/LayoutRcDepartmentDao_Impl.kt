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
import ru.x5.mrm.database.entities.LayoutRcDepartmentEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class LayoutRcDepartmentDao_Impl(
  __db: RoomDatabase,
) : LayoutRcDepartmentDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfLayoutRcDepartmentEntity:
      EntityInsertAdapter<LayoutRcDepartmentEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfLayoutRcDepartmentEntity = object : EntityInsertAdapter<LayoutRcDepartmentEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `layout_rc_department` (`id`,`name`,`roll_cage_count`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LayoutRcDepartmentEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.rollCageCount.toLong())
      }
    }
  }

  public override suspend fun insert(entities: List<LayoutRcDepartmentEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLayoutRcDepartmentEntity.insert(_connection, entities)
  }

  public override fun getAllFlow(): Flow<List<LayoutRcDepartmentEntity>> {
    val _sql: String = "select * from layout_rc_department"
    return createFlow(__db, false, arrayOf("layout_rc_department")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfRollCageCount: Int = getColumnIndexOrThrow(_stmt, "roll_cage_count")
        val _result: MutableList<LayoutRcDepartmentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: LayoutRcDepartmentEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpRollCageCount: Int
          _tmpRollCageCount = _stmt.getLong(_columnIndexOfRollCageCount).toInt()
          _item = LayoutRcDepartmentEntity(_tmpId,_tmpName,_tmpRollCageCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
