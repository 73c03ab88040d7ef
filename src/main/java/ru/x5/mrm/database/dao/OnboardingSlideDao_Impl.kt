package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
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
import ru.x5.mrm.database.entities.OnboardingSlideEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class OnboardingSlideDao_Impl(
  __db: RoomDatabase,
) : OnboardingSlideDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfOnboardingSlideEntity: EntityInsertAdapter<OnboardingSlideEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfOnboardingSlideEntity = object : EntityInsertAdapter<OnboardingSlideEntity>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `onboarding_slide` (`id`,`name`,`url`,`mime_type`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OnboardingSlideEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.url)
        statement.bindText(4, entity.mime)
      }
    }
  }

  public override suspend fun insert(entities: List<OnboardingSlideEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfOnboardingSlideEntity.insert(_connection, entities)
  }

  public override suspend fun getList(): List<OnboardingSlideEntity> {
    val _sql: String = "SELECT * FROM onboarding_slide"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfMime: Int = getColumnIndexOrThrow(_stmt, "mime_type")
        val _result: MutableList<OnboardingSlideEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: OnboardingSlideEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpMime: String
          _tmpMime = _stmt.getText(_columnIndexOfMime)
          _item = OnboardingSlideEntity(_tmpId,_tmpName,_tmpUrl,_tmpMime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeTable() {
    val _sql: String = "DELETE FROM onboarding_slide"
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
