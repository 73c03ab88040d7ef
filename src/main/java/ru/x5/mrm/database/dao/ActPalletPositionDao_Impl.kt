package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
import javax.annotation.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.converter.ListStringTypeConverter
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.ActPalletPositionEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ActPalletPositionDao_Impl(
  __db: RoomDatabase,
) : ActPalletPositionDao {
  private val db: RoomDatabase

  private val __insertAdapterOfActPalletPositionEntity:
      EntityInsertAdapter<ActPalletPositionEntity>
  init {
    this.db = __db
    this.__insertAdapterOfActPalletPositionEntity = object :
        EntityInsertAdapter<ActPalletPositionEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `act_pallet_position` (`id`,`pallet_id`,`article`,`item_name`,`unit_of_measure_code`,`incoming_quantity`,`expiration_date_time`,`counted_quantity`,`shelfLifeForOverDeliveredRequired`,`is_entrusted`,`photo_thumbnail`,`photo_full_size`,`box_id`,`box_number`,`box_check_status`,`box_is_virtual`,`affordances`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ActPalletPositionEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.palletId)
        statement.bindText(3, entity.article)
        statement.bindText(4, entity.itemName)
        statement.bindText(5, entity.unitOfMeasureCode)
        statement.bindDouble(6, entity.incomingQuantity.toDouble())
        val _tmpExpirationDateTime: LocalDateTime? = entity.expirationDateTime
        val _tmp: Long? = localDateTimeTypeConverter.dateToLong(_tmpExpirationDateTime)
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp)
        }
        statement.bindDouble(8, entity.countedQuantity.toDouble())
        statement.bindText(9, entity.shelfLifeForOverDeliveredRequired)
        val _tmp_1: Int = if (entity.isEntrusted) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
        val _tmpThumbnail: String? = entity.thumbnail
        if (_tmpThumbnail == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpThumbnail)
        }
        val _tmpFullSizePhotoUrl: String? = entity.fullSizePhotoUrl
        if (_tmpFullSizePhotoUrl == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpFullSizePhotoUrl)
        }
        val _tmpBoxId: Int? = entity.boxId
        if (_tmpBoxId == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpBoxId.toLong())
        }
        val _tmpBoxNumber: String? = entity.boxNumber
        if (_tmpBoxNumber == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpBoxNumber)
        }
        val _tmpBoxCheckStatus: String? = entity.boxCheckStatus
        if (_tmpBoxCheckStatus == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpBoxCheckStatus)
        }
        val _tmpBoxIsVirtual: Boolean? = entity.boxIsVirtual
        val _tmp_2: Int?
        _tmp_2 = when (_tmpBoxIsVirtual) {
          null -> null
          else -> if (_tmpBoxIsVirtual) 1 else 0
        }
        if (_tmp_2 == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmp_2.toLong())
        }
        val _tmp_3: String = listStringTypeConverter.toString(entity.affordances)
        statement.bindText(17, _tmp_3)
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }

  private val localDateTimeTypeConverter: LocalDateTimeTypeConverter = LocalDateTimeTypeConverter()

  private val listStringTypeConverter: ListStringTypeConverter = ListStringTypeConverter()

  public override suspend fun insert(list: List<ActPalletPositionEntity>): Unit =
      performSuspending(db, false, true) { _connection ->
    __insertAdapterOfActPalletPositionEntity.insert(_connection, list)
  }

  public override fun subscribeOnPositionsList(palletId: Long): Flow<List<ActPalletPositionEntity>> {
    val _sql: String = "SELECT * FROM act_pallet_position WHERE pallet_id = ?"
    return createFlow(db, false, arrayOf("act_pallet_position")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, palletId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPalletId: Int = getColumnIndexOrThrow(_stmt, "pallet_id")
        val _columnIndexOfArticle: Int = getColumnIndexOrThrow(_stmt, "article")
        val _columnIndexOfItemName: Int = getColumnIndexOrThrow(_stmt, "item_name")
        val _columnIndexOfUnitOfMeasureCode: Int =
            getColumnIndexOrThrow(_stmt, "unit_of_measure_code")
        val _columnIndexOfIncomingQuantity: Int = getColumnIndexOrThrow(_stmt, "incoming_quantity")
        val _columnIndexOfExpirationDateTime: Int =
            getColumnIndexOrThrow(_stmt, "expiration_date_time")
        val _columnIndexOfCountedQuantity: Int = getColumnIndexOrThrow(_stmt, "counted_quantity")
        val _columnIndexOfShelfLifeForOverDeliveredRequired: Int =
            getColumnIndexOrThrow(_stmt, "shelfLifeForOverDeliveredRequired")
        val _columnIndexOfIsEntrusted: Int = getColumnIndexOrThrow(_stmt, "is_entrusted")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "photo_thumbnail")
        val _columnIndexOfFullSizePhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
        val _columnIndexOfBoxId: Int = getColumnIndexOrThrow(_stmt, "box_id")
        val _columnIndexOfBoxNumber: Int = getColumnIndexOrThrow(_stmt, "box_number")
        val _columnIndexOfBoxCheckStatus: Int = getColumnIndexOrThrow(_stmt, "box_check_status")
        val _columnIndexOfBoxIsVirtual: Int = getColumnIndexOrThrow(_stmt, "box_is_virtual")
        val _columnIndexOfAffordances: Int = getColumnIndexOrThrow(_stmt, "affordances")
        val _result: MutableList<ActPalletPositionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ActPalletPositionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPalletId: Long
          _tmpPalletId = _stmt.getLong(_columnIndexOfPalletId)
          val _tmpArticle: String
          _tmpArticle = _stmt.getText(_columnIndexOfArticle)
          val _tmpItemName: String
          _tmpItemName = _stmt.getText(_columnIndexOfItemName)
          val _tmpUnitOfMeasureCode: String
          _tmpUnitOfMeasureCode = _stmt.getText(_columnIndexOfUnitOfMeasureCode)
          val _tmpIncomingQuantity: Float
          _tmpIncomingQuantity = _stmt.getDouble(_columnIndexOfIncomingQuantity).toFloat()
          val _tmpExpirationDateTime: LocalDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfExpirationDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfExpirationDateTime)
          }
          _tmpExpirationDateTime = localDateTimeTypeConverter.longToDate(_tmp)
          val _tmpCountedQuantity: Float
          _tmpCountedQuantity = _stmt.getDouble(_columnIndexOfCountedQuantity).toFloat()
          val _tmpShelfLifeForOverDeliveredRequired: String
          _tmpShelfLifeForOverDeliveredRequired =
              _stmt.getText(_columnIndexOfShelfLifeForOverDeliveredRequired)
          val _tmpIsEntrusted: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsEntrusted).toInt()
          _tmpIsEntrusted = _tmp_1 != 0
          val _tmpThumbnail: String?
          if (_stmt.isNull(_columnIndexOfThumbnail)) {
            _tmpThumbnail = null
          } else {
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          }
          val _tmpFullSizePhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfFullSizePhotoUrl)) {
            _tmpFullSizePhotoUrl = null
          } else {
            _tmpFullSizePhotoUrl = _stmt.getText(_columnIndexOfFullSizePhotoUrl)
          }
          val _tmpBoxId: Int?
          if (_stmt.isNull(_columnIndexOfBoxId)) {
            _tmpBoxId = null
          } else {
            _tmpBoxId = _stmt.getLong(_columnIndexOfBoxId).toInt()
          }
          val _tmpBoxNumber: String?
          if (_stmt.isNull(_columnIndexOfBoxNumber)) {
            _tmpBoxNumber = null
          } else {
            _tmpBoxNumber = _stmt.getText(_columnIndexOfBoxNumber)
          }
          val _tmpBoxCheckStatus: String?
          if (_stmt.isNull(_columnIndexOfBoxCheckStatus)) {
            _tmpBoxCheckStatus = null
          } else {
            _tmpBoxCheckStatus = _stmt.getText(_columnIndexOfBoxCheckStatus)
          }
          val _tmpBoxIsVirtual: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfBoxIsVirtual)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfBoxIsVirtual).toInt()
          }
          _tmpBoxIsVirtual = _tmp_2?.let { it != 0 }
          val _tmpAffordances: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfAffordances)
          _tmpAffordances = listStringTypeConverter.fromString(_tmp_3)
          _item =
              ActPalletPositionEntity(_tmpId,_tmpPalletId,_tmpArticle,_tmpItemName,_tmpUnitOfMeasureCode,_tmpIncomingQuantity,_tmpExpirationDateTime,_tmpCountedQuantity,_tmpShelfLifeForOverDeliveredRequired,_tmpIsEntrusted,_tmpThumbnail,_tmpFullSizePhotoUrl,_tmpBoxId,_tmpBoxNumber,_tmpBoxCheckStatus,_tmpBoxIsVirtual,_tmpAffordances)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeTable() {
    val _sql: String = "DELETE FROM act_pallet_position"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }
}
