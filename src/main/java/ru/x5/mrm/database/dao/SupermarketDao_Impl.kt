/*
 * Implements supermarket table access on a RoomDatabase with one reused insert-or-replace adapter,
 * a delete-all statement and two readers. Both readers run the same SELECT and the same row
 * mapping. The Flow re-runs it whenever the supermarket table changes, while the suspend call
 * reads once on a read-only connection without a transaction. Both return only the first row the
 * query yields, or null when there is none.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.SupermarketEntity

@Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
  "DEPRECATION",
  "REDUNDANT_PROJECTION",
  "RemoveRedundantQualifierName"
)
public class SupermarketDao_Impl(
  __db: RoomDatabase,
) : SupermarketDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSupermarketEntity: EntityInsertAdapter<SupermarketEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfSupermarketEntity = object : EntityInsertAdapter<SupermarketEntity>() {
      // nullif turns an id of 0 into NULL; the other six placeholders take the fields in column
      // order.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `supermarket` (`id`,`name`,`phone`,`additional_number`,`email`,`address`,`sap_code`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SupermarketEntity) {
        statement.bindLong(1, entity.id)
        // name, email and sap_code are bound directly as text, while phone, additional_number and
        // address are checked and bound as NULL when absent, matching the nullable fields.
        statement.bindText(2, entity.name)
        val _tmpPhone: String? = entity.phone
        if (_tmpPhone == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpPhone)
        }
        val _tmpAdditionalNumber: String? = entity.additionalNumber
        if (_tmpAdditionalNumber == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpAdditionalNumber)
        }
        statement.bindText(5, entity.email)
        val _tmpAddress: String? = entity.address
        if (_tmpAddress == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpAddress)
        }
        statement.bindText(7, entity.sapCode)
      }
    }
  }

  public override suspend fun insertAll(list: List<SupermarketEntity>) {
    // The whole list is written in one write transaction, so a failure part way through keeps none
    // of the batch; rows that clash on a key replace the stored ones.
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfSupermarketEntity.insert(_connection, list)
    }
  }

  public override fun getSupermarketFlow(): Flow<SupermarketEntity?> {
    val _sql: String = "SELECT * FROM supermarket"
    // Registered on the supermarket table, so any insert or delete there makes the block run again
    // and emit a fresh value.
    return createFlow(__db, false, arrayOf("supermarket")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so a missing column throws rather than reading the wrong
        // position.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfAdditionalNumber: Int = getColumnIndexOrThrow(_stmt, "additional_number")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfSapCode: Int = getColumnIndexOrThrow(_stmt, "sap_code")
        val _result: SupermarketEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpAdditionalNumber: String?
          if (_stmt.isNull(_columnIndexOfAdditionalNumber)) {
            _tmpAdditionalNumber = null
          } else {
            _tmpAdditionalNumber = _stmt.getText(_columnIndexOfAdditionalNumber)
          }
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpSapCode: String
          _tmpSapCode = _stmt.getText(_columnIndexOfSapCode)
          _result = SupermarketEntity(_tmpId,_tmpName,_tmpPhone,_tmpAdditionalNumber,_tmpEmail,_tmpAddress,_tmpSapCode)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement whether mapping succeeds or throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getSupermarketSuspend(): SupermarketEntity? {
    val _sql: String = "SELECT * FROM supermarket"
    // The arguments true, false ask for a read-only connection and no transaction, since this only
    // queries.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfAdditionalNumber: Int = getColumnIndexOrThrow(_stmt, "additional_number")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfSapCode: Int = getColumnIndexOrThrow(_stmt, "sap_code")
        val _result: SupermarketEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpAdditionalNumber: String?
          if (_stmt.isNull(_columnIndexOfAdditionalNumber)) {
            _tmpAdditionalNumber = null
          } else {
            _tmpAdditionalNumber = _stmt.getText(_columnIndexOfAdditionalNumber)
          }
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpAddress: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          }
          val _tmpSapCode: String
          _tmpSapCode = _stmt.getText(_columnIndexOfSapCode)
          _result = SupermarketEntity(_tmpId,_tmpName,_tmpPhone,_tmpAdditionalNumber,_tmpEmail,_tmpAddress,_tmpSapCode)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeSupermarketTable() {
    val _sql: String = "DELETE FROM supermarket"
    // Deletes every row in a write transaction, after which getSupermarketFlow re-queries and
    // emits null.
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
     * No type converters are needed, since every column maps to Long or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
