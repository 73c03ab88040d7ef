/*
 * Stores planogram data in SQLite through Room and reads it back as one nested object: a details
 * row, its segments with their positions and attachments, its items, and its own attachments. The
 * insert methods each hand entities to a per-table adapter that runs an INSERT OR REPLACE inside a
 * write transaction. subscribeOnPlanogramDetails reads the details row, collects its id as a key,
 * and passes keyed maps of empty lists to private fetch helpers, which fill those lists in place.
 * The segment helper repeats the same pattern one level down for positions and segment
 * attachments. One LocalDateTimeConverter instance turns the task timestamps into longs on write
 * and back on read.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.database.converters.LocalDateTimeConverter
import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramDetailsEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramItemEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramPositionEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramSegmentEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PlanogramDetailsWithItems
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PlanogramSegmentWithPositions

/**
 * Implements PlanogramDetailsDao against the given RoomDatabase; each public method reaches SQLite
 * only through __db, by way of performSuspending, performInTransactionSuspending or createFlow, so
 * Room supplies the connection and the transaction boundaries.
 */
@Suppress("ktlint", "KotlinRedundantDiagnosticSuppress")
public class PlanogramDetailsDao_Impl(
  __db: RoomDatabase,
) : PlanogramDetailsDao {
  /**
   * Database handle used by every insert, delete and flow below; assigned once in init.
   */
  private val __db: RoomDatabase

  /**
   * Each of the four adapters pairs an INSERT OR REPLACE text with a bind function whose 1-based
   * indices follow that statement's column list, so adding, removing or reordering a column means
   * changing both in step.
   */
  private val __insertAdapterOfPlanogramDetailsEntity: EntityInsertAdapter<PlanogramDetailsEntity>

  private val __insertAdapterOfPlanogramSegmentEntity: EntityInsertAdapter<PlanogramSegmentEntity>

  private val __insertAdapterOfPlanogramPositionEntity: EntityInsertAdapter<PlanogramPositionEntity>

  private val __insertAdapterOfPlanogramItemEntity: EntityInsertAdapter<PlanogramItemEntity>

  /**
   * Shared by the details insert adapter and the flow's read path, so the same conversion runs in
   * both directions for task_updated_at and task_completed_at.
   */
  private val __localDateTimeConverter: LocalDateTimeConverter = LocalDateTimeConverter()

  /**
   * Property initialisers and init run in declaration order, so __localDateTimeConverter already
   * exists when the anonymous adapters below capture it.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfPlanogramDetailsEntity = object :
        EntityInsertAdapter<PlanogramDetailsEntity>() {
      // OR REPLACE makes a row whose primary or unique key already exists overwrite the stored row
      // instead of failing, so inserting a details entity again with the same id acts as an
      // update.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `planogram_details` (`id`,`planogram_id`,`name`,`task_updated_at`,`task_completed_at`,`plu_in_count`,`plu_out_count`,`facing_in_count`,`facing_out_count`,`plu_moved_count`,`facing_moved_count`,`plu_face_changed_count`,`facing_face_changed_count`,`first_name`,`last_name`,`middle_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Indices 1 to 16 follow the column list above; planogram_id is bound as an integer here,
      // while the segment and item tables keep their planogram_id as text.
      protected override fun bind(statement: SQLiteStatement, entity: PlanogramDetailsEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.planogramId.toLong())
        statement.bindText(3, entity.name)
        // A null timestamp bypasses the converter and is bound as SQL NULL; otherwise
        // dateTimeToUtcTimestamp yields the Long that utcTimestampToDateTime turns back into a
        // LocalDateTime when the row is read.
        val _tmpTaskUpdatedAt: kotlinx.datetime.LocalDateTime? = entity.taskUpdatedAt
        val _tmp: kotlin.Long? = if (_tmpTaskUpdatedAt == null) {
          null
        } else {
          __localDateTimeConverter.dateTimeToUtcTimestamp(_tmpTaskUpdatedAt)
        }
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp)
        }
        val _tmpTaskCompletedAt: kotlinx.datetime.LocalDateTime? = entity.taskCompletedAt
        val _tmp_1: kotlin.Long? = if (_tmpTaskCompletedAt == null) {
          null
        } else {
          __localDateTimeConverter.dateTimeToUtcTimestamp(_tmpTaskCompletedAt)
        }
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp_1)
        }
        // Each nullable count is bound either as NULL or widened to Long; the read path narrows it
        // back with toInt().
        val _tmpPluInCount: kotlin.Int? = entity.pluInCount
        if (_tmpPluInCount == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpPluInCount.toLong())
        }
        val _tmpPluOutCount: kotlin.Int? = entity.pluOutCount
        if (_tmpPluOutCount == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpPluOutCount.toLong())
        }
        val _tmpFacingInCount: kotlin.Int? = entity.facingInCount
        if (_tmpFacingInCount == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpFacingInCount.toLong())
        }
        val _tmpFacingOutCount: kotlin.Int? = entity.facingOutCount
        if (_tmpFacingOutCount == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpFacingOutCount.toLong())
        }
        val _tmpPluMovedCount: kotlin.Int? = entity.pluMovedCount
        if (_tmpPluMovedCount == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpPluMovedCount.toLong())
        }
        val _tmpFacingMovedCount: kotlin.Int? = entity.facingMovedCount
        if (_tmpFacingMovedCount == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpFacingMovedCount.toLong())
        }
        val _tmpPluFaceChangedCount: kotlin.Int? = entity.pluFaceChangedCount
        if (_tmpPluFaceChangedCount == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpPluFaceChangedCount.toLong())
        }
        val _tmpFacingFaceChangedCount: kotlin.Int? = entity.facingFaceChangedCount
        if (_tmpFacingFaceChangedCount == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpFacingFaceChangedCount.toLong())
        }
        // The assignee properties map to first_name, last_name and middle_name and are bound as
        // text with no null branch, matching their non-null reads in the flow.
        statement.bindText(14, entity.assigneeFirstName)
        statement.bindText(15, entity.assigneeLastName)
        statement.bindText(16, entity.assigneeMiddleName)
      }
    }
    this.__insertAdapterOfPlanogramSegmentEntity = object :
        EntityInsertAdapter<PlanogramSegmentEntity>() {
      // A segment belongs to a planogram through its text planogram_id, which the read path
      // matches against planogram_details.id, not against the integer planogram_id column of the
      // details table.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `planogram_segment_table` (`id`,`planogram_id`,`number`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PlanogramSegmentEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.planogramId)
        statement.bindLong(3, entity.number.toLong())
      }
    }
    this.__insertAdapterOfPlanogramPositionEntity = object :
        EntityInsertAdapter<PlanogramPositionEntity>() {
      // A position belongs to a segment through segment_id; each *Before property is written to
      // the matching *_OLD column and each *After property to the *_after column.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `planogram_position_table` (`id`,`segment_id`,`number`,`shelf_number`,`merch_group_code`,`face_width`,`face_height`,`face_depth`,`item_count`,`display_style`,`stock`,`status`,`item`,`merch_group_code_OLD`,`merch_group_code_after`,`segment_number_OLD`,`segment_number_after`,`shelf_number_OLD`,`shelf_number_after`,`position_number_OLD`,`position_number_after`,`face_count_OLD`,`face_count_after`,`display_style_OLD`,`display_style_after`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PlanogramPositionEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.segmentId)
        statement.bindLong(3, entity.number.toLong())
        statement.bindLong(4, entity.shelfNumber.toLong())
        statement.bindText(5, entity.merchGroupCode)
        statement.bindLong(6, entity.faceWidth.toLong())
        statement.bindLong(7, entity.faceHeight.toLong())
        statement.bindLong(8, entity.faceDepth.toLong())
        statement.bindLong(9, entity.itemCount.toLong())
        // From displayStyle onward, every nullable column is handled the same way: NULL when the
        // property is null, otherwise bound with the type of that property.
        val _tmpDisplayStyle: kotlin.String? = entity.displayStyle
        if (_tmpDisplayStyle == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpDisplayStyle)
        }
        val _tmpStock: kotlin.Float? = entity.stock
        if (_tmpStock == null) {
          statement.bindNull(11)
        } else {
          // stock is a Float but is stored through bindDouble; the read path uses
          // getDouble().toFloat(), so the value comes back at Float precision.
          statement.bindDouble(11, _tmpStock.toDouble())
        }
        // status and item are non-null and bound directly, between the nullable stock and the
        // nullable before/after pairs.
        statement.bindLong(12, entity.status.toLong())
        statement.bindText(13, entity.item)
        val _tmpMerchGroupCodeBefore: kotlin.String? = entity.merchGroupCodeBefore
        if (_tmpMerchGroupCodeBefore == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpMerchGroupCodeBefore)
        }
        val _tmpMerchGroupCodeAfter: kotlin.String? = entity.merchGroupCodeAfter
        if (_tmpMerchGroupCodeAfter == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpMerchGroupCodeAfter)
        }
        val _tmpSegmentNumberBefore: kotlin.Int? = entity.segmentNumberBefore
        if (_tmpSegmentNumberBefore == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpSegmentNumberBefore.toLong())
        }
        val _tmpSegmentNumberAfter: kotlin.Int? = entity.segmentNumberAfter
        if (_tmpSegmentNumberAfter == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpSegmentNumberAfter.toLong())
        }
        val _tmpShelfNumberBefore: kotlin.Int? = entity.shelfNumberBefore
        if (_tmpShelfNumberBefore == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpShelfNumberBefore.toLong())
        }
        val _tmpShelfNumberAfter: kotlin.Int? = entity.shelfNumberAfter
        if (_tmpShelfNumberAfter == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpShelfNumberAfter.toLong())
        }
        val _tmpPositionNumberBefore: kotlin.Int? = entity.positionNumberBefore
        if (_tmpPositionNumberBefore == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpPositionNumberBefore.toLong())
        }
        val _tmpPositionNumberAfter: kotlin.Int? = entity.positionNumberAfter
        if (_tmpPositionNumberAfter == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmpPositionNumberAfter.toLong())
        }
        val _tmpFaceCountBefore: kotlin.Int? = entity.faceCountBefore
        if (_tmpFaceCountBefore == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, _tmpFaceCountBefore.toLong())
        }
        val _tmpFaceCountAfter: kotlin.Int? = entity.faceCountAfter
        if (_tmpFaceCountAfter == null) {
          statement.bindNull(23)
        } else {
          statement.bindLong(23, _tmpFaceCountAfter.toLong())
        }
        val _tmpDisplayStyleBefore: kotlin.String? = entity.displayStyleBefore
        if (_tmpDisplayStyleBefore == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpDisplayStyleBefore)
        }
        val _tmpDisplayStyleAfter: kotlin.String? = entity.displayStyleAfter
        if (_tmpDisplayStyleAfter == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpDisplayStyleAfter)
        }
      }
    }
    this.__insertAdapterOfPlanogramItemEntity = object :
        EntityInsertAdapter<PlanogramItemEntity>() {
      // merchGroupCode and merchGroupName are stored in group_code and group_name; an item belongs
      // to a planogram through its text planogram_id.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `planogram_item_table` (`id`,`planogram_id`,`name`,`plu`,`category`,`group_code`,`group_name`,`unit`,`photo_thumbnail`,`photo_full_size`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PlanogramItemEntity) {
        // All ten values are bound directly with no null branches, the same as their reads in the
        // item fetch helper.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.planogramId)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.plu)
        statement.bindLong(5, entity.category.toLong())
        statement.bindText(6, entity.merchGroupCode)
        statement.bindText(7, entity.merchGroupName)
        statement.bindText(8, entity.unit)
        statement.bindText(9, entity.photoThumbnail)
        statement.bindText(10, entity.photoFullSize)
      }
    }
  }

  /**
   * The false and true passed to performSuspending ask for a writable connection and a
   * transaction, so this single-row insert commits on its own when it returns.
   */
  public override suspend fun insertPlanogramDetails(entity: PlanogramDetailsEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlanogramDetailsEntity.insert(_connection, entity)
  }

  /**
   * The whole list is inserted in one call inside one transaction, so an exception part-way rolls
   * back every row of this call; an empty list runs no row inserts.
   */
  public override suspend fun insertPlanogramSegments(entities: List<PlanogramSegmentEntity>): Unit
      = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlanogramSegmentEntity.insert(_connection, entities)
  }

  /**
   * Same transactional list insert as for segments; positions whose segment_id points at no stored
   * segment are still written, because nothing here checks the parent.
   */
  public override suspend fun insertPlanogramPositions(entities: List<PlanogramPositionEntity>):
      Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlanogramPositionEntity.insert(_connection, entities)
  }

  /**
   * Same transactional list insert for the item table.
   */
  public override suspend fun insertPlanogramItems(entities: List<PlanogramItemEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlanogramItemEntity.insert(_connection, entities)
  }

  /**
   * The caller's four arguments pass unchanged to the interface body, and an exception from any
   * step there rolls back the steps already run in this transaction.
   */
  public override suspend fun updatePlanogramDetails(
    planogramEntity: PlanogramDetailsEntity,
    segmentEntities: List<PlanogramSegmentEntity>,
    positionEntities: List<PlanogramPositionEntity>,
    itemEntities: List<PlanogramItemEntity>,
  ): Unit = performInTransactionSuspending(__db) {
    // Runs the interface's default implementation inside a single transaction
    super@PlanogramDetailsDao_Impl.updatePlanogramDetails(planogramEntity, segmentEntities,
        positionEntities, itemEntities)
  }

  /**
   * The returned Flow runs the lambda below when collected and again after any of the listed
   * tables changes; the true flag runs each query inside a transaction, so the details row and its
   * related rows are read from one state of the database.
   */
  public override fun subscribeOnPlanogramDetails(id: String):
      Flow<PlanogramDetailsWithItems?> {
    val _sql: String = "SELECT * FROM planogram_details WHERE id = ?"
    // The three child tables and attachment are listed with planogram_details so that writes to
    // any of them re-emit, even when the details row itself did not change.
    return createFlow(__db, true, arrayOf(
      "planogram_position_table",
        "attachment",
        "planogram_segment_table",
        "planogram_item_table",
        "planogram_details"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the prepared statement on every exit, including a thrown
      // exception from a missing column or a failed helper query.
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // SELECT * gives no fixed column order, so each index is looked up by name;
        // getColumnIndexOrThrow throws if a column the entity needs is absent from the result.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPlanogramId: Int = getColumnIndexOrThrow(_stmt, "planogram_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfTaskUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "task_updated_at")
        val _columnIndexOfTaskCompletedAt: Int = getColumnIndexOrThrow(_stmt, "task_completed_at")
        val _columnIndexOfPluInCount: Int = getColumnIndexOrThrow(_stmt, "plu_in_count")
        val _columnIndexOfPluOutCount: Int = getColumnIndexOrThrow(_stmt, "plu_out_count")
        val _columnIndexOfFacingInCount: Int = getColumnIndexOrThrow(_stmt, "facing_in_count")
        val _columnIndexOfFacingOutCount: Int = getColumnIndexOrThrow(_stmt, "facing_out_count")
        val _columnIndexOfPluMovedCount: Int = getColumnIndexOrThrow(_stmt, "plu_moved_count")
        val _columnIndexOfFacingMovedCount: Int = getColumnIndexOrThrow(_stmt, "facing_moved_count")
        val _columnIndexOfPluFaceChangedCount: Int = getColumnIndexOrThrow(_stmt,
            "plu_face_changed_count")
        val _columnIndexOfFacingFaceChangedCount: Int = getColumnIndexOrThrow(_stmt,
            "facing_face_changed_count")
        val _columnIndexOfAssigneeFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfAssigneeLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfAssigneeMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
        // Three maps keyed by planogram_details.id; each collects one relation's rows and is
        // filled in place by the matching fetch helper.
        val _collectionSegmentEntities: ArrayMap<String,
            MutableList<PlanogramSegmentWithPositions>> = ArrayMap()
        val _collectionItems: ArrayMap<String, MutableList<PlanogramItemEntity>> = ArrayMap()
        val _collectionAttachments: ArrayMap<String, MutableList<AttachmentEntity>> =
            ArrayMap()
        // The first pass only registers keys: every returned id gets an empty list in each map, so
        // the later getValue calls find an entry and a planogram with no children still gets empty
        // lists.
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionSegmentEntities.containsKey(_tmpKey)) {
            _collectionSegmentEntities.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionItems.containsKey(_tmpKey_1)) {
            _collectionItems.put(_tmpKey_1, mutableListOf())
          }
          val _tmpKey_2: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionAttachments.containsKey(_tmpKey_2)) {
            _collectionAttachments.put(_tmpKey_2, mutableListOf())
          }
        }
        // reset rewinds the statement to before its first row while keeping the bound id, so the
        // same query can be stepped again after the helpers have run their own statements on this
        // connection.
        _stmt.reset()
        // Segments are fetched first, and that helper also loads positions and attachments for
        // each segment; items and planogram-level attachments follow, all keyed by the ids
        // gathered above.
        __fetchRelationshipplanogramSegmentTableAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperPlanogramSegmentWithPositions(_connection,
            _collectionSegmentEntities)
        __fetchRelationshipplanogramItemTableAsruX5DalnetraAuraCommonDatabaseEntitiesPlanogramItemEntity(_connection,
            _collectionItems)
        __fetchRelationshipattachmentAsruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(_connection,
            _collectionAttachments)
        val _result: PlanogramDetailsWithItems?
        if (_stmt.step()) {
          val _tmpEntity: PlanogramDetailsEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPlanogramId: Int
          // Long.toInt() keeps only the low 32 bits, so a stored integer outside the Int range
          // reads back as a different number; every toInt() read in this file behaves the same
          // way.
          _tmpPlanogramId = _stmt.getLong(_columnIndexOfPlanogramId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpTaskUpdatedAt: kotlinx.datetime.LocalDateTime?
          val _tmp: kotlin.Long?
          if (_stmt.isNull(_columnIndexOfTaskUpdatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfTaskUpdatedAt)
          }
          _tmpTaskUpdatedAt = if (_tmp == null) {
            null
          } else {
            __localDateTimeConverter.utcTimestampToDateTime(_tmp)
          }
          val _tmpTaskCompletedAt: kotlinx.datetime.LocalDateTime?
          val _tmp_1: kotlin.Long?
          if (_stmt.isNull(_columnIndexOfTaskCompletedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfTaskCompletedAt)
          }
          _tmpTaskCompletedAt = if (_tmp_1 == null) {
            null
          } else {
            __localDateTimeConverter.utcTimestampToDateTime(_tmp_1)
          }
          // Each nullable count is null when the column is NULL and otherwise narrowed from Long
          // with toInt().
          val _tmpPluInCount: kotlin.Int?
          if (_stmt.isNull(_columnIndexOfPluInCount)) {
            _tmpPluInCount = null
          } else {
            _tmpPluInCount = _stmt.getLong(_columnIndexOfPluInCount).toInt()
          }
          val _tmpPluOutCount: kotlin.Int?
          if (_stmt.isNull(_columnIndexOfPluOutCount)) {
            _tmpPluOutCount = null
          } else {
            _tmpPluOutCount = _stmt.getLong(_columnIndexOfPluOutCount).toInt()
          }
          val _tmpFacingInCount: kotlin.Int?
          if (_stmt.isNull(_columnIndexOfFacingInCount)) {
            _tmpFacingInCount = null
          } else {
            _tmpFacingInCount = _stmt.getLong(_columnIndexOfFacingInCount).toInt()
          }
          val _tmpFacingOutCount: kotlin.Int?
          if (_stmt.isNull(_columnIndexOfFacingOutCount)) {
            _tmpFacingOutCount = null
          } else {
            _tmpFacingOutCount = _stmt.getLong(_columnIndexOfFacingOutCount).toInt()
          }
          val _tmpPluMovedCount: kotlin.Int?
          if (_stmt.isNull(_columnIndexOfPluMovedCount)) {
            _tmpPluMovedCount = null
          } else {
            _tmpPluMovedCount = _stmt.getLong(_columnIndexOfPluMovedCount).toInt()
          }
          val _tmpFacingMovedCount: kotlin.Int?
          if (_stmt.isNull(_columnIndexOfFacingMovedCount)) {
            _tmpFacingMovedCount = null
          } else {
            _tmpFacingMovedCount = _stmt.getLong(_columnIndexOfFacingMovedCount).toInt()
          }
          val _tmpPluFaceChangedCount: kotlin.Int?
          if (_stmt.isNull(_columnIndexOfPluFaceChangedCount)) {
            _tmpPluFaceChangedCount = null
          } else {
            _tmpPluFaceChangedCount = _stmt.getLong(_columnIndexOfPluFaceChangedCount).toInt()
          }
          val _tmpFacingFaceChangedCount: kotlin.Int?
          if (_stmt.isNull(_columnIndexOfFacingFaceChangedCount)) {
            _tmpFacingFaceChangedCount = null
          } else {
            _tmpFacingFaceChangedCount = _stmt.getLong(_columnIndexOfFacingFaceChangedCount).toInt()
          }
          // The assignee names are read with getText and no null check, as they are written
          // without one.
          val _tmpAssigneeFirstName: String
          _tmpAssigneeFirstName = _stmt.getText(_columnIndexOfAssigneeFirstName)
          val _tmpAssigneeLastName: String
          _tmpAssigneeLastName = _stmt.getText(_columnIndexOfAssigneeLastName)
          val _tmpAssigneeMiddleName: String
          _tmpAssigneeMiddleName = _stmt.getText(_columnIndexOfAssigneeMiddleName)
          // Arguments are positional, so their order must follow the PlanogramDetailsEntity
          // constructor exactly.
          _tmpEntity = PlanogramDetailsEntity(_tmpId,_tmpPlanogramId,_tmpName,_tmpTaskUpdatedAt,_tmpTaskCompletedAt,_tmpPluInCount,_tmpPluOutCount,_tmpFacingInCount,_tmpFacingOutCount,_tmpPluMovedCount,_tmpFacingMovedCount,_tmpPluFaceChangedCount,_tmpFacingFaceChangedCount,_tmpAssigneeFirstName,_tmpAssigneeLastName,_tmpAssigneeMiddleName)
          // The wrapper receives the mutable lists the helpers filled, looked up by this row's id,
          // so they carry whatever rows were found for that planogram.
          val _tmpKey_3: String = _stmt.getText(_columnIndexOfId)
          val _tmpSegmentEntitiesCollection: MutableList<PlanogramSegmentWithPositions> =
              _collectionSegmentEntities.getValue(_tmpKey_3)
          val _tmpKey_4: String = _stmt.getText(_columnIndexOfId)
          val _tmpItemsCollection: MutableList<PlanogramItemEntity> =
              _collectionItems.getValue(_tmpKey_4)
          val _tmpKey_5: String = _stmt.getText(_columnIndexOfId)
          val _tmpAttachmentsCollection: MutableList<AttachmentEntity> =
              _collectionAttachments.getValue(_tmpKey_5)
          _result = PlanogramDetailsWithItems(_tmpEntity,_tmpSegmentEntitiesCollection,_tmpItemsCollection,_tmpAttachmentsCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * This removes only the planogram_details row with this id. An unknown id deletes nothing
   * and raises no error.
   */
  public override suspend fun nukePlanogram(id: String): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM planogram_details WHERE id = ?"
    // The statement's id is bound at index 1, the only placeholder in the DELETE.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      // One step runs the DELETE; the statement returns no rows, so the step result is not
      // checked.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each list in _map, keyed by segment id, with positions whose segment_id equals that key;
   * results reach the caller only through these lists being mutated in place.
   */
  private
      fun __fetchRelationshipplanogramPositionTableAsruX5DalnetraAuraCommonDatabaseEntitiesPlanogramPositionEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<PlanogramPositionEntity>>): Unit {
    val __mapKeySet: Set<String> = _map.keys
    // With no keys there is nothing to match, so no statement is prepared.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Keeps each query within a 999-parameter limit: recursiveFetchArrayMap splits the map into
    // batches of at most 999 keys and passes each batch back into this method. For example, 2,500
    // keys run as three queries of 999, 999 and 502 keys.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipplanogramPositionTableAsruX5DalnetraAuraCommonDatabaseEntitiesPlanogramPositionEntity(_connection,
            _tmpMap)
      }
      return
    }
    // appendPlaceholders writes one ? per key, comma separated; three keys give IN (?,?,?).
    val _sql: String = buildString {
      append("SELECT `id`,`segment_id`,`number`,`shelf_number`,`merch_group_code`,`face_width`,`face_height`,`face_depth`,`item_count`,`display_style`,`stock`,`status`,`item`,`merch_group_code_OLD`,`merch_group_code_after`,`segment_number_OLD`,`segment_number_after`,`shelf_number_OLD`,`shelf_number_after`,`position_number_OLD`,`position_number_after`,`face_count_OLD`,`face_count_after`,`display_style_OLD`,`display_style_after` FROM `planogram_position_table` WHERE `segment_id` IN (")
      val _inputSize: kotlin.Int = __mapKeySet.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // Keys are bound in the key set's iteration order from index 1, one per placeholder.
    var _argIndex: Int = 1
    for (_item: kotlin.String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // If segment_id is missing from the result, the method returns with every list left empty;
      // the return inside try still reaches the finally block.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "segment_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Unlike the flow's SELECT *, this SELECT lists its columns explicitly, so positions 0 to 24
      // are used directly; editing that column list means renumbering these indices.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfSegmentId: Int = 1
      val _columnIndexOfNumber: Int = 2
      val _columnIndexOfShelfNumber: Int = 3
      val _columnIndexOfMerchGroupCode: Int = 4
      val _columnIndexOfFaceWidth: Int = 5
      val _columnIndexOfFaceHeight: Int = 6
      val _columnIndexOfFaceDepth: Int = 7
      val _columnIndexOfItemCount: Int = 8
      val _columnIndexOfDisplayStyle: Int = 9
      val _columnIndexOfStock: Int = 10
      val _columnIndexOfStatus: Int = 11
      val _columnIndexOfItem: Int = 12
      val _columnIndexOfMerchGroupCodeBefore: Int = 13
      val _columnIndexOfMerchGroupCodeAfter: Int = 14
      val _columnIndexOfSegmentNumberBefore: Int = 15
      val _columnIndexOfSegmentNumberAfter: Int = 16
      val _columnIndexOfShelfNumberBefore: Int = 17
      val _columnIndexOfShelfNumberAfter: Int = 18
      val _columnIndexOfPositionNumberBefore: Int = 19
      val _columnIndexOfPositionNumberAfter: Int = 20
      val _columnIndexOfFaceCountBefore: Int = 21
      val _columnIndexOfFaceCountAfter: Int = 22
      val _columnIndexOfDisplayStyleBefore: Int = 23
      val _columnIndexOfDisplayStyleAfter: Int = 24
      while (_stmt.step()) {
        val _tmpKey: kotlin.String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // A row whose key has no list in the map is skipped; matched rows are appended in the
        // order SQLite returns them, since the query has no ORDER BY.
        val _tmpRelation: MutableList<PlanogramPositionEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: PlanogramPositionEntity
          val _tmpId: kotlin.String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSegmentId: kotlin.String
          _tmpSegmentId = _stmt.getText(_columnIndexOfSegmentId)
          val _tmpNumber: kotlin.Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpShelfNumber: kotlin.Int
          _tmpShelfNumber = _stmt.getLong(_columnIndexOfShelfNumber).toInt()
          val _tmpMerchGroupCode: kotlin.String
          _tmpMerchGroupCode = _stmt.getText(_columnIndexOfMerchGroupCode)
          val _tmpFaceWidth: kotlin.Int
          _tmpFaceWidth = _stmt.getLong(_columnIndexOfFaceWidth).toInt()
          val _tmpFaceHeight: kotlin.Int
          _tmpFaceHeight = _stmt.getLong(_columnIndexOfFaceHeight).toInt()
          val _tmpFaceDepth: kotlin.Int
          _tmpFaceDepth = _stmt.getLong(_columnIndexOfFaceDepth).toInt()
          val _tmpItemCount: kotlin.Int
          _tmpItemCount = _stmt.getLong(_columnIndexOfItemCount).toInt()
          val _tmpDisplayStyle: kotlin.String?
          if (_stmt.isNull(_columnIndexOfDisplayStyle)) {
            _tmpDisplayStyle = null
          } else {
            _tmpDisplayStyle = _stmt.getText(_columnIndexOfDisplayStyle)
          }
          val _tmpStock: kotlin.Float?
          if (_stmt.isNull(_columnIndexOfStock)) {
            _tmpStock = null
          } else {
            _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          }
          val _tmpStatus: kotlin.Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpItem: kotlin.String
          _tmpItem = _stmt.getText(_columnIndexOfItem)
          val _tmpMerchGroupCodeBefore: kotlin.String?
          if (_stmt.isNull(_columnIndexOfMerchGroupCodeBefore)) {
            _tmpMerchGroupCodeBefore = null
          } else {
            _tmpMerchGroupCodeBefore = _stmt.getText(_columnIndexOfMerchGroupCodeBefore)
          }
          val _tmpMerchGroupCodeAfter: kotlin.String?
          if (_stmt.isNull(_columnIndexOfMerchGroupCodeAfter)) {
            _tmpMerchGroupCodeAfter = null
          } else {
            _tmpMerchGroupCodeAfter = _stmt.getText(_columnIndexOfMerchGroupCodeAfter)
          }
          val _tmpSegmentNumberBefore: kotlin.Int?
          if (_stmt.isNull(_columnIndexOfSegmentNumberBefore)) {
            _tmpSegmentNumberBefore = null
          } else {
            _tmpSegmentNumberBefore = _stmt.getLong(_columnIndexOfSegmentNumberBefore).toInt()
          }
          val _tmpSegmentNumberAfter: kotlin.Int?
          if (_stmt.isNull(_columnIndexOfSegmentNumberAfter)) {
            _tmpSegmentNumberAfter = null
          } else {
            _tmpSegmentNumberAfter = _stmt.getLong(_columnIndexOfSegmentNumberAfter).toInt()
          }
          val _tmpShelfNumberBefore: kotlin.Int?
          if (_stmt.isNull(_columnIndexOfShelfNumberBefore)) {
            _tmpShelfNumberBefore = null
          } else {
            _tmpShelfNumberBefore = _stmt.getLong(_columnIndexOfShelfNumberBefore).toInt()
          }
          val _tmpShelfNumberAfter: kotlin.Int?
          if (_stmt.isNull(_columnIndexOfShelfNumberAfter)) {
            _tmpShelfNumberAfter = null
          } else {
            _tmpShelfNumberAfter = _stmt.getLong(_columnIndexOfShelfNumberAfter).toInt()
          }
          val _tmpPositionNumberBefore: kotlin.Int?
          if (_stmt.isNull(_columnIndexOfPositionNumberBefore)) {
            _tmpPositionNumberBefore = null
          } else {
            _tmpPositionNumberBefore = _stmt.getLong(_columnIndexOfPositionNumberBefore).toInt()
          }
          val _tmpPositionNumberAfter: kotlin.Int?
          if (_stmt.isNull(_columnIndexOfPositionNumberAfter)) {
            _tmpPositionNumberAfter = null
          } else {
            _tmpPositionNumberAfter = _stmt.getLong(_columnIndexOfPositionNumberAfter).toInt()
          }
          val _tmpFaceCountBefore: kotlin.Int?
          if (_stmt.isNull(_columnIndexOfFaceCountBefore)) {
            _tmpFaceCountBefore = null
          } else {
            _tmpFaceCountBefore = _stmt.getLong(_columnIndexOfFaceCountBefore).toInt()
          }
          val _tmpFaceCountAfter: kotlin.Int?
          if (_stmt.isNull(_columnIndexOfFaceCountAfter)) {
            _tmpFaceCountAfter = null
          } else {
            _tmpFaceCountAfter = _stmt.getLong(_columnIndexOfFaceCountAfter).toInt()
          }
          val _tmpDisplayStyleBefore: kotlin.String?
          if (_stmt.isNull(_columnIndexOfDisplayStyleBefore)) {
            _tmpDisplayStyleBefore = null
          } else {
            _tmpDisplayStyleBefore = _stmt.getText(_columnIndexOfDisplayStyleBefore)
          }
          val _tmpDisplayStyleAfter: kotlin.String?
          if (_stmt.isNull(_columnIndexOfDisplayStyleAfter)) {
            _tmpDisplayStyleAfter = null
          } else {
            _tmpDisplayStyleAfter = _stmt.getText(_columnIndexOfDisplayStyleAfter)
          }
          // Positional arguments must follow the PlanogramPositionEntity constructor order,
          // including the before/after pairs.
          _item_1 = PlanogramPositionEntity(_tmpId,_tmpSegmentId,_tmpNumber,_tmpShelfNumber,_tmpMerchGroupCode,_tmpFaceWidth,_tmpFaceHeight,_tmpFaceDepth,_tmpItemCount,_tmpDisplayStyle,_tmpStock,_tmpStatus,_tmpItem,_tmpMerchGroupCodeBefore,_tmpMerchGroupCodeAfter,_tmpSegmentNumberBefore,_tmpSegmentNumberAfter,_tmpShelfNumberBefore,_tmpShelfNumberAfter,_tmpPositionNumberBefore,_tmpPositionNumberAfter,_tmpFaceCountBefore,_tmpFaceCountAfter,_tmpDisplayStyleBefore,_tmpDisplayStyleAfter)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Serves two kinds of parent: planogram_details ids from the flow and segment ids from the
   * segment helper, both matched against parent_id.
   */
  private
      fun __fetchRelationshipattachmentAsruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<AttachmentEntity>>): Unit {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Same batching as the position helper: at most 999 keys per query, with each batch passed
    // back into this method.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipattachmentAsruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _sql: String = buildString {
      // The IN list holds one placeholder per key, bound in key-set order below.
      append("SELECT `id`,`url`,`name`,`parent_id`,`mime_type` FROM `attachment` WHERE `parent_id` IN (")
      val _inputSize: kotlin.Int = __mapKeySet.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: kotlin.String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // A missing parent_id column ends the method with empty lists; the finally block still
      // closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parent_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfUrl: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfParentId: Int = 3
      val _columnIndexOfMimeType: Int = 4
      while (_stmt.step()) {
        val _tmpKey: kotlin.String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Rows whose parent_id has no list in the map are skipped; matches are appended to the
        // caller's list in place.
        val _tmpRelation: MutableList<AttachmentEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: AttachmentEntity
          val _tmpId: kotlin.Int
          // An attachment's id is read as an integer through toInt(), unlike the text ids of the
          // planogram tables.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpUrl: kotlin.String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpName: kotlin.String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpParentId: kotlin.String
          _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          val _tmpMimeType: kotlin.String
          _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
          _item_1 = AttachmentEntity(_tmpId,_tmpUrl,_tmpName,_tmpParentId,_tmpMimeType)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Two-level fetch: reads segments for the planogram ids in _map, loads positions and attachments
   * for those segments, then appends each PlanogramSegmentWithPositions to the list of the
   * planogram named by its planogram_id.
   */
  private
      fun __fetchRelationshipplanogramSegmentTableAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperPlanogramSegmentWithPositions(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<PlanogramSegmentWithPositions>>): Unit {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Batches of at most 999 planogram ids, each passed back into this method; the nested fetches
    // below then run once per batch.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipplanogramSegmentTableAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperPlanogramSegmentWithPositions(_connection,
            _tmpMap)
      }
      return
    }
    val _sql: String = buildString {
      append("SELECT `id`,`planogram_id`,`number` FROM `planogram_segment_table` WHERE `planogram_id` IN (")
      val _inputSize: kotlin.Int = __mapKeySet.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: kotlin.String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // Segments are grouped under planogram_id, while their own children are keyed by the segment
      // id in column 0.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "planogram_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfPlanogramId: Int = 1
      val _columnIndexOfNumber: Int = 2
      // Both maps are keyed by segment id and are local to this call, so they hold only the
      // segments of the current batch.
      val _collectionPositionEntities: ArrayMap<String, MutableList<PlanogramPositionEntity>> =
          ArrayMap()
      val _collectionAttachments: ArrayMap<String, MutableList<AttachmentEntity>> = ArrayMap()
      // The first pass gives every returned segment id an empty list in both maps before any child
      // is fetched.
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionPositionEntities.containsKey(_tmpKey)) {
          _collectionPositionEntities.put(_tmpKey, mutableListOf())
        }
        val _tmpKey_1: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionAttachments.containsKey(_tmpKey_1)) {
          _collectionAttachments.put(_tmpKey_1, mutableListOf())
        }
      }
      // reset keeps the bound planogram ids, so the second pass below sees the same segment rows
      // as the first.
      _stmt.reset()
      // Positions and attachments have no further relations here, so nesting ends with these two
      // calls.
      __fetchRelationshipplanogramPositionTableAsruX5DalnetraAuraCommonDatabaseEntitiesPlanogramPositionEntity(_connection,
          _collectionPositionEntities)
      __fetchRelationshipattachmentAsruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(_connection,
          _collectionAttachments)
      // The second pass builds the wrappers now that the position and attachment lists are filled.
      while (_stmt.step()) {
        val _tmpKey_2: kotlin.String
        _tmpKey_2 = _stmt.getText(_itemKeyIndex)
        // A segment whose planogram_id has no list in the map is skipped.
        val _tmpRelation: MutableList<PlanogramSegmentWithPositions>? = _map[_tmpKey_2]
        if (_tmpRelation != null) {
          val _item_1: PlanogramSegmentWithPositions
          val _tmpEntity: PlanogramSegmentEntity
          val _tmpId: kotlin.String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPlanogramId: kotlin.String
          _tmpPlanogramId = _stmt.getText(_columnIndexOfPlanogramId)
          val _tmpNumber: kotlin.Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          _tmpEntity = PlanogramSegmentEntity(_tmpId,_tmpPlanogramId,_tmpNumber)
          // getValue finds an entry for this id because the first pass registered every segment id
          // returned by the same bound query.
          val _tmpKey_3: String = _stmt.getText(_columnIndexOfId)
          val _tmpPositionEntitiesCollection: MutableList<PlanogramPositionEntity> =
              _collectionPositionEntities.getValue(_tmpKey_3)
          val _tmpKey_4: String = _stmt.getText(_columnIndexOfId)
          val _tmpAttachmentsCollection: MutableList<AttachmentEntity> =
              _collectionAttachments.getValue(_tmpKey_4)
          _item_1 = PlanogramSegmentWithPositions(_tmpEntity,_tmpPositionEntitiesCollection,_tmpAttachmentsCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each list in _map, keyed by planogram_details.id, with items whose planogram_id matches;
   * it has no nested relations.
   */
  private
      fun __fetchRelationshipplanogramItemTableAsruX5DalnetraAuraCommonDatabaseEntitiesPlanogramItemEntity(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<PlanogramItemEntity>>): Unit {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Same 999-key batching as the other helpers, each batch passed back into this method.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipplanogramItemTableAsruX5DalnetraAuraCommonDatabaseEntitiesPlanogramItemEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _sql: String = buildString {
      append("SELECT `id`,`planogram_id`,`name`,`plu`,`category`,`group_code`,`group_name`,`unit`,`photo_thumbnail`,`photo_full_size` FROM `planogram_item_table` WHERE `planogram_id` IN (")
      val _inputSize: kotlin.Int = __mapKeySet.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: kotlin.String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // A missing planogram_id column ends the method with empty lists; the statement is still
      // closed in finally.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "planogram_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Indices follow the explicit SELECT column order; group_code and group_name land in the
      // merchGroupCode and merchGroupName properties.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfPlanogramId: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfPlu: Int = 3
      val _columnIndexOfCategory: Int = 4
      val _columnIndexOfMerchGroupCode: Int = 5
      val _columnIndexOfMerchGroupName: Int = 6
      val _columnIndexOfUnit: Int = 7
      val _columnIndexOfPhotoThumbnail: Int = 8
      val _columnIndexOfPhotoFullSize: Int = 9
      while (_stmt.step()) {
        val _tmpKey: kotlin.String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Rows with no matching key are skipped; matched items are appended in the order SQLite
        // returns them.
        val _tmpRelation: MutableList<PlanogramItemEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: PlanogramItemEntity
          val _tmpId: kotlin.String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPlanogramId: kotlin.String
          _tmpPlanogramId = _stmt.getText(_columnIndexOfPlanogramId)
          val _tmpName: kotlin.String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPlu: kotlin.String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpCategory: kotlin.Int
          _tmpCategory = _stmt.getLong(_columnIndexOfCategory).toInt()
          val _tmpMerchGroupCode: kotlin.String
          _tmpMerchGroupCode = _stmt.getText(_columnIndexOfMerchGroupCode)
          val _tmpMerchGroupName: kotlin.String
          _tmpMerchGroupName = _stmt.getText(_columnIndexOfMerchGroupName)
          val _tmpUnit: kotlin.String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpPhotoThumbnail: kotlin.String
          _tmpPhotoThumbnail = _stmt.getText(_columnIndexOfPhotoThumbnail)
          val _tmpPhotoFullSize: kotlin.String
          _tmpPhotoFullSize = _stmt.getText(_columnIndexOfPhotoFullSize)
          // Positional arguments must follow the PlanogramItemEntity constructor order.
          _item_1 = PlanogramItemEntity(_tmpId,_tmpPlanogramId,_tmpName,_tmpPlu,_tmpCategory,_tmpMerchGroupCode,_tmpMerchGroupName,_tmpUnit,_tmpPhotoThumbnail,_tmpPhotoFullSize)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list because the only converter this DAO uses is constructed in its own
     * field rather than supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
