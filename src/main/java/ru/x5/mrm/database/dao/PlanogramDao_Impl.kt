package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.Int
import kotlin.IntArray
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.converter.IntArrayTypeConverter
import ru.x5.mrm.database.entities.PlanogramEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PlanogramDao_Impl(
  __db: RoomDatabase,
) : PlanogramDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPlanogramEntity: EntityInsertAdapter<PlanogramEntity>

  private val __intArrayTypeConverter: IntArrayTypeConverter = IntArrayTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfPlanogramEntity = object : EntityInsertAdapter<PlanogramEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `PlanogramEntity` (`id`,`number`,`name`,`item_count`,`categories_ids`,`updated_at`,`completed_at`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PlanogramEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.number.toLong())
        statement.bindText(3, entity.name)
        statement.bindLong(4, entity.itemCount.toLong())
        val _tmp: String = __intArrayTypeConverter.toString(entity.categories)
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
    val _sql: String = "SELECT * FROM PlanogramEntity"
    return createFlow(__db, false, arrayOf("PlanogramEntity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfItemCount: Int = getColumnIndexOrThrow(_stmt, "item_count")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories_ids")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfCompletedAt: Int = getColumnIndexOrThrow(_stmt, "completed_at")
        val _result: MutableList<PlanogramEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PlanogramEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpNumber: Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpItemCount: Int
          _tmpItemCount = _stmt.getLong(_columnIndexOfItemCount).toInt()
          val _tmpCategories: IntArray
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfCategories)
          _tmpCategories = __intArrayTypeConverter.fromString(_tmp)
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          val _tmpCompletedAt: String?
          if (_stmt.isNull(_columnIndexOfCompletedAt)) {
            _tmpCompletedAt = null
          } else {
            _tmpCompletedAt = _stmt.getText(_columnIndexOfCompletedAt)
          }
          _item = PlanogramEntity(_tmpId,_tmpNumber,_tmpName,_tmpItemCount,_tmpCategories,_tmpUpdatedAt,_tmpCompletedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeTable() {
    val _sql: String = "DELETE FROM PlanogramEntity"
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
