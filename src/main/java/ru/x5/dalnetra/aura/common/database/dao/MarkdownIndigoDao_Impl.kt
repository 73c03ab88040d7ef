/*
 * Implements MarkdownIndigoDao on a Room database, storing markdown applications with their
 * products, promotions, states, approvals, state history and schedules in SQLite tables. Writes go
 * through one insert adapter per table, built in init, and all of them use INSERT OR REPLACE. The
 * multi-step write methods run the interface's default bodies inside a single transaction. Reads
 * are either one-shot calls through performSuspending or Flows from createFlow that re-run when a
 * listed table changes. Related rows are loaded in two passes over one statement: parent keys are
 * gathered into a placeholder map, the map is filled by batched IN queries, and the statement is
 * replayed to build wrappers from the map.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.database.converters.LocalDateTimeConverter
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationApprovalEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationApprovalStepEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationProductEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationProductPromotionEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationProductStateEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationStateEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoApplicationStateHistoryEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoScheduleItemEntity
import ru.x5.dalnetra.aura.common.database.entities.MarkdownIndigoScheduleWeekDayEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.MarkdownIndigoApplicationApprovalWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.MarkdownIndigoApplicationStateHistoryWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.MarkdownIndigoApplicationWithProductsWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.MarkdownIndigoApplicationWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.MarkdownIndigoProductWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.MarkdownIndigoScheduleItemWrapper

/**
 * The RoomDatabase given to the constructor is kept for every call. The converter and all ten
 * insert adapters are created once in init and reused by each call, so one instance serves any
 * number of reads and writes.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION", "RemoveExplicitTypeArguments", "SENSELESS_COMPARISON", "SpellCheckingInspection", "LocalVariableName", "LocalVariableName", "LocalVariableName", "LocalVariableName", "RemoveRedundantQualifierName", "UnusedImport", "USELESS_CAST", "OBJECT_CREATION_IN_PURE_FUN", "LocalVariableName", "ConvertSecondaryConstructorToPrimary")
public class MarkdownIndigoDao_Impl(
  db: RoomDatabase,
) : MarkdownIndigoDao {
  /**
   * Every performSuspending, performInTransactionSuspending and createFlow call runs against this
   * database, and the connection it provides reaches each block as _connection.
   */
  private val db: RoomDatabase

  /**
   * One converter instance serves every bind and every read in this class, so a LocalDateTime
   * written by an adapter is read back through the same pair of conversions.
   */
  private val localDateTimeConverter: LocalDateTimeConverter

  /**
   * Each adapter pairs the SQL from its createQuery with a bind that fills that statement's
   * placeholders. Its insert(connection, list) binds and steps the statement once per entity on
   * the connection it is given.
   */
  private val insertAdapterOfMarkdownIndigoApplicationEntity:
      EntityInsertAdapter<MarkdownIndigoApplicationEntity>

  private val insertAdapterOfMarkdownIndigoApplicationProductEntity:
      EntityInsertAdapter<MarkdownIndigoApplicationProductEntity>

  private val insertAdapterOfMarkdownIndigoApplicationStateEntity:
      EntityInsertAdapter<MarkdownIndigoApplicationStateEntity>

  private val insertAdapterOfMarkdownIndigoApplicationProductStateEntity:
      EntityInsertAdapter<MarkdownIndigoApplicationProductStateEntity>

  private val insertAdapterOfMarkdownIndigoApplicationProductPromotionEntity:
      EntityInsertAdapter<MarkdownIndigoApplicationProductPromotionEntity>

  private val insertAdapterOfMarkdownIndigoApplicationApprovalStepEntity:
      EntityInsertAdapter<MarkdownIndigoApplicationApprovalStepEntity>

  private val insertAdapterOfMarkdownIndigoApplicationApprovalEntity:
      EntityInsertAdapter<MarkdownIndigoApplicationApprovalEntity>

  private val insertAdapterOfMarkdownIndigoScheduleItemEntity:
      EntityInsertAdapter<MarkdownIndigoScheduleItemEntity>

  private val insertAdapterOfMarkdownIndigoScheduleWeekDayEntity:
      EntityInsertAdapter<MarkdownIndigoScheduleWeekDayEntity>

  private val insertAdapterOfMarkdownIndigoApplicationStateHistoryEntity:
      EntityInsertAdapter<MarkdownIndigoApplicationStateHistoryEntity>
  /**
   * Fields are assigned before any query can run. The adapters' bind methods read
   * localDateTimeConverter when they execute, so it must be set here along with the adapters.
   */
  init {
    this.db = db
    this.localDateTimeConverter = LocalDateTimeConverter()
    // With INSERT OR REPLACE, a row that collides with an existing one on a primary-key or unique
    // constraint makes SQLite delete the old row and insert the new one. Writing an application a
    // second time therefore overwrites it instead of failing.
    this.insertAdapterOfMarkdownIndigoApplicationEntity = object :
        EntityInsertAdapter<MarkdownIndigoApplicationEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `markdown_apps` (`id`,`createdAt`,`updatedAt`,`state`,`ext_id`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MarkdownIndigoApplicationEntity) {
        // Placeholders are 1-based and follow the column list in createQuery: 1 id, 2 createdAt, 3
        // updatedAt, 4 state, 5 ext_id. Int values are widened to Long because bindLong is the
        // only integer binder on SQLiteStatement.
        statement.bindLong(1, entity.id.toLong())
        val _tmpCreatedAt: LocalDateTime? = entity.createdAt
        // A null date becomes SQL NULL, and any other date is bound as the converter's Long. The
        // readers turn NULL back into null before calling utcTimestampToDateTime, so the converter
        // never sees a missing value.
        val _tmp: Long? = if (_tmpCreatedAt == null) null else localDateTimeConverter.dateTimeToUtcTimestamp(_tmpCreatedAt)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp)
        }
        val _tmpUpdatedAt: LocalDateTime? = entity.updatedAt
        val _tmp_1: Long? = if (_tmpUpdatedAt == null) null else localDateTimeConverter.dateTimeToUtcTimestamp(_tmpUpdatedAt)
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp_1)
        }
        // The state column holds a markdown_application_states id and may be NULL. For NULL,
        // subscribeOnList and subscribeOnApplicationById report no state object.
        val _tmpState: Int? = entity.state
        if (_tmpState == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpState.toLong())
        }
        val _tmpExtId: Int? = entity.extId
        if (_tmpExtId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpExtId.toLong())
        }
      }
    }
    // There are eighteen placeholders in column-list order. photo and state are the only nullable
    // columns here, so they alone get a null check and every other field is bound directly.
    this.insertAdapterOfMarkdownIndigoApplicationProductEntity = object :
        EntityInsertAdapter<MarkdownIndigoApplicationProductEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `markdown_application_products` (`id`,`application_id`,`composite_id`,`name`,`plu`,`photo`,`category_name`,`unit`,`stock`,`quantity`,`expiration_date`,`current_price`,`new_price`,`percent`,`comment`,`state`,`actual_stock`,`actual_current_price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MarkdownIndigoApplicationProductEntity) {
        // id and composite_id are bound as text. composite_id is the value the product reader
        // later matches against promotion rows.
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.applicationId.toLong())
        statement.bindText(3, entity.compositeId)
        statement.bindText(4, entity.name)
        statement.bindText(5, entity.plu)
        val _tmpPhotoUrl: String? = entity.photoUrl
        if (_tmpPhotoUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPhotoUrl)
        }
        statement.bindText(7, entity.categoryName)
        statement.bindText(8, entity.unit)
        // Float fields are widened to Double for binding and narrowed back on read. The round trip
        // keeps the exact Float: 0.1f is stored as 0.10000000149011612 and reads back as 0.1f.
        statement.bindDouble(9, entity.stock.toDouble())
        statement.bindDouble(10, entity.quantity.toDouble())
        // expirationDate is non-nullable, so it always goes through the converter, and the product
        // reader reads this column without a NULL check.
        val _tmp: Long = localDateTimeConverter.dateTimeToUtcTimestamp(entity.expirationDate)
        statement.bindLong(11, _tmp)
        statement.bindDouble(12, entity.currentPrice.toDouble())
        statement.bindDouble(13, entity.newPrice.toDouble())
        statement.bindDouble(14, entity.percent.toDouble())
        statement.bindText(15, entity.comment)
        val _tmpState: Int? = entity.state
        if (_tmpState == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpState.toLong())
        }
        // The fields oldStock and oldCurrentPrice are written to the columns actual_stock and
        // actual_current_price. The product reader maps those same columns, at positions 16 and
        // 17, back to these fields.
        statement.bindDouble(17, entity.oldStock.toDouble())
        statement.bindDouble(18, entity.oldCurrentPrice.toDouble())
      }
    }
    // Rows written here are what fetchApplicationStateRelation and fetchApplicationStateRelation_1
    // look up by id, for applications, approvals and history entries.
    this.insertAdapterOfMarkdownIndigoApplicationStateEntity = object :
        EntityInsertAdapter<MarkdownIndigoApplicationStateEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `markdown_application_states` (`id`,`name`,`short_name`,`type`,`step_id`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MarkdownIndigoApplicationStateEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.shortName)
        statement.bindLong(4, entity.type.toLong())
        statement.bindLong(5, entity.stepId.toLong())
      }
    }
    // These rows are looked up by fetchApplicationProductStateRelation, which matches them against
    // the state column of each product.
    this.insertAdapterOfMarkdownIndigoApplicationProductStateEntity = object :
        EntityInsertAdapter<MarkdownIndigoApplicationProductStateEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `markdown_application_product_states` (`id`,`name`,`type`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MarkdownIndigoApplicationProductStateEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.type.toLong())
      }
    }
    // Promotions are stored on their own. The product reader attaches one to a product only when
    // their composite_id values are equal.
    this.insertAdapterOfMarkdownIndigoApplicationProductPromotionEntity = object :
        EntityInsertAdapter<MarkdownIndigoApplicationProductPromotionEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `markdown_indigo_application_product_promotion` (`item_id`,`application_id`,`composite_id`,`type`,`price`,`m`,`n`,`discountPercent`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MarkdownIndigoApplicationProductPromotionEntity) {
        statement.bindText(1, entity.itemId)
        statement.bindLong(2, entity.applicationId.toLong())
        statement.bindText(3, entity.compositeId)
        statement.bindLong(4, entity.type.toLong())
        // price, m, n and discountPercent are each optional. A null field is stored as SQL NULL
        // and reads back as null through the isNull checks in
        // fetchApplicationProductPromotionRelation.
        val _tmpPrice: Float? = entity.price
        if (_tmpPrice == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpPrice.toDouble())
        }
        val _tmpM: Int? = entity.m
        if (_tmpM == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpM.toLong())
        }
        val _tmpN: Int? = entity.n
        if (_tmpN == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpN.toLong())
        }
        val _tmpDiscountPercent: Int? = entity.discountPercent
        if (_tmpDiscountPercent == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpDiscountPercent.toLong())
        }
      }
    }
    // Approval rows point at these steps by step_id. When reading approvals, a step_id with no row
    // here makes fetchApplicationApprovalRelation throw.
    this.insertAdapterOfMarkdownIndigoApplicationApprovalStepEntity = object :
        EntityInsertAdapter<MarkdownIndigoApplicationApprovalStepEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `markdown_application_approval_step` (`id`,`name`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MarkdownIndigoApplicationApprovalStepEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
      }
    }
    // Each approval row links an application id to a step id and a state id. Only the date may be
    // NULL.
    this.insertAdapterOfMarkdownIndigoApplicationApprovalEntity = object :
        EntityInsertAdapter<MarkdownIndigoApplicationApprovalEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `markdown_application_approval` (`application_id`,`step_id`,`state_id`,`date`) VALUES (?,?,?,?)"

      protected override fun bind(`statement`: SQLiteStatement, entity: MarkdownIndigoApplicationApprovalEntity) {
        statement.bindLong(1, entity.applicationId.toLong())
        statement.bindLong(2, entity.stepId.toLong())
        statement.bindLong(3, entity.stateId.toLong())
        val _tmpDate: LocalDateTime? = entity.date
        val _tmp: Long? = if (_tmpDate == null) null else localDateTimeConverter.dateTimeToUtcTimestamp(_tmpDate)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp)
        }
      }
    }
    // code is the text key that week-day rows refer to through their item_code column.
    this.insertAdapterOfMarkdownIndigoScheduleItemEntity = object :
        EntityInsertAdapter<MarkdownIndigoScheduleItemEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `schedule_items` (`code`,`name`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MarkdownIndigoScheduleItemEntity) {
        statement.bindText(1, entity.code)
        statement.bindText(2, entity.name)
      }
    }
    // entity.code fills item_code, tying each week-day row to the schedule item that has the same
    // code.
    this.insertAdapterOfMarkdownIndigoScheduleWeekDayEntity = object :
        EntityInsertAdapter<MarkdownIndigoScheduleWeekDayEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `markdown_indigo_schedule_week_day` (`item_code`,`number`,`time`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MarkdownIndigoScheduleWeekDayEntity) {
        statement.bindText(1, entity.code)
        statement.bindLong(2, entity.number.toLong())
        statement.bindText(3, entity.time)
      }
    }
    // The history date is required and always converted, unlike the approval date. state_id must
    // name an existing state for getApplicationStateHistory to succeed.
    this.insertAdapterOfMarkdownIndigoApplicationStateHistoryEntity = object :
        EntityInsertAdapter<MarkdownIndigoApplicationStateHistoryEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `state_history` (`application_id`,`state_id`,`date`) VALUES (?,?,?)"

      protected override fun bind(`statement`: SQLiteStatement, entity: MarkdownIndigoApplicationStateHistoryEntity) {
        statement.bindLong(1, entity.applicationId.toLong())
        statement.bindLong(2, entity.stateId.toLong())
        val _tmp: Long = localDateTimeConverter.dateTimeToUtcTimestamp(entity.date)
        statement.bindLong(3, _tmp)
      }
    }
  }

  /**
   * performSuspending is called with isReadOnly false and inTransaction true, so the whole list is
   * written in one write transaction. If one row fails, none of the list's rows remain, and an
   * empty list inserts nothing.
   */
  public override suspend fun insertApplications(entities: List<MarkdownIndigoApplicationEntity>): Unit = performSuspending(db, false, true) { _connection ->
    insertAdapterOfMarkdownIndigoApplicationEntity.insert(_connection, entities)
  }

  /**
   * Follows the same single-transaction pattern as insertApplications, but for
   * markdown_application_products. Each product's application_id is written as given, and nothing
   * in this method checks it against markdown_apps.
   */
  public override suspend fun insertProducts(entities: List<MarkdownIndigoApplicationProductEntity>): Unit = performSuspending(db, false, true) { _connection ->
    insertAdapterOfMarkdownIndigoApplicationProductEntity.insert(_connection, entities)
  }

  public override suspend fun insertApplicationStates(entities: List<MarkdownIndigoApplicationStateEntity>): Unit = performSuspending(db, false, true) { _connection ->
    insertAdapterOfMarkdownIndigoApplicationStateEntity.insert(_connection, entities)
  }

  public override suspend fun insertApplicationProductStates(entities: List<MarkdownIndigoApplicationProductStateEntity>): Unit = performSuspending(db, false, true) { _connection ->
    insertAdapterOfMarkdownIndigoApplicationProductStateEntity.insert(_connection, entities)
  }

  /**
   * Promotions written here reach a product at read time only through an equal composite_id.
   * Writing a promotion alone changes no product row.
   */
  public override suspend fun insertApplicationProductPromotions(entities: List<MarkdownIndigoApplicationProductPromotionEntity>): Unit = performSuspending(db, false, true) { _connection ->
    insertAdapterOfMarkdownIndigoApplicationProductPromotionEntity.insert(_connection, entities)
  }

  public override suspend fun insertApplicationApprovalSteps(entities: List<MarkdownIndigoApplicationApprovalStepEntity>): Unit = performSuspending(db, false, true) { _connection ->
    insertAdapterOfMarkdownIndigoApplicationApprovalStepEntity.insert(_connection, entities)
  }

  /**
   * Approvals are written as given. Their step_id and state_id must match rows in the step and
   * state tables, or later approval reads throw.
   */
  public override suspend fun insertApplicationApproval(entities: List<MarkdownIndigoApplicationApprovalEntity>): Unit = performSuspending(db, false, true) { _connection ->
    insertAdapterOfMarkdownIndigoApplicationApprovalEntity.insert(_connection, entities)
  }

  public override suspend fun insertScheduleItems(entities: List<MarkdownIndigoScheduleItemEntity>): Unit = performSuspending(db, false, true) { _connection ->
    insertAdapterOfMarkdownIndigoScheduleItemEntity.insert(_connection, entities)
  }

  /**
   * Week days are written on their own here. addOrUpdateScheduleItems instead runs its body, items
   * and week days included, inside one transaction.
   */
  public override suspend fun insertScheduleWeekDays(entities: List<MarkdownIndigoScheduleWeekDayEntity>): Unit = performSuspending(db, false, true) { _connection ->
    insertAdapterOfMarkdownIndigoScheduleWeekDayEntity.insert(_connection, entities)
  }

  /**
   * History rows are appended or replaced as given. getApplicationStateHistory later needs each
   * state_id to exist in markdown_application_states.
   */
  public override suspend fun insertStateHistory(entities: List<MarkdownIndigoApplicationStateHistoryEntity>): Unit = performSuspending(db, false, true) { _connection ->
    insertAdapterOfMarkdownIndigoApplicationStateHistoryEntity.insert(_connection, entities)
  }

  /**
   * The interface's default body runs inside performInTransactionSuspending. Its statements either
   * all commit together or, if the body throws, are rolled back together, and DAO calls made from
   * that body run within this same transaction.
   */
  public override suspend fun nukeAndInsertApplications(entities: List<MarkdownIndigoApplicationEntity>): Unit = performInTransactionSuspending(db) {
    super@MarkdownIndigoDao_Impl.nukeAndInsertApplications(entities)
  }

  /**
   * The interface body runs in one transaction, so readers on other connections never see part of
   * a state update. Flows watching markdown_application_states re-run after the commit.
   */
  public override suspend fun addOrUpdateApplicationStates(entities:
      List<MarkdownIndigoApplicationStateEntity>): Unit = performInTransactionSuspending(db) {
    super@MarkdownIndigoDao_Impl.addOrUpdateApplicationStates(entities)
  }

  /**
   * The body runs as one transaction, like addOrUpdateApplicationStates, but against the
   * product-state lookup data.
   */
  public override suspend fun addOrUpdateApplicationProductStates(entities:
      List<MarkdownIndigoApplicationProductStateEntity>): Unit = performInTransactionSuspending(db) {
    super@MarkdownIndigoDao_Impl.addOrUpdateApplicationProductStates(entities)
  }

  /**
   * The body runs as one transaction, so the set of approval steps changes all at once as far as
   * readers on other connections can tell.
   */
  public override suspend fun addOrUpdateApplicationApprovalSteps(entities:
      List<MarkdownIndigoApplicationApprovalStepEntity>): Unit = performInTransactionSuspending(db) {
    super@MarkdownIndigoDao_Impl.addOrUpdateApplicationApprovalSteps(entities)
  }

  /**
   * The application and all four child lists are handled in one transaction, so a reader on
   * another connection never sees, for example, new products next to old approvals. Flows over
   * these tables re-run once after the commit rather than once per statement.
   */
  public override suspend fun addOrUpdateApplicationAndProducts(
    applicationEntity: MarkdownIndigoApplicationEntity,
    productEntities: List<MarkdownIndigoApplicationProductEntity>,
    productPromotionEntities: List<MarkdownIndigoApplicationProductPromotionEntity>,
    approvalEntities: List<MarkdownIndigoApplicationApprovalEntity>,
    stateHistoryEntities: List<MarkdownIndigoApplicationStateHistoryEntity>,
  ): Unit = performInTransactionSuspending(db) {
    super@MarkdownIndigoDao_Impl.addOrUpdateApplicationAndProducts(applicationEntity, productEntities, productPromotionEntities, approvalEntities, stateHistoryEntities)
  }

  /**
   * Items and week days are written by the interface body inside one transaction, so
   * subscribeOnSchedule emits either the old or the new schedule, never a mix.
   */
  public override suspend fun addOrUpdateScheduleItems(scheduleItems: List<MarkdownIndigoScheduleItemEntity>,
      scheduleWeekDays: List<MarkdownIndigoScheduleWeekDayEntity>): Unit = performInTransactionSuspending(db) {
    super@MarkdownIndigoDao_Impl.addOrUpdateScheduleItems(scheduleItems,
        scheduleWeekDays)
  }

  /**
   * Each emission is a full list of every application paired with its state, built from two passes
   * over one statement. Passing true to createFlow runs the block inside a transaction, so the
   * state lookup and the application rows come from one consistent snapshot.
   */
  public override fun subscribeOnList(): Flow<List<MarkdownIndigoApplicationWrapper>> {
    val _sql: String = "SELECT * FROM markdown_apps"
    // The flow re-runs the query whenever either listed table changes.
    // markdown_application_states is listed so that a renamed or changed state also
    // refreshes the list, not only edits to applications.
    return createFlow(db, true, arrayOf("markdown_application_states", "markdown_apps")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SELECT * gives no fixed column order, so each index is looked up by name. A missing
        // column makes getColumnIndexOrThrow throw before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfExtId: Int = getColumnIndexOrThrow(_stmt, "ext_id")
        // Keys are state ids mapped to null placeholders. Duplicates collapse, so three
        // applications that share state 7 produce one key and one lookup.
        val _collectionState: LongSparseArray<MarkdownIndigoApplicationStateEntity?> =
            LongSparseArray<MarkdownIndigoApplicationStateEntity?>()
        // In the first pass only the keys are collected. No entity is built until the related rows
        // are loaded.
        while (_stmt.step()) {
          val _tmpKey: Long? = if (_stmt.isNull(_columnIndexOfState)) null else _stmt.getLong(_columnIndexOfState)
          if (_tmpKey != null) {
            _collectionState.put(_tmpKey, null)
          }
        }
        // reset rewinds the statement to before its first row, so the second loop reads the same
        // rows again without preparing a new statement.
        _stmt.reset()
        // Each placeholder whose id exists in markdown_application_states is replaced by the
        // loaded state. An id with no row stays null.
        fetchApplicationStateRelation(_connection, _collectionState)
        val _result: MutableList<MarkdownIndigoApplicationWrapper> = mutableListOf()
        // The second pass builds one wrapper per application row, in the order SQLite returns the
        // rows.
        while (_stmt.step()) {
          val _item: MarkdownIndigoApplicationWrapper
          val _tmpApplication: MarkdownIndigoApplicationEntity
          val _tmpId: Int
          // Integer columns are read as Long and narrowed with toInt. A stored value outside the
          // Int range wraps: 4294967297 reads as 1.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCreatedAt: LocalDateTime?
          val _tmp: Long?
          _tmp = if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getLong(_columnIndexOfCreatedAt)
          _tmpCreatedAt = if (_tmp == null) null else localDateTimeConverter.utcTimestampToDateTime(_tmp)
          val _tmpUpdatedAt: LocalDateTime?
          val _tmp_1: Long?
          _tmp_1 = if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getLong(_columnIndexOfUpdatedAt)
          _tmpUpdatedAt = if (_tmp_1 == null) null else localDateTimeConverter.utcTimestampToDateTime(_tmp_1)
          val _tmpState: Int?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
          }
          val _tmpExtId: Int?
          if (_stmt.isNull(_columnIndexOfExtId)) {
            _tmpExtId = null
          } else {
            _tmpExtId = _stmt.getLong(_columnIndexOfExtId).toInt()
          }
          // The arguments are positional, in the order id, createdAt, updatedAt, state, extId,
          // matching the entity's constructor.
          _tmpApplication = MarkdownIndigoApplicationEntity(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpState,_tmpExtId)
          val _tmpState_1: MarkdownIndigoApplicationStateEntity?
          val _tmpKey_1: Long? = if (_stmt.isNull(_columnIndexOfState)) null else _stmt.getLong(_columnIndexOfState)
          // The state is null in two cases: when the application's state column is NULL, and when
          // no row in markdown_application_states has that id.
          _tmpState_1 = if (_tmpKey_1 != null) {
            _collectionState.get(_tmpKey_1)
          } else {
            null
          }
          // The wrapper keeps the raw state id inside the application entity and the loaded state
          // object, or null, alongside it.
          _item = MarkdownIndigoApplicationWrapper(_tmpApplication,_tmpState_1)
          _result.add(_item)
        }
        // An empty markdown_apps table yields an empty list rather than null.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits null when no application has this id. The flow re-runs on any change to the seven listed
   * tables, including the lookup tables reached through products and approvals, so a renamed
   * product state also refreshes the result.
   */
  public override fun subscribeOnApplicationById(id: Int): Flow<MarkdownIndigoApplicationWithProductsWrapper?> {
    val _sql: String = "SELECT * FROM markdown_apps WHERE id = ?"
    return createFlow(db, true, arrayOf("markdown_application_states", "markdown_application_product_states", "markdown_indigo_application_product_promotion", "markdown_application_products", "markdown_application_approval_step", "markdown_application_approval", "markdown_apps")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // The id is bound once, before the first pass. reset keeps bindings, so the second pass
        // reads the same filtered rows.
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfExtId: Int = getColumnIndexOrThrow(_stmt, "ext_id")
        val _collectionState: LongSparseArray<MarkdownIndigoApplicationStateEntity?> =
            LongSparseArray<MarkdownIndigoApplicationStateEntity?>()
        val _collectionProducts: LongSparseArray<MutableList<MarkdownIndigoProductWrapper>> =
            LongSparseArray<MutableList<MarkdownIndigoProductWrapper>>()
        val _collectionApprovals: LongSparseArray<MutableList<MarkdownIndigoApplicationApprovalWrapper>> =
            LongSparseArray<MutableList<MarkdownIndigoApplicationApprovalWrapper>>()
        while (_stmt.step()) {
          // The state key is collected only when the column is not NULL, the same as in
          // subscribeOnList.
          val _tmpKey: Long? = if (_stmt.isNull(_columnIndexOfState)) null else _stmt.getLong(_columnIndexOfState)
          if (_tmpKey != null) {
            _collectionState.put(_tmpKey, null)
          }
          // Each application id gets an empty list even when it has no products or approvals. The
          // later checkNotNull lookups therefore always find a list, and an application without
          // children gets empty lists instead of an error.
          val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionProducts.containsKey(_tmpKey_1)) {
            _collectionProducts.put(_tmpKey_1, mutableListOf())
          }
          val _tmpKey_2: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionApprovals.containsKey(_tmpKey_2)) {
            _collectionApprovals.put(_tmpKey_2, mutableListOf())
          }
        }
        _stmt.reset()
        // The three relations are filled one after another on the same connection.
        // fetchApplicationProductRelation also loads product states and promotions, and
        // fetchApplicationApprovalRelation also loads steps and states.
        fetchApplicationStateRelation(_connection, _collectionState)
        fetchApplicationProductRelation(_connection, _collectionProducts)
        fetchApplicationApprovalRelation(_connection, _collectionApprovals)
        val _result: MarkdownIndigoApplicationWithProductsWrapper?
        if (_stmt.step()) {
          val _tmpApplication: MarkdownIndigoApplicationEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCreatedAt: LocalDateTime?
          val _tmp: Long?
          _tmp = if (_stmt.isNull(_columnIndexOfCreatedAt)) null else _stmt.getLong(_columnIndexOfCreatedAt)
          _tmpCreatedAt = if (_tmp == null) null else localDateTimeConverter.utcTimestampToDateTime(_tmp)
          val _tmpUpdatedAt: LocalDateTime?
          val _tmp_1: Long?
          _tmp_1 = if (_stmt.isNull(_columnIndexOfUpdatedAt)) null else _stmt.getLong(_columnIndexOfUpdatedAt)
          _tmpUpdatedAt = if (_tmp_1 == null) null else localDateTimeConverter.utcTimestampToDateTime(_tmp_1)
          val _tmpState: Int?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
          }
          val _tmpExtId: Int?
          if (_stmt.isNull(_columnIndexOfExtId)) {
            _tmpExtId = null
          } else {
            _tmpExtId = _stmt.getLong(_columnIndexOfExtId).toInt()
          }
          _tmpApplication = MarkdownIndigoApplicationEntity(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpState,_tmpExtId)
          val _tmpState_1: MarkdownIndigoApplicationStateEntity?
          val _tmpKey_3: Long? = if (_stmt.isNull(_columnIndexOfState)) null else _stmt.getLong(_columnIndexOfState)
          _tmpState_1 = if (_tmpKey_3 != null) {
            _collectionState.get(_tmpKey_3)
          } else {
            null
          }
          val _tmpProductsCollection: MutableList<MarkdownIndigoProductWrapper>
          val _tmpKey_4: Long = _stmt.getLong(_columnIndexOfId)
          // checkNotNull always passes here because the first pass put a list under this id. The
          // lists handed to the wrapper are the same objects the fetch methods filled.
          _tmpProductsCollection = checkNotNull(_collectionProducts.get(_tmpKey_4))
          val _tmpApprovalsCollection: MutableList<MarkdownIndigoApplicationApprovalWrapper>
          val _tmpKey_5: Long = _stmt.getLong(_columnIndexOfId)
          _tmpApprovalsCollection = checkNotNull(_collectionApprovals.get(_tmpKey_5))
          _result = MarkdownIndigoApplicationWithProductsWrapper(_tmpApplication,_tmpState_1,_tmpProductsCollection,_tmpApprovalsCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Each emission lists every schedule item with its week days. It re-runs when either schedule
   * table changes.
   */
  public override fun subscribeOnSchedule(): Flow<List<MarkdownIndigoScheduleItemWrapper>> {
    val _sql: String = "SELECT * FROM schedule_items"
    return createFlow(db, true, arrayOf("markdown_indigo_schedule_week_day", "schedule_items")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        // The map is an ArrayMap keyed by text, because schedule items and week days are linked by
        // the string code rather than a numeric id.
        val _collectionWeekDays: ArrayMap<String, MutableList<MarkdownIndigoScheduleWeekDayEntity>> =
            ArrayMap<String, MutableList<MarkdownIndigoScheduleWeekDayEntity>>()
        while (_stmt.step()) {
          // code is read without a NULL check, so each schedule row contributes exactly one key
          // and duplicate codes share one list.
          val _tmpKey: String = _stmt.getText(_columnIndexOfCode)
          if (!_collectionWeekDays.containsKey(_tmpKey)) {
            _collectionWeekDays.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        // Fills each code's list with the week-day rows whose item_code equals it. A code with no
        // week days keeps its empty list.
        fetchScheduleWeekDayRelation(_connection, _collectionWeekDays)
        val _result: MutableList<MarkdownIndigoScheduleItemWrapper> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: MarkdownIndigoScheduleItemWrapper
          val _tmpScheduleItem: MarkdownIndigoScheduleItemEntity
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _tmpScheduleItem = MarkdownIndigoScheduleItemEntity(_tmpCode,_tmpName)
          val _tmpWeekDaysCollection: MutableList<MarkdownIndigoScheduleWeekDayEntity>
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfCode)
          // getValue would throw NoSuchElementException for a missing key, but the first pass
          // added a list for every code read here.
          _tmpWeekDaysCollection = _collectionWeekDays.getValue(_tmpKey_1)
          _item_1 = MarkdownIndigoScheduleItemWrapper(_tmpScheduleItem,_tmpWeekDaysCollection)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A one-shot read of every state row, with isReadOnly true so it runs as a read transaction. An
   * empty table returns an empty list.
   */
  public override suspend fun getApplicationStates(): List<MarkdownIndigoApplicationStateEntity> {
    val _sql: String = "SELECT * FROM markdown_application_states"
    return performSuspending(db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfShortName: Int = getColumnIndexOrThrow(_stmt, "short_name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStepId: Int = getColumnIndexOrThrow(_stmt, "step_id")
        val _result: MutableList<MarkdownIndigoApplicationStateEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MarkdownIndigoApplicationStateEntity
          // Named arguments tie each column to its field. All five columns are read with getLong
          // or getText and no NULL check.
          _item = MarkdownIndigoApplicationStateEntity(id = _stmt.getLong(_columnIndexOfId).toInt(),name = _stmt.getText(_columnIndexOfName),shortName = _stmt.getText(_columnIndexOfShortName),type = _stmt.getLong(_columnIndexOfType).toInt(),stepId = _stmt.getLong(_columnIndexOfStepId).toInt())
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every approval step as a plain list, with no relations attached, read in one read
   * transaction.
   */
  public override suspend fun getApplicationApprovalSteps(): List<MarkdownIndigoApplicationApprovalStepEntity> {
    val _sql: String = "SELECT * FROM markdown_application_approval_step"
    return performSuspending(db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<MarkdownIndigoApplicationApprovalStepEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MarkdownIndigoApplicationApprovalStepEntity
          _item = MarkdownIndigoApplicationApprovalStepEntity(id = _stmt.getLong(_columnIndexOfId).toInt(),name = _stmt.getText(_columnIndexOfName))
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the history rows of one application, each paired with its state entity. An id with no
   * history gives an empty list.
   */
  public override suspend fun getApplicationStateHistory(id: Int): List<MarkdownIndigoApplicationStateHistoryWrapper> {
    val _sql: String = "SELECT * FROM state_history WHERE application_id = ?"
    return performSuspending(db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfApplicationId: Int = getColumnIndexOrThrow(_stmt, "application_id")
        val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _collectionState: LongSparseArray<MarkdownIndigoApplicationStateEntity?> =
            LongSparseArray<MarkdownIndigoApplicationStateEntity?>()
        while (_stmt.step()) {
          // state_id is read as non-null, so every history row adds a key. Repeated states share
          // one entry.
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfStateId)
          _collectionState.put(_tmpKey, null)
        }
        _stmt.reset()
        // Uses the state fetcher whose results are later required to be non-null. The query and
        // mapping are the same as fetchApplicationStateRelation.
        fetchApplicationStateRelation_1(_connection, _collectionState)
        val _result: MutableList<MarkdownIndigoApplicationStateHistoryWrapper> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: MarkdownIndigoApplicationStateHistoryWrapper
          val _tmpEntity: MarkdownIndigoApplicationStateHistoryEntity
          val _tmpApplicationId: Int
          _tmpApplicationId = _stmt.getLong(_columnIndexOfApplicationId).toInt()
          val _tmpStateId: Int
          _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
          val _tmpDate: LocalDateTime
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfDate)
          // The date column is read without a NULL check and passed straight to the converter,
          // matching the required date that the history adapter writes.
          _tmpDate = localDateTimeConverter.utcTimestampToDateTime(_tmp)
          _tmpEntity = MarkdownIndigoApplicationStateHistoryEntity(_tmpApplicationId,_tmpStateId,_tmpDate)
          val _tmpState: MarkdownIndigoApplicationStateEntity
          val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfStateId)
          // Unlike the nullable state lookups elsewhere, a history row must point at an existing
          // state row. A state_id with no matching row in markdown_application_states makes
          // this throw IllegalStateException and fails the whole call.
          _tmpState = checkNotNull(_collectionState.get(_tmpKey_1)) {
              "Relationship item 'state' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'state_id' and entityColumn named 'id'."
          }
          _item_1 = MarkdownIndigoApplicationStateHistoryWrapper(_tmpEntity,_tmpState)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeApplicationTable() {
    // This deletes every row in markdown_apps. Child tables are not touched by this
    // statement.
    val _sql: String = "DELETE FROM markdown_apps"
    // The delete runs with isReadOnly false inside a write transaction, and Flows that observe
    // markdown_apps re-run after it completes.
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes at most the rows whose id equals the argument. An id with no row deletes nothing and
   * raises no error.
   */
  public override suspend fun nukeApplicationById(id: Int) {
    val _sql: String = "DELETE FROM markdown_apps WHERE id = ?"
    // This statement touches markdown_apps alone. The methods
    // nukeApplicationProductsByApplicationId, nukeApplicationApprovalsByApplicationId and
    // nukeApplicationStateHistoryByApplicationId clear the related tables for one application.
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every product row for one application. Promotion rows in
   * markdown_indigo_application_product_promotion are not part of this statement.
   */
  public override suspend fun nukeApplicationProductsByApplicationId(id: Int) {
    val _sql: String = "DELETE FROM markdown_application_products WHERE application_id = ?"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes the approval rows of one application. The step and state lookup rows they pointed to
   * stay in place.
   */
  public override suspend fun nukeApplicationApprovalsByApplicationId(id: Int) {
    val _sql: String = "DELETE FROM markdown_application_approval WHERE application_id = ?"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the state lookup table. Applications keep their state ids, and afterwards those ids
   * resolve to null in the application flows, while history and approval reads throw on them.
   */
  public override suspend fun nukeApplicationStateTable() {
    val _sql: String = "DELETE FROM markdown_application_states"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the product-state lookup table. Products whose state then has no row get a null
   * product state on read.
   */
  public override suspend fun nukeApplicationProductStateTable() {
    val _sql: String = "DELETE FROM markdown_application_product_states"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the approval-step table. Approval rows that still point at a removed step make
   * fetchApplicationApprovalRelation throw on the next read.
   */
  public override suspend fun nukeApplicationApprovalStepTable() {
    val _sql: String = "DELETE FROM markdown_application_approval_step"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeScheduleTable() {
    // Only schedule_items is cleared here. Rows in
    // markdown_indigo_schedule_week_day are not deleted by this statement.
    val _sql: String = "DELETE FROM schedule_items"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes one application's history rows, leaving every other application's history in place.
   */
  public override suspend fun nukeApplicationStateHistoryByApplicationId(id: Int) {
    val _sql: String = "DELETE FROM state_history WHERE application_id = ?"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fills _map in place: each key is a state id and each null value is replaced by the matching
   * state entity. Keys with no matching row keep null.
   */
  private fun fetchApplicationStateRelation(_connection: SQLiteConnection,
      _map: LongSparseArray<MarkdownIndigoApplicationStateEntity?>) {
    // With no keys there is nothing to query, which avoids running an IN () with no placeholders.
    if (_map.isEmpty()) {
      return
    }
    // Above 999 keys, recursiveFetchLongSparseArray calls this method again with chunks of at most
    // 999 keys. Because false marks single-entity values, it copies each chunk's filled values
    // back into _map. For 2,500 keys that is three queries, of 999, 999 and 502 keys.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        fetchApplicationStateRelation(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The SELECT names its columns explicitly, which lets the indexes below be fixed positions
    // instead of looked up by name.
    _stringBuilder.append("SELECT `id`,`name`,`short_name`,`type`,`step_id` FROM `markdown_application_states` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    // Appends one ? per key, separated by commas, so for three keys the SQL ends with IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // keyAt walks the keys in index order and binds them to parameters 1 through size, matching
    // the placeholders one to one.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // When the id column is absent the method returns with every placeholder still null. The
      // finally block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfShortName: Int = 2
      val _columnIndexOfType: Int = 3
      val _columnIndexOfStepId: Int = 4
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // Rows whose id was not requested are skipped. put replaces the null placeholder under the
        // same key with the entity built from this row.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: MarkdownIndigoApplicationStateEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpShortName: String
          _tmpShortName = _stmt.getText(_columnIndexOfShortName)
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpStepId: Int
          _tmpStepId = _stmt.getLong(_columnIndexOfStepId).toInt()
          _item_1 = MarkdownIndigoApplicationStateEntity(_tmpId,_tmpName,_tmpShortName,_tmpType,_tmpStepId)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Works like fetchApplicationStateRelation but for product states, which are keyed by id and
   * have three columns. Unmatched ids stay null.
   */
  private fun fetchApplicationProductStateRelation(_connection: SQLiteConnection,
      _map: LongSparseArray<MarkdownIndigoApplicationProductStateEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      // Single-entity values again, so chunks above 999 keys are copied back into _map after each
      // query.
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        fetchApplicationProductStateRelation(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`name`,`type` FROM `markdown_application_product_states` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfType: Int = 2
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: MarkdownIndigoApplicationProductStateEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          _item_1 = MarkdownIndigoApplicationProductStateEntity(_tmpId,_tmpName,_tmpType)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills promotion placeholders keyed by composite_id. If several promotion rows share one
   * composite_id, each put overwrites the previous one, so the product receives the last such row
   * SQLite returns.
   */
  private fun fetchApplicationProductPromotionRelation(_connection: SQLiteConnection,
      _map: ArrayMap<String, MarkdownIndigoApplicationProductPromotionEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // recursiveFetchArrayMap splits a string-keyed map the same way
      // recursiveFetchLongSparseArray splits a numeric one, copying filled values back because
      // false marks single entities.
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        fetchApplicationProductPromotionRelation(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `item_id`,`application_id`,`composite_id`,`type`,`price`,`m`,`n`,`discountPercent` FROM `markdown_indigo_application_product_promotion` WHERE `composite_id` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // ArrayMap keys are bound in iteration order, one per placeholder, as text values.
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // composite_id is the match column, so the returned rows are sorted into _map by that text
      // value.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "composite_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfItemId: Int = 0
      val _columnIndexOfApplicationId: Int = 1
      val _columnIndexOfCompositeId: Int = 2
      val _columnIndexOfType: Int = 3
      val _columnIndexOfPrice: Int = 4
      val _columnIndexOfM: Int = 5
      val _columnIndexOfN: Int = 6
      val _columnIndexOfDiscountPercent: Int = 7
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: MarkdownIndigoApplicationProductPromotionEntity
          val _tmpItemId: String
          _tmpItemId = _stmt.getText(_columnIndexOfItemId)
          val _tmpApplicationId: Int
          _tmpApplicationId = _stmt.getLong(_columnIndexOfApplicationId).toInt()
          val _tmpCompositeId: String
          _tmpCompositeId = _stmt.getText(_columnIndexOfCompositeId)
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          // Each optional promotion field is checked with isNull before reading. Otherwise
          // getDouble or getLong would turn a NULL into 0 and lose the difference between no value
          // and zero.
          val _tmpPrice: Float?
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null
          } else {
            _tmpPrice = _stmt.getDouble(_columnIndexOfPrice).toFloat()
          }
          val _tmpM: Int?
          if (_stmt.isNull(_columnIndexOfM)) {
            _tmpM = null
          } else {
            _tmpM = _stmt.getLong(_columnIndexOfM).toInt()
          }
          val _tmpN: Int?
          if (_stmt.isNull(_columnIndexOfN)) {
            _tmpN = null
          } else {
            _tmpN = _stmt.getLong(_columnIndexOfN).toInt()
          }
          val _tmpDiscountPercent: Int?
          if (_stmt.isNull(_columnIndexOfDiscountPercent)) {
            _tmpDiscountPercent = null
          } else {
            _tmpDiscountPercent = _stmt.getLong(_columnIndexOfDiscountPercent).toInt()
          }
          _item_1 = MarkdownIndigoApplicationProductPromotionEntity(_tmpItemId,_tmpApplicationId,_tmpCompositeId,_tmpType,_tmpPrice,_tmpM,_tmpN,_tmpDiscountPercent)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Each value here is a caller-owned list for one application id. Products are appended to these
   * lists, and each product is wrapped with its product state and promotion.
   */
  private fun fetchApplicationProductRelation(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<MarkdownIndigoProductWrapper>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      // true marks the values as lists. Chunks share the caller's list objects, so products added
      // through a chunk land directly in _map with no copy-back step.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        fetchApplicationProductRelation(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`application_id`,`composite_id`,`name`,`plu`,`photo`,`category_name`,`unit`,`stock`,`quantity`,`expiration_date`,`current_price`,`new_price`,`percent`,`comment`,`state`,`actual_stock`,`actual_current_price` FROM `markdown_application_products` WHERE `application_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "application_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfApplicationId: Int = 1
      val _columnIndexOfCompositeId: Int = 2
      val _columnIndexOfName: Int = 3
      val _columnIndexOfPlu: Int = 4
      val _columnIndexOfPhotoUrl: Int = 5
      val _columnIndexOfCategoryName: Int = 6
      val _columnIndexOfUnit: Int = 7
      val _columnIndexOfStock: Int = 8
      val _columnIndexOfQuantity: Int = 9
      val _columnIndexOfExpirationDate: Int = 10
      val _columnIndexOfCurrentPrice: Int = 11
      val _columnIndexOfNewPrice: Int = 12
      val _columnIndexOfPercent: Int = 13
      val _columnIndexOfComment: Int = 14
      val _columnIndexOfState: Int = 15
      val _columnIndexOfOldStock: Int = 16
      val _columnIndexOfOldCurrentPrice: Int = 17
      // A nested relation: product states and promotions are loaded for all products in this batch
      // before any wrapper is built.
      val _collectionState: LongSparseArray<MarkdownIndigoApplicationProductStateEntity?> =
          LongSparseArray<MarkdownIndigoApplicationProductStateEntity?>()
      val _collectionPromotion: ArrayMap<String, MarkdownIndigoApplicationProductPromotionEntity?> =
          ArrayMap<String, MarkdownIndigoApplicationProductPromotionEntity?>()
      // The first pass over the products collects the keys for both nested relations.
      while (_stmt.step()) {
        val _tmpKey: Long? = if (_stmt.isNull(_columnIndexOfState)) null else _stmt.getLong(_columnIndexOfState)
        if (_tmpKey != null) {
          _collectionState.put(_tmpKey, null)
        }
        val _tmpKey_1: String = _stmt.getText(_columnIndexOfCompositeId)
        // Every product adds its composite_id. Products that share a composite_id collapse to one
        // key and later receive the same promotion.
        _collectionPromotion.put(_tmpKey_1, null)
      }
      // The rewind leaves the statement's bindings intact, so the second pass replays exactly the
      // product rows of the requested applications.
      _stmt.reset()
      fetchApplicationProductStateRelation(_connection, _collectionState)
      fetchApplicationProductPromotionRelation(_connection, _collectionPromotion)
      while (_stmt.step()) {
        val _tmpKey_2: Long = _stmt.getLong(_itemKeyIndex)
        // A null list would mean an application_id that was not requested, and such a row is
        // skipped. The IN filter normally keeps those rows out.
        val _tmpRelation: MutableList<MarkdownIndigoProductWrapper>? = _map.get(_tmpKey_2)
        if (_tmpRelation != null) {
          val _item_1: MarkdownIndigoProductWrapper
          val _tmpProduct: MarkdownIndigoApplicationProductEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpApplicationId: Int
          _tmpApplicationId = _stmt.getLong(_columnIndexOfApplicationId).toInt()
          val _tmpCompositeId: String
          _tmpCompositeId = _stmt.getText(_columnIndexOfCompositeId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null
          } else {
            _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
          }
          val _tmpCategoryName: String
          _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpStock: Float
          _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          val _tmpQuantity: Float
          _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity).toFloat()
          val _tmpExpirationDate: LocalDateTime
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfExpirationDate)
          // expiration_date is read without a NULL check and converted directly, matching the
          // adapter, which always writes it.
          _tmpExpirationDate = localDateTimeConverter.utcTimestampToDateTime(_tmp)
          val _tmpCurrentPrice: Float
          _tmpCurrentPrice = _stmt.getDouble(_columnIndexOfCurrentPrice).toFloat()
          val _tmpNewPrice: Float
          _tmpNewPrice = _stmt.getDouble(_columnIndexOfNewPrice).toFloat()
          val _tmpPercent: Float
          _tmpPercent = _stmt.getDouble(_columnIndexOfPercent).toFloat()
          val _tmpComment: String
          _tmpComment = _stmt.getText(_columnIndexOfComment)
          val _tmpState: Int?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
          }
          val _tmpOldStock: Float
          _tmpOldStock = _stmt.getDouble(_columnIndexOfOldStock).toFloat()
          val _tmpOldCurrentPrice: Float
          _tmpOldCurrentPrice = _stmt.getDouble(_columnIndexOfOldCurrentPrice).toFloat()
          _tmpProduct = MarkdownIndigoApplicationProductEntity(_tmpId,_tmpApplicationId,_tmpCompositeId,_tmpName,_tmpPlu,_tmpPhotoUrl,_tmpCategoryName,_tmpUnit,_tmpStock,_tmpQuantity,_tmpExpirationDate,_tmpCurrentPrice,_tmpNewPrice,_tmpPercent,_tmpComment,_tmpState,_tmpOldStock,_tmpOldCurrentPrice)
          val _tmpState_1: MarkdownIndigoApplicationProductStateEntity?
          val _tmpKey_3: Long? = if (_stmt.isNull(_columnIndexOfState)) null else _stmt.getLong(_columnIndexOfState)
          // A NULL product state column, or an id with no lookup row, gives a null product state.
          _tmpState_1 = if (_tmpKey_3 != null) {
            _collectionState.get(_tmpKey_3)
          } else {
            null
          }
          val _tmpPromotion: MarkdownIndigoApplicationProductPromotionEntity?
          val _tmpKey_4: String = _stmt.getText(_columnIndexOfCompositeId)
          // The result is null when no promotion row has this composite_id. Unlike approval steps
          // and states, a missing promotion is allowed.
          _tmpPromotion = _collectionPromotion.get(_tmpKey_4)
          _item_1 = MarkdownIndigoProductWrapper(_tmpProduct,_tmpState_1,_tmpPromotion)
          // The product is appended to the caller's list for its application, so that list's order
          // follows the order SQLite returns the product rows.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills approval-step placeholders by id, with two fixed columns. Unmatched ids stay null, and
   * fetchApplicationApprovalRelation rejects that later.
   */
  private fun fetchApplicationApprovalStepRelation(_connection: SQLiteConnection,
      _map: LongSparseArray<MarkdownIndigoApplicationApprovalStepEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        fetchApplicationApprovalStepRelation(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`name` FROM `markdown_application_approval_step` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: MarkdownIndigoApplicationApprovalStepEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item_1 = MarkdownIndigoApplicationApprovalStepEntity(_tmpId,_tmpName)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * The same query and mapping as fetchApplicationStateRelation. This copy serves the history and
   * approval reads, whose callers require every state to be found.
   */
  private fun fetchApplicationStateRelation_1(_connection: SQLiteConnection,
      _map: LongSparseArray<MarkdownIndigoApplicationStateEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    // Chunks above 999 keys are handled the same way as in the other single-entity fetchers.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        fetchApplicationStateRelation_1(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`name`,`short_name`,`type`,`step_id` FROM `markdown_application_states` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfShortName: Int = 2
      val _columnIndexOfType: Int = 3
      val _columnIndexOfStepId: Int = 4
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: MarkdownIndigoApplicationStateEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpShortName: String
          _tmpShortName = _stmt.getText(_columnIndexOfShortName)
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpStepId: Int
          _tmpStepId = _stmt.getLong(_columnIndexOfStepId).toInt()
          _item_1 = MarkdownIndigoApplicationStateEntity(_tmpId,_tmpName,_tmpShortName,_tmpType,_tmpStepId)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends approval wrappers to caller-owned lists keyed by application id. Each approval gets
   * its step and its state, and both of those are required.
   */
  private fun fetchApplicationApprovalRelation(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<MarkdownIndigoApplicationApprovalWrapper>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      // true marks the values as lists, so approvals added through a chunk land in the caller's
      // lists directly.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        fetchApplicationApprovalRelation(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `application_id`,`step_id`,`state_id`,`date` FROM `markdown_application_approval` WHERE `application_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "application_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfApplicationId: Int = 0
      val _columnIndexOfStepId: Int = 1
      val _columnIndexOfStateId: Int = 2
      val _columnIndexOfDate: Int = 3
      val _collectionStep: LongSparseArray<MarkdownIndigoApplicationApprovalStepEntity?> =
          LongSparseArray<MarkdownIndigoApplicationApprovalStepEntity?>()
      val _collectionState: LongSparseArray<MarkdownIndigoApplicationStateEntity?> =
          LongSparseArray<MarkdownIndigoApplicationStateEntity?>()
      while (_stmt.step()) {
        // step_id and state_id are read as non-null, so every approval row adds one key to each
        // map.
        val _tmpKey: Long = _stmt.getLong(_columnIndexOfStepId)
        _collectionStep.put(_tmpKey, null)
        val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfStateId)
        _collectionState.put(_tmpKey_1, null)
      }
      _stmt.reset()
      // Both lookups finish before the second pass, so each approval can be checked against fully
      // filled maps.
      fetchApplicationApprovalStepRelation(_connection, _collectionStep)
      fetchApplicationStateRelation_1(_connection, _collectionState)
      while (_stmt.step()) {
        val _tmpKey_2: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<MarkdownIndigoApplicationApprovalWrapper>? = _map.get(_tmpKey_2)
        if (_tmpRelation != null) {
          val _item_1: MarkdownIndigoApplicationApprovalWrapper
          val _tmpApproval: MarkdownIndigoApplicationApprovalEntity
          val _tmpApplicationId: Int
          _tmpApplicationId = _stmt.getLong(_columnIndexOfApplicationId).toInt()
          val _tmpStepId: Int
          _tmpStepId = _stmt.getLong(_columnIndexOfStepId).toInt()
          val _tmpStateId: Int
          _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
          val _tmpDate: LocalDateTime?
          val _tmp: Long?
          _tmp = if (_stmt.isNull(_columnIndexOfDate)) null else _stmt.getLong(_columnIndexOfDate)
          // The approval date is optional. A NULL stays null instead of reaching the converter.
          _tmpDate = if (_tmp == null) null else localDateTimeConverter.utcTimestampToDateTime(_tmp)
          _tmpApproval = MarkdownIndigoApplicationApprovalEntity(_tmpApplicationId,_tmpStepId,_tmpStateId,_tmpDate)
          val _tmpStep: MarkdownIndigoApplicationApprovalStepEntity
          val _tmpKey_3: Long = _stmt.getLong(_columnIndexOfStepId)
          // A step_id with no row in markdown_application_approval_step throws
          // IllegalStateException here. That fails the whole read, or the flow for
          // subscribeOnApplicationById.
          _tmpStep = checkNotNull(_collectionStep.get(_tmpKey_3)) {
              "Relationship item 'step' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'step_id' and entityColumn named 'id'."
          }
          val _tmpState: MarkdownIndigoApplicationStateEntity
          val _tmpKey_4: Long = _stmt.getLong(_columnIndexOfStateId)
          // The state is required just as strictly as the step, so a dangling state_id also
          // throws.
          _tmpState = checkNotNull(_collectionState.get(_tmpKey_4)) {
              "Relationship item 'state' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'state_id' and entityColumn named 'id'."
          }
          _item_1 = MarkdownIndigoApplicationApprovalWrapper(_tmpApproval,_tmpStep,_tmpState)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends week-day entities to the caller's list for each item code. Codes without week days
   * keep their empty lists.
   */
  private fun fetchScheduleWeekDayRelation(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<MarkdownIndigoScheduleWeekDayEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // true marks the values as lists, so week days added through a chunk go straight into the
      // caller's lists.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        fetchScheduleWeekDayRelation(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `item_code`,`number`,`time` FROM `markdown_indigo_schedule_week_day` WHERE `item_code` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "item_code")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfCode: Int = 0
      val _columnIndexOfNumber: Int = 1
      val _columnIndexOfTime: Int = 2
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // A row whose item_code was not requested finds no list and is skipped.
        val _tmpRelation: MutableList<MarkdownIndigoScheduleWeekDayEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: MarkdownIndigoScheduleWeekDayEntity
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpNumber: Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpTime: String
          _tmpTime = _stmt.getText(_columnIndexOfTime)
          _item_1 = MarkdownIndigoScheduleWeekDayEntity(_tmpCode,_tmpNumber,_tmpTime)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * No converters are required from outside because this class creates its own
   * LocalDateTimeConverter in init instead of receiving one from the database.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
