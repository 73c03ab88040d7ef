/*
 * Converts a list of planogram responses into one domain Planogram by taking only the first entry
 * and renaming its fields.
 */
package ru.x5.mrm.commonScanner.single.ui.tab.planogram.domain.mapper

import ru.x5.mrm.commonScanner.single.ui.tab.planogram.domain.model.Planogram
import ru.x5.mrm.gk.model.planogram.PlanogramResponse

object PlanogramResponsesToPlanogramMapper : (List<PlanogramResponse>) -> Planogram? {

    override fun invoke(responses: List<PlanogramResponse>): Planogram? {
        // Entries after the first are dropped and an empty list gives null; for example, responses
        // for shelves 2 and 5 give shelfNumber 2, with rackNumber becoming segmentNumber.
        return responses.firstOrNull()?.let { response ->
            Planogram(
                merchGroup = response.merchandiseGroupName,
                segmentNumber = response.rackNumber,
                shelfNumber = response.shelfNumber,
                positionNumber = response.positionNumber,
                faceWidth = response.faceQuantityWidth,
                faceHeight = response.faceQuantityHeight,
                numberOfItems = response.quantityOnShelf,
                layoutStyle = response.style
            )
        }
    }
}
