package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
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
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.OldPriceEntity
import ru.x5.mrm.database.entities.wrapper.OldPriceWithEmployeeEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class OldPriceDao_Impl(
  __db: RoomDatabase,
) : OldPriceDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfOldPriceEntity: EntityInsertAdapter<OldPriceEntity>

  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter =
      LocalDateTimeTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfOldPriceEntity = object : EntityInsertAdapter<OldPriceEntity>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `old_price` (`id`,`short_description`,`type_code`,`type_name`,`type_description`,`createdAt`,`updatedAt`,`deadline`,`priority`,`full_description`,`department_id`,`state`,`instruction`,`assigned_to`,`creator`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OldPriceEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.shortDescription)
        statement.bindText(3, entity.typeCode)
        val _tmpTypeName: String? = entity.typeName
        if (_tmpTypeName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTypeName)
        }
        val _tmpTypeDescription: String? = entity.typeDescription
        if (_tmpTypeDescription == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTypeDescription)
        }
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(entity.createdAt)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp)
        }
        val _tmp_1: Long? = __localDateTimeTypeConverter.dateToLong(entity.updatedAt)
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_1)
        }
        val _tmp_2: Long? = __localDateTimeTypeConverter.dateToLong(entity.deadline)
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_2)
        }
        statement.bindLong(9, entity.priority.toLong())
        statement.bindText(10, entity.fullDescription)
        statement.bindLong(11, entity.departmentId.toLong())
        statement.bindText(12, entity.state)
        val _tmpInstruction: String? = entity.instruction
        if (_tmpInstruction == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpInstruction)
        }
        statement.bindLong(14, entity.assignedTo.toLong())
        val _tmpCreator: Int? = entity.creator
        if (_tmpCreator == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpCreator.toLong())
        }
      }
    }
  }

  public override fun insert(entity: OldPriceEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfOldPriceEntity.insert(_connection, entity)
  }

  public override fun subscribeOnOldPriceById(oldPriceId: String): Flow<OldPriceWithEmployeeEntity?> {
    val _sql: String = "SELECT * FROM `task_old_price` WHERE id = ?"
    return createFlow(__db, false, arrayOf("task_old_price")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, oldPriceId)
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun nukeTable() {
    val _sql: String = "DELETE FROM `task_old_price`"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun nukeOldPriceById(oldPriceId: String) {
    val _sql: String = "DELETE FROM `task_old_price` WHERE id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, oldPriceId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateState(oldPriceId: String, state: String) {
    val _sql: String = "UPDATE `task_old_price` SET state = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, state)
        _argIndex = 2
        _stmt.bindText(_argIndex, oldPriceId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateExecutor(taskId: String, employeeId: Int) {
    val _sql: String = "UPDATE `task_old_price` SET executor = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, employeeId.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, taskId)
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
