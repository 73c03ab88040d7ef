/*
 * Implements PlanogramDetailsDao on a RoomDatabase. Four insert adapters, built once in the
 * constructor, write details, segment, position and item rows with INSERT OR REPLACE, and each
 * insert method runs in its own write transaction. subscribeOnPlanogramDetails reads one details
 * row by id and assembles a tree from it: the details row, its segments (each with its positions
 * and attachments), its items and its attachments. The private batch readers build that tree by
 * filling per-key lists in place. The flow watches all five tables the tree reads from, so a write
 * through any insert method here makes it run the query again. A single LocalDateTimeTypeConverter
 * is shared by the details writer and the reader, so timestamps go in and come out through the
 * same Long mapping.
 */
package ru.x5.mrm.database.dao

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
import java.time.LocalDateTime
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.PlanogramDetailsEntity
import ru.x5.mrm.database.entities.PlanogramItemEntity
import ru.x5.mrm.database.entities.PlanogramPositionEntity
import ru.x5.mrm.database.entities.PlanogramSegmentEntity
import ru.x5.mrm.database.entities.wrapper.PlanogramDetailsWithItems
import ru.x5.mrm.database.entities.wrapper.PlanogramSegmentWithPositions

/**
 * Every query and insert goes through the one RoomDatabase given to the constructor. That database
 * is handed to performSuspending, performInTransactionSuspending or createFlow, which supply the
 * connection each block uses. The adapter objects created in init are reused on every call.
 */
