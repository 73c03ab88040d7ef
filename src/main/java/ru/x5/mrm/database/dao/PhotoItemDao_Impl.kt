package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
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
import kotlin.text.StringBuilder
import ru.x5.mrm.database.entities.PhotoItemEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PhotoItemDao_Impl(
  __db: RoomDatabase,
) : PhotoItemDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPhotoItemEntity: EntityInsertAdapter<PhotoItemEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPhotoItemEntity = object : EntityInsertAdapter<PhotoItemEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `photo_item` (`pluUid`,`url`,`thumbnail`,`full_size`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PhotoItemEntity) {
        statement.bindText(1, entity.plu)
        statement.bindText(2, entity.url)
        val _tmpThumbnail: String? = entity.thumbnail
        if (_tmpThumbnail == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpThumbnail)
        }
        val _tmpFullSize: String? = entity.fullSize
        if (_tmpFullSize == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpFullSize)
        }
      }
    }
  }

  public override suspend fun insert(entity: List<PhotoItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPhotoItemEntity.insert(_connection, entity)
  }

  public override suspend fun getPhotoList(pluList: List<String>): List<PhotoItemEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM photo_item WHERE pluUid IN (")
    val _inputSize: Int = pluList.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in pluList) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "pluUid")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfFullSize: Int = getColumnIndexOrThrow(_stmt, "full_size")
        val _result: MutableList<PhotoItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: PhotoItemEntity
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpThumbnail: String?
          if (_stmt.isNull(_columnIndexOfThumbnail)) {
            _tmpThumbnail = null
          } else {
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          }
          val _tmpFullSize: String?
          if (_stmt.isNull(_columnIndexOfFullSize)) {
            _tmpFullSize = null
          } else {
            _tmpFullSize = _stmt.getText(_columnIndexOfFullSize)
          }
          _item_1 = PhotoItemEntity(_tmpPlu,_tmpUrl,_tmpThumbnail,_tmpFullSize)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
