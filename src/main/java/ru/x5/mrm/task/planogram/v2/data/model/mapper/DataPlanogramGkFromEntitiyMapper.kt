/*
 * Builds a DataPlanogramGk from a stored position row, using the item PLU plus only the
 * Old-suffixed columns.
 */
package ru.x5.mrm.task.planogram.v2.data.model.mapper

import ru.x5.mrm.database.entities.PlanogramTaskPlanogramPositionEntity
import ru.x5.mrm.task.planogram.v2.data.model.DataPlanogramGk

internal object DataPlanogramGkFromEntitiyMapper : (PlanogramTaskPlanogramPositionEntity) -> DataPlanogramGk {

	/**
	 * The row's current segment, shelf, number and face values are ignored. Segment and shelf ids
	 * land in segmentNumber and shelfNumber. faceDepth is never passed.
	 */
	override fun invoke(entity: PlanogramTaskPlanogramPositionEntity): DataPlanogramGk =
		DataPlanogramGk(
			plu = entity.itemPlu,
			segmentNumber = entity.segmentIdOld,
			shelfNumber = entity.shelfIdOld,
			positionNumber = entity.numberOld,
			merchGroupCode = entity.merchGroupCodeOld,
			faceWidth = entity.faceWidthOld,
			faceHeight = entity.faceHeightOld,
			itemsNumber = entity.itemCountOld,
			displayStyle = entity.displayStyleOld
		)

}
