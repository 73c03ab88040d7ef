/*
 * Stores markdown applications, their products, product promotions, approvals, state history, the
 * state and approval-step dictionaries, and schedules in SQLite through Room, and reads them back
 * as wrapper objects. Writes go through one insert adapter per table, and each adapter uses INSERT
 * OR REPLACE, so a row that clashes on a key overwrites the stored one. Multi-step writes call the
 * interface's default bodies inside one transaction. Reads that attach related rows step through
 * the parent result twice: the first pass collects foreign keys into a map, batched IN queries
 * fill that map, and the second pass builds wrappers from it. The Flow readers run their query
 * again whenever one of their listed tables changes.
 */
package ru.x5.mrm.database.dao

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
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationApprovalEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationApprovalStepEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationProductEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationProductPromotionEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationProductStateEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationStateEntity
import ru.x5.mrm.database.entities.MarkdownIndigoApplicationStateHistoryEntity
import ru.x5.mrm.database.entities.MarkdownIndigoScheduleItemEntity
import ru.x5.mrm.database.entities.MarkdownIndigoScheduleWeekDayEntity
import ru.x5.mrm.database.entities.wrapper.MarkdownIndigoApplicationApprovalWrapper
import ru.x5.mrm.database.entities.wrapper.MarkdownIndigoApplicationStateHistoryWrapper
import ru.x5.mrm.database.entities.wrapper.MarkdownIndigoApplicationWithProductsWrapper
import ru.x5.mrm.database.entities.wrapper.MarkdownIndigoApplicationWrapper
import ru.x5.mrm.database.entities.wrapper.MarkdownIndigoProductWrapper
import ru.x5.mrm.database.entities.wrapper.MarkdownIndigoScheduleItemWrapper

