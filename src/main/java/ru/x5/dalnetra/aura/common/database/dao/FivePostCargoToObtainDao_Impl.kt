package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.Int
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.FivePostCargoToObtainEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class FivePostCargoToObtainDao_Impl(
  __db: RoomDatabase,
) : FivePostCargoToObtainDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfFivePostCargoToObtainEntity:
      EntityInsertAdapter<FivePostCargoToObtainEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfFivePostCargoToObtainEntity = FivePostCargoToObtainInsertAdapter()
  }

  public override suspend fun insertAll(list: List<FivePostCargoToObtainEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFivePostCargoToObtainEntity.insert(_connection, list)
  }

  public override suspend fun replaceAll(items: List<FivePostCargoToObtainEntity>): Unit = performInTransactionSuspending(__db) {
    super@FivePostCargoToObtainDao_Impl.replaceAll(items)
  }

  public override fun loadCargoesToObtain(): Flow<List<FivePostCargoToObtainEntity>> {
    val _sql: String = "SELECT * FROM five_post_cargo_to_obtain_table"
    return createFlow(__db, false, arrayOf("five_post_cargo_to_obtain_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<FivePostCargoToObtainEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: FivePostCargoToObtainEntity
          _item = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesFivePostCargoToObtainEntity(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeTable() {
    val _sql: String = "DELETE FROM five_post_cargo_to_obtain_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesFivePostCargoToObtainEntity(statement: SQLiteStatement): FivePostCargoToObtainEntity {
    val _entity: FivePostCargoToObtainEntity
    val _columnIndexOfPartnerBarcode: Int = getColumnIndex(statement, "id")
    val _columnIndexOfOmniBarcode: Int = getColumnIndex(statement, "omni_barcode")
    val _columnIndexOfClientOrderId: Int = getColumnIndex(statement, "client_order_id")
    val _columnIndexOfPartnerName: Int = getColumnIndex(statement, "partner_name")
    val _columnIndexOfLocalizedPointType: Int = getColumnIndex(statement, "localized_point_type")
    val _columnIndexOfIncidentId: Int = getColumnIndex(statement, "incident_id")
    val _columnIndexOfPosition: Int = getColumnIndex(statement, "position")
    val _tmpPartnerBarcode: String
    if (_columnIndexOfPartnerBarcode == -1) {
      error("Missing column 'id' for a NON-NULL value, column not found in result.")
    } else {
      _tmpPartnerBarcode = statement.getText(_columnIndexOfPartnerBarcode)
    }
    val _tmpOmniBarcode: String
    if (_columnIndexOfOmniBarcode == -1) {
      error("Missing column 'omni_barcode' for a NON-NULL value, column not found in result.")
    } else {
      _tmpOmniBarcode = statement.getText(_columnIndexOfOmniBarcode)
    }
    val _tmpClientOrderId: String
    if (_columnIndexOfClientOrderId == -1) {
      error("Missing column 'client_order_id' for a NON-NULL value, column not found in result.")
    } else {
      _tmpClientOrderId = statement.getText(_columnIndexOfClientOrderId)
    }
    val _tmpPartnerName: String
    if (_columnIndexOfPartnerName == -1) {
      error("Missing column 'partner_name' for a NON-NULL value, column not found in result.")
    } else {
      _tmpPartnerName = statement.getText(_columnIndexOfPartnerName)
    }
    val _tmpLocalizedPointType: String
    if (_columnIndexOfLocalizedPointType == -1) {
      error("Missing column 'localized_point_type' for a NON-NULL value, column not found in result.")
    } else {
      _tmpLocalizedPointType = statement.getText(_columnIndexOfLocalizedPointType)
    }
    val _tmpIncidentId: String?
    if (_columnIndexOfIncidentId == -1) {
      _tmpIncidentId = null
    } else {
      if (statement.isNull(_columnIndexOfIncidentId)) {
        _tmpIncidentId = null
      } else {
        _tmpIncidentId = statement.getText(_columnIndexOfIncidentId)
      }
    }
    val _tmpPosition: Int
    if (_columnIndexOfPosition == -1) {
      _tmpPosition = 0
    } else {
      _tmpPosition = statement.getLong(_columnIndexOfPosition).toInt()
    }
    _entity = FivePostCargoToObtainEntity(_tmpPartnerBarcode,_tmpOmniBarcode,_tmpClientOrderId,_tmpPartnerName,_tmpLocalizedPointType,_tmpIncidentId,_tmpPosition)
    return _entity
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
