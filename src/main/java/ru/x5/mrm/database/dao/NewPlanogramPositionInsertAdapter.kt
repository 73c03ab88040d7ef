/*
 * Inserts or replaces one NewPlanogramPositionEntity in new_planogram_position through sixteen
 * placeholders. The first nine values are bound without null checks: the task, planogram, segment
 * and shelf ids, the position's own id and item id, number, actual number and state. The merch
 * group code, face sizes, item count, display style and parent composite id follow, each bound as
 * NULL when absent. Planogram, segment and shelf ids are integers, while the position id and item
 * id are text.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ru.x5.mrm.database.entities.NewPlanogramPositionEntity

class NewPlanogramPositionInsertAdapter: EntityInsertAdapter<NewPlanogramPositionEntity>() {
    /**
     * The item column is written as itemId in this SQL, while the other columns are snake_case.
     * The column list and the bind indexes must stay aligned.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `new_planogram_position` (`task_id`,`planogram_id`,`segment_id`,`shelf_id`,`id`,`itemId`,`number`,`actual_number`,`state`,`merch_group_code`,`face_width`,`face_height`,`face_depth`,`item_count`,`display_style`,`parent_composite_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    override fun bind(statement: SQLiteStatement, entity: NewPlanogramPositionEntity) {
        statement.bindText(1, entity.taskId)
        statement.bindLong(2, entity.planogramId.toLong())
        statement.bindLong(3, entity.segmentId.toLong())
        statement.bindLong(4, entity.shelfId.toLong())
        statement.bindText(5, entity.id)
        statement.bindText(6, entity.itemId)
        // number and actualNumber are separate integer columns, both widened to Long.
        statement.bindLong(7, entity.number.toLong())
        statement.bindLong(8, entity.actualNumber.toLong())
        // state is numeric in this table and is bound with bindLong.
        statement.bindLong(9, entity.state.toLong())
        val _tmpMerchGroupCode: String? = entity.merchGroupCode
        if (_tmpMerchGroupCode == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, _tmpMerchGroupCode)
        }
        // Face width, height and depth and item count are each checked for null separately, so a
        // null in one leaves the others as given. A null is stored as NULL rather than 0.
        val _tmpFaceWidth: Int? = entity.faceWidth
        if (_tmpFaceWidth == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, _tmpFaceWidth.toLong())
        }
        val _tmpFaceHeight: Int? = entity.faceHeight
        if (_tmpFaceHeight == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, _tmpFaceHeight.toLong())
        }
        val _tmpFaceDepth: Int? = entity.faceDepth
        if (_tmpFaceDepth == null) {
            statement.bindNull(13)
        } else {
            statement.bindLong(13, _tmpFaceDepth.toLong())
        }
        val _tmpItemCount: Int? = entity.itemCount
        if (_tmpItemCount == null) {
            statement.bindNull(14)
        } else {
            statement.bindLong(14, _tmpItemCount.toLong())
        }
        val _tmpDisplayStyle: String? = entity.displayStyle
        if (_tmpDisplayStyle == null) {
            statement.bindNull(15)
        } else {
            statement.bindText(15, _tmpDisplayStyle)
        }
        // parentCompositeId may be null here, whereas the segment and shelf adapters bind their
        // parent composite ids directly.
        val _tmpParentCompositeId: String? = entity.parentCompositeId
        if (_tmpParentCompositeId == null) {
            statement.bindNull(16)
        } else {
            statement.bindText(16, _tmpParentCompositeId)
        }
    }
}