/**
 * Unchecked casts and the underscore-prefixed local names are silenced for the whole class.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class MarkdownIndigoDao_Impl(
  private val __db: RoomDatabase,
) : MarkdownIndigoDao {
  /**
   * One converter instance serves every LocalDateTime column, in both directions. Where dateToLong
   * returns null, the adapters bind SQL NULL, and on reading, a NULL column is passed to
   * longToDate as null.
   */
  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter = LocalDateTimeTypeConverter()

  /**
   * Writes application rows. The six placeholders match the column list in order, so bind index 1
   * is id and index 6 is last_state_history_time. Changing the column list means renumbering every
   * bind call below. INSERT OR REPLACE deletes a row that conflicts on a unique or primary key and
   * then inserts the new one.
   */
  private val __insertAdapterOfMarkdownIndigoApplicationEntity: EntityInsertAdapter<MarkdownIndigoApplicationEntity> = object : EntityInsertAdapter<MarkdownIndigoApplicationEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `markdown_indigo_app` (`id`,`createdAt`,`updatedAt`,`state`,`ext_id`,`last_state_history_time`) VALUES (?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: MarkdownIndigoApplicationEntity) {
      // The Int id is widened to Long because SQLiteStatement binds integers only as Long.
      statement.bindLong(1, entity.id.toLong())
      val _tmpCreatedAt: java.time.LocalDateTime? = entity.createdAt
      val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(_tmpCreatedAt)
      // A null date, or a date the converter turns into null, is stored as NULL rather than a
      // number.
      if (_tmp == null) {
        statement.bindNull(2)
      } else {
        statement.bindLong(2, _tmp)
      }
      val _tmpUpdatedAt: java.time.LocalDateTime? = entity.updatedAt
      val _tmp_1: Long? = __localDateTimeTypeConverter.dateToLong(_tmpUpdatedAt)
      if (_tmp_1 == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmp_1)
      }
      // The readers use state as the key for the application-state relation. A NULL here gives the
      // wrapper a null state without a lookup.
      val _tmpState: Int? = entity.state
      if (_tmpState == null) {
        statement.bindNull(4)
      } else {
        statement.bindLong(4, _tmpState.toLong())
      }
      // ext_id is nullable on both the entity and the column, so null is stored as NULL.
      val _tmpExtId: Int? = entity.extId
      if (_tmpExtId == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmpExtId.toLong())
      }
      // The list Flow sorts by this column, newest first, so this value sets where the application
      // appears.
      val _tmpLastStateHistoryTime: java.time.LocalDateTime? = entity.lastStateHistoryTime
      val _tmp_2: Long? = __localDateTimeTypeConverter.dateToLong(_tmpLastStateHistoryTime)
      if (_tmp_2 == null) {
        statement.bindNull(6)
      } else {
        statement.bindLong(6, _tmp_2)
      }
    }
  }

  /**
   * Writes product rows. Several entity properties go to columns with other names: photoUrl to
   * photo, oldStock to actual_stock and oldCurrentPrice to actual_current_price. The reader
   * further down maps them back using the same positions.
   */
  private val __insertAdapterOfMarkdownIndigoApplicationProductEntity: EntityInsertAdapter<MarkdownIndigoApplicationProductEntity> = object : EntityInsertAdapter<MarkdownIndigoApplicationProductEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `markdown_indigo_application_app_product` (`id`,`application_id`,`composite_id`,`name`,`plu`,`photo`,`category_name`,`unit`,`stock`,`quantity`,`expiration_date`,`current_price`,`new_price`,`percent`,`comment`,`state`,`actual_stock`,`actual_current_price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: MarkdownIndigoApplicationProductEntity) {
      // The product id is text here, unlike the integer ids of the other tables.
      statement.bindText(1, entity.id)
      // application_id is the key that the product relation loader uses to group products under
      // their application.
      statement.bindLong(2, entity.applicationId.toLong())
      // The promotion loader matches on composite_id, so this value decides which promotion row a
      // product is paired with.
      statement.bindText(3, entity.compositeId)
      statement.bindText(4, entity.name)
      statement.bindText(5, entity.plu)
      // photoUrl is the only nullable text column in this row. It is stored as NULL when absent.
      val _tmpPhotoUrl: String? = entity.photoUrl
      if (_tmpPhotoUrl == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpPhotoUrl)
      }
      statement.bindText(7, entity.categoryName)
      statement.bindText(8, entity.unit)
      // Float quantities are widened to Double for binding. The reader narrows them back with
      // toFloat, so the stored value is the exact Float value.
      statement.bindDouble(9, entity.stock.toDouble())
      statement.bindDouble(10, entity.quantity.toDouble())
      // The converter result can be null, and then NULL is bound. The product reader raises an
      // error on a NULL expiration_date, so a product stored that way cannot be read back.
      val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(entity.expirationDate)
      if (_tmp == null) {
        statement.bindNull(11)
      } else {
        statement.bindLong(11, _tmp)
      }
      statement.bindDouble(12, entity.currentPrice.toDouble())
      statement.bindDouble(13, entity.newPrice.toDouble())
      statement.bindDouble(14, entity.percent.toDouble())
      statement.bindText(15, entity.comment)
      // A null product state is stored as NULL. The reader then attaches no product-state entity.
      val _tmpState: Int? = entity.state
      if (_tmpState == null) {
        statement.bindNull(16)
      } else {
        statement.bindLong(16, _tmpState.toLong())
      }
      // oldStock and oldCurrentPrice fill the actual_stock and actual_current_price columns,
      // positions 17 and 18.
      statement.bindDouble(17, entity.oldStock.toDouble())
      statement.bindDouble(18, entity.oldCurrentPrice.toDouble())
    }
  }

  /**
   * Writes the application-state dictionary. The id column is the target of the application state
   * column, the state-history state_id and the approval state_id lookups.
   */
  private val __insertAdapterOfMarkdownIndigoApplicationStateEntity: EntityInsertAdapter<MarkdownIndigoApplicationStateEntity> = object : EntityInsertAdapter<MarkdownIndigoApplicationStateEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `markdown_indigo_application_state` (`id`,`name`,`short_name`,`type`,`step_id`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: MarkdownIndigoApplicationStateEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.shortName)
      // type and stepId are non-null Ints here and are read back with no null check.
      statement.bindLong(4, entity.type.toLong())
      statement.bindLong(5, entity.stepId.toLong())
    }
  }

  /**
   * Writes the product-state dictionary. The product loader looks rows up by id through the
   * product state column.
   */
  private val __insertAdapterOfMarkdownIndigoApplicationProductStateEntity: EntityInsertAdapter<MarkdownIndigoApplicationProductStateEntity> = object : EntityInsertAdapter<MarkdownIndigoApplicationProductStateEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `markdown_indigo_application_product_state` (`id`,`name`,`type`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: MarkdownIndigoApplicationProductStateEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.name)
      statement.bindLong(3, entity.type.toLong())
    }
  }

  /**
   * Writes promotion rows. Readers find them by composite_id, not by item_id.
   */
  private val __insertAdapterOfMarkdownIndigoApplicationProductPromotionEntity: EntityInsertAdapter<MarkdownIndigoApplicationProductPromotionEntity> = object : EntityInsertAdapter<MarkdownIndigoApplicationProductPromotionEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `markdown_indigo_application_product_promotion` (`item_id`,`application_id`,`composite_id`,`type`,`price`,`m`,`n`,`discountPercent`) VALUES (?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: MarkdownIndigoApplicationProductPromotionEntity) {
      statement.bindText(1, entity.itemId)
      statement.bindLong(2, entity.applicationId.toLong())
      statement.bindText(3, entity.compositeId)
      statement.bindLong(4, entity.type.toLong())
      // price, m, n and discountPercent are each optional. Each null is stored as NULL and read
      // back as null.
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

  /**
   * Writes the approval-step dictionary that approval rows refer to through step_id.
   */
  private val __insertAdapterOfMarkdownIndigoApplicationApprovalStepEntity: EntityInsertAdapter<MarkdownIndigoApplicationApprovalStepEntity> = object : EntityInsertAdapter<MarkdownIndigoApplicationApprovalStepEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `markdown_indigo_application_approval_steps` (`id`,`name`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: MarkdownIndigoApplicationApprovalStepEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.name)
    }
  }

  /**
   * Writes approval rows. The approval reader requires both step_id and state_id to match existing
   * dictionary rows.
   */
  private val __insertAdapterOfMarkdownIndigoApplicationApprovalEntity: EntityInsertAdapter<MarkdownIndigoApplicationApprovalEntity> = object : EntityInsertAdapter<MarkdownIndigoApplicationApprovalEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `markdown_indigo_application_state_approval` (`application_id`,`step_id`,`state_id`,`date`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: MarkdownIndigoApplicationApprovalEntity) {
      statement.bindLong(1, entity.applicationId.toLong())
      statement.bindLong(2, entity.stepId.toLong())
      statement.bindLong(3, entity.stateId.toLong())
      // The approval date is optional. A null date is stored as NULL and read back as null.
      val _tmpDate: java.time.LocalDateTime? = entity.date
      val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(_tmpDate)
      if (_tmp == null) {
        statement.bindNull(4)
      } else {
        statement.bindLong(4, _tmp)
      }
    }
  }

  /**
   * Writes schedule items. The text code is the key that week-day rows point to.
   */
  private val __insertAdapterOfMarkdownIndigoScheduleItemEntity: EntityInsertAdapter<MarkdownIndigoScheduleItemEntity> = object : EntityInsertAdapter<MarkdownIndigoScheduleItemEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `markdown_indigo_schedule` (`code`,`name`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: MarkdownIndigoScheduleItemEntity) {
      statement.bindText(1, entity.code)
      statement.bindText(2, entity.name)
    }
  }

  /**
   * Writes week-day rows. The entity's code property fills item_code, which links the row to its
   * schedule item.
   */
  private val __insertAdapterOfMarkdownIndigoScheduleWeekDayEntity: EntityInsertAdapter<MarkdownIndigoScheduleWeekDayEntity> = object : EntityInsertAdapter<MarkdownIndigoScheduleWeekDayEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `markdown_indigo_schedule_week_day` (`item_code`,`number`,`time`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: MarkdownIndigoScheduleWeekDayEntity) {
      statement.bindText(1, entity.code)
      statement.bindLong(2, entity.number.toLong())
      statement.bindText(3, entity.time)
    }
  }

  /**
   * Writes state-history rows for an application.
   */
  private val __insertAdapterOfMarkdownIndigoApplicationStateHistoryEntity:
      EntityInsertAdapter<MarkdownIndigoApplicationStateHistoryEntity> = object : EntityInsertAdapter<MarkdownIndigoApplicationStateHistoryEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `markdown_indigo_application_state_history` (`application_id`,`state_id`,`date`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement,
        entity: MarkdownIndigoApplicationStateHistoryEntity) {
      statement.bindLong(1, entity.applicationId.toLong())
      statement.bindLong(2, entity.stateId.toLong())
      // The history reader raises an error when date is NULL, so a null date written here makes
      // that history list unreadable.
      val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(entity.date)
      if (_tmp == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmp)
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction, so the whole list is inserted or, if one
   * row fails, none is kept. An empty list writes nothing.
   */
  public override suspend fun insertApplications(entities: List<MarkdownIndigoApplicationEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMarkdownIndigoApplicationEntity.insert(_connection, entities)
  }

  /**
   * Inserted products appear in subscribeOnApplicationById, which observes the product table.
   */
  public override suspend fun insertProducts(entities: List<MarkdownIndigoApplicationProductEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMarkdownIndigoApplicationProductEntity.insert(_connection, entities)
  }

  /**
   * State rows are replaced by id, which changes the state attached to applications that point at
   * that id.
   */
  public override suspend fun insertApplicationStates(entities: List<MarkdownIndigoApplicationStateEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMarkdownIndigoApplicationStateEntity.insert(_connection, entities)
  }

  /**
   * Rows are replaced by id in the product-state dictionary.
   */
  public override suspend fun insertApplicationProductStates(entities: List<MarkdownIndigoApplicationProductStateEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMarkdownIndigoApplicationProductStateEntity.insert(_connection, entities)
  }

  /**
   * A promotion with an existing key replaces the stored one. Readers then find it by
   * composite_id.
   */
  public override suspend fun insertApplicationProductPromotions(entities: List<MarkdownIndigoApplicationProductPromotionEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMarkdownIndigoApplicationProductPromotionEntity.insert(_connection, entities)
  }

  /**
   * Step rows are replaced by id. Approval rows that refer to a step id with no row here cannot be
   * read.
   */
  public override suspend fun insertApplicationApprovalSteps(entities: List<MarkdownIndigoApplicationApprovalStepEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMarkdownIndigoApplicationApprovalStepEntity.insert(_connection, entities)
  }

  /**
   * Each entity becomes one approval row, written in one transaction.
   */
  public override suspend fun insertApplicationApproval(entities: List<MarkdownIndigoApplicationApprovalEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMarkdownIndigoApplicationApprovalEntity.insert(_connection, entities)
  }

  /**
   * Schedule items are replaced by code. Week days are written separately, through
   * insertScheduleWeekDays.
   */
  public override suspend fun insertScheduleItems(entities: List<MarkdownIndigoScheduleItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMarkdownIndigoScheduleItemEntity.insert(_connection, entities)
  }

  /**
   * Week-day rows are written in one transaction, and subscribeOnSchedule emits again afterwards.
   */
  public override suspend fun insertScheduleWeekDays(entities: List<MarkdownIndigoScheduleWeekDayEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMarkdownIndigoScheduleWeekDayEntity.insert(_connection, entities)
  }

  /**
   * History rows are written in one transaction. getApplicationStateHistory reads them on demand.
   */
  public override suspend fun insertStateHistory(entities: List<MarkdownIndigoApplicationStateHistoryEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMarkdownIndigoApplicationStateHistoryEntity.insert(_connection, entities)
  }

  /**
   * The interface's default body runs inside one transaction, so the deletes and inserts it makes
   * commit together or are rolled back together. The transactional DAO calls it makes run inside
   * this outer transaction.
   */
  public override suspend fun nukeAndInsertApplications(entities: List<MarkdownIndigoApplicationEntity>): Unit = performInTransactionSuspending(__db) {
    super@MarkdownIndigoDao_Impl.nukeAndInsertApplications(entities)
  }

  /**
   * The default body runs as one transaction, so observers never see a partly updated state
   * dictionary.
   */
  public override suspend fun addOrUpdateApplicationStates(entities: List<MarkdownIndigoApplicationStateEntity>): Unit = performInTransactionSuspending(__db) {
    super@MarkdownIndigoDao_Impl.addOrUpdateApplicationStates(entities)
  }

  /**
   * Wraps the default body in a transaction so its steps commit as a unit.
   */
  public override suspend fun addOrUpdateApplicationProductStates(entities: List<MarkdownIndigoApplicationProductStateEntity>): Unit = performInTransactionSuspending(__db) {
    super@MarkdownIndigoDao_Impl.addOrUpdateApplicationProductStates(entities)
  }

  /**
   * Wraps the default body in a transaction so its steps commit as a unit.
   */
  public override suspend fun addOrUpdateApplicationApprovalSteps(entities: List<MarkdownIndigoApplicationApprovalStepEntity>): Unit = performInTransactionSuspending(__db) {
    super@MarkdownIndigoDao_Impl.addOrUpdateApplicationApprovalSteps(entities)
  }

  public override suspend fun addOrUpdateApplicationAndProducts(
    applicationEntity: MarkdownIndigoApplicationEntity,
    productEntities: List<MarkdownIndigoApplicationProductEntity>,
    productPromotionEntities: List<MarkdownIndigoApplicationProductPromotionEntity>,
    approvalEntities: List<MarkdownIndigoApplicationApprovalEntity>,
    stateHistoryEntities: List<MarkdownIndigoApplicationStateHistoryEntity>,
  ): Unit = performInTransactionSuspending(__db) {
    // The application, its products, promotions, approvals and history are written by the default
    // body in one transaction. A failure in any step rolls back the rest.
    super@MarkdownIndigoDao_Impl.addOrUpdateApplicationAndProducts(applicationEntity, productEntities,
        productPromotionEntities, approvalEntities, stateHistoryEntities)
  }

  public override suspend fun addOrUpdateScheduleItems(scheduleItems: List<MarkdownIndigoScheduleItemEntity>,
      scheduleWeekDays: List<MarkdownIndigoScheduleWeekDayEntity>): Unit =
      performInTransactionSuspending(__db) {
    // Items and their week days are written together, so subscribeOnSchedule sees both or neither.
    super@MarkdownIndigoDao_Impl.addOrUpdateScheduleItems(scheduleItems, scheduleWeekDays)
  }

  /**
   * Emits every application with its state, sorted by last_state_history_time descending. SQLite
   * sorts NULL as smaller than any value, so applications with no time come last.
   */
  public override fun subscribeOnList(): Flow<List<MarkdownIndigoApplicationWrapper>> {
    val _sql: String = "SELECT * FROM markdown_indigo_app ORDER BY last_state_history_time DESC"
    // The state table is observed as well, because each wrapper carries a state entity. The true
    // argument runs both passes and the state lookup in one transaction, so they see the same
    // rows.
    return createFlow(__db, true, arrayOf("markdown_indigo_application_state",
        "markdown_indigo_app")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SELECT * is resolved by name, and a missing column throws here rather than giving wrong
        // data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfExtId: Int = getColumnIndexOrThrow(_stmt, "ext_id")
        val _columnIndexOfLastStateHistoryTime: Int = getColumnIndexOrThrow(_stmt, "last_state_history_time")
        // Keys are collected first with null values. The lookup below replaces the null with the
        // matching state entity when a row exists.
        val _collectionState: LongSparseArray<MarkdownIndigoApplicationStateEntity?> = LongSparseArray<MarkdownIndigoApplicationStateEntity?>()
        // First pass: only the state column is read, to gather the distinct state ids to load in
        // one query.
        while (_stmt.step()) {
          val _tmpKey: Long?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpKey = null
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfState)
          }
          // Applications with no state add no key, so they cause no lookup.
          if (_tmpKey != null) {
            _collectionState.put(_tmpKey, null)
          }
        }
        // Rewinds the statement so the second pass reads the same rows from the start.
        _stmt.reset()
        // Fills _collectionState with one IN query, or several when there are more than 999 keys.
        __fetchRelationshipmarkdownIndigoApplicationStateAsruX5MrmDatabaseEntitiesMarkdownIndigoApplicationStateEntity(_connection, _collectionState)
        val _result: MutableList<MarkdownIndigoApplicationWrapper> = mutableListOf()
        // Second pass: each row is turned into an entity and paired with its looked-up state.
        while (_stmt.step()) {
          val _item: MarkdownIndigoApplicationWrapper
          val _tmpId: Int
          // The column is read as Long and cut to Int, matching the Int id property.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCreatedAt: java.time.LocalDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          // A NULL createdAt reaches the converter as null. Its result becomes the entity's
          // nullable createdAt.
          _tmpCreatedAt = __localDateTimeTypeConverter.longToDate(_tmp)
          val _tmpUpdatedAt: java.time.LocalDateTime?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          _tmpUpdatedAt = __localDateTimeTypeConverter.longToDate(_tmp_1)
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
          val _tmpLastStateHistoryTime: java.time.LocalDateTime?
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfLastStateHistoryTime)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfLastStateHistoryTime)
          }
          _tmpLastStateHistoryTime = __localDateTimeTypeConverter.longToDate(_tmp_4)
          val _tmpApplication: MarkdownIndigoApplicationEntity = MarkdownIndigoApplicationEntity(_tmpId,
              _tmpCreatedAt, _tmpUpdatedAt, _tmpState, _tmpExtId, _tmpLastStateHistoryTime)
          // The state key is read again from the current row, so it matches the key collected for
          // this row in the first pass.
          val _tmpKey_1: Long?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpKey_1 = null
          } else {
            _tmpKey_1 = _stmt.getLong(_columnIndexOfState)
          }
          val _tmpState_1: MarkdownIndigoApplicationStateEntity?
          if (_tmpKey_1 != null) {
            // Returns null when no state row has this id, because the lookup leaves the
            // placeholder null. For example, state 7 with no row 7 in the state table gives a
            // wrapper with a null state.
            _tmpState_1 = _collectionState.get(_tmpKey_1)
          } else {
            _tmpState_1 = null
          }
          _item = MarkdownIndigoApplicationWrapper(_tmpApplication,_tmpState_1)
          _result.add(_item)
        }
        // An empty table gives an empty list, not null.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the application with the given id, its state, its products (each with state and
   * promotion) and its approvals with their step and state. It emits null when no row matches.
   */
  public override fun subscribeOnApplicationById(id: Int):
      Flow<MarkdownIndigoApplicationWithProductsWrapper?> {
    val _sql: String = "SELECT * FROM markdown_indigo_app WHERE id = ?"
    // These seven tables are observed, so a change to any related table re-emits the full wrapper.
    // The state-history and schedule tables are not in the list.
    return createFlow(__db, true, arrayOf("markdown_indigo_application_state",
        "markdown_indigo_application_product_state", "markdown_indigo_application_product_promotion",
        "markdown_indigo_application_app_product", "markdown_indigo_application_approval_steps",
        "markdown_indigo_application_state_approval", "markdown_indigo_app")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds the id to the single placeholder, which is parameter 1.
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfExtId: Int = getColumnIndexOrThrow(_stmt, "ext_id")
        val _columnIndexOfLastStateHistoryTime: Int = getColumnIndexOrThrow(_stmt, "last_state_history_time")
        // Three maps are filled from the same rows: the state by state id, and the products and
        // approvals by application id.
        val _collectionState: LongSparseArray<MarkdownIndigoApplicationStateEntity?> = LongSparseArray<MarkdownIndigoApplicationStateEntity?>()
        val _collectionProducts: LongSparseArray<MutableList<MarkdownIndigoProductWrapper>> = LongSparseArray<MutableList<MarkdownIndigoProductWrapper>>()
        val _collectionApprovals: LongSparseArray<MutableList<MarkdownIndigoApplicationApprovalWrapper>> = LongSparseArray<MutableList<MarkdownIndigoApplicationApprovalWrapper>>()
        while (_stmt.step()) {
          val _tmpKey: Long?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpKey = null
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfState)
          }
          if (_tmpKey != null) {
            _collectionState.put(_tmpKey, null)
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          // An empty list is created for each application id up front. An application with no
          // products then gets an empty list, and the lookup below finds a value.
          if (!_collectionProducts.containsKey(_tmpKey_1)) {
            _collectionProducts.put(_tmpKey_1, mutableListOf())
          }
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionApprovals.containsKey(_tmpKey_2)) {
            _collectionApprovals.put(_tmpKey_2, mutableListOf())
          }
        }
        // Rewinds the statement so the result row can be read again after the relations are
        // loaded.
        _stmt.reset()
        // State, then products, then approvals are loaded. The product loader itself loads product
        // states and promotions for the products it finds.
        __fetchRelationshipmarkdownIndigoApplicationStateAsruX5MrmDatabaseEntitiesMarkdownIndigoApplicationStateEntity(_connection, _collectionState)
        __fetchRelationshipmarkdownIndigoApplicationProductAsruX5MrmDatabaseEntitiesWrapperMarkdownIndigoProductWrapper(_connection, _collectionProducts)
        __fetchRelationshipmarkdownIndigoApplicationApprovalAsruX5MrmDatabaseEntitiesWrapperMarkdownIndigoApplicationApprovalWrapper(_connection, _collectionApprovals)
        val _result: MarkdownIndigoApplicationWithProductsWrapper?
        if (_stmt.step()) {
          val _tmpApplication: MarkdownIndigoApplicationEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCreatedAt: java.time.LocalDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          _tmpCreatedAt = __localDateTimeTypeConverter.longToDate(_tmp)
          val _tmpUpdatedAt: java.time.LocalDateTime?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          _tmpUpdatedAt = __localDateTimeTypeConverter.longToDate(_tmp_1)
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
          val _tmpLastStateHistoryTime: java.time.LocalDateTime?
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfLastStateHistoryTime)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfLastStateHistoryTime)
          }
          _tmpLastStateHistoryTime = __localDateTimeTypeConverter.longToDate(_tmp_4)
          _tmpApplication = MarkdownIndigoApplicationEntity(_tmpId, _tmpCreatedAt, _tmpUpdatedAt,
              _tmpState, _tmpExtId, _tmpLastStateHistoryTime)
          // A null state column, or a state id with no dictionary row, gives a null state.
          val _tmpState_1: MarkdownIndigoApplicationStateEntity?
          val _tmpKey_3: Long?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpKey_3 = null
          } else {
            _tmpKey_3 = _stmt.getLong(_columnIndexOfState)
          }
          if (_tmpKey_3 != null) {
            _tmpState_1 = _collectionState.get(_tmpKey_3)
          } else {
            _tmpState_1 = null
          }
          val _tmpProductsCollection: List<MarkdownIndigoProductWrapper>
          val _tmpKey_4: Long
          _tmpKey_4 = _stmt.getLong(_columnIndexOfId)
          val _tmp_2: MutableList<MarkdownIndigoProductWrapper>? = _collectionProducts.get(_tmpKey_4)
          // The first pass put a list under this id, so this check holds as long as both passes
          // read the same rows, which the transaction provides.
          checkNotNull(_tmp_2) { "Required value was null." }
          _tmpProductsCollection = _tmp_2
          val _tmpApprovalsCollection: List<MarkdownIndigoApplicationApprovalWrapper>
          val _tmpKey_5: Long
          _tmpKey_5 = _stmt.getLong(_columnIndexOfId)
          val _tmp_3: MutableList<MarkdownIndigoApplicationApprovalWrapper>? = _collectionApprovals.get(_tmpKey_5)
          checkNotNull(_tmp_3) { "Required value was null." }
          _tmpApprovalsCollection = _tmp_3
          // The lists stored in the maps are passed directly, holding whatever the loaders added.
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
   * Emits every schedule item with its week-day rows. Items are matched by their text code.
   */
  public override fun subscribeOnSchedule(): Flow<List<MarkdownIndigoScheduleItemWrapper>> {
    val _sql: String = "SELECT * FROM markdown_indigo_schedule"
    // Both schedule tables are observed, so a change to either one re-emits the list.
    return createFlow(__db, true, arrayOf("markdown_indigo_schedule_week_day",
        "markdown_indigo_schedule")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        // Keys are item codes. The lists start empty, so an item with no week days gets an empty
        // list.
        val _collectionWeekDays: ArrayMap<String, MutableList<MarkdownIndigoScheduleWeekDayEntity>> = ArrayMap<String, MutableList<MarkdownIndigoScheduleWeekDayEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfCode)
          // The containsKey check keeps the first list when the same code appears twice, so both
          // items share one list.
          if (!_collectionWeekDays.containsKey(_tmpKey)) {
            _collectionWeekDays.put(_tmpKey, mutableListOf())
          }
        }
        // Rewinds the statement for the second pass after the week-day lookup.
        _stmt.reset()
        // Fills each code's list with its week-day rows, using IN over the codes.
        __fetchRelationshipmarkdownIndigoScheduleWeekDayAsruX5MrmDatabaseEntitiesMarkdownIndigoScheduleWeekDayEntity(_connection, _collectionWeekDays)
        val _result: MutableList<MarkdownIndigoScheduleItemWrapper> = mutableListOf()
        while (_stmt.step()) {
          val _item: MarkdownIndigoScheduleItemWrapper
          val _tmpScheduleItem: MarkdownIndigoScheduleItemEntity
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _tmpScheduleItem = MarkdownIndigoScheduleItemEntity(_tmpCode, _tmpName)
          val _tmpWeekDaysCollection: List<MarkdownIndigoScheduleWeekDayEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfCode)
          // getValue throws NoSuchElementException for a missing key. The first pass added every
          // code, so the key exists.
          _tmpWeekDaysCollection = _collectionWeekDays.getValue(_tmpKey_1)
          _item = MarkdownIndigoScheduleItemWrapper(_tmpScheduleItem,_tmpWeekDaysCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs as a read-only transactional query and returns the whole state dictionary. An empty table
   * gives an empty list.
   */
  public override suspend fun getApplicationStates(): List<MarkdownIndigoApplicationStateEntity> {
    val _sql: String = "SELECT * FROM markdown_indigo_application_state"
    return performSuspending(__db, true, true) { _connection ->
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
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpShortName: String
          _tmpShortName = _stmt.getText(_columnIndexOfShortName)
          val _tmpType: Int
          // type and step_id are read as non-null Ints. A NULL in the column would come back as 0
          // from getLong.
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpStepId: Int
          _tmpStepId = _stmt.getLong(_columnIndexOfStepId).toInt()
          _item = MarkdownIndigoApplicationStateEntity(_tmpId,_tmpName,_tmpShortName,_tmpType,_tmpStepId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every approval-step row as id and name pairs, read-only.
   */
  public override suspend fun getApplicationApprovalSteps(): List<MarkdownIndigoApplicationApprovalStepEntity> {
    val _sql: String = "SELECT * FROM markdown_indigo_application_approval_steps"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<MarkdownIndigoApplicationApprovalStepEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MarkdownIndigoApplicationApprovalStepEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item = MarkdownIndigoApplicationApprovalStepEntity(_tmpId,_tmpName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the history rows of one application, each paired with its state entity. A NULL date or
   * a state_id with no dictionary row raises an error and fails the whole call.
   */
  public override suspend fun getApplicationStateHistory(id: Int):
      List<MarkdownIndigoApplicationStateHistoryWrapper> {
    val _sql: String = "SELECT * FROM markdown_indigo_application_state_history WHERE application_id = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The application id fills the single placeholder.
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfApplicationId: Int = getColumnIndexOrThrow(_stmt, "application_id")
        val _columnIndexOfStateId: Int = getColumnIndexOrThrow(_stmt, "state_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _collectionState: LongSparseArray<MarkdownIndigoApplicationStateEntity?> = LongSparseArray<MarkdownIndigoApplicationStateEntity?>()
        while (_stmt.step()) {
          val _tmpKey: Long
          // state_id is treated as non-null, so every history row adds its key.
          _tmpKey = _stmt.getLong(_columnIndexOfStateId)
          _collectionState.put(_tmpKey, null)
        }
        _stmt.reset()
        // This lookup has the same query as the first state helper. It fills _collectionState for
        // the second pass.
        __fetchRelationshipmarkdownIndigoApplicationStateAsruX5MrmDatabaseEntitiesMarkdownIndigoApplicationStateEntity_1(_connection, _collectionState)
        val _result: MutableList<MarkdownIndigoApplicationStateHistoryWrapper> = mutableListOf()
        while (_stmt.step()) {
          val _item: MarkdownIndigoApplicationStateHistoryWrapper
          val _tmpEntity: MarkdownIndigoApplicationStateHistoryEntity
          val _tmpApplicationId: Int
          _tmpApplicationId = _stmt.getLong(_columnIndexOfApplicationId).toInt()
          val _tmpStateId: Int
          _tmpStateId = _stmt.getLong(_columnIndexOfStateId).toInt()
          val _tmpDate: java.time.LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDate)
          }
          // The converter result must be non-null. A NULL column, or a value the converter maps to
          // null, stops the read with an error.
          val _tmp_1: java.time.LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpDate = _tmp_1
          }
          _tmpEntity = MarkdownIndigoApplicationStateHistoryEntity(_tmpApplicationId,_tmpStateId,_tmpDate)
          val _tmpState: MarkdownIndigoApplicationStateEntity
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfStateId)
          // A state_id with no row in the state table leaves the placeholder null, which leads to
          // the error below.
          val _tmp_2: MarkdownIndigoApplicationStateEntity? = _collectionState.get(_tmpKey_1)
          if (_tmp_2 == null) {
            error("Relationship item 'state' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'state_id' and entityColumn named 'id'.")
          }
          _tmpState = _tmp_2
          _item = MarkdownIndigoApplicationStateHistoryWrapper(_tmpEntity,_tmpState)
          _result.add(_item)
        }
        // An application with no history gives an empty list.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row of the application table. This statement touches no other table.
   */
  public override suspend fun nukeApplicationTable() {
    val _sql: String = "DELETE FROM markdown_indigo_app"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // step runs the DELETE. Its row count is not used.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the one application row with this id. A missing id deletes nothing and raises no
   * error.
   */
  public override suspend fun nukeApplicationById(id: Int) {
    val _sql: String = "DELETE FROM markdown_indigo_app WHERE id = ?"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes all products of one application by application_id. Promotions for those products stay
   * in their table.
   */
  public override suspend fun nukeApplicationProductsByApplicationId(id: Int) {
    val _sql: String = "DELETE FROM markdown_indigo_application_app_product WHERE application_id = ?"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes all approval rows of one application.
   */
  public override suspend fun nukeApplicationApprovalsByApplicationId(id: Int) {
    val _sql: String = "DELETE FROM markdown_indigo_application_state_approval WHERE application_id = ?"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears the application-state dictionary. Applications keep their state ids but their wrappers
   * get a null state until rows are written again.
   */
  public override suspend fun nukeApplicationStateTable() {
    val _sql: String = "DELETE FROM markdown_indigo_application_state"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears the product-state dictionary. Product wrappers then get a null state.
   */
  public override suspend fun nukeApplicationProductStateTable() {
    val _sql: String = "DELETE FROM markdown_indigo_application_product_state"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears the approval-step dictionary. Reading approvals afterwards raises an error for each
   * remaining approval row.
   */
  public override suspend fun nukeApplicationApprovalStepTable() {
    val _sql: String = "DELETE FROM markdown_indigo_application_approval_steps"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears the schedule item table. The week-day table is not touched by this statement.
   */
  public override suspend fun nukeScheduleTable() {
    val _sql: String = "DELETE FROM markdown_indigo_schedule"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the history rows of one application.
   */
  public override suspend fun nukeApplicationStateHistoryByApplicationId(id: Int) {
    val _sql: String = "DELETE FROM markdown_indigo_application_state_history WHERE application_id = ?"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fills an id-to-state map in place. Keys come in with null values, and keys that match a state
   * row get that entity. Keys with no row stay null.
   */
  private
      fun __fetchRelationshipmarkdownIndigoApplicationStateAsruX5MrmDatabaseEntitiesMarkdownIndigoApplicationStateEntity(_connection: SQLiteConnection,
      _map: LongSparseArray<MarkdownIndigoApplicationStateEntity?>) {
    // An empty map needs no query. Without this check, the SQL would end in an empty IN ().
    if (_map.isEmpty()) return
    // SQLite's default limit on bound parameters is 999. Larger maps are split into chunks of up
    // to 999 and this method runs once per chunk. For example, 2500 keys give chunks of 999, 999
    // and 502. The false argument marks the values as single entities that are copied back, not
    // lists.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipmarkdownIndigoApplicationStateAsruX5MrmDatabaseEntitiesMarkdownIndigoApplicationStateEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _sb: StringBuilder = StringBuilder()
    _sb.append("SELECT `id`,`name`,`short_name`,`type`,`step_id` FROM `markdown_indigo_application_state` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    // Writes one placeholder per key separated by commas. For example, three keys give ?,?,?.
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in keyAt order starting at parameter 1. For IN, the order does not affect
    // which rows match.
    for (index in 0 until _map.size()) {
      val _item: Long = _map.keyAt(index)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // getColumnIndex returns -1 instead of throwing. In that case the map is left unchanged, and
      // the return inside try still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      // The indices are fixed positions that match the explicit column order of the SELECT above.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfShortName: Int = 2
      val _columnIndexOfType: Int = 3
      val _columnIndexOfStepId: Int = 4
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // The containsKey guard keeps rows for keys that were not asked for out of the map.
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
          // Replaces the null placeholder for this id with the loaded entity.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills a map from product-state id to entity in place, with the same chunking and placeholder
   * steps as the state loader.
   */
  private
      fun __fetchRelationshipmarkdownIndigoApplicationProductStateAsruX5MrmDatabaseEntitiesMarkdownIndigoApplicationProductStateEntity(_connection: SQLiteConnection,
      _map: LongSparseArray<MarkdownIndigoApplicationProductStateEntity?>) {
    if (_map.isEmpty()) return
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipmarkdownIndigoApplicationProductStateAsruX5MrmDatabaseEntitiesMarkdownIndigoApplicationProductStateEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _sb: StringBuilder = StringBuilder()
    // Selects only the three dictionary columns, which are read at positions 0 to 2 below.
    _sb.append("SELECT `id`,`name`,`type` FROM `markdown_indigo_application_product_state` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (index in 0 until _map.size()) {
      val _item: Long = _map.keyAt(index)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // With no id column, the map keeps its null placeholders and the statement is closed by
      // finally.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfType: Int = 2
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: MarkdownIndigoApplicationProductStateEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          _item_1 = MarkdownIndigoApplicationProductStateEntity(_tmpId,_tmpName,_tmpType)
          // A product-state id that has no row keeps its null value.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills a map from composite id to promotion in place, with text keys. If several promotion rows
   * share a composite id, the last one read replaces the earlier ones.
   */
  private
      fun __fetchRelationshipmarkdownIndigoApplicationProductPromotionAsruX5MrmDatabaseEntitiesMarkdownIndigoApplicationProductPromotionEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, MarkdownIndigoApplicationProductPromotionEntity?>) {
    val __mapKeySet: Set<String> = _map.keys
    // The key set is read once and used for the empty check, the placeholder count and the
    // bindings.
    if (__mapKeySet.isEmpty()) return
    // Text-keyed maps are chunked the same way at 999 parameters. The values are single entities
    // here.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipmarkdownIndigoApplicationProductPromotionAsruX5MrmDatabaseEntitiesMarkdownIndigoApplicationProductPromotionEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _sb: StringBuilder = StringBuilder()
    _sb.append("SELECT `item_id`,`application_id`,`composite_id`,`type`,`price`,`m`,`n`,`discountPercent` FROM `markdown_indigo_application_product_promotion` WHERE `composite_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Binding runs in key-set order, so the placeholder count and the bound values both equal the
    // number of keys.
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // Rows are matched to map keys through composite_id, not through item_id.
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
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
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
          // Index assignment on the ArrayMap replaces the null placeholder for this composite id.
          _map[_tmpKey] = _item_1
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills a map from application id to product list in place. Each product row is added to its
   * application's list as a wrapper with its product state and promotion.
   */
  private
      fun __fetchRelationshipmarkdownIndigoApplicationProductAsruX5MrmDatabaseEntitiesWrapperMarkdownIndigoProductWrapper(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<MarkdownIndigoProductWrapper>>) {
    if (_map.isEmpty()) return
    if (_map.size() > 999) {
      // The true argument marks the values as lists. The chunking then works on lists that are
      // shared with the caller's map.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipmarkdownIndigoApplicationProductAsruX5MrmDatabaseEntitiesWrapperMarkdownIndigoProductWrapper(_connection,
            _tmpMap)
      }
      return
    }
    val _sb: StringBuilder = StringBuilder()
    // The 18 columns follow the adapter's insert order. The fixed indices below depend on this
    // order.
    _sb.append("SELECT `id`,`application_id`,`composite_id`,`name`,`plu`,`photo`,`category_name`,`unit`,`stock`,`quantity`,`expiration_date`,`current_price`,`new_price`,`percent`,`comment`,`state`,`actual_stock`,`actual_current_price` FROM `markdown_indigo_application_app_product` WHERE `application_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (index in 0 until _map.size()) {
      val _item: Long = _map.keyAt(index)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // Products are grouped by application_id, the column that was matched by IN.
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
      // Nested lookups: product state by state id and promotion by composite id, collected across
      // all product rows of this batch.
      val _collectionState: LongSparseArray<MarkdownIndigoApplicationProductStateEntity?> = LongSparseArray<MarkdownIndigoApplicationProductStateEntity?>()
      val _collectionPromotion: ArrayMap<String, MarkdownIndigoApplicationProductPromotionEntity?> = ArrayMap<String, MarkdownIndigoApplicationProductPromotionEntity?>()
      // First pass over the product rows: only the two relation keys are collected.
      while (_stmt.step()) {
        val _tmpKey: Long?
        if (_stmt.isNull(_columnIndexOfState)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getLong(_columnIndexOfState)
        }
        // Products with no state add no key to the state lookup.
        if (_tmpKey != null) {
          _collectionState.put(_tmpKey, null)
        }
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_columnIndexOfCompositeId)
        // Each product adds its composite id. Duplicates collapse into one key.
        _collectionPromotion.put(_tmpKey_1, null)
      }
      // Rewinds the product query so the second pass can build the entities.
      _stmt.reset()
      // Both nested maps are filled before any wrapper is built, so the second pass can read from
      // them.
      __fetchRelationshipmarkdownIndigoApplicationProductStateAsruX5MrmDatabaseEntitiesMarkdownIndigoApplicationProductStateEntity(_connection, _collectionState)
      __fetchRelationshipmarkdownIndigoApplicationProductPromotionAsruX5MrmDatabaseEntitiesMarkdownIndigoApplicationProductPromotionEntity(_connection, _collectionPromotion)
      while (_stmt.step()) {
        val _tmpKey_2: Long
        _tmpKey_2 = _stmt.getLong(_itemKeyIndex)
        // The list belongs to the application id of the row. Rows whose id has no list in the map
        // are skipped.
        val _tmpRelation: MutableList<MarkdownIndigoProductWrapper>? = _map.get(_tmpKey_2)
        if (_tmpRelation != null) {
          val _item_1: MarkdownIndigoProductWrapper
          val _tmpProduct: MarkdownIndigoApplicationProductEntity
          val _tmpId: String
          // The product id is read as text, matching bindText in the product adapter.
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
          // Values stored as Double are narrowed back to the Float properties.
          _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          val _tmpQuantity: Float
          _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity).toFloat()
          val _tmpExpirationDate: java.time.LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfExpirationDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfExpirationDate)
          }
          val _tmp_1: java.time.LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          // expiration_date must be non-null. A NULL or a null conversion stops the whole read
          // with an error.
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpExpirationDate = _tmp_1
          }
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
          // actual_stock and actual_current_price fill oldStock and oldCurrentPrice, mirroring the
          // insert mapping.
          _tmpOldStock = _stmt.getDouble(_columnIndexOfOldStock).toFloat()
          val _tmpOldCurrentPrice: Float
          _tmpOldCurrentPrice = _stmt.getDouble(_columnIndexOfOldCurrentPrice).toFloat()
          _tmpProduct = MarkdownIndigoApplicationProductEntity(_tmpId,_tmpApplicationId,_tmpCompositeId,_tmpName,_tmpPlu,_tmpPhotoUrl,_tmpCategoryName,_tmpUnit,_tmpStock,_tmpQuantity,_tmpExpirationDate,_tmpCurrentPrice,_tmpNewPrice,_tmpPercent,_tmpComment,_tmpState,_tmpOldStock,_tmpOldCurrentPrice)
          val _tmpState_1: MarkdownIndigoApplicationProductStateEntity?
          val _tmpKey_3: Long?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpKey_3 = null
          } else {
            _tmpKey_3 = _stmt.getLong(_columnIndexOfState)
          }
          if (_tmpKey_3 != null) {
            // This is null when the product's state id has no row in the product-state table.
            _tmpState_1 = _collectionState.get(_tmpKey_3)
          } else {
            _tmpState_1 = null
          }
          val _tmpPromotion: MarkdownIndigoApplicationProductPromotionEntity?
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfCompositeId)
          // This is null when no promotion row has the product's composite id.
          _tmpPromotion = _collectionPromotion[_tmpKey_4]
          _item_1 = MarkdownIndigoProductWrapper(_tmpProduct,_tmpState_1,_tmpPromotion)
          // The wrapper is appended to the caller's list, which is how the application reader
          // receives it.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills a map from approval-step id to entity in place. Ids with no row stay null, and the
   * approval loader treats that as an error.
   */
  private
      fun __fetchRelationshipmarkdownIndigoApplicationApprovalStepAsruX5MrmDatabaseEntitiesMarkdownIndigoApplicationApprovalStepEntity(_connection: SQLiteConnection,
      _map: LongSparseArray<MarkdownIndigoApplicationApprovalStepEntity?>) {
    if (_map.isEmpty()) return
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipmarkdownIndigoApplicationApprovalStepAsruX5MrmDatabaseEntitiesMarkdownIndigoApplicationApprovalStepEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _sb: StringBuilder = StringBuilder()
    // Selects id and name, which are read at positions 0 and 1.
    _sb.append("SELECT `id`,`name` FROM `markdown_indigo_application_approval_steps` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (index in 0 until _map.size()) {
      val _item: Long = _map.keyAt(index)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // With no id column, the map keeps its null placeholders.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: MarkdownIndigoApplicationApprovalStepEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item_1 = MarkdownIndigoApplicationApprovalStepEntity(_tmpId,_tmpName)
          // Replaces the placeholder for this step id.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * This has the same query and mapping as the first state loader. The history and approval
   * readers use this one.
   */
  private
      fun __fetchRelationshipmarkdownIndigoApplicationStateAsruX5MrmDatabaseEntitiesMarkdownIndigoApplicationStateEntity_1(_connection: SQLiteConnection,
      _map: LongSparseArray<MarkdownIndigoApplicationStateEntity?>) {
    if (_map.isEmpty()) return
    // Maps above 999 keys are split into chunks of up to 999, as in the other loaders.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipmarkdownIndigoApplicationStateAsruX5MrmDatabaseEntitiesMarkdownIndigoApplicationStateEntity_1(_connection,
            _tmpMap)
      }
      return
    }
    val _sb: StringBuilder = StringBuilder()
    _sb.append("SELECT `id`,`name`,`short_name`,`type`,`step_id` FROM `markdown_indigo_application_state` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (index in 0 until _map.size()) {
      val _item: Long = _map.keyAt(index)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // With no id column, the map stays unfilled and the readers that need it raise an error.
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
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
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
          // Replaces the placeholder for this state id with its entity.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills a map from application id to approval list in place. Each approval wrapper carries the
   * approval row, its step and its state, and both of those must exist.
   */
  private
      fun __fetchRelationshipmarkdownIndigoApplicationApprovalAsruX5MrmDatabaseEntitiesWrapperMarkdownIndigoApplicationApprovalWrapper(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<MarkdownIndigoApplicationApprovalWrapper>>) {
    if (_map.isEmpty()) return
    if (_map.size() > 999) {
      // The values are lists, so the chunked calls add into the caller's lists.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipmarkdownIndigoApplicationApprovalAsruX5MrmDatabaseEntitiesWrapperMarkdownIndigoApplicationApprovalWrapper(_connection,
            _tmpMap)
      }
      return
    }
    val _sb: StringBuilder = StringBuilder()
    // Approvals are matched by application_id. The four columns are read at positions 0 to 3.
    _sb.append("SELECT `application_id`,`step_id`,`state_id`,`date` FROM `markdown_indigo_application_state_approval` WHERE `application_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (index in 0 until _map.size()) {
      val _item: Long = _map.keyAt(index)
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
      // Step ids and state ids from this batch's approval rows are loaded with one query each.
      val _collectionStep: LongSparseArray<MarkdownIndigoApplicationApprovalStepEntity?> = LongSparseArray<MarkdownIndigoApplicationApprovalStepEntity?>()
      val _collectionState: LongSparseArray<MarkdownIndigoApplicationStateEntity?> = LongSparseArray<MarkdownIndigoApplicationStateEntity?>()
      // First pass: step_id and state_id are read as non-null keys from each approval row.
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfStepId)
        _collectionStep.put(_tmpKey, null)
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_columnIndexOfStateId)
        _collectionState.put(_tmpKey_1, null)
      }
      // Rewinds the approval query for the pass that builds wrappers.
      _stmt.reset()
      // Steps are loaded before states. Both maps are full before the second pass.
      __fetchRelationshipmarkdownIndigoApplicationApprovalStepAsruX5MrmDatabaseEntitiesMarkdownIndigoApplicationApprovalStepEntity(_connection, _collectionStep)
      __fetchRelationshipmarkdownIndigoApplicationStateAsruX5MrmDatabaseEntitiesMarkdownIndigoApplicationStateEntity_1(_connection, _collectionState)
      while (_stmt.step()) {
        val _tmpKey_2: Long
        _tmpKey_2 = _stmt.getLong(_itemKeyIndex)
        // The list belongs to the approval's application id. A row with no list is skipped.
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
          val _tmpDate: java.time.LocalDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDate)
          }
          // The approval date is optional. A NULL column reaches the converter as null.
          _tmpDate = __localDateTimeTypeConverter.longToDate(_tmp)
          _tmpApproval = MarkdownIndigoApplicationApprovalEntity(_tmpApplicationId,_tmpStepId,_tmpStateId,_tmpDate)
          val _tmpStep: MarkdownIndigoApplicationApprovalStepEntity
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfStepId)
          val _tmp_1: MarkdownIndigoApplicationApprovalStepEntity? = _collectionStep.get(_tmpKey_3)
          // A step id with no row in the step dictionary stops the read with this error.
          if (_tmp_1 == null) {
            error("Relationship item 'step' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'step_id' and entityColumn named 'id'.")
          }
          _tmpStep = _tmp_1
          val _tmpState: MarkdownIndigoApplicationStateEntity
          val _tmpKey_4: Long
          _tmpKey_4 = _stmt.getLong(_columnIndexOfStateId)
          val _tmp_2: MarkdownIndigoApplicationStateEntity? = _collectionState.get(_tmpKey_4)
          // A state id with no row in the state dictionary stops the read with this error.
          if (_tmp_2 == null) {
            error("Relationship item 'state' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'state_id' and entityColumn named 'id'.")
          }
          _tmpState = _tmp_2
          _item_1 = MarkdownIndigoApplicationApprovalWrapper(_tmpApproval,_tmpStep,_tmpState)
          // Appends the approval to its application's list in the caller's map.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills a map from item code to week-day list in place. Each week-day row is added to the list
   * of its item_code.
   */
  private
      fun __fetchRelationshipmarkdownIndigoScheduleWeekDayAsruX5MrmDatabaseEntitiesMarkdownIndigoScheduleWeekDayEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<MarkdownIndigoScheduleWeekDayEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) return
    if (_map.size > 999) {
      // The values are lists, so the chunked calls add into the caller's lists.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipmarkdownIndigoScheduleWeekDayAsruX5MrmDatabaseEntitiesMarkdownIndigoScheduleWeekDayEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _sb: StringBuilder = StringBuilder()
    // Selects the three week-day columns by item_code, read at positions 0 to 2.
    _sb.append("SELECT `item_code`,`number`,`time` FROM `markdown_indigo_schedule_week_day` WHERE `item_code` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // With no item_code column, the lists stay empty and the schedule still emits its items.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "item_code")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfCode: Int = 0
      val _columnIndexOfNumber: Int = 1
      val _columnIndexOfTime: Int = 2
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Rows with an item_code that has no list in the map are skipped.
        val _tmpRelation: MutableList<MarkdownIndigoScheduleWeekDayEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: MarkdownIndigoScheduleWeekDayEntity
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpNumber: Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpTime: String
          _tmpTime = _stmt.getText(_columnIndexOfTime)
          _item_1 = MarkdownIndigoScheduleWeekDayEntity(_tmpCode,_tmpNumber,_tmpTime)
          // Appends the week day to its item's list in the order the query returns rows.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * An empty list means no converter instance has to be provided to the database for this class.
     * The date converter is built in the field at the top of the class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
