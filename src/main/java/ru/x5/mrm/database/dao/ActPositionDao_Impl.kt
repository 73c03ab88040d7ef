/*
 * Writes and deletes act_position rows for one act. The constructor builds one insert adapter
 * whose bind step maps each ActPositionEntity field to a numbered placeholder, turning the expiry
 * date into a nullable Long through LocalDateTimeTypeConverter. insertPositions and nukeTable each
 * run their statement on a writable connection inside a transaction. nukeTable removes only the
 * rows that belong to the given act id.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.ActPositionEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class ActPositionDao_Impl(
  __db: RoomDatabase,
) : ActPositionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfActPositionEntity: EntityInsertAdapter<ActPositionEntity>

  /**
   * Created here rather than obtained from the database; it maps expirationDateTime to a nullable
   * Long for placeholder 9.
   */
  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter =
      LocalDateTimeTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfActPositionEntity = object : EntityInsertAdapter<ActPositionEntity>() {
      // INSERT OR REPLACE deletes any row that conflicts on a unique key and writes the new one.
      // nullif sends an id of 0 as NULL, so the database can assign the key instead of storing 0.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `act_position` (`id`,`position_id`,`act_incoming_id`,`plu`,`name`,`incomingQuantity`,`countedQuantity`,`unit`,`expiration_date_time`,`is_entrusted`,`photo_thumbnail`,`photo_full_size`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indexes 1 to 12 must follow the column order in createQuery. The nullable date
      // and photo fields bind NULL explicitly.
      protected override fun bind(statement: SQLiteStatement, entity: ActPositionEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.positionId)
        statement.bindLong(3, entity.actId)
        statement.bindText(4, entity.plu)
        statement.bindText(5, entity.name)
        statement.bindDouble(6, entity.incomingQuantity.toDouble())
        statement.bindDouble(7, entity.countedQuantity.toDouble())
        statement.bindText(8, entity.unit)
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(entity.expirationDateTime)
        if (_tmp == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp)
        }
        // Stored as 1 for true and 0 for false.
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
      }
    }
  }

  /**
   * The whole list is written in one transaction, so a failure partway through leaves none of it
   * written.
   */
  public override suspend fun insertPositions(list: List<ActPositionEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfActPositionEntity.insert(_connection, list)
  }

  /**
   * Deletes only the rows whose act_incoming_id equals incomingId. The finally block closes the
   * statement even when step throws.
   */
  public override suspend fun nukeTable(incomingId: Long) {
    val _sql: String = "DELETE FROM act_position WHERE act_incoming_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, incomingId)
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