@Suppress("ktlint", "warnings")
public class PlanogramDetailsDao_Impl(
  __db: RoomDatabase,
) : PlanogramDetailsDao {
  /**
   * Assigned in init from the constructor parameter of the same name. That parameter shadows the
   * field, which is why init writes this.__db explicitly.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance serves both directions: dateToLong in the details insert adapter and
   * longToDate in subscribeOnPlanogramDetails. A timestamp written here is therefore read back
   * through the same mapping.
   */
  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter =
      LocalDateTimeTypeConverter()

  /**
   * Created once in init and reused by insertPlanogramDetails. It holds the SQL text and binds all
   * 16 columns in the order the INSERT lists them.
   */
  private val __insertAdapterOfPlanogramDetailsEntity: EntityInsertAdapter<PlanogramDetailsEntity>

  /**
   * Used by insertPlanogramSegments; binds three columns per segment.
   */
  private val __insertAdapterOfPlanogramSegmentEntity:
      EntityInsertAdapter<PlanogramSegmentEntity>

  /**
   * Used by insertPlanogramPositions; binds 25 columns per position.
   */
  private val __insertAdapterOfPlanogramPositionEntity:
      EntityInsertAdapter<PlanogramPositionEntity>

  /**
   * Used by insertPlanogramItems; binds ten columns per item.
   */
  private val __insertAdapterOfPlanogramItemEntity: EntityInsertAdapter<PlanogramItemEntity>
  /**
   * Every field must be assigned here before any DAO method runs. Each adapter is an anonymous
   * subclass that supplies its SQL through createQuery and fills the ? placeholders through bind.
   * The 1-based indexes in bind must follow the column order written in that SQL.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfPlanogramDetailsEntity = object :
        EntityInsertAdapter<PlanogramDetailsEntity>() {
      // On a clash with an existing unique or primary key, SQLite deletes the old row and inserts
      // this one. Re-inserting a details row with the same key therefore overwrites all 16 columns
      // instead of failing, and no old column value survives.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `PlanogramDetailsEntity` (`id`,`planogram_id`,`name`,`task_updated_at`,`task_completed_at`,`plu_in_count`,`plu_out_count`,`facing_in_count`,`facing_out_count`,`plu_moved_count`,`facing_moved_count`,`plu_face_changed_count`,`facing_face_changed_count`,`first_name`,`last_name`,`middle_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PlanogramDetailsEntity) {
        // Placeholder 1 holds id. Segments, items and attachments are later matched against this
        // value when subscribeOnPlanogramDetails builds its tree.
        statement.bindText(1, entity.id)
        // planogramId is an Int widened to Long for binding; the reader narrows it back with
        // getLong(...).toInt().
        statement.bindLong(2, entity.planogramId.toLong())
        statement.bindText(3, entity.name)
        val _tmpTaskUpdatedAt: LocalDateTime? = entity.taskUpdatedAt
        // The converter's result decides the branch, not the entity field: a null Long from
        // dateToLong stores SQL NULL, and any number is stored as an integer.
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(_tmpTaskUpdatedAt)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp)
        }
        val _tmpTaskCompletedAt: LocalDateTime? = entity.taskCompletedAt
        val _tmp_1: Long? = __localDateTimeTypeConverter.dateToLong(_tmpTaskCompletedAt)
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp_1)
        }
        // The eight count columns, placeholders 6 to 13, follow one rule: a null Int stores NULL,
        // not 0, so the reader gets null back instead of zero.
        val _tmpPluInCount: Int? = entity.pluInCount
        if (_tmpPluInCount == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpPluInCount.toLong())
        }
        val _tmpPluOutCount: Int? = entity.pluOutCount
        if (_tmpPluOutCount == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpPluOutCount.toLong())
        }
        val _tmpFacingInCount: Int? = entity.facingInCount
        if (_tmpFacingInCount == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpFacingInCount.toLong())
        }
        val _tmpFacingOutCount: Int? = entity.facingOutCount
        if (_tmpFacingOutCount == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpFacingOutCount.toLong())
        }
        val _tmpPluMovedCount: Int? = entity.pluMovedCount
        if (_tmpPluMovedCount == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpPluMovedCount.toLong())
        }
        val _tmpFacingMovedCount: Int? = entity.facingMovedCount
        if (_tmpFacingMovedCount == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpFacingMovedCount.toLong())
        }
        val _tmpPluFaceChangedCount: Int? = entity.pluFaceChangedCount
        if (_tmpPluFaceChangedCount == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpPluFaceChangedCount.toLong())
        }
        val _tmpFacingFaceChangedCount: Int? = entity.facingFaceChangedCount
        if (_tmpFacingFaceChangedCount == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpFacingFaceChangedCount.toLong())
        }
        // bindText takes a non-null String, so the three name fields are bound without a null
        // check, and the reader fetches them with getText.
        statement.bindText(14, entity.assigneeFirstName)
        statement.bindText(15, entity.assigneeLastName)
        statement.bindText(16, entity.assigneeMiddleName)
      }
    }
    this.__insertAdapterOfPlanogramSegmentEntity = object :
        EntityInsertAdapter<PlanogramSegmentEntity>() {
      // Segment rows are replaced whole on a key clash, like the rows of every adapter in this
      // class.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `planogram_segment_table` (`id`,`planogram_id`,`number`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PlanogramSegmentEntity) {
        statement.bindText(1, entity.id)
        // Here planogram_id is text, while PlanogramDetailsEntity.planogram_id is an integer.
        // Segments and items are tied to details through the details id string.
        statement.bindText(2, entity.planogramId)
        // number is an Int stored as a Long.
        statement.bindLong(3, entity.number.toLong())
      }
    }
    this.__insertAdapterOfPlanogramPositionEntity = object :
        EntityInsertAdapter<PlanogramPositionEntity>() {
      // The 25 columns are the current layout fields followed by six _OLD/_after pairs: merch
      // group code, segment number, shelf number, position number, face count and display style.
      // bind fills them in exactly this order.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `planogram_position_table` (`id`,`segment_id`,`number`,`shelf_number`,`merch_group_code`,`face_width`,`face_height`,`face_depth`,`item_count`,`display_style`,`stock`,`status`,`item`,`merch_group_code_OLD`,`merch_group_code_after`,`segment_number_OLD`,`segment_number_after`,`shelf_number_OLD`,`shelf_number_after`,`position_number_OLD`,`position_number_after`,`face_count_OLD`,`face_count_after`,`display_style_OLD`,`display_style_after`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PlanogramPositionEntity) {
        statement.bindText(1, entity.id)
        // segment_id is the key the position batch reader matches against the segment ids
        // collected by the segment reader.
        statement.bindText(2, entity.segmentId)
        statement.bindLong(3, entity.number.toLong())
        statement.bindLong(4, entity.shelfNumber.toLong())
        statement.bindText(5, entity.merchGroupCode)
        statement.bindLong(6, entity.faceWidth.toLong())
        statement.bindLong(7, entity.faceHeight.toLong())
        statement.bindLong(8, entity.faceDepth.toLong())
        statement.bindLong(9, entity.itemCount.toLong())
        val _tmpDisplayStyle: String? = entity.displayStyle
        if (_tmpDisplayStyle == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpDisplayStyle)
        }
        val _tmpStock: Float? = entity.stock
        if (_tmpStock == null) {
          statement.bindNull(11)
        } else {
          statement.bindDouble(11, _tmpStock.toDouble())
        }
        // status and item are bound without a null check: status always gets a number and item
        // always gets text.
        statement.bindLong(12, entity.status.toLong())
        statement.bindText(13, entity.item)
        // Each nullable before/after value becomes SQL NULL when absent, so the reader returns
        // null for it rather than an empty string or zero.
        val _tmpMerchGroupCodeBefore: String? = entity.merchGroupCodeBefore
        if (_tmpMerchGroupCodeBefore == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpMerchGroupCodeBefore)
        }
        val _tmpMerchGroupCodeAfter: String? = entity.merchGroupCodeAfter
        if (_tmpMerchGroupCodeAfter == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpMerchGroupCodeAfter)
        }
        val _tmpSegmentNumberBefore: Int? = entity.segmentNumberBefore
        if (_tmpSegmentNumberBefore == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpSegmentNumberBefore.toLong())
        }
        val _tmpSegmentNumberAfter: Int? = entity.segmentNumberAfter
        if (_tmpSegmentNumberAfter == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpSegmentNumberAfter.toLong())
        }
        val _tmpShelfNumberBefore: Int? = entity.shelfNumberBefore
        if (_tmpShelfNumberBefore == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpShelfNumberBefore.toLong())
        }
        val _tmpShelfNumberAfter: Int? = entity.shelfNumberAfter
        if (_tmpShelfNumberAfter == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpShelfNumberAfter.toLong())
        }
        val _tmpPositionNumberBefore: Int? = entity.positionNumberBefore
        if (_tmpPositionNumberBefore == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpPositionNumberBefore.toLong())
        }
        val _tmpPositionNumberAfter: Int? = entity.positionNumberAfter
        if (_tmpPositionNumberAfter == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmpPositionNumberAfter.toLong())
        }
        val _tmpFaceCountBefore: Int? = entity.faceCountBefore
        if (_tmpFaceCountBefore == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, _tmpFaceCountBefore.toLong())
        }
        val _tmpFaceCountAfter: Int? = entity.faceCountAfter
        if (_tmpFaceCountAfter == null) {
          statement.bindNull(23)
        } else {
          statement.bindLong(23, _tmpFaceCountAfter.toLong())
        }
        val _tmpDisplayStyleBefore: String? = entity.displayStyleBefore
        if (_tmpDisplayStyleBefore == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpDisplayStyleBefore)
        }
        val _tmpDisplayStyleAfter: String? = entity.displayStyleAfter
        if (_tmpDisplayStyleAfter == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpDisplayStyleAfter)
        }
      }
    }
    this.__insertAdapterOfPlanogramItemEntity = object :
        EntityInsertAdapter<PlanogramItemEntity>() {
      // Items reference their owner through the text planogram_id column, which the item reader
      // matches against the details row id.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `planogram_item_table` (`id`,`planogram_id`,`name`,`plu`,`category`,`group_code`,`group_name`,`unit`,`photo_thumbnail`,`photo_full_size`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PlanogramItemEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.planogramId)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.plu)
        // category is an Int stored as a Long and read back with toInt.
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
   * performSuspending with isReadOnly false and inTransaction true runs this single-row insert in
   * its own write transaction, on a connection taken from __db.
   */
  public override suspend fun insertPlanogramDetails(entity: PlanogramDetailsEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlanogramDetailsEntity.insert(_connection, entity)
  }

  /**
   * The whole list is written inside one transaction. If a bind or step throws partway, none of
   * the segments in the list is kept. An empty list writes no rows.
   */
  public override suspend fun insertPlanogramSegments(entities: List<PlanogramSegmentEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlanogramSegmentEntity.insert(_connection, entities)
  }

  /**
   * Same pattern as the segment insert: all positions in the list commit together or not at all.
   */
  public override suspend fun insertPlanogramPositions(entities: List<PlanogramPositionEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlanogramPositionEntity.insert(_connection, entities)
  }

  /**
   * Same pattern again for items: one transaction per call, covering the whole list.
   */
  public override suspend fun insertPlanogramItems(entities: List<PlanogramItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlanogramItemEntity.insert(_connection, entities)
  }

  /**
   * Runs the interface's default body inside one transaction through
   * performInTransactionSuspending. The writes it makes commit together, or roll back together if
   * it throws.
   */
  public override suspend fun updatePlanogramDetails(
    planogramEntity: PlanogramDetailsEntity,
    segmentEntities: List<PlanogramSegmentEntity>,
    positionEntities: List<PlanogramPositionEntity>,
    itemEntities: List<PlanogramItemEntity>,
  ): Unit {
    performInTransactionSuspending(__db) {
      super.updatePlanogramDetails(planogramEntity, segmentEntities, positionEntities,
          itemEntities)
    }
  }

  /**
   * Returns a Flow that runs the query when collected and again whenever any of the five listed
   * tables changes. The position and attachment tables are listed because the nested readers query
   * them, so a change to a child row also makes the flow emit. It emits null when no details row
   * has this id. Passing true runs the main query and all relation queries inside one transaction,
   * so they see one state of the data.
   */
  public override fun subscribeOnPlanogramDetails(id: String): Flow<PlanogramDetailsWithItems?> {
    val _sql: String = "SELECT * FROM PlanogramDetailsEntity WHERE id = ?"
    return createFlow(__db, true, arrayOf("planogram_position_table", "attachment",
        "planogram_segment_table", "planogram_item_table", "PlanogramDetailsEntity")) {
      _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // getColumnIndexOrThrow throws if SELECT * lacks the named column, so a table missing any
        // of these 16 columns fails here instead of reading a wrong index.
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
        val _columnIndexOfPluFaceChangedCount: Int = getColumnIndexOrThrow(_stmt, "plu_face_changed_count")
        val _columnIndexOfFacingFaceChangedCount: Int = getColumnIndexOrThrow(_stmt, "facing_face_changed_count")
        val _columnIndexOfAssigneeFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfAssigneeLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfAssigneeMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
        // All three maps are keyed by PlanogramDetailsEntity.id. Segments and items are then
        // matched on their planogram_id column, and attachments on parent_id. Those columns must
        // therefore hold the details row id, not the integer planogram_id of the details row.
        val _collectionSegmentEntities: ArrayMap<String,
            MutableList<PlanogramSegmentWithPositions>> = ArrayMap()
        val _collectionItems: ArrayMap<String, MutableList<PlanogramItemEntity>> =
            ArrayMap()
        val _collectionAttachments: ArrayMap<String, MutableList<AttachmentEntity>> =
            ArrayMap()
        // First pass: every returned details id becomes a key with an empty list in each of the
        // three maps, and nothing is built yet. Duplicate ids share one entry. If no row matches,
        // the maps stay empty and every relation fetch returns at once.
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
        // reset rewinds the statement to before its first row and keeps the bound id, so the
        // second pass below reads the same result again.
        _stmt.reset()
        // Each fetch fills, in place, the lists already stored in the maps. Every key got a list
        // in the first pass, so getValue below cannot miss, and a details row with no children
        // gets empty lists rather than null.
        __fetchRelationshipplanogramSegmentTableAsruX5MrmDatabaseEntitiesWrapperPlanogramSegmentWithPositions(_connection,
            _collectionSegmentEntities)
        __fetchRelationshipplanogramItemTableAsruX5MrmDatabaseEntitiesPlanogramItemEntity(_connection,
            _collectionItems)
        __fetchRelationshipattachmentAsruX5MrmDatabaseEntitiesAttachmentEntity(_connection,
            _collectionAttachments)
        val _result: PlanogramDetailsWithItems?
        if (_stmt.step()) {
          val _tmp: PlanogramDetailsEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPlanogramId: Int
          // toInt keeps the low 32 bits of the stored Long. Values written by
          // insertPlanogramDetails started as an Int, so they come back unchanged.
          _tmpPlanogramId = _stmt.getLong(_columnIndexOfPlanogramId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpTaskUpdatedAt: LocalDateTime?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfTaskUpdatedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfTaskUpdatedAt)
          }
          val _tmp_2: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp_1)
          if (_tmp_2 == null) {
            _tmpTaskUpdatedAt = null
          } else {
            _tmpTaskUpdatedAt = _tmp_2
          }
          val _tmpTaskCompletedAt: LocalDateTime?
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfTaskCompletedAt)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfTaskCompletedAt)
          }
          val _tmp_4: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp_3)
          if (_tmp_4 == null) {
            _tmpTaskCompletedAt = null
          } else {
            _tmpTaskCompletedAt = _tmp_4
          }
          // Each count column maps NULL back to null, mirroring how the adapter bound a null Int.
          val _tmpPluInCount: Int?
          if (_stmt.isNull(_columnIndexOfPluInCount)) {
            _tmpPluInCount = null
          } else {
            _tmpPluInCount = _stmt.getLong(_columnIndexOfPluInCount).toInt()
          }
          val _tmpPluOutCount: Int?
          if (_stmt.isNull(_columnIndexOfPluOutCount)) {
            _tmpPluOutCount = null
          } else {
            _tmpPluOutCount = _stmt.getLong(_columnIndexOfPluOutCount).toInt()
          }
          val _tmpFacingInCount: Int?
          if (_stmt.isNull(_columnIndexOfFacingInCount)) {
            _tmpFacingInCount = null
          } else {
            _tmpFacingInCount = _stmt.getLong(_columnIndexOfFacingInCount).toInt()
          }
          val _tmpFacingOutCount: Int?
          if (_stmt.isNull(_columnIndexOfFacingOutCount)) {
            _tmpFacingOutCount = null
          } else {
            _tmpFacingOutCount = _stmt.getLong(_columnIndexOfFacingOutCount).toInt()
          }
          val _tmpPluMovedCount: Int?
          if (_stmt.isNull(_columnIndexOfPluMovedCount)) {
            _tmpPluMovedCount = null
          } else {
            _tmpPluMovedCount = _stmt.getLong(_columnIndexOfPluMovedCount).toInt()
          }
          val _tmpFacingMovedCount: Int?
          if (_stmt.isNull(_columnIndexOfFacingMovedCount)) {
            _tmpFacingMovedCount = null
          } else {
            _tmpFacingMovedCount = _stmt.getLong(_columnIndexOfFacingMovedCount).toInt()
          }
          val _tmpPluFaceChangedCount: Int?
          if (_stmt.isNull(_columnIndexOfPluFaceChangedCount)) {
            _tmpPluFaceChangedCount = null
          } else {
            _tmpPluFaceChangedCount = _stmt.getLong(_columnIndexOfPluFaceChangedCount).toInt()
          }
          val _tmpFacingFaceChangedCount: Int?
          if (_stmt.isNull(_columnIndexOfFacingFaceChangedCount)) {
            _tmpFacingFaceChangedCount = null
          } else {
            _tmpFacingFaceChangedCount = _stmt.getLong(_columnIndexOfFacingFaceChangedCount).toInt()
          }
          // The name columns are read without a null check, matching the adapter, which binds them
          // from non-null Strings.
          val _tmpAssigneeFirstName: String
          _tmpAssigneeFirstName = _stmt.getText(_columnIndexOfAssigneeFirstName)
          val _tmpAssigneeLastName: String
          _tmpAssigneeLastName = _stmt.getText(_columnIndexOfAssigneeLastName)
          val _tmpAssigneeMiddleName: String
          _tmpAssigneeMiddleName = _stmt.getText(_columnIndexOfAssigneeMiddleName)
          _tmp = PlanogramDetailsEntity(_tmpId,_tmpPlanogramId,_tmpName,_tmpTaskUpdatedAt,_tmpTaskCompletedAt,_tmpPluInCount,_tmpPluOutCount,_tmpFacingInCount,_tmpFacingOutCount,_tmpPluMovedCount,_tmpFacingMovedCount,_tmpPluFaceChangedCount,_tmpFacingFaceChangedCount,_tmpAssigneeFirstName,_tmpAssigneeLastName,_tmpAssigneeMiddleName)
          val _tmpSegmentEntitiesCollection: MutableList<PlanogramSegmentWithPositions>
          // The key is read again from the current row to fetch the lists the relation readers
          // filled. It equals the key registered for this row in the first pass.
          val _tmpKey_3: String = _stmt.getText(_columnIndexOfId)
          _tmpSegmentEntitiesCollection = _collectionSegmentEntities.getValue(_tmpKey_3)
          val _tmpItemsCollection: MutableList<PlanogramItemEntity>
          val _tmpKey_4: String = _stmt.getText(_columnIndexOfId)
          _tmpItemsCollection = _collectionItems.getValue(_tmpKey_4)
          val _tmpAttachmentsCollection: MutableList<AttachmentEntity>
          val _tmpKey_5: String = _stmt.getText(_columnIndexOfId)
          _tmpAttachmentsCollection = _collectionAttachments.getValue(_tmpKey_5)
          _result = PlanogramDetailsWithItems(_tmp,_tmpSegmentEntitiesCollection,_tmpItemsCollection,_tmpAttachmentsCollection)
        } else {
          _result = null
        }
        // The lambda's last expression is the value the flow emits.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukePlanogram(id: String): Unit {
    // This deletes only the matching PlanogramDetailsEntity row. An id that matches nothing
    // leaves the table unchanged and raises no error.
    val _sql: String = "DELETE FROM PlanogramDetailsEntity WHERE id = ?"
    // Runs the delete in its own write transaction. PlanogramDetailsEntity is in the table list of
    // subscribeOnPlanogramDetails, so an active subscription for this id runs again and then emits
    // null.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // One step executes the DELETE. It returns no rows, so its result is not checked.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * For each segment-id key in _map, appends the positions whose segment_id equals that key. Only
   * the segment reader calls it, with lists that start empty.
   */
  private
      fun __fetchRelationshipplanogramPositionTableAsruX5MrmDatabaseEntitiesPlanogramPositionEntity(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<PlanogramPositionEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    // No keys means no query at all, so an empty IN () list is never built.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Above 999 keys, recursiveFetchArrayMap splits the map into batches of at most 999 and calls
    // this function for each batch, so no single statement binds more than 999 parameters. For
    // example, 2,500 segment ids give three batches.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipplanogramPositionTableAsruX5MrmDatabaseEntitiesPlanogramPositionEntity(_connection,
            _tmpMap)
      }
      // The batches already did the work, so this call must not also run the unbatched query.
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`segment_id`,`number`,`shelf_number`,`merch_group_code`,`face_width`,`face_height`,`face_depth`,`item_count`,`display_style`,`stock`,`status`,`item`,`merch_group_code_OLD`,`merch_group_code_after`,`segment_number_OLD`,`segment_number_after`,`shelf_number_OLD`,`shelf_number_after`,`position_number_OLD`,`position_number_after`,`face_count_OLD`,`face_count_after`,`display_style_OLD`,`display_style_after` FROM `planogram_position_table` WHERE `segment_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    // appendPlaceholders writes one ? per key, separated by commas: three keys give ?,?,? and the
    // next line closes the list. The bind loop below must walk the same key set so the count and
    // order match.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // Parameters are 1-based, so the n-th key in iteration order binds to index n.
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "segment_id")
      // If the key column is missing, every list is left untouched and the function returns; the
      // finally block still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed indexes follow the order of the explicit SELECT list above. They stay correct
      // only if that column order and these numbers change together.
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
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // Rows whose segment_id has no entry in _map are skipped. Several rows for one segment all
        // append to the same list, in the order the query returns them.
        val _tmpRelation: MutableList<PlanogramPositionEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: PlanogramPositionEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSegmentId: String
          _tmpSegmentId = _stmt.getText(_columnIndexOfSegmentId)
          val _tmpNumber: Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpShelfNumber: Int
          _tmpShelfNumber = _stmt.getLong(_columnIndexOfShelfNumber).toInt()
          val _tmpMerchGroupCode: String
          _tmpMerchGroupCode = _stmt.getText(_columnIndexOfMerchGroupCode)
          val _tmpFaceWidth: Int
          _tmpFaceWidth = _stmt.getLong(_columnIndexOfFaceWidth).toInt()
          val _tmpFaceHeight: Int
          _tmpFaceHeight = _stmt.getLong(_columnIndexOfFaceHeight).toInt()
          val _tmpFaceDepth: Int
          _tmpFaceDepth = _stmt.getLong(_columnIndexOfFaceDepth).toInt()
          val _tmpItemCount: Int
          _tmpItemCount = _stmt.getLong(_columnIndexOfItemCount).toInt()
          val _tmpDisplayStyle: String?
          if (_stmt.isNull(_columnIndexOfDisplayStyle)) {
            _tmpDisplayStyle = null
          } else {
            _tmpDisplayStyle = _stmt.getText(_columnIndexOfDisplayStyle)
          }
          val _tmpStock: Float?
          if (_stmt.isNull(_columnIndexOfStock)) {
            _tmpStock = null
          } else {
            _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          }
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpItem: String
          _tmpItem = _stmt.getText(_columnIndexOfItem)
          val _tmpMerchGroupCodeBefore: String?
          if (_stmt.isNull(_columnIndexOfMerchGroupCodeBefore)) {
            _tmpMerchGroupCodeBefore = null
          } else {
            _tmpMerchGroupCodeBefore = _stmt.getText(_columnIndexOfMerchGroupCodeBefore)
          }
          val _tmpMerchGroupCodeAfter: String?
          if (_stmt.isNull(_columnIndexOfMerchGroupCodeAfter)) {
            _tmpMerchGroupCodeAfter = null
          } else {
            _tmpMerchGroupCodeAfter = _stmt.getText(_columnIndexOfMerchGroupCodeAfter)
          }
          val _tmpSegmentNumberBefore: Int?
          if (_stmt.isNull(_columnIndexOfSegmentNumberBefore)) {
            _tmpSegmentNumberBefore = null
          } else {
            _tmpSegmentNumberBefore = _stmt.getLong(_columnIndexOfSegmentNumberBefore).toInt()
          }
          val _tmpSegmentNumberAfter: Int?
          if (_stmt.isNull(_columnIndexOfSegmentNumberAfter)) {
            _tmpSegmentNumberAfter = null
          } else {
            _tmpSegmentNumberAfter = _stmt.getLong(_columnIndexOfSegmentNumberAfter).toInt()
          }
          val _tmpShelfNumberBefore: Int?
          if (_stmt.isNull(_columnIndexOfShelfNumberBefore)) {
            _tmpShelfNumberBefore = null
          } else {
            _tmpShelfNumberBefore = _stmt.getLong(_columnIndexOfShelfNumberBefore).toInt()
          }
          val _tmpShelfNumberAfter: Int?
          if (_stmt.isNull(_columnIndexOfShelfNumberAfter)) {
            _tmpShelfNumberAfter = null
          } else {
            _tmpShelfNumberAfter = _stmt.getLong(_columnIndexOfShelfNumberAfter).toInt()
          }
          val _tmpPositionNumberBefore: Int?
          if (_stmt.isNull(_columnIndexOfPositionNumberBefore)) {
            _tmpPositionNumberBefore = null
          } else {
            _tmpPositionNumberBefore = _stmt.getLong(_columnIndexOfPositionNumberBefore).toInt()
          }
          val _tmpPositionNumberAfter: Int?
          if (_stmt.isNull(_columnIndexOfPositionNumberAfter)) {
            _tmpPositionNumberAfter = null
          } else {
            _tmpPositionNumberAfter = _stmt.getLong(_columnIndexOfPositionNumberAfter).toInt()
          }
          val _tmpFaceCountBefore: Int?
          if (_stmt.isNull(_columnIndexOfFaceCountBefore)) {
            _tmpFaceCountBefore = null
          } else {
            _tmpFaceCountBefore = _stmt.getLong(_columnIndexOfFaceCountBefore).toInt()
          }
          val _tmpFaceCountAfter: Int?
          if (_stmt.isNull(_columnIndexOfFaceCountAfter)) {
            _tmpFaceCountAfter = null
          } else {
            _tmpFaceCountAfter = _stmt.getLong(_columnIndexOfFaceCountAfter).toInt()
          }
          val _tmpDisplayStyleBefore: String?
          if (_stmt.isNull(_columnIndexOfDisplayStyleBefore)) {
            _tmpDisplayStyleBefore = null
          } else {
            _tmpDisplayStyleBefore = _stmt.getText(_columnIndexOfDisplayStyleBefore)
          }
          val _tmpDisplayStyleAfter: String?
          if (_stmt.isNull(_columnIndexOfDisplayStyleAfter)) {
            _tmpDisplayStyleAfter = null
          } else {
            _tmpDisplayStyleAfter = _stmt.getText(_columnIndexOfDisplayStyleAfter)
          }
          _item_1 = PlanogramPositionEntity(_tmpId,_tmpSegmentId,_tmpNumber,_tmpShelfNumber,_tmpMerchGroupCode,_tmpFaceWidth,_tmpFaceHeight,_tmpFaceDepth,_tmpItemCount,_tmpDisplayStyle,_tmpStock,_tmpStatus,_tmpItem,_tmpMerchGroupCodeBefore,_tmpMerchGroupCodeAfter,_tmpSegmentNumberBefore,_tmpSegmentNumberAfter,_tmpShelfNumberBefore,_tmpShelfNumberAfter,_tmpPositionNumberBefore,_tmpPositionNumberAfter,_tmpFaceCountBefore,_tmpFaceCountAfter,_tmpDisplayStyleBefore,_tmpDisplayStyleAfter)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each key's list with the attachment rows whose parent_id equals that key. It receives
   * details ids from subscribeOnPlanogramDetails and segment ids from the segment reader, so one
   * attachment table serves both levels. An attachment appears under whichever parent id its
   * parent_id matches.
   */
  private
      fun __fetchRelationshipattachmentAsruX5MrmDatabaseEntitiesAttachmentEntity(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<AttachmentEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Same 999-key batching as the position reader.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipattachmentAsruX5MrmDatabaseEntitiesAttachmentEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`url`,`name`,`parent_id`,`mime_type` FROM `attachment` WHERE `parent_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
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
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<AttachmentEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: AttachmentEntity
          val _tmpId: Int
          // Attachment ids are integers, unlike the string ids of the other entities here.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpParentId: String
          _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          val _tmpMimeType: String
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
   * Reads the segments whose planogram_id is one of the keys, each with its positions and
   * attachments. It works in three steps on one statement: collect segment ids, fetch both child
   * relations keyed by segment id, then rewind and add PlanogramSegmentWithPositions objects to
   * the parent lists. It uses the caller's connection and so runs inside the caller's transaction.
   */
  private
      fun __fetchRelationshipplanogramSegmentTableAsruX5MrmDatabaseEntitiesWrapperPlanogramSegmentWithPositions(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<PlanogramSegmentWithPositions>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // Batches over 999 keys; each batch runs its own nested position and attachment fetches.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipplanogramSegmentTableAsruX5MrmDatabaseEntitiesWrapperPlanogramSegmentWithPositions(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`planogram_id`,`number` FROM `planogram_segment_table` WHERE `planogram_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "planogram_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfPlanogramId: Int = 1
      val _columnIndexOfNumber: Int = 2
      // Both child maps are keyed by segment id (column id), not by planogram_id; _map stays keyed
      // by planogram_id.
      val _collectionPositionEntities: ArrayMap<String, MutableList<PlanogramPositionEntity>> =
          ArrayMap()
      val _collectionAttachments: ArrayMap<String, MutableList<AttachmentEntity>> = ArrayMap()
      // First pass: registers each segment id with an empty list in both child maps and builds
      // nothing.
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
      // Rewinding keeps the bound planogram ids, so the second pass sees the same segment rows.
      _stmt.reset()
      // Positions and attachments are fetched before any segment object is built, because each
      // wrapper takes its finished lists. These nested queries run on the same connection while
      // this statement is reset but still open.
      __fetchRelationshipplanogramPositionTableAsruX5MrmDatabaseEntitiesPlanogramPositionEntity(_connection,
          _collectionPositionEntities)
      __fetchRelationshipattachmentAsruX5MrmDatabaseEntitiesAttachmentEntity(_connection,
          _collectionAttachments)
      // Second pass: the parent list is found by planogram_id (_itemKeyIndex), the child lists by
      // segment id. For example, segment "S1" with planogram_id "A" is added to _map["A"] together
      // with the positions whose segment_id is "S1" and the attachments whose parent_id is "S1".
      while (_stmt.step()) {
        val _item_1: PlanogramSegmentWithPositions
        val _tmpKey_2: String
        _tmpKey_2 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<PlanogramSegmentWithPositions>? = _map[_tmpKey_2]
        if (_tmpRelation != null) {
          val _tmpEntity: PlanogramSegmentEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPlanogramId: String
          _tmpPlanogramId = _stmt.getText(_columnIndexOfPlanogramId)
          val _tmpNumber: Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          _tmpEntity = PlanogramSegmentEntity(_tmpId,_tmpPlanogramId,_tmpNumber)
          val _tmpPositionEntitiesCollection: MutableList<PlanogramPositionEntity>
          val _tmpKey_3: String = _stmt.getText(_columnIndexOfId)
          // getValue cannot miss here, because the first pass registered every segment id this
          // pass reads.
          _tmpPositionEntitiesCollection = _collectionPositionEntities.getValue(_tmpKey_3)
          val _tmpAttachmentsCollection: MutableList<AttachmentEntity>
          val _tmpKey_4: String = _stmt.getText(_columnIndexOfId)
          _tmpAttachmentsCollection = _collectionAttachments.getValue(_tmpKey_4)
          _item_1 = PlanogramSegmentWithPositions(_tmpEntity,_tmpPositionEntitiesCollection,_tmpAttachmentsCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each details-id key with the item rows whose planogram_id equals it. Items have no
   * children, so unlike the segment reader this needs a single pass and no nested fetch.
   */
  private
      fun __fetchRelationshipplanogramItemTableAsruX5MrmDatabaseEntitiesPlanogramItemEntity(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<PlanogramItemEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Same 999-key batching as the other readers.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipplanogramItemTableAsruX5MrmDatabaseEntitiesPlanogramItemEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`planogram_id`,`name`,`plu`,`category`,`group_code`,`group_name`,`unit`,`photo_thumbnail`,`photo_full_size` FROM `planogram_item_table` WHERE `planogram_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "planogram_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfPlanogramId: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfPlu: Int = 3
      val _columnIndexOfCategory: Int = 4
      // group_code and group_name fill merchGroupCode and merchGroupName, mirroring the item
      // adapter, which binds those fields to columns 6 and 7.
      val _columnIndexOfMerchGroupCode: Int = 5
      val _columnIndexOfMerchGroupName: Int = 6
      val _columnIndexOfUnit: Int = 7
      val _columnIndexOfPhotoThumbnail: Int = 8
      val _columnIndexOfPhotoFullSize: Int = 9
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<PlanogramItemEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: PlanogramItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPlanogramId: String
          _tmpPlanogramId = _stmt.getText(_columnIndexOfPlanogramId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpCategory: Int
          // category is narrowed from the stored Long back to the Int the adapter widened.
          _tmpCategory = _stmt.getLong(_columnIndexOfCategory).toInt()
          val _tmpMerchGroupCode: String
          _tmpMerchGroupCode = _stmt.getText(_columnIndexOfMerchGroupCode)
          val _tmpMerchGroupName: String
          _tmpMerchGroupName = _stmt.getText(_columnIndexOfMerchGroupName)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpPhotoThumbnail: String
          _tmpPhotoThumbnail = _stmt.getText(_columnIndexOfPhotoThumbnail)
          val _tmpPhotoFullSize: String
          _tmpPhotoFullSize = _stmt.getText(_columnIndexOfPhotoFullSize)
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
     * Returns an empty list, so no converter instance has to be supplied from outside; the date
     * converter is created by this class when it is constructed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
