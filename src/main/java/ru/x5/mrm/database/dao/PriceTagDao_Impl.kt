/*
 * Implements PriceTagDao on a RoomDatabase. Inserts bind a PriceTagEntity into an INSERT OR
 * REPLACE through one shared adapter, subscribeOn maps every price_tag row back to an entity
 * inside a Flow, and both deletes bind the plu into one DELETE. Writes run not read-only and
 * inside a transaction; each prepared statement is closed in a finally, so a failing step still
 * releases it.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.entities.PriceTagEntity

class PriceTagDao_Impl(
  __db: RoomDatabase,
) : PriceTagDao {
  private val __db: RoomDatabase

  /**
   * Built once per DAO and reused by every insert; bind must fill the five placeholders in the
   * column-list order.
   */
  private val __insertAdapterOfPriceTagEntity: EntityInsertAdapter<PriceTagEntity> = object : EntityInsertAdapter<PriceTagEntity>() {
      // nullif(?, 0): an id of 0 lets SQLite assign a new row id
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `price_tag` (`id`,`plu`,`product_name`,`photo`,`layout`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PriceTagEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.plu)
        statement.bindText(3, entity.productName)
        val _tmpPhoto: String? = entity.photo
        if (_tmpPhoto == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPhoto)
        }
        val _tmpLayoutTypeName: String? = entity.layoutTypeName
        if (_tmpLayoutTypeName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLayoutTypeName)
        }
      }
    }

  init {
    this.__db = __db
  }

  /**
   * Suspends until the insert finishes in a write transaction; a row with the same key is
   * replaced.
   */
  public override suspend fun insertSuspend(entity: PriceTagEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPriceTagEntity.insert(_connection, entity)
  }

  public override fun subscribeOn(): Flow<List<PriceTagEntity>> {
    val _sql: String = "SELECT * FROM price_tag"
    // price_tag is the only watched table: each committed write to it reruns this block and emits
    // a fresh list.
    return createFlow(__db, false, arrayOf("price_tag")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are looked up by name once per run, before stepping, so the mapping does not
        // depend on the column order of SELECT *; a missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfProductName: Int = getColumnIndexOrThrow(_stmt, "product_name")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfLayoutTypeName: Int = getColumnIndexOrThrow(_stmt, "layout")
        val _result: MutableList<PriceTagEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PriceTagEntity
          val _tmpId: Int
          // SQLite returns integers as Long, narrowed here to Int for the entity.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpProductName: String
          _tmpProductName = _stmt.getText(_columnIndexOfProductName)
          val _tmpPhoto: String?
          if (_stmt.isNull(_columnIndexOfPhoto)) {
            _tmpPhoto = null
          } else {
            _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          }
          val _tmpLayoutTypeName: String?
          if (_stmt.isNull(_columnIndexOfLayoutTypeName)) {
            _tmpLayoutTypeName = null
          } else {
            _tmpLayoutTypeName = _stmt.getText(_columnIndexOfLayoutTypeName)
          }
          _item = PriceTagEntity(_tmpId, _tmpPlu, _tmpProductName, _tmpPhoto, _tmpLayoutTypeName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun nukePriceTagByPlu(plu: String) {
    val _sql: String = "DELETE FROM price_tag WHERE id IN (SELECT id FROM price_tag WHERE plu == ? LIMIT 1)"
    // Blocks the calling thread until the delete completes in a write transaction, unlike
    // nukePriceTagByPluSuspend, which suspends.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, plu)
        // A DELETE yields no rows, so one step runs it; when no plu matches, nothing is deleted
        // and no error is raised.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukePriceTagByPluSuspend(plu: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM price_tag WHERE id IN (SELECT id FROM price_tag WHERE plu == ? LIMIT 1)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, plu)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
