/*
 * Implements PriceTagDao on top of a RoomDatabase. Writes run through performSuspending, and
 * inserts go through one insert adapter created at construction. Reads go through createFlow,
 * which watches the price_tag table. Each query prepares its statement on the connection it is
 * given, binds arguments by position and closes the statement when done.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.PriceTagEntity

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:annotation", "UNCHECKED_CAST", "RedundantVisibilityModifier", "USELESS_CAST", "FunctionName")
public class PriceTagDao_Impl(
  __db: RoomDatabase,
) : PriceTagDao {
  private val __db: RoomDatabase

  /**
   * Created once in init and reused by every insertSuspend call.
   */
  private val __insertAdapterOfPriceTagEntity: EntityInsertAdapter<PriceTagEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPriceTagEntity = PriceTagInsertAdapter()
  }

  /**
   * Runs on a connection from __db; the adapter binds the entity and steps its INSERT OR REPLACE.
   */
  public override suspend fun insertSuspend(entity: PriceTagEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPriceTagEntity.insert(_connection, entity)
  }

  public override fun subscribeOn(): Flow<List<PriceTagEntity>> {
    val _sql: String = "SELECT * FROM price_tag"
    // The block runs again and a fresh list is emitted whenever Room sees a write to the tables in
    // this array, here only price_tag.
    return createFlow(__db, false, arrayOf("price_tag")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
                // Column indexes are looked up by name once per query, not once per row; a missing
                // column throws instead of silently reading the wrong field.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
                val _columnIndexOfProductName: Int = getColumnIndexOrThrow(_stmt, "product_name")
                val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
                val _columnIndexOfLayoutTypeName: Int = getColumnIndexOrThrow(_stmt, "layout")
        val _result: MutableList<PriceTagEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PriceTagEntity
          val _tmpId: Int
          // The id is read as a long and narrowed to Int to match the entity's field.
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
          _item = PriceTagEntity(_tmpId,_tmpPlu,_tmpProductName,_tmpPhoto,_tmpLayoutTypeName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukePriceTagByPlu(plu: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM price_tag WHERE id IN (SELECT id FROM price_tag WHERE plu == ? LIMIT 1)"
    // use closes the statement after the single step that runs the DELETE.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, plu)
      _stmt.step()
    }
  }

  /**
   * Same SQL and binding as nukePriceTagByPlu, so both calls behave identically.
   */
  public override suspend fun nukePriceTagByPluSuspend(plu: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM price_tag WHERE id IN (SELECT id FROM price_tag WHERE plu == ? LIMIT 1)"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, plu)
      _stmt.step()
    }
  }

  public companion object {
    /**
     * The list is empty because every column maps straight to an Int or a String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

  }
}
