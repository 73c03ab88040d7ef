package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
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
import ru.x5.dalnetra.aura.common.database.converters.ListIntConverter
import ru.x5.dalnetra.aura.common.database.entities.PlanogramEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PlanogramDao_Impl(
  __db: RoomDatabase,
) : PlanogramDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPlanogramEntity: EntityInsertAdapter<PlanogramEntity>

  private val __listIntConverter: ListIntConverter = ListIntConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfPlanogramEntity = object : EntityInsertAdapter<PlanogramEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `planograms` (`id`,`number`,`name`,`item_count`,`categories_ids`,`updated_at`,`completed_at`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PlanogramEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.number.toLong())
        statement.bindText(3, entity.name)
        statement.bindLong(4, entity.itemCount.toLong())
        val _tmp: String = __listIntConverter.intListToString(entity.categories)
        statement.bindText(5, _tmp)
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpUpdatedAt)
        }
        val _tmpCompletedAt: String? = entity.completedAt
        if (_tmpCompletedAt == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpCompletedAt)
        }
      }
    }
  }

  public override suspend fun insertPlanograms(list: List<PlanogramEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlanogramEntity.insert(_connection, list)
  }

  public override suspend fun updatePalletList(list: List<PlanogramEntity>): Unit = performInTransactionSuspending(__db) {
    super@PlanogramDao_Impl.updatePalletList(list)
  }

  public override fun subscribeOnPlanograms(): Flow<List<PlanogramEntity>> {
    val _sql: String = "SELECT * FROM planograms"
    return createFlow(__db, false, arrayOf("planograms")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<PlanogramEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PlanogramEntity
          _item = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesPlanogramEntity(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeTable() {
    val _sql: String = "DELETE FROM planograms"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesPlanogramEntity(statement: SQLiteStatement): PlanogramEntity {
    val _entity: PlanogramEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfNumber: Int = getColumnIndex(statement, "number")
    val _columnIndexOfName: Int = getColumnIndex(statement, "name")
    val _columnIndexOfItemCount: Int = getColumnIndex(statement, "item_count")
    val _columnIndexOfCategories: Int = getColumnIndex(statement, "categories_ids")
    val _columnIndexOfUpdatedAt: Int = getColumnIndex(statement, "updated_at")
    val _columnIndexOfCompletedAt: Int = getColumnIndex(statement, "completed_at")
    val _tmpId: String
    if (_columnIndexOfId == -1) {
      error("Missing column 'id' for a NON-NULL value, column not found in result.")
    } else {
      _tmpId = statement.getText(_columnIndexOfId)
    }
    val _tmpNumber: Int
    if (_columnIndexOfNumber == -1) {
      _tmpNumber = 0
    } else {
      _tmpNumber = statement.getLong(_columnIndexOfNumber).toInt()
    }
    val _tmpName: String
    if (_columnIndexOfName == -1) {
      error("Missing column 'name' for a NON-NULL value, column not found in result.")
    } else {
      _tmpName = statement.getText(_columnIndexOfName)
    }
    val _tmpItemCount: Int
    if (_columnIndexOfItemCount == -1) {
      _tmpItemCount = 0
    } else {
      _tmpItemCount = statement.getLong(_columnIndexOfItemCount).toInt()
    }
    val _tmpCategories: List<Int>
    if (_columnIndexOfCategories == -1) {
      error("Missing column 'categories_ids' for a NON-NULL value, column not found in result.")
    } else {
      val _tmp: String
      _tmp = statement.getText(_columnIndexOfCategories)
      _tmpCategories = __listIntConverter.stringToIntList(_tmp)
    }
    val _tmpUpdatedAt: String?
    if (_columnIndexOfUpdatedAt == -1) {
      _tmpUpdatedAt = null
    } else {
      if (statement.isNull(_columnIndexOfUpdatedAt)) {
        _tmpUpdatedAt = null
      } else {
        _tmpUpdatedAt = statement.getText(_columnIndexOfUpdatedAt)
      }
    }
    val _tmpCompletedAt: String?
    if (_columnIndexOfCompletedAt == -1) {
      _tmpCompletedAt = null
    } else {
      if (statement.isNull(_columnIndexOfCompletedAt)) {
        _tmpCompletedAt = null
      } else {
        _tmpCompletedAt = statement.getText(_columnIndexOfCompletedAt)
      }
    }
    _entity = PlanogramEntity(_tmpId,_tmpNumber,_tmpName,_tmpItemCount,_tmpCategories,_tmpUpdatedAt,_tmpCompletedAt)
    return _entity
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
