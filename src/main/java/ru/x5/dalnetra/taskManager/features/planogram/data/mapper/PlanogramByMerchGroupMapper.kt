/*
 * Maps a merch-group planogram response to a PlanogramItemForPdf, keeping only the id, as a
 * String, and the name.
 */
package ru.x5.dalnetra.taskManager.features.planogram.data.mapper

import ru.x5.dalnetra.taskManager.features.planogram.data.model.PlanogramsByMerchGroupResponse
import ru.x5.dalnetra.taskManager.features.planogram.domain.model.PlanogramItemForPdf

fun PlanogramsByMerchGroupResponse.toPlanogramItemForPdf() =
    PlanogramItemForPdf(
        id = this.id.toString(),
        name = this.name
    )
