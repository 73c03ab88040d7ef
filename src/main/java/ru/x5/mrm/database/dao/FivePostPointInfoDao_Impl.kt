/*
 * This file implements the point-info DAO against a RoomDatabase. Writes go through
 * FivePostPointInfoInsertAdapter. Reads go through a hand-built mapping from a SQLiteStatement to
 * FivePostPointInfoEntity. insert runs the adapter inside a suspending write transaction.
 * loadPointInfo returns a Flow that runs the query again whenever Room reports a change to
 * five_post_point_info. The integer columns that hold flags are turned back into Booleans here,
 * matching the 1/0 encoding used by the insert adapter.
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

import ru.x5.mrm.database.entities.FivePostPointInfoEntity

/**
 * The database is supplied once and kept for the life of the DAO. Every operation goes through it.
 */
class FivePostPointInfoDao_Impl(
  __db: RoomDatabase,
) : FivePostPointInfoDao {
  private val __db: RoomDatabase

  /**
   * A single adapter instance is created in init and reused for every insert.
   */
  private val __insertAdapterOfFivePostPointInfoEntity: EntityInsertAdapter<FivePostPointInfoEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfFivePostPointInfoEntity = FivePostPointInfoInsertAdapter()
  }

  /**
   * The false and true arguments of performSuspending open a writable connection and run the block
   * in a transaction. Because the adapter uses INSERT OR REPLACE, inserting an existing id
   * overwrites that row.
   */
  public override suspend fun insert(fivePostPointInfoEntity: FivePostPointInfoEntity): Unit {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfFivePostPointInfoEntity.insert(_connection, fivePostPointInfoEntity)
    }
  }

  public override fun loadPointInfo(): Flow<FivePostPointInfoEntity?> {
    val _sql: String = "SELECT * FROM five_post_point_info LIMIT 1"
    // The table-name array is what createFlow watches. After any write to five_post_point_info,
    // the block runs again on a new connection and its result is emitted.
    return createFlow(__db, false, arrayOf("five_post_point_info")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indices are resolved by name, not by position. A missing column throws here,
        // before any row is read.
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
          _tmpLocationId = _stmt.getText(_columnIndexOfLocationId)
          val _tmpPointEnabled: Boolean
          val _tmp: Int
          // Flags are stored as integers, and any nonzero value reads as true. For example, 1
          // gives true and 0 gives false, which mirrors the insert adapter.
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
          // The constructor arguments are positional, so their order must match the entity's
          // primary constructor parameters.
          _result = FivePostPointInfoEntity(_tmpId,_tmpLocationId,_tmpPointEnabled,_tmpBufferEnabled,_tmpStoreId,_tmpCanCreateReceiveBagsIncident,_tmpCanCreateCargoObtainIncident,_tmpCanCreateReturnIncident,_tmpDynamicCapacityEnabled,_tmpLinkBarcodeEnabled)
        } else {
          _result = null
        }
        _result
      } finally {
        // The statement is closed in finally so it is released even if reading a column throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The entity has no custom type converters, so the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
