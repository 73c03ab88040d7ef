/*
 * Converts a data-layer planogram task item into the domain item, passing most fields straight
 * through and grouping the thumbnail and full-size photo references into one photos value.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataPlanogramTaskItem
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationPhotos
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationPlanogramTaskItem

object PlanogramTaskItemMapper {

    /**
     * Arguments are positional, so their order must match the domain constructor; when
     * ProductUnit.of returns null for the raw unit, the unit falls back to ProductUnit.ST.
     */
    operator fun invoke(
        data: DataPlanogramTaskItem
    ): UnaMigrationPlanogramTaskItem = UnaMigrationPlanogramTaskItem(
        data.id,
        data.plu,
        data.name,
        UnaMigrationPhotos(
            data.photoThumbnail,
            data.photoFullSize
        ),
        ProductUnit.of(data.unit)
            ?: ProductUnit.ST,
        data.merchGroupCode,
        data.merchGroupName,
        data.stock,
        data.sellingPrice,
        data.regularPrice
    )

}
