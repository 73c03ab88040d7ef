package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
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
import ru.x5.mrm.database.entities.InnerMarkingReceiptEntity
import ru.x5.mrm.database.entities.wrapper.InnerMarkingReceiptWithProductsWrapper

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class InnerMarkingReceiptDao_Impl(
  __db: RoomDatabase,
) : InnerMarkingReceiptDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfInnerMarkingReceiptEntity:
      EntityInsertAdapter<InnerMarkingReceiptEntity>

  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter =
      LocalDateTimeTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfInnerMarkingReceiptEntity = object : EntityInsertAdapter<InnerMarkingReceiptEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `inner_marking_receipt_table` (`id`,`doc_number`,`supplier`,`ttn`,`delivery_date`,`position_count`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: InnerMarkingReceiptEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.docNumber)
        val _tmpSupplier: String? = entity.supplier
        if (_tmpSupplier == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpSupplier)
        }
        val _tmpTtn: String? = entity.ttn
        if (_tmpTtn == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTtn)
        }
        val _tmpDeliveryDate: LocalDateTime? = entity.deliveryDate
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(_tmpDeliveryDate)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp)
        }
        statement.bindLong(6, entity.positionCount.toLong())
      }
    }
  }

  public override suspend fun insert(entities: List<InnerMarkingReceiptEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInnerMarkingReceiptEntity.insert(_connection, entities)
  }

  public override suspend fun refresh(entities: List<InnerMarkingReceiptEntity>): Unit = performInTransactionSuspending(__db) {
    super@InnerMarkingReceiptDao_Impl.refresh(entities)
  }

  public override fun getAllFlow(): Flow<List<InnerMarkingReceiptEntity>> {
    val _sql: String = "SELECT * FROM inner_marking_receipt ORDER BY receive_date DESC"
    return createFlow(__db, false, arrayOf("inner_marking_receipt")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getWithProductsFlow(receiptId: String): Flow<InnerMarkingReceiptWithProductsWrapper?> {
    val _sql: String = "SELECT * FROM inner_marking_receipt WHERE id = ?"
    return createFlow(__db, true, arrayOf("inner_marking_receipt")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, receiptId)
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeAll() {
    val _sql: String = "DELETE FROM inner_marking_receipt"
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
