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
import ru.x5.mrm.database.entities.StatisticAggregatedCheckExpirationEntity
import ru.x5.mrm.database.entities.StatisticAggregatedEntity
import ru.x5.mrm.database.entities.StatisticAggregatedPriceTagsEntity
import ru.x5.mrm.database.entities.StatisticCheckShelfEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class StatisticDao_Impl(
  __db: RoomDatabase,
) : StatisticDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfStatisticAggregatedEntity:
      EntityInsertAdapter<StatisticAggregatedEntity>

  private val __insertAdapterOfStatisticCheckShelfEntity:
      EntityInsertAdapter<StatisticCheckShelfEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfStatisticAggregatedEntity = object : EntityInsertAdapter<StatisticAggregatedEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `statistic_aggregated_table` (`id`,`processed`,`markdown`,`markdown_processed`,`write_off`,`write_off_processed`,`toProcess`,`stack_created`,`deleted`,`correct_total`,`correct_done`,`wrong_total`,`wrong_done`,`replaced_total`,`replaced_done`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StatisticAggregatedEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpCheckExpirationEntity: StatisticAggregatedCheckExpirationEntity = entity.checkExpirationEntity
        statement.bindLong(2, _tmpCheckExpirationEntity.processed.toLong())
        statement.bindLong(3, _tmpCheckExpirationEntity.markdown.toLong())
        statement.bindLong(4, _tmpCheckExpirationEntity.markdownProcessed.toLong())
        statement.bindLong(5, _tmpCheckExpirationEntity.writeOff.toLong())
        statement.bindLong(6, _tmpCheckExpirationEntity.writeOffProcessed.toLong())
        statement.bindLong(7, _tmpCheckExpirationEntity.toProcess.toLong())
        statement.bindLong(8, _tmpCheckExpirationEntity.stackCreated.toLong())
        statement.bindLong(9, _tmpCheckExpirationEntity.deleted.toLong())
        val _tmpPriceTagsEntity: StatisticAggregatedPriceTagsEntity? = entity.priceTagsEntity
        if (_tmpPriceTagsEntity != null) {
          statement.bindLong(10, _tmpPriceTagsEntity.correctTotal.toLong())
          statement.bindLong(11, _tmpPriceTagsEntity.correctDone.toLong())
          statement.bindLong(12, _tmpPriceTagsEntity.wrongTotal.toLong())
          statement.bindLong(13, _tmpPriceTagsEntity.wrongDone.toLong())
          statement.bindLong(14, _tmpPriceTagsEntity.replacedTotal.toLong())
          statement.bindLong(15, _tmpPriceTagsEntity.replacedDone.toLong())
        } else {
          statement.bindNull(10)
          statement.bindNull(11)
          statement.bindNull(12)
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
        }
      }
    }
    this.__insertAdapterOfStatisticCheckShelfEntity = object : EntityInsertAdapter<StatisticCheckShelfEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `statistic_aggregated_check_shelf` (`id`,`title`,`type`,`checked`,`put_on_shelf`,`mark_set`,`overdue`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StatisticCheckShelfEntity) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.type)
        statement.bindLong(4, entity.checked.toLong())
        statement.bindLong(5, entity.putOnShelf.toLong())
        statement.bindLong(6, entity.markSet.toLong())
        statement.bindLong(7, entity.overdue.toLong())
      }
    }
  }

  public override suspend fun insertStatistic(statisticEntity: StatisticAggregatedEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStatisticAggregatedEntity.insert(_connection, statisticEntity)
  }

  public override suspend fun insertAllStatisticCheckShelf(entityCheckShelfEntityList: List<StatisticCheckShelfEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStatisticCheckShelfEntity.insert(_connection, entityCheckShelfEntityList)
  }

  public override suspend fun updateStatistic(statisticEntity: StatisticAggregatedEntity, checkShelfStatisticEntityList: List<StatisticCheckShelfEntity>): Unit = performInTransactionSuspending(__db) {
    super@StatisticDao_Impl.updateStatistic(statisticEntity, checkShelfStatisticEntityList)
  }

  public override fun subscribeOnStatistic(): Flow<StatisticAggregatedEntity?> {
    val _sql: String = "SELECT * FROM statistic_aggregated_table"
    return createFlow(__db, false, arrayOf("statistic_aggregated_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfProcessed: Int = getColumnIndexOrThrow(_stmt, "processed")
        val _columnIndexOfMarkdown: Int = getColumnIndexOrThrow(_stmt, "markdown")
        val _columnIndexOfMarkdownProcessed: Int = getColumnIndexOrThrow(_stmt, "markdown_processed")
        val _columnIndexOfWriteOff: Int = getColumnIndexOrThrow(_stmt, "write_off")
        val _columnIndexOfWriteOffProcessed: Int = getColumnIndexOrThrow(_stmt, "write_off_processed")
        val _columnIndexOfToProcess: Int = getColumnIndexOrThrow(_stmt, "toProcess")
        val _columnIndexOfStackCreated: Int = getColumnIndexOrThrow(_stmt, "stack_created")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
        val _columnIndexOfCorrectTotal: Int = getColumnIndexOrThrow(_stmt, "correct_total")
        val _columnIndexOfCorrectDone: Int = getColumnIndexOrThrow(_stmt, "correct_done")
        val _columnIndexOfWrongTotal: Int = getColumnIndexOrThrow(_stmt, "wrong_total")
        val _columnIndexOfWrongDone: Int = getColumnIndexOrThrow(_stmt, "wrong_done")
        val _columnIndexOfReplacedTotal: Int = getColumnIndexOrThrow(_stmt, "replaced_total")
        val _columnIndexOfReplacedDone: Int = getColumnIndexOrThrow(_stmt, "replaced_done")
        val _result: StatisticAggregatedEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCheckExpirationEntity: StatisticAggregatedCheckExpirationEntity
          val _tmpProcessed: Int
          _tmpProcessed = _stmt.getLong(_columnIndexOfProcessed).toInt()
          val _tmpMarkdown: Int
          _tmpMarkdown = _stmt.getLong(_columnIndexOfMarkdown).toInt()
          val _tmpMarkdownProcessed: Int
          _tmpMarkdownProcessed = _stmt.getLong(_columnIndexOfMarkdownProcessed).toInt()
          val _tmpWriteOff: Int
          _tmpWriteOff = _stmt.getLong(_columnIndexOfWriteOff).toInt()
          val _tmpWriteOffProcessed: Int
          _tmpWriteOffProcessed = _stmt.getLong(_columnIndexOfWriteOffProcessed).toInt()
          val _tmpToProcess: Int
          _tmpToProcess = _stmt.getLong(_columnIndexOfToProcess).toInt()
          val _tmpStackCreated: Int
          _tmpStackCreated = _stmt.getLong(_columnIndexOfStackCreated).toInt()
          val _tmpDeleted: Int
          _tmpDeleted = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpCheckExpirationEntity = StatisticAggregatedCheckExpirationEntity(_tmpProcessed,_tmpMarkdown,_tmpMarkdownProcessed,_tmpWriteOff,_tmpWriteOffProcessed,_tmpToProcess,_tmpStackCreated,_tmpDeleted)
          val _tmpPriceTagsEntity: StatisticAggregatedPriceTagsEntity?
          if (!(_stmt.isNull(_columnIndexOfCorrectTotal) && _stmt.isNull(_columnIndexOfCorrectDone) && _stmt.isNull(_columnIndexOfWrongTotal) && _stmt.isNull(_columnIndexOfWrongDone) && _stmt.isNull(_columnIndexOfReplacedTotal) && _stmt.isNull(_columnIndexOfReplacedDone))) {
            val _tmpCorrectTotal: Int
            _tmpCorrectTotal = _stmt.getLong(_columnIndexOfCorrectTotal).toInt()
            val _tmpCorrectDone: Int
            _tmpCorrectDone = _stmt.getLong(_columnIndexOfCorrectDone).toInt()
            val _tmpWrongTotal: Int
            _tmpWrongTotal = _stmt.getLong(_columnIndexOfWrongTotal).toInt()
            val _tmpWrongDone: Int
            _tmpWrongDone = _stmt.getLong(_columnIndexOfWrongDone).toInt()
            val _tmpReplacedTotal: Int
            _tmpReplacedTotal = _stmt.getLong(_columnIndexOfReplacedTotal).toInt()
            val _tmpReplacedDone: Int
            _tmpReplacedDone = _stmt.getLong(_columnIndexOfReplacedDone).toInt()
            _tmpPriceTagsEntity = StatisticAggregatedPriceTagsEntity(_tmpCorrectTotal,_tmpCorrectDone,_tmpWrongTotal,_tmpWrongDone,_tmpReplacedTotal,_tmpReplacedDone)
          } else {
            _tmpPriceTagsEntity = null
          }
          _result = StatisticAggregatedEntity(_tmpId,_tmpCheckExpirationEntity,_tmpPriceTagsEntity)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnStatisticCheckShelf(): Flow<List<StatisticCheckShelfEntity>?> {
    val _sql: String = "SELECT * FROM statistic_aggregated_check_shelf"
    return createFlow(__db, false, arrayOf("statistic_aggregated_check_shelf")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfChecked: Int = getColumnIndexOrThrow(_stmt, "checked")
        val _columnIndexOfPutOnShelf: Int = getColumnIndexOrThrow(_stmt, "put_on_shelf")
        val _columnIndexOfMarkSet: Int = getColumnIndexOrThrow(_stmt, "mark_set")
        val _columnIndexOfOverdue: Int = getColumnIndexOrThrow(_stmt, "overdue")
        val _result: MutableList<StatisticCheckShelfEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: StatisticCheckShelfEntity
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpChecked: Int
          _tmpChecked = _stmt.getLong(_columnIndexOfChecked).toInt()
          val _tmpPutOnShelf: Int
          _tmpPutOnShelf = _stmt.getLong(_columnIndexOfPutOnShelf).toInt()
          val _tmpMarkSet: Int
          _tmpMarkSet = _stmt.getLong(_columnIndexOfMarkSet).toInt()
          val _tmpOverdue: Int
          _tmpOverdue = _stmt.getLong(_columnIndexOfOverdue).toInt()
          _item = StatisticCheckShelfEntity(_tmpId,_tmpTitle,_tmpType,_tmpChecked,_tmpPutOnShelf,_tmpMarkSet,_tmpOverdue)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeStatisticTable() {
    val _sql: String = "DELETE FROM statistic_aggregated_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeStatisticCheckShelfTable() {
    val _sql: String = "DELETE FROM statistic_aggregated_check_shelf"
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
