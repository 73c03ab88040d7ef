/*
 * Converts a domain planogram task item into its UI form, copying id, PLU, name, unit, stock and
 * both prices as they are.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationPlanogramTaskItem
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.model.UiPlanogramTaskItem

internal object UiPlanogramTaskItemMapper {
    operator fun invoke(domain: UnaMigrationPlanogramTaskItem): UiPlanogramTaskItem = UiPlanogramTaskItem(
        id = domain.id,
        plu = domain.plu,
        name = domain.name,
        photoThumbnail = domain.photos.thumbnail,
        unit = domain.unit,
        stock = domain.stock,
        sellingPrice = domain.sellingPrice,
        regularPrice = domain.regularPrice
    )
}
