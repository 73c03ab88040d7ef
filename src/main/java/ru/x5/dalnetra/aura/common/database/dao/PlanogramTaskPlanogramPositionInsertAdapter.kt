/*
 * Maps one PlanogramTaskPlanogramPositionEntity onto the twenty-five columns of
 * task_planogram_positions_table, replacing any row that clashes on a key. createQuery fixes the
 * column order, and bind must follow it exactly, with placeholder n filling the n-th column. Many
 * columns come in current and _old pairs. Segment, shelf and number always have a current value,
 * while their _old may be NULL. For merch group, face width, face height, item count and display
 * style, both sides may be NULL.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramPositionEntity

public class PlanogramTaskPlanogramPositionInsertAdapter :
    EntityInsertAdapter<PlanogramTaskPlanogramPositionEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `task_planogram_positions_table` (`taskId`,`planogramId`,`segment_id`,`segment_id_old`,`shelf_id`,`shelf_id_old`,`id`,`itemId`,`itemPlu`,`number`,`number_old`,`actual_number`,`state`,`merch_group_code`,`merch_group_code_old`,`face_width`,`face_width_old`,`face_height`,`face_height_old`,`face_depth`,`item_count`,`item_count_old`,`display_style`,`display_style_old`,`parent_composite_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Integer fields are widened from Int to Long for bindLong. A nullable one is checked first and
   * bound as NULL, so a missing value is stored as NULL rather than as 0.
   */
  protected override fun bind(statement: SQLiteStatement,
      entity: PlanogramTaskPlanogramPositionEntity) {
    statement.bindText(1, entity.taskId)
    statement.bindLong(2, entity.planogramId.toLong())
    statement.bindLong(3, entity.segmentId.toLong())
    val _tmpSegmentIdOld: Int? = entity.segmentIdOld
    if (_tmpSegmentIdOld == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpSegmentIdOld.toLong())
    }
    statement.bindLong(5, entity.shelfId.toLong())
    val _tmpShelfIdOld: Int? = entity.shelfIdOld
    if (_tmpShelfIdOld == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpShelfIdOld.toLong())
    }
    // Indices 7 to 9 switch to text: the position's own id, then itemId and itemPlu.
    statement.bindText(7, entity.id)
    statement.bindText(8, entity.itemId)
    statement.bindText(9, entity.itemPlu)
    // number, actual_number and state are required ints, but number_old sits between them and is
    // nullable, so indices 10 to 13 mix bindLong with a NULL branch.
    statement.bindLong(10, entity.number.toLong())
    val _tmpNumberOld: Int? = entity.numberOld
    if (_tmpNumberOld == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmpNumberOld.toLong())
    }
    statement.bindLong(12, entity.actualNumber.toLong())
    statement.bindLong(13, entity.state.toLong())
    val _tmpMerchGroupCode: String? = entity.merchGroupCode
    if (_tmpMerchGroupCode == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpMerchGroupCode)
    }
    val _tmpMerchGroupCodeOld: String? = entity.merchGroupCodeOld
    if (_tmpMerchGroupCodeOld == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpMerchGroupCodeOld)
    }
    val _tmpFaceWidth: Int? = entity.faceWidth
    if (_tmpFaceWidth == null) {
      statement.bindNull(16)
    } else {
      statement.bindLong(16, _tmpFaceWidth.toLong())
    }
    val _tmpFaceWidthOld: Int? = entity.faceWidthOld
    if (_tmpFaceWidthOld == null) {
      statement.bindNull(17)
    } else {
      statement.bindLong(17, _tmpFaceWidthOld.toLong())
    }
    val _tmpFaceHeight: Int? = entity.faceHeight
    if (_tmpFaceHeight == null) {
      statement.bindNull(18)
    } else {
      statement.bindLong(18, _tmpFaceHeight.toLong())
    }
    val _tmpFaceHeightOld: Int? = entity.faceHeightOld
    if (_tmpFaceHeightOld == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, _tmpFaceHeightOld.toLong())
    }
    // face_depth has no _old column, so index 20 is followed directly by item_count at 21.
    val _tmpFaceDepth: Int? = entity.faceDepth
    if (_tmpFaceDepth == null) {
      statement.bindNull(20)
    } else {
      statement.bindLong(20, _tmpFaceDepth.toLong())
    }
    val _tmpItemCount: Int? = entity.itemCount
    if (_tmpItemCount == null) {
      statement.bindNull(21)
    } else {
      statement.bindLong(21, _tmpItemCount.toLong())
    }
    val _tmpItemCountOld: Int? = entity.itemCountOld
    if (_tmpItemCountOld == null) {
      statement.bindNull(22)
    } else {
      statement.bindLong(22, _tmpItemCountOld.toLong())
    }
    val _tmpDisplayStyle: String? = entity.displayStyle
    if (_tmpDisplayStyle == null) {
      statement.bindNull(23)
    } else {
      statement.bindText(23, _tmpDisplayStyle)
    }
    val _tmpDisplayStyleOld: String? = entity.displayStyleOld
    if (_tmpDisplayStyleOld == null) {
      statement.bindNull(24)
    } else {
      statement.bindText(24, _tmpDisplayStyleOld)
    }
    // parent_composite_id is the last placeholder, 25, and may be NULL here, unlike in the segment
    // and shelf tables, where it is always bound as text.
    val _tmpParentCompositeId: String? = entity.parentCompositeId
    if (_tmpParentCompositeId == null) {
      statement.bindNull(25)
    } else {
      statement.bindText(25, _tmpParentCompositeId)
    }
  }
}
