/*
 * Stores and reads inner-marking product rows in the Room table inner_marking_product. Writes use
 * two statement adapters built once in init: an INSERT OR REPLACE for lists and an UPDATE OR
 * REPLACE keyed by id. Both bind the same twelve columns in the same order, and both convert the
 * expiration date through one shared LocalDateTime converter. The two readers run the same SELECT
 * filtered by plu and receiptId and turn only the first row into an entity: getByPlu is a one-shot
 * suspend call and getFlow is an observable stream. refresh runs the interface's own refresh
 * inside one transaction, and nukeAll empties the whole table.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import java.time.LocalDateTime

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.InnerMarkingProductEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class InnerMarkingProductDao_Impl(
  __db: RoomDatabase,
) : InnerMarkingProductDao {
  /**
   * This is the database that every method runs against. Writes pass false and true to
   * performSuspending, so they run as non-read-only work inside a transaction. getByPlu passes
   * true and false, so it runs read-only with no transaction.
   */
  private val __db: RoomDatabase

  /**
   * This single converter instance is shared by both adapters and both readers. It is created here
   * with its no-argument constructor, which is consistent with getRequiredConverters returning an
   * empty list.
   */
  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter
  /**
   * With INSERT OR REPLACE, a row that clashes on its key is deleted and written again with the
   * new values instead of raising a constraint error. Re-inserting the same id therefore
   * overwrites every column, and columns that are null in the entity are stored as NULL.
   */
  private val __insertAdapterOfInnerMarkingProductEntity: EntityInsertAdapter<InnerMarkingProductEntity>
  /**
   * This adapter drives update. It binds thirteen values: the twelve SET columns followed by the
   * WHERE id.
   */
  private val __updateAdapterOfInnerMarkingProductEntity: EntityDeleteOrUpdateAdapter<InnerMarkingProductEntity>
  init {
    this.__db = __db
    this.__localDateTimeTypeConverter = LocalDateTimeTypeConverter()
    this.__insertAdapterOfInnerMarkingProductEntity = object : EntityInsertAdapter<InnerMarkingProductEntity>() {
      // Column order in this statement fixes the bind indices in bind below: id is 1, position is
      // 12. Adding or reordering a column means renumbering every bind call to match.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `inner_marking_product` (`id`,`receiptId`,`plu`,`barcode`,`name`,`photo_thumbnail`,`photo_full_size`,`unit`,`required_quantity`,`marked_quantity`,`expiration_date`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // id, receiptId and plu are bound directly with no null check. Each nullable field is
      // checked first and bound as SQL NULL when absent, so a null is never written as text or
      // zero.
      protected override fun bind(statement: SQLiteStatement, entity: InnerMarkingProductEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.receiptId)
        statement.bindText(3, entity.plu)
        val _tmpBarcode: String? = entity.barcode
        if (_tmpBarcode == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpBarcode)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpName)
        }
        val _tmpPhotoThumbnail: String? = entity.photoThumbnail
        if (_tmpPhotoThumbnail == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPhotoThumbnail)
        }
        val _tmpPhotoFullSize: String? = entity.photoFullSize
        if (_tmpPhotoFullSize == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPhotoFullSize)
        }
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpUnit)
        }
        // Each Float is widened to Double to be stored as REAL. The readers narrow it back with
        // toFloat, so a value such as 1.5f comes back unchanged.
        val _tmpRequiredQuantity: Float? = entity.requiredQuantity
        if (_tmpRequiredQuantity == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpRequiredQuantity.toDouble())
        }
        val _tmpMarkedQuantity: Float? = entity.markedQuantity
        if (_tmpMarkedQuantity == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpMarkedQuantity.toDouble())
        }
        val _tmpExpirationDate: LocalDateTime? = entity.expirationDate
        // A null date is stored as NULL. On read, whatever longToDate gives back for null becomes
        // the entity's date.
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(_tmpExpirationDate)
        if (_tmp == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp)
        }
        // position is widened from Int to Long for binding. The readers narrow it with toInt,
        // which is lossless for any value written here.
        val _tmpPosition: Int? = entity.position
        if (_tmpPosition == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpPosition.toLong())
        }
      }
    }
    this.__updateAdapterOfInnerMarkingProductEntity = object : EntityDeleteOrUpdateAdapter<InnerMarkingProductEntity>() {
      // The OR REPLACE clause matters only if the new values break a uniqueness rule held by
      // another row. In that case SQLite deletes the other row rather than aborting the update.
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `inner_marking_product` SET `id` = ?,`receiptId` = ?,`plu` = ?,`barcode` = ?,`name` = ?,`photo_thumbnail` = ?,`photo_full_size` = ?,`unit` = ?,`required_quantity` = ?,`marked_quantity` = ?,`expiration_date` = ?,`position` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: InnerMarkingProductEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.receiptId)
        statement.bindText(3, entity.plu)
        val _tmpBarcode: String? = entity.barcode
        if (_tmpBarcode == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpBarcode)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpName)
        }
        val _tmpPhotoThumbnail: String? = entity.photoThumbnail
        if (_tmpPhotoThumbnail == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPhotoThumbnail)
        }
        val _tmpPhotoFullSize: String? = entity.photoFullSize
        if (_tmpPhotoFullSize == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPhotoFullSize)
        }
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpUnit)
        }
        val _tmpRequiredQuantity: Float? = entity.requiredQuantity
        if (_tmpRequiredQuantity == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpRequiredQuantity.toDouble())
        }
        val _tmpMarkedQuantity: Float? = entity.markedQuantity
        if (_tmpMarkedQuantity == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpMarkedQuantity.toDouble())
        }
        val _tmpExpirationDate: LocalDateTime? = entity.expirationDate
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(_tmpExpirationDate)
        if (_tmp == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp)
        }
        val _tmpPosition: Int? = entity.position
        if (_tmpPosition == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpPosition.toLong())
        }
        // The 13th placeholder is the WHERE id. It receives the same value as placeholder 1, so
        // this update never changes a row's id.
        statement.bindText(13, entity.id)
      }
    }
  }

  /**
   * The whole list is written inside one transaction, so an exception partway through rolls back
   * every entity in the call. An empty list writes nothing.
   */
  public override suspend fun insert(entities: List<InnerMarkingProductEntity>): Unit = performSuspending(__db, false, true) { __connection ->
    __insertAdapterOfInnerMarkingProductEntity.insert(__connection, entities)
  }

  /**
   * The number of rows changed is not returned. An entity whose id matches no row changes nothing
   * and raises no error.
   */
  public override suspend fun update(entity: InnerMarkingProductEntity): Unit = performSuspending(__db, false, true) { __connection ->
    __updateAdapterOfInnerMarkingProductEntity.handle(__connection, entity)
  }

  /**
   * The interface's default refresh is called through super inside performInTransactionSuspending.
   * All the database calls it makes therefore commit together or roll back together.
   */
  public override suspend fun refresh(entities: List<InnerMarkingProductEntity>): Unit = performInTransactionSuspending(__db) {
    super@InnerMarkingProductDao_Impl.refresh(entities)
  }

  /**
   * This throws IllegalStateException when no row matches receiptId and plu. With several matches
   * it returns the first one by position.
   */
  public override suspend fun getByPlu(receiptId: String, plu: String): InnerMarkingProductEntity {
    // The first placeholder is plu and the second is receiptId, which is the reverse of the
    // parameter order. The binds below follow the placeholders, not the parameters.
    val _sql: String = "SELECT * FROM inner_marking_product WHERE plu = ? AND receiptId = ? ORDER BY position"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, plu)
        _argIndex = 2
        _stmt.bindText(_argIndex, receiptId)
        // Columns are found by name in the SELECT * result, so the physical column order of the
        // table does not matter. A column missing from the table makes getColumnIndexOrThrow fail
        // before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfReceiptId: Int = getColumnIndexOrThrow(_stmt, "receiptId")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "barcode")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPhotoThumbnail: Int = getColumnIndexOrThrow(_stmt, "photo_thumbnail")
        val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfRequiredQuantity: Int = getColumnIndexOrThrow(_stmt, "required_quantity")
        val _columnIndexOfMarkedQuantity: Int = getColumnIndexOrThrow(_stmt, "marked_quantity")
        val _columnIndexOfExpirationDate: Int = getColumnIndexOrThrow(_stmt, "expiration_date")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _result: InnerMarkingProductEntity
        // step is called only once, so rows after the first in position order are never read.
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpReceiptId: String
          _tmpReceiptId = _stmt.getText(_columnIndexOfReceiptId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpBarcode: String?
          if (_stmt.isNull(_columnIndexOfBarcode)) {
            _tmpBarcode = null
          } else {
            _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpPhotoThumbnail: String?
          if (_stmt.isNull(_columnIndexOfPhotoThumbnail)) {
            _tmpPhotoThumbnail = null
          } else {
            _tmpPhotoThumbnail = _stmt.getText(_columnIndexOfPhotoThumbnail)
          }
          val _tmpPhotoFullSize: String?
          if (_stmt.isNull(_columnIndexOfPhotoFullSize)) {
            _tmpPhotoFullSize = null
          } else {
            _tmpPhotoFullSize = _stmt.getText(_columnIndexOfPhotoFullSize)
          }
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpRequiredQuantity: Float?
          if (_stmt.isNull(_columnIndexOfRequiredQuantity)) {
            _tmpRequiredQuantity = null
          } else {
            _tmpRequiredQuantity = _stmt.getDouble(_columnIndexOfRequiredQuantity).toFloat()
          }
          val _tmpMarkedQuantity: Float?
          if (_stmt.isNull(_columnIndexOfMarkedQuantity)) {
            _tmpMarkedQuantity = null
          } else {
            _tmpMarkedQuantity = _stmt.getDouble(_columnIndexOfMarkedQuantity).toFloat()
          }
          val _tmpExpirationDate: Long?
          if (_stmt.isNull(_columnIndexOfExpirationDate)) {
            _tmpExpirationDate = null
          } else {
            _tmpExpirationDate = _stmt.getLong(_columnIndexOfExpirationDate)
          }
          // The stored value may be null here, and the converter then returns null.
          val _tmp: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmpExpirationDate)
          val _tmpPosition: Int?
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null
          } else {
            // The stored Long is narrowed back to Int. This mirrors the widening done when the row
            // was bound.
            _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          }
          _result = InnerMarkingProductEntity(_tmpId,_tmpReceiptId,_tmpPlu,_tmpBarcode,_tmpName,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpUnit,_tmpRequiredQuantity,_tmpMarkedQuantity,_tmp,_tmpPosition)
        } else {
          throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.mrm.database.entities.InnerMarkingProductEntity'.")
        }
        // The finally block below closes the statement on both this return and the throw above.
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This emits null instead of throwing when there is no match. The query re-runs after any write
   * to inner_marking_product, including writes to unrelated rows, so the same value can be
   * emitted repeatedly.
   */
  public override fun getFlow(receiptId: String, plu: String): Flow<InnerMarkingProductEntity?> {
    val _sql: String = "SELECT * FROM inner_marking_product WHERE plu = ? AND receiptId = ? ORDER BY position"
    // The false argument means the query runs without a transaction. Listing only
    // inner_marking_product means writes to other tables do not make this flow query again.
    return createFlow(__db, false, arrayOf("inner_marking_product")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, plu)
        _argIndex = 2
        _stmt.bindText(_argIndex, receiptId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfReceiptId: Int = getColumnIndexOrThrow(_stmt, "receiptId")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "barcode")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPhotoThumbnail: Int = getColumnIndexOrThrow(_stmt, "photo_thumbnail")
        val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfRequiredQuantity: Int = getColumnIndexOrThrow(_stmt, "required_quantity")
        val _columnIndexOfMarkedQuantity: Int = getColumnIndexOrThrow(_stmt, "marked_quantity")
        val _columnIndexOfExpirationDate: Int = getColumnIndexOrThrow(_stmt, "expiration_date")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _result: InnerMarkingProductEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpReceiptId: String
          _tmpReceiptId = _stmt.getText(_columnIndexOfReceiptId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpBarcode: String?
          if (_stmt.isNull(_columnIndexOfBarcode)) {
            _tmpBarcode = null
          } else {
            _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpPhotoThumbnail: String?
          if (_stmt.isNull(_columnIndexOfPhotoThumbnail)) {
            _tmpPhotoThumbnail = null
          } else {
            _tmpPhotoThumbnail = _stmt.getText(_columnIndexOfPhotoThumbnail)
          }
          val _tmpPhotoFullSize: String?
          if (_stmt.isNull(_columnIndexOfPhotoFullSize)) {
            _tmpPhotoFullSize = null
          } else {
            _tmpPhotoFullSize = _stmt.getText(_columnIndexOfPhotoFullSize)
          }
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpRequiredQuantity: Float?
          if (_stmt.isNull(_columnIndexOfRequiredQuantity)) {
            _tmpRequiredQuantity = null
          } else {
            _tmpRequiredQuantity = _stmt.getDouble(_columnIndexOfRequiredQuantity).toFloat()
          }
          val _tmpMarkedQuantity: Float?
          if (_stmt.isNull(_columnIndexOfMarkedQuantity)) {
            _tmpMarkedQuantity = null
          } else {
            _tmpMarkedQuantity = _stmt.getDouble(_columnIndexOfMarkedQuantity).toFloat()
          }
          val _tmpExpirationDate: Long?
          if (_stmt.isNull(_columnIndexOfExpirationDate)) {
            _tmpExpirationDate = null
          } else {
            _tmpExpirationDate = _stmt.getLong(_columnIndexOfExpirationDate)
          }
          val _tmp: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmpExpirationDate)
          val _tmpPosition: Int?
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          }
          _result = InnerMarkingProductEntity(_tmpId,_tmpReceiptId,_tmpPlu,_tmpBarcode,_tmpName,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpUnit,_tmpRequiredQuantity,_tmpMarkedQuantity,_tmp,_tmpPosition)
        } else {
          // An empty result is reported as null, so collectors see a row disappear, for example
          // after nukeAll, as a null emission.
          _result = null
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Every row is removed, whatever its receiptId, inside a write transaction. An open getFlow then
   * queries again and emits null.
   */
  public override suspend fun nukeAll() {
    val _sql: String = "DELETE FROM inner_marking_product"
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
    /**
     * Room asks this for converters that must be supplied from outside. The only converter here is
     * built in init, so the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
