/*
 * Flattens a domain task item into its UI form, copying each field directly except photos, from
 * which only the thumbnail is kept.
 */
package ru.x5.mrm.task.planogram.v2.ui.model.mapper

import ru.x5.mrm.task.planogram.v2.domain.model.PlanogramTaskItem
import ru.x5.mrm.task.planogram.v2.ui.model.UiPlanogramTaskItem

object UiPlanogramTaskItemMapper : (PlanogramTaskItem) -> UiPlanogramTaskItem {

    override fun invoke(domain: PlanogramTaskItem): UiPlanogramTaskItem {
        return UiPlanogramTaskItem(
            domain.id, domain.plu, domain.name,
            domain.photos.thumbnail, domain.unit,
            domain.stock, domain.sellingPrice,
            domain.regularPrice
        )
    }
}
