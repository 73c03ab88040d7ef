/*
 * Converts a GK item planogram response into a DataPlanogramGk, taking all placement values from
 * the response's first planogram entry.
 */
package ru.x5.mrm.task.planogram.v2.data.model.mapper

import ru.x5.mrm.gk.model.planogram.ItemPlanogramResponse
import ru.x5.mrm.task.planogram.v2.data.model.DataPlanogramGk

internal object DataPlanogramGkMapper : (ItemPlanogramResponse) -> DataPlanogramGk {

	override fun invoke(response: ItemPlanogramResponse): DataPlanogramGk {
		// Any entries after the first are ignored. If the list is empty, every placement field
		// becomes null and only plu is filled from article.
		val planogram = response.planograms.firstOrNull()

		return DataPlanogramGk(
			plu = response.article,
			segmentNumber = planogram?.rackNumber,
			shelfNumber = planogram?.shelfNumber,
			positionNumber = planogram?.positionNumber,
			merchGroupCode = planogram?.merchandiseGroupName,
			faceWidth = planogram?.faceQuantityWidth,
			faceHeight = planogram?.faceQuantityHeight,
			itemsNumber = planogram?.quantityOnShelf,
			displayStyle = planogram?.style
		)
	}

}
