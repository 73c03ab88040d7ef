package ru.x5.mrm.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
import javax.`annotation`.processing.Generated
import kotlin.Float
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.RollCageEntity
import ru.x5.mrm.database.entities.RollCageItemEntity
import ru.x5.mrm.database.entities.wrapper.ItemWithRollCageWrapper
import ru.x5.mrm.database.entities.wrapper.RollCageWithItemsWrapper

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class RollCageItemDao_Impl(
  __db: RoomDatabase,
) : RollCageItemDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfRollCageItemEntity: EntityInsertAdapter<RollCageItemEntity>

  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter =
      LocalDateTimeTypeConverter()

  private val __updateAdapterOfRollCageItemEntity: EntityDeleteOrUpdateAdapter<RollCageItemEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfRollCageItemEntity = object : EntityInsertAdapter<RollCageItemEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `roll_cage_item_table` (`id`,`roll_cage_id`,`name`,`plu`,`category`,`quantity`,`stock`,`unit`,`photo_thumbnail`,`photo_full_size`,`status`,`expiration_date`,`release_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RollCageItemEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.rollCageId)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpName)
        }
        statement.bindText(4, entity.plu)
        val _tmpCategory: String? = entity.category
        if (_tmpCategory == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCategory)
        }
        val _tmpQuantity: Float? = entity.quantity
        if (_tmpQuantity == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpQuantity.toDouble())
        }
        val _tmpStock: Float? = entity.stock
        if (_tmpStock == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpStock.toDouble())
        }
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpUnit)
        }
        val _tmpPhotoThumbnail: String? = entity.photoThumbnail
        if (_tmpPhotoThumbnail == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpPhotoThumbnail)
        }
        val _tmpPhotoFullSize: String? = entity.photoFullSize
        if (_tmpPhotoFullSize == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpPhotoFullSize)
        }
        statement.bindText(11, entity.status)
        val _tmpExpirationDate: LocalDateTime? = entity.expirationDate
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(_tmpExpirationDate)
        if (_tmp == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp)
        }
        val _tmpReleaseDate: LocalDateTime? = entity.releaseDate
        val _tmp_1: Long? = __localDateTimeTypeConverter.dateToLong(_tmpReleaseDate)
        if (_tmp_1 == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmp_1)
        }
      }
    }
    this.__updateAdapterOfRollCageItemEntity = object : EntityDeleteOrUpdateAdapter<RollCageItemEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `roll_cage_item_table` SET `id` = ?,`roll_cage_id` = ?,`name` = ?,`plu` = ?,`category` = ?,`quantity` = ?,`stock` = ?,`unit` = ?,`photo_thumbnail` = ?,`photo_full_size` = ?,`status` = ?,`expiration_date` = ?,`release_date` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RollCageItemEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.rollCageId)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpName)
        }
        statement.bindText(4, entity.plu)
        val _tmpCategory: String? = entity.category
        if (_tmpCategory == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCategory)
        }
        val _tmpQuantity: Float? = entity.quantity
        if (_tmpQuantity == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpQuantity.toDouble())
        }
        val _tmpStock: Float? = entity.stock
        if (_tmpStock == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpStock.toDouble())
        }
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpUnit)
        }
        val _tmpPhotoThumbnail: String? = entity.photoThumbnail
        if (_tmpPhotoThumbnail == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpPhotoThumbnail)
        }
        val _tmpPhotoFullSize: String? = entity.photoFullSize
        if (_tmpPhotoFullSize == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpPhotoFullSize)
        }
        statement.bindText(11, entity.status)
        val _tmpExpirationDate: LocalDateTime? = entity.expirationDate
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(_tmpExpirationDate)
        if (_tmp == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp)
        }
        val _tmpReleaseDate: LocalDateTime? = entity.releaseDate
        val _tmp_1: Long? = __localDateTimeTypeConverter.dateToLong(_tmpReleaseDate)
        if (_tmp_1 == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmp_1)
        }
        statement.bindText(14, entity.id)
      }
    }
  }

  public override suspend fun insert(item: RollCageItemEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRollCageItemEntity.insert(_connection, item)
  }

  public override suspend fun insert(items: List<RollCageItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRollCageItemEntity.insert(_connection, items)
  }

  public override suspend fun update(item: RollCageItemEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfRollCageItemEntity.handle(_connection, item)
  }

  public override suspend fun update(rollCageId: String, items: List<RollCageItemEntity>): Unit = performInTransactionSuspending(__db) {
    super@RollCageItemDao_Impl.update(rollCageId, items)
  }

  public override suspend fun insertOrUpdate(productEntity: RollCageItemEntity): Unit = performInTransactionSuspending(__db) {
    super@RollCageItemDao_Impl.insertOrUpdate(productEntity)
  }

  public override fun getWithRollCageFlow(rollCageId: String): Flow<RollCageWithItemsWrapper> {
    val _sql: String = """
        |SELECT * FROM roll_cage_item 
        |LEFT JOIN fast_rc_item ON fast_rc_item.item_id = roll_cage_item.id LEFT JOIN fast_rc_item_scan ON fast_rc_item_scan.fast_rc_item_id = fast_rc_item.id WHERE roll_cage_id = ?
        """.trimMargin()
    return createFlow(__db, false, arrayOf("roll_cage_item", "fast_rc_item", "fast_rc_item_scan")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, rollCageId)
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun findItem(itemId: String): ItemWithRollCageWrapper {
    val _sql: String = "SELECT * FROM fast_rc_item_scan WHERE ean13 = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, itemId)
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findById(id: String): RollCageItemEntity? {
    val _sql: String = "SELECT * FROM roll_cage_item WHERE id = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getByNumber(number: Long): RollCageEntity? {
    val _sql: String = "SELECT * FROM roll_cage_item WHERE number = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, number)
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeAll(rollCageId: String) {
    val _sql: String = "DELETE FROM roll_cage_item WHERE roll_cage_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, rollCageId)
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
