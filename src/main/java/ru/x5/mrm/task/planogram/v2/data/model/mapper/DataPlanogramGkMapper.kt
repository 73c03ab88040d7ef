package ru.x5.mrm.task.planogram.v2.data.model.mapper

import ru.x5.mrm.gk.model.planogram.ItemPlanogramResponse
import ru.x5.mrm.task.planogram.v2.data.model.DataPlanogramGk

internal object DataPlanogramGkMapper : (ItemPlanogramResponse) -> DataPlanogramGk {

	override fun invoke(response: ItemPlanogramResponse): DataPlanogramGk {
		// Only the first planogram is used and any others are ignored. With an empty list, every
		// field except itemPlu ends up null.
		val planogram = response.planograms.firstOrNull()

		return DataPlanogramGk(
			itemPlu = response.article,
			segmentNumberGk = planogram?.rackNumber,
			shelfNumberGk = planogram?.shelfNumber,
			positionNumberGk = planogram?.positionNumber,
			merchGroupCodeGk = planogram?.merchandiseGroupName,
			faceQuantityWidthGk = planogram?.faceQuantityWidth,
			faceQuantityHeightGk = planogram?.faceQuantityHeight,
			quantityOnShelfGk = planogram?.quantityOnShelf,
			styleGk = planogram?.style
		)
	}

}
