package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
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
import ru.x5.mrm.database.entities.FivePostCargoToObtainEntity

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
    this.__insertAdapterOfFivePostCargoToObtainEntity = object : EntityInsertAdapter<FivePostCargoToObtainEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `five_post_cargo_to_obtain_table` (`id`,`omni_barcode`,`client_order_id`,`partner_name`,`localized_point_type`,`incident_id`,`position`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FivePostCargoToObtainEntity) {
        statement.bindText(1, entity.partnerBarcode)
        statement.bindText(2, entity.omniBarcode)
        statement.bindText(3, entity.clientOrderId)
        statement.bindText(4, entity.partnerName)
        statement.bindText(5, entity.localizedPointType)
        val _tmpIncidentId: String? = entity.incidentId
        if (_tmpIncidentId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpIncidentId)
        }
        statement.bindLong(7, entity.position.toLong())
      }
    }
  }

  public override suspend fun insertAll(list: List<FivePostCargoToObtainEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFivePostCargoToObtainEntity.insert(_connection, list)
  }

  public override suspend fun replaceAll(items: List<FivePostCargoToObtainEntity>): Unit = performInTransactionSuspending(__db) {
    super@FivePostCargoToObtainDao_Impl.replaceAll(items)
  }

  public override fun loadCargoesToObtain(): Flow<List<FivePostCargoToObtainEntity>> {
    val _sql: String = "SELECT * FROM five_post_cargo_to_obtain_table"
    return createFlow(__db, true, arrayOf("five_post_cargo_to_obtain_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfPartnerBarcode: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOmniBarcode: Int = getColumnIndexOrThrow(_stmt, "omni_barcode")
        val _columnIndexOfClientOrderId: Int = getColumnIndexOrThrow(_stmt, "client_order_id")
        val _columnIndexOfPartnerName: Int = getColumnIndexOrThrow(_stmt, "partner_name")
        val _columnIndexOfLocalizedPointType: Int = getColumnIndexOrThrow(_stmt, "localized_point_type")
        val _columnIndexOfIncidentId: Int = getColumnIndexOrThrow(_stmt, "incident_id")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _result: MutableList<FivePostCargoToObtainEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: FivePostCargoToObtainEntity
          val _tmpPartnerBarcode: String
          _tmpPartnerBarcode = _stmt.getText(_columnIndexOfPartnerBarcode)
          val _tmpOmniBarcode: String
          _tmpOmniBarcode = _stmt.getText(_columnIndexOfOmniBarcode)
          val _tmpClientOrderId: String
          _tmpClientOrderId = _stmt.getText(_columnIndexOfClientOrderId)
          val _tmpPartnerName: String
          _tmpPartnerName = _stmt.getText(_columnIndexOfPartnerName)
          val _tmpLocalizedPointType: String
          _tmpLocalizedPointType = _stmt.getText(_columnIndexOfLocalizedPointType)
          val _tmpIncidentId: String?
          if (_stmt.isNull(_columnIndexOfIncidentId)) {
            _tmpIncidentId = null
          } else {
            _tmpIncidentId = _stmt.getText(_columnIndexOfIncidentId)
          }
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          _item = FivePostCargoToObtainEntity(_tmpPartnerBarcode,_tmpOmniBarcode,_tmpClientOrderId,_tmpPartnerName,_tmpLocalizedPointType,_tmpIncidentId,_tmpPosition)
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

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
