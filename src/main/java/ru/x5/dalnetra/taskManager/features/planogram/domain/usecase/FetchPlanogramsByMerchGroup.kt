/*
 * Use case, called like a function, that passes a plu straight to the repository for PDF-ready
 * planograms of its merch group, adding no logic.
 */
package ru.x5.dalnetra.taskManager.features.planogram.domain.usecase

import ru.x5.dalnetra.taskManager.features.planogram.domain.model.PlanogramItemForPdf
import ru.x5.dalnetra.taskManager.features.planogram.domain.repository.PlanogramRepository

class FetchPlanogramsByMerchGroup(private val repository: PlanogramRepository) {
    suspend operator fun invoke(plu: String): List<PlanogramItemForPdf> =
        repository.fetchPlanogramsByMerchGroup(plu)
}
