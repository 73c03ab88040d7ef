/*
 * Turns a network item-planogram response into the same DataPlanogramGk model that is also built
 * from stored positions.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.model.ItemPlanogramResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataPlanogramGk

object DataPlanogramGkMapper {

    operator fun invoke(response: ItemPlanogramResponse): DataPlanogramGk {
        val containers = response.planograms
        // Only the first planogram container is used and any others are dropped. If the list is
        // empty, every field except plu becomes null.
        val item = containers.firstOrNull()
        return DataPlanogramGk(
            plu = response.article,
            segmentNumber = item?.rackNumber,
            shelfNumber = item?.shelfNumber,
            positionNumber = item?.positionNumber,
            merchGroupCode = item?.merchandiseGroupName,
            faceWidth = item?.faceQuantityWidth,
            faceHeight = item?.faceQuantityHeight,
            itemsNumber = item?.quantityOnShelf,
            displayStyle = item?.style
        )
    }
}
