/*
 * Stores and observes point settings for a single point in the five_post_point_info_table table
 * through Room. Writes go through an insert adapter that maps each entity field to one SQL
 * placeholder, turning booleans into 1 or 0. Reads go through a Flow that maps the first row back
 * into an entity, or into null when the table is empty. Both paths use the same column-to-field
 * pairing, so a change to one side has to be made on the other as well.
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
import ru.x5.dalnetra.aura.common.database.entities.FivePostPointInfoEntity

@Suppress("UNCHECKED_CAST")
public class FivePostPointInfoDao_Impl(
  __db: RoomDatabase,
) : FivePostPointInfoDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insert call; it owns the SQL text and the binding
   * order.
   */
  private val __insertAdapterOfFivePostPointInfoEntity: EntityInsertAdapter<FivePostPointInfoEntity>
  init {
    this.__db = __db
    // With INSERT OR REPLACE, a row whose primary key or unique constraint clashes with an
    // existing row replaces that row instead of failing, so inserting the same id twice leaves one
    // row.
    this.__insertAdapterOfFivePostPointInfoEntity = object : EntityInsertAdapter<FivePostPointInfoEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `five_post_point_info_table` (`id`,`location_id`,`point_enabled`,`buffer_enabled`,`store_id`,`can_create_receive_bags_incident`,`can_create_obtain_incident`,`can_create_return_incident`,`dynamic_capacity_enabled`,`link_barcode_enabled`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indexes 1 to 10 must follow the column order in createQuery; each boolean is
      // stored as an integer, for example pointEnabled = true binds 1 at index 3.
      protected override fun bind(statement: SQLiteStatement, entity: FivePostPointInfoEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.locationId)
        val _tmp: Int = if (entity.pointEnabled) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmp_1: Int = if (entity.bufferEnabled) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        statement.bindText(5, entity.storeId)
        val _tmp_2: Int = if (entity.canCreateReceiveBagsIncident) 1 else 0
        statement.bindLong(6, _tmp_2.toLong())
        // The can_create_obtain_incident column is filled from canCreateCargoObtainIncident; the
        // read path pairs them the same way.
        val _tmp_3: Int = if (entity.canCreateCargoObtainIncident) 1 else 0
        statement.bindLong(7, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.canCreateReturnIncident) 1 else 0
        statement.bindLong(8, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.dynamicCapacityEnabled) 1 else 0
        statement.bindLong(9, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.linkBarcodeEnabled) 1 else 0
        statement.bindLong(10, _tmp_6.toLong())
      }
    }
  }

  /**
   * Runs on the database's write connection inside a transaction (read-only false, transaction
   * true), suspending the caller until the row is written.
   */
  public override suspend fun insert(item: FivePostPointInfoEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFivePostPointInfoEntity.insert(_connection, item)
  }

  /**
   * Emits null while the table is empty; with several rows, LIMIT 1 without ORDER BY returns
   * whichever row SQLite yields first.
   */
  public override fun loadPointInfo(): Flow<FivePostPointInfoEntity?> {
    val _sql: String = "SELECT * FROM five_post_point_info_table LIMIT 1"
    // The flow runs the query again whenever five_post_point_info_table changes, so every insert emits a
    // new value.
    return createFlow(__db, false, arrayOf("five_post_point_info_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name because SELECT * fixes no column order; a missing column
        // throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "location_id")
        val _columnIndexOfPointEnabled: Int = getColumnIndexOrThrow(_stmt, "point_enabled")
        val _columnIndexOfBufferEnabled: Int = getColumnIndexOrThrow(_stmt, "buffer_enabled")
        val _columnIndexOfStoreId: Int = getColumnIndexOrThrow(_stmt, "store_id")
        val _columnIndexOfCanCreateReceiveBagsIncident: Int = getColumnIndexOrThrow(_stmt, "can_create_receive_bags_incident")
        val _columnIndexOfCanCreateCargoObtainIncident: Int = getColumnIndexOrThrow(_stmt, "can_create_obtain_incident")
        val _columnIndexOfCanCreateReturnIncident: Int = getColumnIndexOrThrow(_stmt, "can_create_return_incident")
        val _columnIndexOfDynamicCapacityEnabled: Int = getColumnIndexOrThrow(_stmt, "dynamic_capacity_enabled")
        val _columnIndexOfLinkBarcodeEnabled: Int = getColumnIndexOrThrow(_stmt, "link_barcode_enabled")
        val _result: FivePostPointInfoEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpLocationId: String
          // getText is read straight into a non-null String, so locationId and storeId are
          // expected to hold a value in every stored row.
          _tmpLocationId = _stmt.getText(_columnIndexOfLocationId)
          val _tmpPointEnabled: Boolean
          val _tmp: Int
          // Any nonzero integer counts as true, so a stored 2 reads back as true and only 0 reads
          // as false.
          _tmp = _stmt.getLong(_columnIndexOfPointEnabled).toInt()
          _tmpPointEnabled = _tmp != 0
          val _tmpBufferEnabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfBufferEnabled).toInt()
          _tmpBufferEnabled = _tmp_1 != 0
          val _tmpStoreId: String
          _tmpStoreId = _stmt.getText(_columnIndexOfStoreId)
          val _tmpCanCreateReceiveBagsIncident: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCanCreateReceiveBagsIncident).toInt()
          _tmpCanCreateReceiveBagsIncident = _tmp_2 != 0
          val _tmpCanCreateCargoObtainIncident: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfCanCreateCargoObtainIncident).toInt()
          _tmpCanCreateCargoObtainIncident = _tmp_3 != 0
          val _tmpCanCreateReturnIncident: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfCanCreateReturnIncident).toInt()
          _tmpCanCreateReturnIncident = _tmp_4 != 0
          val _tmpDynamicCapacityEnabled: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfDynamicCapacityEnabled).toInt()
          _tmpDynamicCapacityEnabled = _tmp_5 != 0
          val _tmpLinkBarcodeEnabled: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfLinkBarcodeEnabled).toInt()
          _tmpLinkBarcodeEnabled = _tmp_6 != 0
          _result = FivePostPointInfoEntity(_tmpId,_tmpLocationId,_tmpPointEnabled,_tmpBufferEnabled,_tmpStoreId,_tmpCanCreateReceiveBagsIncident,_tmpCanCreateCargoObtainIncident,_tmpCanCreateReturnIncident,_tmpDynamicCapacityEnabled,_tmpLinkBarcodeEnabled)
        } else {
          // The null result is also emitted again after later changes as long as the table stays
          // empty.
          _result = null
        }
        _result
      } finally {
        // The statement is closed in finally, so it is released even when a column lookup throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column maps to a Long, a String or a boolean stored as
     * an integer, none of which needs a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
